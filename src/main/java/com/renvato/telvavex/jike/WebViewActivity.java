package com.renvato.telvavex.jike;

import android.os.Bundle;

import com.renvato.telvavex.jike.framework.BaseFragmentActivity;
import com.zalnevex.autobundle.AutoBundleBindingDispatcher;

/**
 * 网页: shows the page at url (e.g. an account page of constant.URL) in a WebViewFragment. url
 * comes with the Intent (WebViewActivityAutoBundle.builder(url).build(context)) and is bound
 * through AutoBundleBindingDispatcher; Back goes back in the page's history first.
 */
public class WebViewActivity extends BaseFragmentActivity {

    String url;
    WebViewFragment webViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        new AutoBundleBindingDispatcher().bind(this, savedInstanceState != null ? savedInstanceState : extras != null ? extras : new Bundle());
        setContentView(R.layout.activity_web_view);
        loadRootFragment(R.id.fl_container, WebViewFragment.getInstance(url));
        webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        new AutoBundleBindingDispatcher().pack(this, outState);
    }

    @Override
    public void onBackPressed() {
        if (webViewFragment != null && webViewFragment.goBack()) {
            return;
        }
        super.onBackPressed();
    }
}
