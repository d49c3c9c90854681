/*
 * Short-lived result dialog shown after a payment, recharge or guess submission. The caller sets
 * the action type before showing it. onCreate picks the message from that type and starts a
 * two-second timer that dismisses the dialog. Dismissal, whether from the timer or the user,
 * cancels the timer and posts the EventBus event that matches the action, so listeners are
 * notified when the dialog closes.
 */
package com.renvato.telvavex.jike.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.arena.event.RechargeDiscountFinishEvent;
import com.renvato.telvavex.jike.arena.event.SubmitGuessSuccessEvent;
import com.renvato.telvavex.jike.framework.BaseDialog;
import com.renvato.telvavex.jike.pay.event.ChargeSuccessEvent;
import com.renvato.telvavex.jike.pay.event.PaySuccessEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PayStatusDialog extends BaseDialog {
    public static final String ACTION_PAY = "pay";
    public static final String ACTION_CHARGE = "charge";
    public static final String ACTION_GUESS = "guess";
    public static final String ACTION_PAY_DISCOUNT = "pay_discount";
    /**
     * Must be set before show, because onCreate and dismiss both call equals on it.
     */
    private String actionType;
    @Nullable
    private Disposable timerDisposable;

    @Nullable
    private PayItem payItem;

    @BindView(R.id.desc)
    TextView desc;

    public PayStatusDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        // Cancelling first stops a pending timer from calling dismiss again after a manual close.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.dismiss();
        // 执行完退出的操作
        EventBus eventBus = EventBus.getDefault();
        if (actionType.equals(ACTION_CHARGE)) {
            // 如果为充值操作，发送充状态通知充值成功
            eventBus.post(new ChargeSuccessEvent(payItem));
        } else if (actionType.equals(ACTION_PAY)) {
            // 如果为支付操作，发送状态
            eventBus.post(new PaySuccessEvent(payItem));
            // The pay event is posted even without an item, but the analytics calls need one for
            // its info and price.
            if (payItem != null) {
                AnalyticsManager.onEvent(getContext(), "购买", payItem.getAnalyticsInfo());
                AnalyticsManager.onEvent(getContext(), "消费", String.valueOf(payItem.getPrice()));
            }
        } else if (ACTION_GUESS.equals(actionType)) {
            eventBus.post(new SubmitGuessSuccessEvent());
        } else if (actionType.equals(ACTION_PAY_DISCOUNT)) {
            eventBus.post(new RechargeDiscountFinishEvent());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_status);
        ButterKnife.bind(this);
        setCenterWindowStyle();
        // Guess actions keep the layout's default text, since only the charge, discount and pay
        // actions set one.
        if (actionType.equals(ACTION_CHARGE) || actionType.equals(ACTION_PAY_DISCOUNT)) {
            desc.setText("充值成功");
        } else if (actionType.equals(ACTION_PAY)) {
            desc.setText("支付成功");
        }
        // 弹窗后延时两秒后自动关闭
        timerDisposable = Observable.timer(2, TimeUnit.SECONDS).subscribe(aLong -> {
            // Fires once after two seconds; the stored disposable lets dismiss cancel it.
            dismiss();
        });
    }

    /**
     * Returns this so the action type and pay item can be chained before show.
     */
    public PayStatusDialog setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    public PayStatusDialog setPayItem(PayItem payItem) {
        this.payItem = payItem;
        return this;
    }
}
