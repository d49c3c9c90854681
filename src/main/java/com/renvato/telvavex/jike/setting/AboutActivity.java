/*
 * About screen that shows the app version and handles taps on its rows: the version label, rating
 * in an app store, copying two fixed WeChat identifiers to the clipboard, composing an email and
 * opening an article. ButterKnife binds the views in onCreate and routes each listed click to
 * click, which switches on the view id. Intents that no installed app can handle are caught and
 * reported with a toast instead of crashing the screen.
 */
package com.renvato.telvavex.jike.setting;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.ArticleDetailActivity;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.utils.Utils;

public class AboutActivity extends BaseActivity {

    private static final int READ_PHONE_STATE_REQUEST_CODE = 1;
    private static final int READ_PHONE_STATE_REQUEST_CODE_2 = 2;

    @BindView(android.R.id.content) ViewGroup mContainer;
    @BindView(R.id.aboutInfoAppVersion) TextView mVersion;
    @BindView(R.id.aboutItemRate) View mRate;
    @BindView(R.id.aboutItemWeChatId) View mWeChat;
    @BindView(R.id.aboutItemWeChatSubscription) View mSubscription;
    @BindView(R.id.aboutItemEmail) View mEmail;
    /**
     * Counts taps on the version label. It is tested before it is incremented, so counter values
     * 0, 3, 6… show the toast, which means taps 1, 4, 7…
     */
    private int mShowVersionCount;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @OnClick({R.id.aboutInfoAppVersion, R.id.aboutItemRate, R.id.aboutItemWeChatId, R.id.aboutItemWeChatSubscription, R.id.aboutItemEmail, R.id.about})
    void click(View view) {
        switch (view.getId()) {
            case R.id.aboutInfoAppVersion:
                // Show the build info on every third tap
                if (mShowVersionCount % 3 == 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("official").append("_").append("580_0620");
                    showToast(sb.toString());
                }
                ++mShowVersionCount;
                break;
            case R.id.aboutItemRate:
                rate();
                break;
            case R.id.aboutItemWeChatId:
                copyText("sample_wechat01");
                // mContainer is android.R.id.content, which gives the Snackbar the activity's root
                // content view to attach to.
                Snackbar.make(mContainer, R.string.tip_about_wechat_copied, Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.aboutItemWeChatSubscription:
                copyText("sample_wechat");
                Snackbar.make(mContainer, R.string.tip_about_subscription_copied, Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.aboutItemEmail:
                sendEmail();
                break;
            case R.id.about:
                // Opens the article detail screen for a fixed article id.
                ArticleDetailActivity.start(this, new Article(14126));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView because the bound views are looked up in the
        // inflated layout; initVersionInfo below relies on mVersion already being set.
        ButterKnife.bind(this);
        setHomeAsUpEnabled(true);
        setTitle("关于");
        initVersionInfo();
    }

    private void initVersionInfo() {
        mVersion.setText(String.format("%s", Utils.getVersion(this)));
    }

    private void rate() {
        // Asks a market: handler to show this app's own listing, keyed by the package name.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("手机并未安装应用商店");
        }
    }

    private void sendEmail() {
        Uri uri = Uri.parse("mailto:support@contact.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        try {
            // ACTION_SENDTO with a mailto: URI limits the choices to email apps, and the chooser
            // lets the user pick one.
            startActivity(Intent.createChooser(intent, getString(R.string.tip_about_contact)));
        } catch (ActivityNotFoundException e) {
            showToast("未找到支持发送邮件的应用");
        }
    }

    private void copyText(String text) {
        // Stores the text as a plain-text clip under a fixed label, replacing whatever was on the
        // primary clipboard.
        ClipData clip = ClipData.newPlainText("SampleApp", text);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
    }
}
