package com.telvavex.telvavex_android_framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.telvavex.telvavex_android_framework.utils.StatusBarUtils;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * Base screen of the framework: sets and binds the layout, then lets the subclass set up its views and then
 * its data, and unregisters it from EventBus when it goes away.
 */
public abstract class BaseFrameworkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binds the subclass's @BindView fields and @OnClick methods before setupUI uses them.
        ButterKnife.bind(this);
        applyStatusBarColor();
        setupUI();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void showMessage(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show();
    }

    protected void showToast(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Colours the status bar with the theme's primary colour; a screen that colours it itself
     * overrides this.
     */
    protected void applyStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, R.color.colorPrimary, true);
    }

    public void showLoading(String message) {
    }

    public void hideLoading() {
    }

    protected abstract int getLayoutId();

    protected abstract void setupUI();

    protected abstract void initData();
}
