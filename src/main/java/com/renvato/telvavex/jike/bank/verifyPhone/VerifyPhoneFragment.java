/*
 * Shows the phone-verification screen, where the user enters a phone number and a four-character
 * code before moving on to the withdraw screen. On start, initData asks the presenter to resolve
 * bankCode, and the presenter calls back into transformBank to fill the bank label. initView
 * builds a one-minute countdown that locks the get-code button, and a shared text watcher that
 * enables Next only when both inputs are filled in. Pressing Next stores a fixed Bank in the
 * static fields of WithdrawMoneyFragment and BankListFragment, then starts or reuses the withdraw
 * fragment.
 */
package com.renvato.telvavex.jike.bank.verifyPhone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.bankList.BankListFragment;
import com.renvato.telvavex.jike.bank.withdrawMoney.WithdrawMoneyFragment;
import com.renvato.telvavex.jike.bank.withdrawMoney.entity.Bank;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.jike.utils.RegUtils;

/**
 * 手机验证
 */

public class VerifyPhoneFragment extends BaseMvpFragmentation<VerifyPhoneContract.Presenter>
        implements VerifyPhoneContract.View {
    /**
     * Total countdown length of 60 000 ms, during which the get-code button stays locked.
     */
    private static final int CODE_MILLIS_IN_FUTURE = 1000 * 60;
    /**
     * Tick period of 1 000 ms, so the button label is refreshed about once a second.
     */
    private static final int CODE_DOWN_INTERVAL = 1000;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.et_phone_input)
    EditText mEtPhoneInput;
    @BindView(R.id.tv_verify_code_input)
    TextView mTvVerifyCodeInput;
    @BindView(R.id.et_verify_code_input)
    EditText mEtVerifyCodeInput;
    @BindView(R.id.btn_get_verify_code)
    Button mBtnGetVerifyCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Created in initView and cancelled in onDestroyView, so clicks that start it are only valid
     * between those two calls.
     */
    CountDownTimer countDownTimer;
    /**
     * Passed as-is to the presenter in initData; nothing in this class assigns it.
     */
    String bankCode;
    private String mCode;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_verify;
    }

    @Override
    protected void initData() {
        presenter.codeToBank(bankCode);
    }

    @Override
    protected void initView() {
        getActivity().setTitle("手机验证");

        // The timer is built once per view and reused, so each valid click restarts the same 60 s
        // countdown.
        countDownTimer = new CountDownTimer(CODE_MILLIS_IN_FUTURE, CODE_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick re-locks the button, which blocks a second request while the countdown
                // runs.
                mBtnGetVerifyCode.setClickable(false);
                mBtnGetVerifyCode.setBackgroundResource(R.drawable.bg_submit_not_allow);
                // The shown number is whole seconds left minus one; with 30 500 ms left, 30 500 /
                // 1000 = 30, and 30 - 1 = 29 is displayed.
                mBtnGetVerifyCode.setText((millisUntilFinished / 1000 - 1) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // Restores the button's clickability, background and label once the full minute
                // has passed.
                mBtnGetVerifyCode.setClickable(true);
                mBtnGetVerifyCode.setBackgroundResource(R.drawable.selector_confirm);
                mBtnGetVerifyCode.setText("获取验证码");
            }


        };

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next needs a non-empty phone field and a code of exactly four characters; for
                // example, a three- or five-character code keeps it disabled.
                if (mEtPhoneInput.getText().length() > 0
                        && mEtVerifyCodeInput.getText().length() == 4) {
                    mBtnNext.setEnabled(true);
                    mBtnNext.setBackgroundResource(R.drawable.selector_confirm);
                } else {
                    mBtnNext.setEnabled(false);
                    mBtnNext.setBackgroundResource(R.drawable.bg_submit_not_allow);
                }
            }
        };

        // Both fields carry the watcher, so the Next state is re-checked when either the code or
        // the phone changes.
        mEtVerifyCodeInput.addTextChangedListener(textWatcher);
        mEtPhoneInput.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.btn_get_verify_code)
    void getVerifyCode(View view) {
        // The countdown only starts when RegUtils accepts the number; otherwise a toast asks for a
        // correct phone number and the button stays usable.
        if (RegUtils.isMobileNumber(mEtPhoneInput.getText().toString())) {
            countDownTimer.start();
        } else {
            Toast.makeText(getContext(), "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so that no further tick or finish callback updates the button after
        // the view is gone.
        countDownTimer.cancel();
    }

    @OnClick(R.id.btn_next)
    void next(View view) {

        WithdrawMoneyFragment fragment = findFragment(WithdrawMoneyFragment.class);
        // Reached from the bank-card screen there is no withdraw screen in the stack yet.
        if (fragment == null) fragment = new WithdrawMoneyFragment();
        // Each press creates a new Bank and appends it to the static list, so pressing Next twice
        // adds two entries.
        WithdrawMoneyFragment.sBank = new Bank("中国建设银行", "1234");
        BankListFragment.sBanks.add(WithdrawMoneyFragment.sBank);
        // An empty bundle is attached to the fragment before it is started, in both the reused and
        // the new case.
        fragment.putNewBundle(new Bundle());
        start(fragment, 2);

    }

    @Override
    public void transformBank(String bankAccount) {
        mTvBank.setText(bankAccount);
    }


    @Override
    protected VerifyPhoneContract.Presenter createPresenter() {
        // Creates the presenter only on the first call and returns that same instance on later
        // calls.
        if (presenter == null) {
            presenter = new VerifyPhonePresenter(this);
        }
        return presenter;
    }
}
