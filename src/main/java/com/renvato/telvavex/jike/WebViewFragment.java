/*
 * Hosts one WebView for the url in its arguments: getInstance stores the url, onCreateView finds
 * the views, and onActivityCreated reads the url, wires the title and progress callbacks, hands
 * the user's cookies to CookieManager and then loads the page. goBack lets the host screen step
 * back through the page history before it closes. On destroy the WebView is released and a
 * FinishEvent with the url goes out on the default EventBus.
 */
package com.renvato.telvavex.jike;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.utils.ProgressHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one web page (its url argument) with the logged-in user's site cookies, a loading bar, and
 * the page's title as the screen's title. When it closes it posts FinishEvent with its url, so a
 * screen can refresh after e.g. the charge page.
 */
public class WebViewFragment extends BaseFragment {
    private static final String ARG_URL = "url";

    WebView webView;
    ProgressBar progressBar;
    String url;

    public static WebViewFragment getInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true when it stepped back in the history, so the caller should not close the screen;
     * false before the view exists or on the first page.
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
        rootView = inflater.inflate(R.layout.fragment_web_view, container, false);
        webView = rootView.findViewById(R.id.webView);
        progressBar = rootView.findViewById(R.id.progressBar);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The url field is set only here, so FinishEvent carries null if the fragment is destroyed
        // before this runs.
        url = getArguments().getString(ARG_URL);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (getActivity() != null && view.getTitle() != null) {
                    getActivity().setTitle(view.getTitle());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ProgressHelper.setProgress(progressBar, newProgress);
                // At 100 the bar is hidden 600 ms later rather than at once.
                if (newProgress >= 100) {
                    progressBar.postDelayed(() -> ProgressHelper.hide(progressBar), 600);
                }
            }
        });
        // Cookies are set before loadUrl so the first request for the page carries them.
        syncCookie(url, User.getCookies());
        webView.loadUrl(url);
    }

    /**
     * Gives the page the user's site cookies ("name=value;name=value").
     */
    private void syncCookie(String url, String cookies) {
        // Before API 21, CookieSyncManager must be created before CookieManager is used.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(getContext().getApplicationContext());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // Each part is set on its own for the url; "a=1;b=2" sets a=1 and b=2, while "a=1;" gives
        // an empty last part that is skipped.
        for (String cookie : cookies.split(";")) {
            if (!cookie.isEmpty()) {
                cookieManager.setCookie(url, cookie);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null if the view was never created.
        if (webView != null) {
            webView.destroy();
        }
        EventBus.getDefault().post(new FinishEvent(url));
    }

    @Override
    public String getStatisticsName() {
        return "网页";
    }

    /**
     * Posted when a web page closes.
     */
    public static class FinishEvent {
        private final String url;

        public FinishEvent(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
