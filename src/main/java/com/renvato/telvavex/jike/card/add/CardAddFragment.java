/*
 * Shows the add-card form: the name text is prefilled from the static VerifyNameFragment.sName, a
 * watcher on the ID number field enables or disables the next button, and a click on that button
 * opens VerifyPhoneFragment. initView uses the bound view fields directly, so they must be set
 * before it runs. No presenter is used, since createPresenter returns null.
 */
package com.renvato.telvavex.jike.card.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.jike.bank.verifyPhone.VerifyPhoneFragment;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;

/**
 * 描述:添加银行卡页面
 */

public class CardAddFragment extends BaseMvpFragmentation {
    @BindView(R.id.tv_name_input)
    TextView mTvNameInput;
    @BindView(R.id.et_id_number_input)
    EditText mEtIdNumberInput;
    @BindView(R.id.btn_next)
    Button mBtnNext;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_add;
    }


    @Override
    protected void initView() {
        // When no name has been verified, sName is null and the field shows an empty string
        // instead.
        mTvNameInput.setText(VerifyNameFragment.sName == null ? "" : VerifyNameFragment.sName);
        // The next button is only usable once an ID number has been entered
        mEtIdNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, so any non-empty text counts, even a single space.
                // Example: typing "1" enables the button, and deleting it back to "" disables it
                // again.
                if (s.length() > 0) {
                    mBtnNext.setEnabled(true);
                    // The background is swapped along with the enabled state so that the button's
                    // look matches whether it can be pressed.
                    mBtnNext.setBackgroundResource(R.drawable.selector_confirm);
                } else {
                    mBtnNext.setEnabled(false);
                    mBtnNext.setBackgroundResource(R.drawable.bg_submit_not_allow);
                }
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * The click reaches this method through CardAddFragment_ViewBinding's debouncing listener.
     */
    @OnClick(R.id.btn_next)
    void next(View view) {
        // The typed ID number is not passed on, because VerifyPhoneFragment is created with no
        // arguments.
        start(new VerifyPhoneFragment());
    }

}
