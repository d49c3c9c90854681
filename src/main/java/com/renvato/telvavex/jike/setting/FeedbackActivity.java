/*
 * Feedback form: the user types a message and an unchecked contact field, and submit posts them
 * through the feedback API together with the app version, Android SDK level and device model. A
 * text watcher enables submit only when the trimmed message is non-empty and shows 300 minus its
 * length as a counter. On success the screen thanks the user and closes; on failure it shows the
 * error and keeps the input.
 */
package com.renvato.telvavex.jike.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.feedback_content) EditText feedbackContent;
    @BindView(R.id.feedback_remain_words) TextView feedbackRemainWords;
    @BindView(R.id.feedback_contact_way) EditText feedbackContactWay;
    @BindView(R.id.btn_submit)
    Button mSubmit;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @OnClick(R.id.btn_submit)
    void click(){
        String content = feedbackContent.getText().toString();
        String way = feedbackContactWay.getText().toString();
        // Whitespace-only input is rejected here with an inline error and focus on the field; the
        // untrimmed content is what gets sent.
        if (TextUtils.isEmpty(content.trim())) {
            feedbackContent.setError("请填写有效信息");
            feedbackContent.requestFocus();
            return;
        }
        // The dialog is dismissed in both callbacks, so it does not stay up after the request
        // finishes.
        showProgressDialog();
        // addSubscription hands the Disposable to the base activity. The request runs on IO and
        // the callbacks run on the main thread, where the views are touched.
        addSubscription(Network.getTelvaVexApi().submitFeedback(content, way,
                Utils.getVersion(this),
                String.valueOf(Build.VERSION.SDK_INT),
                Build.MODEL).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    dismissProgressDialog();
                    showToastRes(R.string.tip_feedback_thanks_for_feedback);
                    finish();
                }, error -> {
                    showErrorToast(error);
                    LogUtils.e(error);
                    dismissProgressDialog();
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setHomeAsUpEnabled(true);
        setTitle("用户反馈");
        feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the trimmed length, so leading and trailing spaces don't count;
                // for example, trimmed length 12 shows 288.
                final int MAX_INPUT_COUNT = 300;
                String str = feedbackContent.getText().toString().trim();
                int length = str.length();
                mSubmit.setEnabled(length > 0);
                feedbackRemainWords.setText(String.valueOf(MAX_INPUT_COUNT - length));
            }
        });
    }
}
