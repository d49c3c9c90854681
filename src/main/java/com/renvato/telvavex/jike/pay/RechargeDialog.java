/*
 * Dialog that lets the user pick WeChat or Alipay for a recharge, asks the server for a charge,
 * and passes that charge to the Ping++ SDK. The amount and point count arrive already multiplied
 * by 100 and are divided by 100 only for display and analytics. A channel click builds the request
 * in getChargeData and shows a loading dialog bound to that request. On either outcome both
 * dialogs close, and dismiss also disposes a request that is still running.
 */
package com.renvato.telvavex.jike.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renvato.telvavex.jike.TelvaVexApplication;
import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseDialog;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.ui.LoadingProgressDialog;
import com.renvato.telvavex.jike.utils.ScreenUtils;
import com.renvato.telvavex.jike.utils.Utils;
import com.pingplusplus.android.Pingpp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RechargeDialog extends BaseDialog {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay_good_name)
    TextView payGoodName;
    /**
     * The amount sent to the server, in hundredths of the displayed yuan price.
     */
    private final float amount;
    /**
     * The point count, also scaled by 100; it is used only for display.
     */
    private final float good;
    private Activity activity;
    private Unbinder mUnBinder;

    /**
     * 商品id
     */
    private String productId = null;
    private Disposable subscription;

    public RechargeDialog(Activity activity, float amount, float good) {
        super(activity);
        this.activity = activity;
        this.amount = amount;
        this.good = good;
        this.productId = null;
    }

    /**
     * With a product id, the request sends product_id instead of amount, while amount still drives
     * the shown price and the analytics.
     */
    public RechargeDialog(Activity activity, float amount,float good, String productId) {
        super(activity);
        this.activity = activity;
        this.amount = amount;
        this.productId = productId;
        this.good = good;
    }

    /**
     * The request carries the user token, either amount or product_id, the channel name, and, for
     * wx only, an appid entry.
     */
    private void getChargeData(String channel) {
        LoadingProgressDialog dialog = new LoadingProgressDialog(getContext());
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("token", User.getUserToken());
        if (productId == null) {
            stringStringHashMap.put("amount", amount);
        } else {
            stringStringHashMap.put("product_id", productId);
        }
        stringStringHashMap.put("channel", channel);
        if (channel.equals("wx")) {
            stringStringHashMap.put("appid", "YOUR_WECHAT_APP_ID");
        }

        // The request runs on the IO scheduler and its handlers run on the main thread, since both
        // handlers touch dialogs and views.
        subscription = Network.getTelvaVexApi().charge(stringStringHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    dialog.dismiss();
                    // The server's data object is passed as a string to Ping++, which runs the
                    // payment and reports the result to the hosting activity's onActivityResult.
                    Pingpp.createPayment(activity, result.data.toString());

                    dismiss();

                }, throwable -> {
                    dialog.dismiss();
                    // Failures are shown as a short toast on the application context, so the toast
                    // outlives the dialog that closes right after.
                    Toast.makeText(TelvaVexApplication.getInstance(), HttpError.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
                    dismiss();
                });
        dialog.bindSubscription(subscription);
        dialog.show();

        // Logs the channel and whole yuan; for example, amount 4900 on WeChat gives 渠道：wx,金额：49.
        AnalyticsManager.onEvent(getContext(),"支付",String.format("渠道：%s,金额：%s",channel,Math.round(amount/100)));

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @OnClick({R.id.option_alipay, R.id.option_wechat, R.id.close})
    void click(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.option_wechat:
                getChargeData("wx");
                break;
            case R.id.option_alipay:
                getChargeData("alipay");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_select);
        mUnBinder = ButterKnife.bind(this);
        setCenterWindowStyle();

        // Widens the close button's touch area by 1dp on every side.
        int detalY = ScreenUtils.dpToPxInt(this.getContext(), 1);

        Utils.expandViewTouchDelegate(close, detalY, detalY, detalY, detalY);
        // Both values are divided by 100 for display, so 9800 and 9800 show as ¥98元 and (98专家点券).
        price.setText(String.format("¥%.0f元", (amount / 100)));
        payGoodName.setText(String.format("(%.0f专家点券)", (good / 100)));

        AnalyticsManager.onEvent(getContext(),"充值界面",String.valueOf(Math.round(amount/100)));
    }
}
