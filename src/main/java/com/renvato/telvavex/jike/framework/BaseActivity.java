/*
 * Base activity that manages an optional login gate, a custom centred action bar title, a shared
 * progress dialog, analytics page tracking and RxJava disposables. onCreate may redirect to login
 * and finish; otherwise it builds the action bar before the framework's onCreate. onDestroy
 * disposes collected subscriptions, clears leaked input method references, cleans up the status
 * bar helper and unbinds views. The title helpers and header image work only once setupActionBar
 * has inflated the custom view.
 */
package com.renvato.telvavex.jike.framework;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import com.telvavex.telvavex_android_framework.utils.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.ui.LoadingProgressDialog;
import com.renvato.telvavex.jike.user.LoginActivity;
import com.renvato.telvavex.jike.utils.GlideRoundTransform;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Filled by addSubscription and disposed in onDestroy; entries are never removed from the
     * list.
     */
    private List<Disposable> subscriptions = new ArrayList<>();

    /**
     * Stays null when the activity has no support action bar, and then the title helpers do
     * nothing.
     */
    protected View actionBarView;
    protected Unbinder unbinder;


    //清除输入法管理器对本 Context 中视图的引用，避免内存泄漏
    public static void fixInputMethodManagerLeak(Context context) {
        // Only API 15 through 23 are patched; other versions return at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 || Build.VERSION.SDK_INT > 23) {
            return;
        }

        if (context == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) {
            return;
        }

        // Each named field of the input method manager is checked in turn for a view that belongs
        // to this context.
        String[] args = {"mCurRootView", "mServedView", "mNextServedView"};

        for (String arg : args) {
            Field field = null;
            try {
                field = imm.getClass().getDeclaredField(arg);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                Object obj_get = field.get(imm);

                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // A view from another context stops the whole loop, so later fields are left
                    // as they are.
                    if (v_get.getContext() == context) {
                        field.set(imm, null);
                    } else {
                        return;
                    }
                }
            } catch (Throwable e) {
                // A missing or inaccessible field is only logged, and the loop goes on to the next
                // name.
                e.printStackTrace();
            }
        }
    }

    protected void setActionBarTextSize(float sp) {
        if (actionBarView != null) {
            TextView textview = actionBarView.findViewById(R.id.actionbar_title);
            // The size is taken in sp, so it follows the user's font scale.
            textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    protected void setActionBarTitle(CharSequence title) {
        if (actionBarView != null) {
            TextView textview = actionBarView.findViewById(R.id.actionbar_title);
            textview.setText(title);
        }
    }

    protected void setActionBarTitle(@StringRes int resId) {
        if (actionBarView != null) {
            TextView textview = actionBarView.findViewById(R.id.actionbar_title);
            textview.setText(resId);
        }
    }

    /**
     * Returns null when no custom action bar view exists.
     */
    protected LinearLayout getTitleLayout() {
        if (actionBarView != null) {
            return actionBarView.findViewById(R.id.ll_title);
        }
        return null;
    }

    protected void setStatusBarPrimary() {
        StatusBarUtils.setStatusBarColor(this, R.color.colorPrimary, true);
    }

    protected boolean requiresLogin() {
        return false;
    }


    /**
     * Does nothing if no progress dialog has ever been created.
     */
    public void dismissProgressDialog() {
        if (loadingProgressDialog != null) {
            loadingProgressDialog.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    protected void setupActionBar() {
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Inflated with no parent; its layout params come from the first setCustomView call and
        // are then adjusted.
        actionBarView = LayoutInflater.from(this)
                .inflate(R.layout.view_actionbar_title, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        getSupportActionBar().setCustomView(actionBarView, params);
        ActionBar.LayoutParams actionbarLayoutParams = (ActionBar.LayoutParams) actionBarView.getLayoutParams();
        // Clears the horizontal gravity bits and sets centre-horizontal while keeping any vertical
        // bits, so a CENTER_VERTICAL gravity becomes centred on both axes.
        actionbarLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | (actionbarLayoutParams.gravity & ~Gravity.HORIZONTAL_GRAVITY_MASK);
        getSupportActionBar().setCustomView(actionBarView, actionbarLayoutParams);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.top_dhl_icon_back);
    }

    /**
     * Null and already-disposed entries are skipped; any exception silently ends the loop.
     */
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The framework's onCreate still runs before finishing, because an activity must call it
        // even when it redirects at once.
        if (requiresLogin() && User.getCurrentUser() == null) {
            super.onCreate(savedInstanceState);
            LoginActivity.start(this);
            finish();
            return;
        }
        PushAgent.getInstance(this).onAppStart();
        // Both calls run before the framework's onCreate and check for a missing action bar, so
        // they do nothing without one.
        setHomeAsUpEnabled(true);
        setupActionBar();
        super.onCreate(savedInstanceState);
        setStatusBarPrimary();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposal follows the framework's onDestroy, so a subscription callback can still arrive
        // during teardown.
        disposeSubscriptions();
        fixInputMethodManagerLeak(this);
        StatusBarUtils.destroy(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes the activity, and the item is still passed to the framework
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // Checking again on resume finishes the activity if the user logged out while it was in
        // the background.
        if (requiresLogin() && User.getCurrentUser() == null) {
            LoginActivity.start(BaseActivity.this);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void setTitle(CharSequence title) {
        // The custom title view is updated as well, because the built-in title is hidden in
        // setupActionBar.
        setActionBarTitle(title);
        super.setTitle(title);
    }

    public void showErrorToast(Throwable error) {
        error.printStackTrace();
        // No toast is shown when no message can be derived; the stack trace is printed in every
        // case.
        String message = HttpError.getErrorMessage(error);
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Created on first use and reused by all showProgressDialog overloads and by
     * dismissProgressDialog.
     */
    private LoadingProgressDialog loadingProgressDialog;

    public LoadingProgressDialog showProgressDialog() {
        if (loadingProgressDialog == null) {
            loadingProgressDialog = new LoadingProgressDialog(this);
        }
        loadingProgressDialog.show();
        return loadingProgressDialog;
    }

    public void showProgressDialog(String message) {
        if (loadingProgressDialog == null) {
            loadingProgressDialog = new LoadingProgressDialog(this);
        }
        loadingProgressDialog.show(message);
    }

    public LoadingProgressDialog showProgressDialog(String message, boolean isCancelable) {
        if (loadingProgressDialog == null) {
            loadingProgressDialog = new LoadingProgressDialog(this);
        }
        loadingProgressDialog.show(message, isCancelable);
        return loadingProgressDialog;
    }

    protected void showToastRes(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setTitle(int titleId) {
        setActionBarTitle(titleId);
        super.setTitle(titleId);
    }

    /**
     * Returns null without a custom action bar; otherwise it returns the image view even when it
     * is hidden.
     */
    protected ImageView loadHeaderImage(String url, boolean show) {
        if (actionBarView == null) {
            return null;
        }
        ImageView ivHeaderImg = actionBarView.findViewById(R.id.iv_header_img);
        if (show) {
            ivHeaderImg.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(url)
                    .transform(new CenterCrop(this), new GlideRoundTransform(this))
                    .error(R.drawable.avatar_user)
                    .into(ivHeaderImg);
        } else {
            ivHeaderImg.setVisibility(View.GONE);
        }
        return ivHeaderImg;
    }

    protected void setHomeAsUpEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    protected void setRefreshingSafely(SwipeRefreshLayout swipeRefreshLayout, boolean refreshing) {
        if (swipeRefreshLayout != null) {
            // Posted to the layout's queue, so the state changes on the UI thread after calls
            // already queued there.
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(refreshing));
        }
    }
}
