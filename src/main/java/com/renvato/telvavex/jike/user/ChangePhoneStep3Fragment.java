/*
 * Last page of the phone change flow, where the user enters a new number, receives a code for it
 * and submits. next checks the code against the VerifyCodeManager token and keeps the verified
 * token the server returns. changePhone then sends the account token, the old token from step two
 * and that new token. On success, the current user is replaced with the returned data and the
 * activity finishes with a result. Step two must set oldToken through setOldToken before next
 * runs.
 */
package com.renvato.telvavex.jike.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneStep3Fragment extends BaseFragment {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    VerifyCodeManager verifyCodeManager;
    /**
     * Verification token from step two that proves the old number; null until setOldToken is
     * called.
     */
    String oldToken;
    /**
     * Holds the code-request token first, then is overwritten with the verified token from the
     * server.
     */
    String newToken;

    @OnClick(R.id.btn_next)
    void next() {
        String verifyCode = etVerifyCode.getText().toString();

        if (TextUtils.isEmpty(verifyCode)) {
            etVerifyCode.setError("请填写验证码");
            etVerifyCode.requestFocus();
            return;
        }

        newToken = verifyCodeManager.getToken();

        addSubscription(
                Network.getTelvaVexApi().verifyCode(newToken, verifyCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // The request token is replaced with the verified one before
                            // changePhone reads newToken, so these two lines must stay in this
                            // order.
                            newToken = result.data.verifyToken;
                            changePhone();
                        }, e -> {
                            LogUtils.e(e);
                            etVerifyCode.setError("验证码错误");
                            etVerifyCode.requestFocus();
                        }));
    }

    /**
     * Called only after a successful verification in next, so by then newToken is the verified
     * token.
     */
    private void changePhone() {
        addSubscription(
                Network.getTelvaVexApi().changePhone(User.getCurrentUser().getToken(), oldToken, newToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    // The returned user data replaces the current user before the
                                    // activity closes.
                                    User.changeCurrentUser(result.data);
                                    ((MultiStepActivity) getActivity()).finishWithResult();
                                    LogUtils.e(result.data);
                                },
                                e -> {
                                    showError(e);
                                    LogUtils.e(e);
                                }
                        ));
    }

    @OnClick(R.id.btn_get_verify_code)
    public void getVerifyCode() {
        String phoneNum = etPhone.getText().toString();

        // The number is checked before a code is requested, so an invalid one never reaches
        // VerifyCodeManager; for example, an empty field fails the first test.
        if (TextUtils.isEmpty(phoneNum) || !Utils.isValidPhoneNum(phoneNum)) {
            etPhone.setError("请输入有效的手机号码");
            etPhone.requestFocus();
            return;
        }

        verifyCodeManager.getVerifyCode(phoneNum);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created in onActivityCreated, after the views are bound, because it takes the get-code
        // button; savedInstanceState is passed on to start.
        verifyCodeManager = new VerifyCodeManager((BaseActivity) getActivity(), btnGetVerifyCode, "ChangePhoneStep3");
        verifyCodeManager.start(savedInstanceState);
        // PhoneWatcher is given the get-code button so that edits to the number can act on it.
        etPhone.addTextChangedListener(new PhoneWatcher(btnGetVerifyCode));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.include_change_phone_3, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        verifyCodeManager.destroy();
    }

    public void setOldToken(String oldToken) {
        this.oldToken = oldToken;
    }

    @Override
    public String getStatisticsName() {
        return "修改手机绑定3";
    }
}
