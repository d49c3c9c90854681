/*
 * Collects a name and an ID number and keeps them in the static sName and sIdNum, which other
 * screens check to see whether verification is done. getInstance stores a style in the arguments,
 * and onCreate reads it back. initView uses the style to set the button label; in CONFIRM_STYLE
 * with stored values, it shows them read-only and hides the button. A shared text watcher enables
 * the button only while both fields are non-empty. submit saves the text, then either closes the
 * activity or opens card adding.
 */
package com.renvato.telvavex.jike.bank.verifyName;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.card.add.CardAddFragment;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;

public class VerifyNameFragment extends BaseMvpFragmentation {
    /**
     * Only these two values change the label or the submit action; any other style keeps the
     * layout's button text, and submit then only saves the values.
     */
    public static final int CONFIRM_STYLE = 1;
    public static final int CONTINUE_STYLE = 2;

    @BindView(R.id.et_name_input)
    EditText mEtNameInput;
    @BindView(R.id.et_id_number_input)
    EditText mEtIdNumberInput;

    @BindView(R.id.btn_next)
    Button mBtnNext;

    private int mStyle;

    /**
     * Null until the first submit; a null sName or sIdNum is treated as not yet verified, as in
     * BankListFragment.
     */
    public static String sName;
    public static String sIdNum;

    public static VerifyNameFragment getInstance(int style) {
        VerifyNameFragment verifyNameFragment = new VerifyNameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("style", style);
        verifyNameFragment.setArguments(bundle);
        return verifyNameFragment;
    }

    @Override
    protected void initView() {
        switch (mStyle) {
            case CONFIRM_STYLE:
                mBtnNext.setText("确认提交");
                // INVISIBLE hides the button but keeps its space once a name is already stored.
                mBtnNext.setVisibility(sName == null ? View.VISIBLE : View.INVISIBLE);
                if (sName != null) {
                    mEtNameInput.setText(sName);
                    mEtIdNumberInput.setText(sIdNum);
                    // The fields are locked, so in this style the stored values can only be
                    // viewed.
                    mEtIdNumberInput.setEnabled(false);
                    mEtNameInput.setEnabled(false);
                }
                break;
            case CONTINUE_STYLE:
                mBtnNext.setText("下一步");
                break;
        }
        // The watcher is added after the fields are pre-filled, so filling them does not trigger
        // it; the button keeps the enabled state from the layout until the user types.
        setupEditText();
    }

    private void setupEditText() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: name "A" with an empty ID number disables the button and shows the
                // not-allowed background.
                if (mEtNameInput.getText().length() > 0 && mEtIdNumberInput.getText().length() > 0) {
                    mBtnNext.setEnabled(true);
                    mBtnNext.setBackgroundResource(R.drawable.selector_confirm);
                } else {
                    mBtnNext.setEnabled(false);
                    mBtnNext.setBackgroundResource(R.drawable.bg_submit_not_allow);
                }
            }
        };
        mEtNameInput.addTextChangedListener(textWatcher);
        mEtIdNumberInput.addTextChangedListener(textWatcher);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_name_input;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be created through
        // getInstance; a missing key yields 0, which matches neither style.
        mStyle = getArguments().getInt("style");
    }

    @OnClick(R.id.btn_next)
    void submit(View view) {
        // The values are stored before branching, so they are recorded even for an unknown style.
        sName = mEtNameInput.getText().toString();
        sIdNum = mEtIdNumberInput.getText().toString();
        switch (mStyle) {
            case CONFIRM_STYLE:
                getActivity().finish();
                break;
            case CONTINUE_STYLE:
                start(new CardAddFragment());
                break;
        }
    }
}
