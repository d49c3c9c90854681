/*
 * Shows a page from URL.YING_CAI_WANG in a WebView with a toolbar title, a progress bar and the
 * user's cookies. onActivityCreated seeds the cookie store through syncCookie, then loads the page
 * and installs MyWebViewClient. After each page loads, MyWebViewClient reads a u_name cookie and
 * hands its value to linkLotteryName, which posts it to the server. The client also swaps one
 * stylesheet for a bundled asset and redirects the registration URL. LotteryActivity calls goBack
 * so the page history handles the back key.
 */
package com.renvato.telvavex.jike.lottery;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.setting.SettingPreferences;
import com.renvato.telvavex.jike.utils.ProgressHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 购彩页
 */

public class WebFragment extends BaseFragment {

    public static final String SP_LOTTERY_LINK = "lottery_link";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Stores a per-user flag, keyed by user id in the lottery_link preferences file, so posting
     * stops after the first success. Returns early when there is no current user or the name is
     * empty.
     */
    private void linkLotteryName(String lotteryName) {
        User user = User.getCurrentUser();
        if (user == null || TextUtils.isEmpty(lotteryName)) return;
        SharedPreferences sp = getActivity().getSharedPreferences(SP_LOTTERY_LINK, Context.MODE_PRIVATE);
        if (sp.getBoolean(user.getUserId(), false)) return;
        Network.getTelvaVexApi().postLinkLotteryName(User.getUserToken(), lotteryName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.e(String.format("link success, [%s] => [%s]", user.getUserId(), lotteryName));
                    sp.edit().putBoolean(user.getUserId(), true).apply();
                }, error -> {
                    //  关联失败，不做处理，下次进入时重试
                });
    }

    /**
     * Returns true when the WebView went back a page, which tells LotteryActivity the back key was
     * consumed. Returns false when the view is unbound or has no history.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_web, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be LotteryActivity; any other host throws
        // ClassCastException here.
        toolbar.setNavigationIcon(R.drawable.ic_close_black);
        ((LotteryActivity) getActivity()).setSupportActionBar(toolbar);
        mTitle.setText("");
        String url = URL.YING_CAI_WANG + "?_om=1&cd=akwsag";
        // Cookies are copied in before loadUrl so they are already in the store when the page is
        // requested.
        String originCookies = User.getCookies();
        syncCookie(url, originCookies);
        webView.loadUrl(url);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                ProgressHelper.setProgress(progressBar, newProgress);
                // At 100 the bar is hidden after 600 ms, so the full bar stays visible briefly.
                if (newProgress >= 100) {
                    progressBar.postDelayed(() -> ProgressHelper.hide( progressBar), 600);
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);

        // The notice appears on each visit until the positive button has been pressed three times.
        // Dismissing it any other way does not raise the count.
        if (SettingPreferences.getIgnoreLotteryNum() < 3) {
            new AlertDialog.Builder(getContext())
                    .setTitle("温馨提示")
                    .setMessage("示例应用用户购彩需重新注册，敬请使用在示例应用注册的的手机号注册，未来会有优惠赠送。")
                    .setPositiveButton("我知道了", (dialog, which) -> {
                        SettingPreferences.increaseIgnoreLotteryNum();
                    })
                    .create().show();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }

    }

    /**
     * Clears every stored cookie, not only those for url. It then stores each ';'-separated piece
     * of originCookies for url, plus oem=0, and reports whether any cookie can now be read for
     * url. originCookies must not be null. For example, "a=1; b=2" is stored as "a=1" and " b=2".
     */
    public boolean syncCookie(String url, String originCookies) {
        // Before API 21, CookieSyncManager must be created before CookieManager is used.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(getContext().getApplicationContext());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        String[] cookies = originCookies.split(";");

        for (String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }
        cookieManager.setCookie(url, "oem=0");

        String newCookies = cookieManager.getCookie(url);
        return !TextUtils.isEmpty(newCookies);
    }

    @Override
    public String getStatisticsName() {
        return "购彩";
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mTitle != null && view != null) {
                mTitle.setText(view.getTitle());
            }
            // Persists the cookie store, with flush on API 21 and later and CookieSyncManager
            // before that.
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
            String cookies = CookieManager.getInstance().getCookie(url);
            if (cookies != null && cookies.contains("u_name")) {
                // Captures the u_name value up to the next ';'. For "x=1; u_name=abc; y=2" the
                // name is "abc".
                Pattern p = Pattern.compile("u_name=([^;]+)");
                Matcher m = p.matcher(cookies);
                if (m.find()) {
                    String lotteryName = m.group(1);
                    linkLotteryName(lotteryName);
                }
            }
            // cookie values carry the session, so only their presence is logged
            LogUtils.e("Cookies", cookies == null ? "none" : "present");
            LogUtils.e(webView.getUrl());

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            LogUtils.e(url);

            // A request whose URL contains both wap_header and .css, such as
            // .../wap_header.css?v=2, is answered with the bundled asset buy.css. If that asset
            // cannot be opened, the normal network load goes ahead.
            if (url.contains("wap_header") && url.contains(".css")) {
                LogUtils.e("xxx");
                WebResourceResponse resp = null;
                new File("file://assets/buy.css");
                try {
                    resp = new WebResourceResponse("text/css",
                            "UTF-8",
                            getActivity().getAssets().open("buy.css"));
                } catch (IOException e) {
                    LogUtils.e(e);
                    e.printStackTrace();
                }
                if (resp != null) {
                    return resp;
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only an exact match of the registration URL is redirected to the sites page.
            // Returning true stops the WebView from loading the original URL, while false lets
            // every other URL load normally.
            if (url.equals(URL.YING_CAI_WANG + "account/user/reg")) {
                view.loadUrl(URL.YING_CAI_WANG + "sites?cd=akwsag&_om=1");
                return true;
            }
            return false;
        }
    }

}
