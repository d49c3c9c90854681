/*
 * Payment confirmation dialog for an order that has already been created on the server. The caller
 * must set the order result and the pay item before showing it, because onCreate reads both to
 * fill in the product name, price and wallet balance. When the balance covers the price, the OK
 * button confirms the payment and opens a PayStatusDialog on success. Otherwise the button is
 * disabled, and tapping the pay area opens the recharge screen instead. Any confirmation still in
 * flight is cancelled when the dialog is dismissed.
 */
package com.renvato.telvavex.jike.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvato.telvavex.jike.TelvaVexApplication;
import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseDialog;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.pay.result.OrderResult;
import com.renvato.telvavex.jike.utils.ScreenUtils;
import com.renvato.telvavex.jike.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayDialog extends BaseDialog {
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pay_good_name)
    TextView payGoodName;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.jingcaibi)
    TextView jingcaibi;
    @BindView(R.id.tip_not_enough)
    TextView tipNotEnough;
    @BindView(R.id.img_arrow_right)
    ImageView imgArrowRight;
    @BindView(R.id.pay_area)
    RelativeLayout payArea;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    OrderResult orderResult;

    PayItem payItem;
    private Unbinder mUnBinder;

    Disposable subscription;

    public PayDialog(Context context) {
        super(context);
    }

    private void confirmPay() {
        // The button is disabled and its label cleared while the spinner shows, so a second tap
        // cannot send the confirmation twice.
        progressBar.setVisibility(View.VISIBLE);
        btnOk.setText("");
        btnOk.setEnabled(false);
        subscription = Network
                .getTelvaVexApi()
                .confirmPay(User.getUserToken(), orderResult.data.order.idStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-zero result code means the server rejected the payment, and the user
                    // is told to refresh and retry.
                    if (result.getCode() != 0) {
                        Toast.makeText(TelvaVexApplication.getInstance(), "支付失败，请刷新重试", Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else {
                        // ACTION_PAY makes the status dialog post a pay-success event and log
                        // purchase analytics when it closes.
                        new PayStatusDialog(getContext()).setActionType(PayStatusDialog.ACTION_PAY).setPayItem(payItem).show();
                        dismiss();
                    }
                }, throwable -> {
                    Toast.makeText(TelvaVexApplication.getInstance(), HttpError.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
                    dismiss();
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        mUnBinder = ButterKnife.bind(this);
        setCenterWindowStyle();
        //扩展点击区域
        int touchArea = ScreenUtils.dpToPxInt(getContext(), 3f);
        // Grows the close button's touch area by 3 dp on every side.
        Utils.expandViewTouchDelegate(close, touchArea, touchArea, touchArea, touchArea);
        payGoodName.setText(String.format("商品:%s", orderResult.data.order.subject));
        if (payItem instanceof Match) {
            // For items that are Match instances, a fixed label replaces the order subject.
            payGoodName.setText("必发数据");
        }
        // Amounts are stored in hundredths and shown without decimals. An order amount of 1500
        // prints as 15, and 1550 prints as 16 because %.0f rounds half up.
        payPrice.setText(String.format("%.0f专家点券", orderResult.data.order.amount / 100f));
        jingcaibi.setText(String.format("专家点券(剩余%.0f)", orderResult.data.wallet.amount / 100f));
        // The comparison uses the raw hundredths, so a wallet of 1499 against an order of 1500
        // counts as not enough.
        if (orderResult.data.wallet.amount >= orderResult.data.order.amount) {
            imgArrowRight.setVisibility(View.GONE);
            tipNotEnough.setVisibility(View.GONE);
            // 可以直接购买
        } else {
            btnOk.setEnabled(false);
            // 不够，跳转到充值界面
            payArea.setOnClickListener(v -> {
                RechargeViewPagerActivity.start(getContext(), payItem);
                dismiss();
            });
        }
        // The listener is set in both branches, but a disabled button delivers no clicks, so
        // confirmation can only start when the balance suffices.
        btnOk.setOnClickListener(v -> confirmPay());
        close.setOnClickListener(v -> dismiss());
        //数据埋点
        AnalyticsManager.onEvent(getContext(), "收费弹窗", payItem.getAnalyticsInfo());
    }

    /**
     * Must be called before show. It returns this so calls can be chained, as
     * CreateOrderLoadingDialog does.
     */
    public PayDialog setOrderInfo(OrderResult orderResult) {
        this.orderResult = orderResult;
        return this;
    }

    public PayDialog setPayItem(PayItem payItem) {
        this.payItem = payItem;
        return this;
    }
}
