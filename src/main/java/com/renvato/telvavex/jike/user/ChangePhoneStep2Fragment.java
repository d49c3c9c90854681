/*
 * Second page of the phone change flow, where the user proves ownership of the current number. The
 * user requests a code for the account, identified by its token, and enters it. next then sends
 * the VerifyCodeManager's token and the code to the verifyCode API. On success, the returned
 * verifyToken goes to the third page's fragment as its old token, and the activity advances. The
 * VerifyCodeManager is created in onActivityCreated and destroyed in onDestroy, so both click
 * handlers depend on the fragment having reached onActivityCreated.
 */
package com.renvato.telvavex.jike.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneStep2Fragment extends BaseFragment {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_verify_code)
    AppCompatEditText etVerifyCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;

    /**
     * Drives the get-code button and supplies the token that next sends with the code; null until
     * onActivityCreated.
     */
    VerifyCodeManager verifyCodeManager;

    @OnClick(R.id.btn_next)
    void next() {
        String verifyCode = etVerifyCode.getText().toString();
        // If the manager returns no token, the check below stops with the wrong-code error before
        // any network call.
        String token = verifyCodeManager.getToken();

        if (TextUtils.isEmpty(verifyCode)) {
            etVerifyCode.setError("请填写验证码");
            etVerifyCode.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(token)) {
            etVerifyCode.setError("验证码错误");
            etVerifyCode.requestFocus();
            return;
        }

        // The request runs on the io scheduler and both callbacks run on the main thread, so the
        // handlers can touch views; addSubscription registers the subscription with the base
        // fragment.
        addSubscription(
                Network.getTelvaVexApi().verifyCode(token, verifyCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            MultiStepActivity activity = (MultiStepActivity) getActivity();
                            // Index 2 is the third fragment added by
                            // ChangePhoneActivity.initFragments. The old token must be set there
                            // before nextPage shows that page, because step three sends it in
                            // changePhone.
                            ChangePhoneStep3Fragment fragment =
                                    (ChangePhoneStep3Fragment) activity.getFragmentList().get(2);
                            fragment.setOldToken(result.data.verifyToken);
                            activity.nextPage();
                        }, e -> {
                            etVerifyCode.setError("验证码错误");
                            etVerifyCode.requestFocus();
                            LogUtils.e(e);
                        }));
    }

    @OnClick(R.id.btn_get_verify_code)
    public void getVerifyCode() {
        // The code goes to the logged-in account, identified by its token, so this page needs no
        // phone input.
        verifyCodeManager.getVerifyCodeByToken(User.getCurrentUser().getToken());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvPhone.setText(User.getCurrentUser().getPhoneNum());
        verifyCodeManager = new VerifyCodeManager((BaseActivity) getActivity(), btnGetVerifyCode);
        verifyCodeManager.start(savedInstanceState, true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.include_change_phone_2, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        verifyCodeManager.destroy();
    }

    @Override
    public String getStatisticsName() {
        return "修改手机绑定2";
    }
}
