package com.renvato.telvavex.jike.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;

import io.reactivex.disposables.Disposable;

/**
 * The spinner shown while a request runs. A bound request is dropped when the user cancels the
 * dialog.
 */
public class LoadingProgressDialog extends Dialog {
    private final TextView messageView;
    private Disposable subscription;

    public LoadingProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_progress);
        messageView = (TextView) findViewById(R.id.tv_loading_message);
        setOnCancelListener(dialog -> {
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        });
    }

    /**
     * The request to drop when the user cancels the dialog.
     */
    public void bindSubscription(Disposable subscription) {
        this.subscription = subscription;
    }

    /**
     * Shows the spinner with the default text.
     */
    @Override
    public void show() {
        show(null);
    }

    /**
     * Shows the spinner with the given text, or the default text for none.
     */
    public void show(String message) {
        messageView.setText(TextUtils.isEmpty(message) ? getContext().getString(R.string.loading) : message);
        messageView.setVisibility(View.VISIBLE);
        super.show();
    }

    /**
     * As show(message), and whether back cancels the dialog.
     */
    public void show(String message, boolean isCancelable) {
        setCancelable(isCancelable);
        show(message);
    }
}
