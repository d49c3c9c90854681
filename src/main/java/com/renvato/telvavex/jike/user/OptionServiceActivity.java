/*
 * Shows the contact-service screen. Tapping the tv_weChat view copies a fixed service account id
 * to the clipboard and confirms with a short toast placed a quarter of the screen height below the
 * top.
 */
package com.renvato.telvavex.jike.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;

public class OptionServiceActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, OptionServiceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_service);
        setHomeAsUpEnabled(true);
        setTitle("联系客服");
        View tv_weChat = findViewById(R.id.tv_weChat);
        tv_weChat.setOnClickListener(view -> {
            copyToClipboard(OptionServiceActivity.this, "example_service01");
            // The default display's height gives the y offset; on a 1920-pixel-tall screen, the
            // toast sits 480 pixels below the top.
            int windowHeight = OptionServiceActivity.this.getWindowManager().getDefaultDisplay().getHeight();
            Toast toast = Toast.makeText(OptionServiceActivity.this, " 复制成功 ", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, windowHeight/4); //屏幕中上方
            toast.show();
        });
    }
    /**
     * Uses the older android.text.ClipboardManager, whose setText replaces the clipboard contents
     * with plain text.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(text);
    }

}
