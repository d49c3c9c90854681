/*
 * Shows the customer service web page. onCreate sets the single-container layout and the title,
 * and initData then loads a WebViewFragment for a fixed address into that container as the root
 * fragment.
 */
package com.renvato.telvavex.jike.user;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.WebViewFragment;
import com.renvato.telvavex.jike.framework.BaseFragmentActivity;

public class CustomerServiceActivity extends BaseFragmentActivity {

    private void initData() {
        WebViewFragment webViewFragment = WebViewFragment.getInstance("http://p.example/kefu");
        loadRootFragment(R.id.fl_container, webViewFragment);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setTitle("客户服务");
        initData();
    }

}
