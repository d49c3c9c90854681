/*
 * Base fragment that lazy-loads data only when its view exists, it is visible, and any parent
 * BaseFragment is visible. setUserVisibleHint and onActivityCreated both call tryLazyLoad, so
 * loading happens in whichever comes second. onDestroyView resets the flags so a rebuilt view
 * loads again. It also collects disposables, reports page analytics under getStatisticsName, and
 * offers toast and refresh helpers.
 */
package com.renvato.telvavex.jike.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.TelvaVexApplication;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.event.UpdateEvent;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.HttpError;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    protected boolean isViewCreated; // 界面是否已创建完成
    protected boolean isVisibleToUser; // 是否对用户可见
    protected boolean isDataLoaded; // 数据是否已请求
    /**
     * False by default, so onVisible goes through tryLazyLoad; when set to true, the first visible
     * call runs lazyLoad without checking the view.
     */
    protected boolean isFirstVisible = false;
    protected View rootView;
    protected Unbinder unbinder;
    @Nullable
    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Disposed in onDestroyView and never cleared, so entries from an earlier view stay in the
     * list.
     */
    private List<Disposable> subscriptions = new ArrayList<>();

    protected void onVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            lazyLoad();
        } else {
            tryLazyLoad();
        }
    }

    protected void disposeSubscriptions() {
        try {
            for (int i = 0; i < subscriptions.size(); i++) {
                Disposable subscription = subscriptions.get(i);
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                }
            }
        } catch (Exception e) {
        }
    }

    protected void addSubscription(Disposable subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Uses the application instance rather than the host activity, so it does not depend on the
     * fragment being attached.
     */
    protected void showToast(String message) {
        Toast.makeText(TelvaVexApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    protected void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            // The field is checked again inside the posted action, because unbinding may null it
            // before the action runs.
            swipeRefreshLayout.post(() -> {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(refreshing);
                }
            });
        }
    }

    protected boolean requiresLogin() {
        return false;
    }

    /**
     * Returns null until a subclass sets rootView.
     */
    public View findViewById(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }

    public View getRoot() {
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the fragment was marked visible before its view existed, this call is what starts the
        // load.
        isViewCreated = true;
        tryLazyLoad();
        // The login check runs after tryLazyLoad, so lazyLoad may already have started when the
        // host activity is finished.
        if (requiresLogin() && User.getCurrentUser() == null) {
            LogUtils.e("user is not login");
            getActivity().finish();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.red_theme);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposeSubscriptions();
        // A view built again later loads its data again.
        isViewCreated = false;
        isDataLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking is skipped when the statistics name is null.
        if (getStatisticsName() != null) {
            MobclickAgent.onPageEnd(getStatisticsName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getStatisticsName() != null) {
            MobclickAgent.onPageStart(getStatisticsName());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint read back here is the value just passed in and stored by the framework.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            onVisible();
            // Children skipped while this fragment was hidden load now.
            if (isAdded()) {
                for (Fragment child : getChildFragmentManager().getFragments()) {
                    if (child instanceof BaseFragment) {
                        ((BaseFragment) child).tryLazyLoad();
                    }
                }
            }
        } else {
            this.isVisibleToUser = false;
            onInvisible();
        }
    }

    protected void tryLazyLoad() {
        // The parent must be a BaseFragment or absent; any other parent type makes this cast
        // throw.
        BaseFragment parentFragment = (BaseFragment) getParentFragment();
        if (parentFragment != null && !parentFragment.isVisibleToUser) {
            return;
        }
        // When a view pager shows the page before its view exists, isViewCreated is false and this
        // waits for onActivityCreated.
        if (isViewCreated && isVisibleToUser && !isDataLoaded) {
            // The flag is set before lazyLoad runs, so a call made during loading does not load
            // twice.
            isDataLoaded = true;
            lazyLoad();
        }
    }

    protected void showError(Throwable throwable) {
        String message = HttpError.getErrorMessage(throwable);
        if (message != null) {
            Toast.makeText(TelvaVexApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hook for subclasses to fetch data; it runs at most once per created view unless
     * isFirstVisible forces it.
     */
    protected void lazyLoad() {

    }

    protected void onInvisible() {

    }

    /**
     * A null return turns off analytics page tracking for the fragment.
     */
    public abstract String getStatisticsName();

    @Override
    public void onRefresh() {

    }

    @Subscribe
    public void onEvent(UpdateEvent updateEvent) {

    }
}
