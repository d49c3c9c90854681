/*
 * Resets a forgotten password in two server calls. The user first requests a code for a valid
 * phone number. Submit then runs the Saripaar validator over the annotated password fields; on
 * success, the code is checked with verifyCode and the returned data is kept in verifyData.
 * resetPassword is then sent the MD5 hash of the first password along with that data's verify
 * token. The password fields are disabled during the requests and enabled again on either failure,
 * and a successful reset shows a toast and closes the screen.
 */
package com.renvato.telvavex.jike.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.user.data.UserResult;
import com.renvato.telvavex.jike.utils.EncryptUtils;
import com.renvato.telvavex.jike.utils.Utils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ForgetPasswordActivity extends BaseActivity
        implements Validator.ValidationListener {
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_verify_code)
    AppCompatEditText etVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    /**
     * Saripaar requires at least six characters here, and the ConfirmPassword annotation below
     * requires the second field to match this one.
     */
    @BindView(R.id.et_password1)
    @Password(min = 6)
    AppCompatEditText etPassword1;
    @BindView(R.id.et_password2)
    @ConfirmPassword
    AppCompatEditText etPassword2;
    @BindView(R.id.btn_submit)
    Button submit;


    private Validator validator;
    VerifyCodeManager verifyCodeManager;
    /**
     * Set from a successful verifyCode response; submitNewPassword reads its verifyToken, so it
     * must not run before that response arrives.
     */
    UserResult.Data verifyData;

    private void setupEditText() {
        etPhone.addTextChangedListener(new PhoneWatcher(btnGetVerifyCode));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    private void submitNewPassword(String password) {
        // The same hashed password fills both password arguments.
        addSubscription(Network.getTelvaVexApi().resetPassword(verifyData.verifyToken,
                password, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(element -> {
                    showToast("密码已重置");
                    finish();
                }, e -> {
                    showErrorToast(e);
                    LogUtils.e(e);
                    etPassword1.setEnabled(true);
                    etPassword2.setEnabled(true);
                }));
    }

    @OnClick(R.id.btn_submit)
    void attempSubmit() {
        // The validator reports back through onValidationSucceeded or onValidationFailed, because
        // onCreate set this activity as its listener.
        validator.validate();
    }

    @OnClick(R.id.btn_get_verify_code)
    void getVerifyCode() {
        String phone = etPhone.getText().toString();

        // A code is requested only for a number that passes isValidPhoneNum; otherwise the field
        // shows an error and takes focus.
        if (!Utils.isValidPhoneNum(phone)) {
            etPhone.setError("请输入有效的手机号");
            etPhone.requestFocus();
            return;
        }

        verifyCodeManager.getVerifyCode(phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        unbinder = ButterKnife.bind(this);
        setTitle("忘记密码");
        setHomeAsUpEnabled(true);

        validator = new Validator(this);
        validator.setValidationListener(this);
        // Built after ButterKnife.bind because it needs the bound get-code button; destroyed in
        // onDestroy.
        verifyCodeManager = new VerifyCodeManager(this, btnGetVerifyCode, "forget");
        verifyCodeManager.start(savedInstanceState);
        setupEditText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        verifyCodeManager.destroy();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field gets its own message, and every EditText error also requests focus,
        // so focus ends on the last EditText in the list.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                view.requestFocus();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Disabling the fields keeps the passwords fixed while the two requests run; each error
        // path enables them again.
        etPassword1.setEnabled(false);
        etPassword2.setEnabled(false);

        String verifyCodeToken = verifyCodeManager.getToken();
        // The server receives this MD5 hash, not the typed password.
        String password1 = EncryptUtils.getMD5(etPassword1.getText().toString());
        String password2 = etPassword2.getText().toString();
        password2 = EncryptUtils.getMD5(password2);

        addSubscription(Network.getTelvaVexApi().verifyCode(verifyCodeToken, etVerifyCode.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    verifyData = result.data;
                    // The password is reset only after the code passes, using the token stored in
                    // verifyData.
                    submitNewPassword(password1);
                }, e -> {
                    LogUtils.e(e);
                    etVerifyCode.setError("验证码错误");
                    etPassword1.setEnabled(true);
                    etPassword2.setEnabled(true);
                }));
    }

}
