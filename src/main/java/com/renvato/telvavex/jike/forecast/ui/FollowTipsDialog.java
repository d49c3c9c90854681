/*
 * Shows a dialog whose text view content can be copied to the system clipboard. The constructor
 * fetches the clipboard service once, and ButterKnife routes both click targets to onViewClicked,
 * where cancel dismisses the dialog and the clipboard row copies the text.
 */
package com.renvato.telvavex.jike.forecast.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseDialog;

public class FollowTipsDialog extends BaseDialog {
    @BindView(R.id.tv_clip_text)
    TextView tvClipText;

    ClipboardManager clipboardManager;
    public FollowTipsDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_follow_tips);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }




    @OnClick({R.id.cancel, R.id.ll_clipboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ll_clipboard:
                // The text is read at click time, so any later change to tvClipText is what gets
                // copied; the clip label is null.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, tvClipText.getText()));
                Toast.makeText(view.getContext(), "\u590D\u5236\u6210\u529F", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
