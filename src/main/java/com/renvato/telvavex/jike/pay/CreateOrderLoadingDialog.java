/*
 * Loading dialog that, once created, asks the server to create an order for the given pay item and
 * then passes the result to a PayDialog. The request runs on an IO thread and its callbacks run on
 * the main thread. On success it opens the payment dialog, and on error it shows a toast; in both
 * cases it then closes itself.
 */
package com.renvato.telvavex.jike.pay;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseDialog;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CreateOrderLoadingDialog extends BaseDialog {
    private PayItem payItem;
    private Disposable subscription;

    public CreateOrderLoadingDialog(Context context, PayItem payItem) {
        super(context);
        this.payItem = payItem;
    }

    /**
     * The order parameters are the user's token and the item's pay type and id. The disposable is
     * kept so that dismiss can cancel the request.
     */
    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", User.getUserToken());
        params.put("type", payItem.getPayType());
        params.put("id", payItem.getPayItemId());
        subscription = Network
                .getTelvaVexApi()
                .createOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderResult -> {
                    PayDialog payDialog = new PayDialog(getContext());
                    payDialog.setOrderInfo(orderResult).setPayItem(payItem).show();
                    dismiss();

                }, throwable -> {
                    Toast.makeText(getContext(), HttpError.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
                    dismiss();
                });
    }

    @Override
    public void dismiss() {
        // Disposing here means that closing the dialog early, for example with back, cancels the
        // pending request, so neither callback runs afterwards. super.dismiss has already run, and
        // any exception from disposal is swallowed.
        super.dismiss();
        try {
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_create_order);
        loadData();
    }
}
