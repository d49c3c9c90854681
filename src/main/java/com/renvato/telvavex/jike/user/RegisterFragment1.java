/*
 * Handles the first registration step: the user enters a phone number, requests a verification
 * code through VerifyCodeManager, then submits the code. click() checks the code with the server.
 * In the normal flow, the returned verify token is handed to the second fragment and the activity
 * moves to the next page. When a ThirdPartyEvent was passed as the event argument, the token is
 * instead used at once to register the third-party account, and the activity finishes.
 * VerifyCodeManager is created in onActivityCreated and destroyed in onDestroy.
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
import com.renvato.telvavex.jike.thirdParty.ThirdPartyEvent;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyLoginHelper;
import com.renvato.telvavex.jike.user.data.UserResult;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.renvato.telvavex.jike.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment1 extends BaseFragment {
    /**
     * Sets an empty arguments bundle, so onActivityCreated can still read the event argument; it
     * comes back null and selects the normal flow.
     */
    public static RegisterFragment1 newInstance() {

        Bundle args = new Bundle();

        RegisterFragment1 fragment = new RegisterFragment1();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Stores the third-party login event as a parcelable; its presence makes isThirdParty true.
     */
    public static RegisterFragment1 newInstance(ThirdPartyEvent event) {

        Bundle args = new Bundle();
        args.putParcelable("event", event);
        RegisterFragment1 fragment = new RegisterFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getStatisticsName() {
        return "注册1";
    }

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;

    /**
     * Drives the code-request button and holds the token returned after a code is sent; start()
     * receives savedInstanceState.
     */
    VerifyCodeManager verifyCodeManager;

    /**
     * Server data from a successful code check in the normal flow; its verifyToken is passed on to
     * the next step.
     */
    private UserResult.Data data;

    private ThirdPartyEvent event;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        event = getArguments().getParcelable("event");
        isThirdParty = event != null;
        // Created here, after onCreateView has bound the views, because it needs btnGetVerifyCode.
        verifyCodeManager = new VerifyCodeManager((BaseActivity) this.getActivity(), btnGetVerifyCode, "register");
        verifyCodeManager.start(savedInstanceState);
        // PhoneWatcher is given the code button so that it can react to edits of the phone number.
        etPhone.addTextChangedListener(new PhoneWatcher(btnGetVerifyCode));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.include_register_1, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        verifyCodeManager.destroy();
    }

    @OnClick(R.id.btn_get_verify_code)
    void getVerifyCode() {
        String phoneNum = etPhone.getText().toString();
        // The number is checked locally first, so no code request is sent for an invalid number;
        // the field shows an error and takes focus instead.
        if (!Utils.isValidPhoneNum(phoneNum)) {
            etPhone.setError("请输入有效的手机号");
            etPhone.requestFocus();
            return;
        }

        verifyCodeManager.getVerifyCode(phoneNum);
    }

    boolean isThirdParty;

    @OnClick(R.id.btn_next)
    void click() {
        LogUtils.e(isThirdParty);
        // An empty token means no code has been requested yet, so there is nothing to verify
        // against.
        if (TextUtils.isEmpty(verifyCodeManager.getToken())) {
            etVerifyCode.setError("请先获取验证码");
            etVerifyCode.requestFocus();
            return;
        }
        // The token from the code request and the typed code are sent together; any failure is
        // shown on the code field as a wrong code.
        Disposable subscription = Network.getTelvaVexApi().verifyCode(verifyCodeManager.getToken(), etVerifyCode.getText().toString()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe((result) -> {
                    if (isThirdParty) {
                        bindingPhone(result.data.verifyToken);
                    } else {
                        data = result.data;
                        // nextPage() runs before the token is stored on the fragment at index 1;
                        // that fragment reads verifyToken only when its form is submitted.
                        MultiStepActivity activity = (MultiStepActivity) getActivity();
                        activity.nextPage();
                        ((RegisterFragment2)activity.getFragmentList().get(1)).verifyToken = data.verifyToken;
                    }
                }, (e) -> {
                    LogUtils.e(e);
                    etVerifyCode.setError("验证码错误");
                });

        addSubscription(subscription);
    }

    /**
     * Registers the third-party account using the platform and login data from the event plus the
     * verified token, then makes the returned user current, closes the activity and posts
     * UpdateUserEvent.
     */
    private void bindingPhone(String token) {
        Disposable subscription = ThirdPartyLoginHelper.registerthirdParty(event.getThirdPlatform(), event.loginData, token).
                subscribe((result) -> {
                    User.changeCurrentUser(result.data);
                    getActivity().finish();
                    EventBus.getDefault().post(new UpdateUserEvent());
                }, (e) -> showError(e));

        addSubscription(subscription);
    }
}
