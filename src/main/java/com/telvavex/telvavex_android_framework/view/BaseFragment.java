/*
 * Base support-library fragment that inflates a layout chosen by the subclass, binds it with
 * ButterKnife, and passes each lifecycle callback to an optional injected map of FragmentDelegate
 * objects. Each delegate gets a callback after the fragment's own super call, in the map's
 * iteration order. Any views the delegates create in onCreateView are stacked over the fragment's
 * view inside a FrameLayout. The delegate map is shared state: injection fills it, and onDetach
 * clears it and sets it to null, so no delegate gets a callback after detach. EventBus
 * subscription is opt-in through registerEventBus, and onDestroy undoes it.
 */
package com.telvavex.telvavex_android_framework.view;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements BaseView{
    /**
     * The inflated layout, kept so it can be bound and, when delegates add views, placed as the
     * bottom child of the wrapper.
     */
    private View fragmentView;

    /**
     * ButterKnife.bind sets this in onCreateView, and onDestroyView releases the bindings through
     * it; it stays null until a view is created.
     */
    protected Unbinder unbinder;

    /**
     * Delegates keyed by string, set by BaseFragment_MembersInjector. May be null or empty, so
     * every callback checks for null before iterating; onDetach sets it back to null.
     */
    @Inject
    @Nullable
    protected Map<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> delegatesMap;

    /**
     * Subclasses call this to receive events. The isRegistered check makes a repeat call do
     * nothing instead of registering the same subscriber twice.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract int getLayoutId();

    /**
     * Runs in onViewCreated after inflation and binding, before initData and before any delegate
     * sees onViewCreated.
     */
    protected abstract void initView2();

    protected abstract void initData();

    @Override
    public Application application(){
        // getActivity() is null while the fragment is not attached, so call this only between
        // onAttach and onDetach.
        return getActivity().getApplication();
    }

    @Override
    public void showMessage(String msg){
        showToast(msg);
    }

    protected void showToast(String msg){
        Toast.makeText(getContext(),msg,Toast.LENGTH_LONG).show();
    }

    /**
     * Empty by default; subclasses override it to show loading state.
     */
    public void showLoading(String msg){

    }

    public void hideLoading(){

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Delegates see onActivityCreated only after the framework's own handling has run.
        if (delegatesMap != null && delegatesMap.size() > 0) {
            Iterator<Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> iterator = delegatesMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> entry = iterator.next();
                entry.getValue().onActivityCreated(savedInstanceState);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (delegatesMap != null && delegatesMap.size() > 0) {
            Iterator<Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> iterator = delegatesMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> entry = iterator.next();
                entry.getValue().onAttach(context);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        fragmentView = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before delegates create their views, so annotated fields are already
        // filled when later callbacks use them.
        unbinder = ButterKnife.bind(this, fragmentView);
        if (delegatesMap != null && delegatesMap.size() > 0) {
            List<View> viewList = new ArrayList<>();
            Iterator<Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> iterator = delegatesMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> entry = iterator.next();
                // A delegate returns null when it has no view, and that delegate is skipped. For
                // example, with two delegates where only one returns a view, the result is a
                // FrameLayout holding fragmentView and then that one view.
                View view = entry.getValue().onCreateView(inflater, savedInstanceState);
                if (view != null) {
                    viewList.add(view);
                }
            }

            // Delegate views are stacked over the fragment's own view in a FrameLayout. Later
            // children draw on top.
            if (viewList.size() > 0) {
                FrameLayout layout = new FrameLayout(inflater.getContext());
                // MATCH_PARENT on both axes so the wrapper fills the container it is placed in.
                layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Added first so it becomes child 0, beneath every delegate view.
                layout.addView(fragmentView);

                for (int i = 0; i < viewList.size(); ++i) {
                    layout.addView(viewList.get(i));
                }

                // The wrapper, not fragmentView, becomes the fragment's view, so onViewCreated
                // receives this FrameLayout.
                return layout;
            } else {
                // No delegate supplied a view, so the inflated layout is returned without a
                // wrapper.
                return fragmentView;
            }
        } else {
            return fragmentView;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclass setup runs first, so delegates' onViewCreated sees views already set up.
        initView2();
        initData();
        if (delegatesMap != null && delegatesMap.size() > 0) {
            Iterator<Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> iterator = delegatesMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> entry = iterator.next();
                entry.getValue().onViewCreated(view, savedInstanceState);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances registerEventBus; the check skips fragments that never subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Delegates are destroyed after the fragment's own onDestroy.
        if (delegatesMap != null && delegatesMap.size() > 0) {
            Iterator<Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> iterator = delegatesMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> entry = iterator.next();
                entry.getValue().onDestroy();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when a subclass inflates its own view in onCreateView without binding it.
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Delegates release their views after the fragment's bindings are released.
        if (delegatesMap != null && delegatesMap.size() > 0) {
            Iterator<Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> iterator = delegatesMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> entry = iterator.next();
                entry.getValue().onDestroyView();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unlike the other callbacks, this one runs even for an empty map. Clearing the map and
        // dropping the reference ends delegate forwarding for this instance unless injection runs
        // again.
        if (delegatesMap != null) {
            Iterator<Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> iterator = delegatesMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> entry = iterator.next();
                entry.getValue().onDetach();
            }
            delegatesMap.clear();
            delegatesMap = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Delegates pause after the fragment's own onPause.
        if (delegatesMap != null && delegatesMap.size() > 0) {
            for (Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> entry : delegatesMap.entrySet()) {
                entry.getValue().onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Delegates resume after the fragment has resumed.
        if (delegatesMap != null && delegatesMap.size() > 0) {
            for (Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> entry : delegatesMap.entrySet()) {
                entry.getValue().onResume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Delegates start after the fragment's own onStart.
        if (delegatesMap != null && delegatesMap.size() > 0) {
            for (Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> entry : delegatesMap.entrySet()) {
                entry.getValue().onStart();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Delegates stop after the fragment's own onStop.
        if (delegatesMap != null && delegatesMap.size() > 0) {
            for (Map.Entry<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> entry : delegatesMap.entrySet()) {
                entry.getValue().onStop();
            }
        }
    }
}
