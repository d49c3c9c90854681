/*
 * Withdrawal screen that shows either an "add card" entry or the selected bank card, read from the
 * static sBank. The submit button stays enabled only while a card is set and an amount is typed.
 * Both card areas come from ViewStubs that are inflated lazily and at most once, then shown or
 * hidden each time the fragment becomes visible. Submitting parses the amount, opens the
 * completion screen and appends a withdrawal detail to the latest trading record in
 * TradingRecordListFragment's static list.
 */
package com.renvato.telvavex.jike.bank.withdrawMoney;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.bankList.BankListFragment;
import com.renvato.telvavex.jike.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.jike.bank.verifyPhone.VerifyPhoneFragment;
import com.renvato.telvavex.jike.bank.withdrawComplete.WithDrawCompleteFragment;
import com.renvato.telvavex.jike.bank.withdrawMoney.entity.Bank;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.jike.pay.history.list.TradingRecord;
import com.renvato.telvavex.jike.pay.history.list.TradingRecordListFragment;

import java.util.Date;
import java.util.List;

public class WithdrawMoneyFragment extends BaseMvpFragmentation<WithdrawContract.Presenter> implements WithdrawContract.View {
    @BindView(R.id.tv_withdraw_money)
    TextView mTvWithdrawMoney;
    @BindView(R.id.tv_dollar_sign)
    TextView mTvDollarSign;
    @BindView(R.id.et_input_money)
    EditText mEtInputMoney;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.vs_add_bank)
    ViewStub mVsAddBank;
    @BindView(R.id.vs_bank)
    ViewStub mVsBank;
    private LinearLayout mLlAddCard;
    private RelativeLayout mRlBankInfo;
    /**
     * Static, so the chosen card outlives this fragment instance; initView, onSupportVisible, the
     * text watcher and submit all read it, and null means no card is bound.
     */
    public static Bank sBank;
    private TextView mTvBankName;
    private TextView mTvBankLastNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw_deposit;
    }

    @Override
    protected void initView() {
        getActivity().setTitle("提现");

        // Only inflates the matching stub here; onSupportVisible does the show and hide work.
        boolean isAddedCard = sBank != null;
        if (isAddedCard)
            inflateBankInfo(sBank);
        else
            inflateAddCard();


        mEtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //必须绑定卡&&输入要提现的钱数才能进行提现操作
                if (sBank != null && mEtInputMoney.getText().length() > 0) {
                    mBtnSubmit.setEnabled(true);
                    mBtnSubmit.setBackgroundResource(R.drawable.selector_confirm);
                } else {
                    mBtnSubmit.setEnabled(false);
                    mBtnSubmit.setBackgroundResource(R.drawable.bg_submit_not_allow);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected WithdrawContract.Presenter createPresenter() {
        // Created once and reused on later calls.
        if (presenter == null) {
            presenter = new WithdrawMoneyPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        // Clearing the text fires the watcher, which puts submit back into its disabled state.
        mEtInputMoney.getText().clear();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-read on every visibility change, so a card that was set while another fragment
        // covered this one is shown on return.
        boolean isAddedCard = sBank != null;
        if (isAddedCard)
            showBankInfo(sBank);
        else
            showAddCard();
    }

    /**
     * 加载 添加银行卡 的UI
     */
    private void inflateAddCard() {
        // A ViewStub can be inflated only once, so this null check stops repeat calls from
        // inflating it again.
        if (mLlAddCard == null) {
            View view = mVsAddBank.inflate();
            mLlAddCard = view.findViewById(R.id.vs_add_bank_inflatedId);
            mLlAddCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a stored name the user goes to name verification first; otherwise
                    // they go straight to phone verification.
                    if (VerifyNameFragment.sName == null)
                        start(VerifyNameFragment.getInstance(2));
                    else
                        start(new VerifyPhoneFragment());
                }
            });
        }
    }

    private void showAddCard() {
        inflateAddCard();
        mLlAddCard.setVisibility(View.VISIBLE);
        //隐藏显示已绑定的银行卡UI
        if (mRlBankInfo != null) mRlBankInfo.setVisibility(View.GONE);
    }

    /**
     * 加载银行卡信息UI
     */
    private void inflateBankInfo(Bank bank) {
        // Same once-only stub guard as inflateAddCard; the labels below are refreshed on every
        // call.
        if (mRlBankInfo == null) {
            View view = mVsBank.inflate();
            mRlBankInfo = view.findViewById(R.id.vs_bank_inflatedId);
            mTvBankName = mRlBankInfo.findViewById(R.id.tv_bank_name);
            mTvBankLastNum = mRlBankInfo.findViewById(R.id.tv_bank_last_num);
            mRlBankInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    start(new BankListFragment());
                }
            });
        }
        mTvBankName.setText(bank.getBankName());
        // For example, last number "1234" shows 尾号为1234储蓄卡.
        mTvBankLastNum.setText("尾号为" + bank.getLastNum() + "储蓄卡");
    }

    private void showBankInfo(Bank bank) {
        inflateBankInfo(bank);
        mRlBankInfo.setVisibility(View.VISIBLE);
        //隐藏"添加银行卡"UI
        if (mLlAddCard != null) mLlAddCard.setVisibility(View.GONE);

    }

    @OnClick(R.id.btn_submit)
    void submit(View view) {
        float money;
        // An empty or non-numeric amount such as "." throws, and the method returns without
        // navigating or recording anything; "12.5" parses to 12.5f.
        try {
            money = Float.valueOf(mEtInputMoney.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        start(new WithDrawCompleteFragment());
        TradingRecord.PayHistoryDetail detail = new TradingRecord.PayHistoryDetail();
        // Expects sBank to be non-null.
        detail.setBank(sBank.getBankName());
        detail.setMoney(money);
        detail.setDayOfMonth(DateFormat.format("MM月dd日", new Date()).toString());
        detail.setPlanName("提现-" + sBank.getBankName());
        // Requires a non-empty list; the detail is added to the last record's detail list.
        List<TradingRecord> tradingList = TradingRecordListFragment.sTradingList;
        tradingList.get(tradingList.size() - 1).getPayHistoryDetailList().add(detail);
    }
}
