package com.renvato.telvavex.jike;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.greenrobot.eventbus.EventBus;

/**
 * A web page in a fragment (the customer service page and the wallet's charge/withdraw pages).
 * When the page is closed it posts a FinishEvent with its url, so the screens behind can reload.
 * Written minimally for its callers; the web area may replace it.
 */
public class WebViewFragment extends Fragment {
    private static final String ARG_URL = "url";

    private String url;

    public static WebViewFragment getInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (url != null) {
            EventBus.getDefault().post(new FinishEvent(url));
        }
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
