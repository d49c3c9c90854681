/*
 * Implements the login form with phone and password fields plus QQ, WeChat and Weibo login
 * buttons. A password login checks the fields, sends the phone number and an MD5 hash of the
 * password, then installs the returned user. The same success path also registers the user id for
 * analytics and push, and posts an UpdateUserEvent. A third-party login starts from a button tap,
 * but the result arrives later as a ThirdPartyEvent on EventBus. onEvent passes a successful event
 * on to loginThirdParty. The fragment registers itself on EventBus in onActivityCreated and
 * unregisters in onDestroy.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.TelvaVexApplication;
import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.api.TelvaVexApi;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.thirdParty.BindingPhoneActivity;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyEvent;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyLogin;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyLoginHelper;
import com.renvato.telvavex.jike.user.data.UserResult;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.renvato.telvavex.jike.utils.EncryptUtils;
import com.renvato.telvavex.jike.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BaseFragment {

    private static final int LOCATION_REQUEST_CODE = 111;

    @BindView(R.id.loginPhone)
    AppCompatEditText mPhoneEdt;
    @BindView(R.id.loginPassword)
    AppCompatEditText mPasswordEdt;
    @BindView(R.id.loginBtnSubmit)
    Button loginBtnSubmit;
    @BindView(R.id.loginBtnForgotPassword)
    Button loginBtnForgotPassword;
    @BindView(R.id.loginBtnRegister)
    Button loginBtnRegister;

    /**
     * Created in onActivityCreated and used by thirdLoginClick to start the QQ, WeChat or Weibo
     * login flows.
     */
    private ThirdPartyLogin thirdPartyLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView and unbinder are fields inherited from BaseFragment. They are filled here so
        // that the base class can reach the view and its bindings.
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A PhoneWatcher that holds the submit button is attached to the phone field.
        mPhoneEdt.addTextChangedListener(new PhoneWatcher(loginBtnSubmit));
        thirdPartyLogin = new ThirdPartyLogin(getContext());
        // EventBus throws if the same subscriber registers twice, and onActivityCreated can run
        // more than once for one fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the guarded register in onActivityCreated, so events stop
        // reaching the fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void attemptLogin() {
        // Despite its name, cancel set to true means every check passed. Each failing check sets
        // it to false.
        boolean cancel = true;
        View focusView = null;

        if (TextUtils.isEmpty(mPhoneEdt.getText())) {
            mPhoneEdt.setError("请输入手机号");
            focusView = mPhoneEdt;
            cancel = false;
        }

        // All checks run even after one fails. Each later failure overwrites the error text and
        // the focus target, so focus lands on the last failing field. For example, a bad phone
        // number with an empty password puts the focus on the password field.
        if (!Utils.isValidPhoneNum(mPhoneEdt.getText().toString())) {
            mPhoneEdt.setError("请输入有效的手机号码");
            focusView = mPhoneEdt;
            cancel = false;
        }

        String password = this.mPasswordEdt.getText().toString();
        if (TextUtils.isEmpty(password)) {
            mPasswordEdt.setError("请输入密码");
            focusView = mPasswordEdt;
            cancel = false;
        }

        if (cancel) {
            login(mPhoneEdt.getText().toString(), password);
        } else {
            // focusView cannot be null here, because every branch that clears cancel also sets
            // focusView.
            focusView.requestFocus();
        }
    }

    private void login(String phone, String password) {
        // The cast assumes the host activity is a BaseActivity, since the progress dialog lives
        // there.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.showProgressDialog();
        setFormEnabled(false);
        // Only the MD5 hash produced by EncryptUtils.getMD5 is passed to the API, never the typed
        // password.
        password = EncryptUtils.getMD5(password);
        Observable<UserResult> request = Network.obtainRetrofitService(
                URL.V_URL, TelvaVexApi.class).login(phone, password);
        // The request runs on the io scheduler, and both callbacks run on the main thread, where
        // they can touch views and the dialog.
        Disposable disposable = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResult -> {
                            // The phone number is passed along with the returned data so that
                            // User.changeCurrentUser receives both.
                            User.changeCurrentUser(userResult.data, phone);
                            LogUtil.error("LoginFragment", "登录成功");
                            Network.resetTelvaVexApi();
                            LogUtils.e(User.getCurrentUser());
                            LogUtils.e(userResult);
                            setFormEnabled(true);
                            baseActivity.dismissProgressDialog();
                            MobclickAgent.onProfileSignIn(userResult.data.userid);
                            //登录成功友盟推送并设置别名
                            PushAgent.getInstance(getActivity()).setAlias(userResult.data.userid, "umeng_alias", (isSuccess, message) -> {
                                LogUtils.e("UmengSetAlias " + isSuccess + " " + message);
                            });
                            // Other EventBus subscribers receive UpdateUserEvent after the user
                            // has been switched.
                            EventBus.getDefault().post(new UpdateUserEvent());
                        },
                        e -> {
                            showError(e);
                            LogUtils.e(e);
                            // The error path always reaches dismissProgressDialog, even if
                            // setFormEnabled throws a NullPointerException.
                            try{
                                setFormEnabled(true);
                            }catch (NullPointerException e2){
                            }
                            baseActivity.dismissProgressDialog();
                        });
        // The subscription is handed to BaseFragment through addSubscription instead of being kept
        // locally.
        addSubscription(disposable);
    }

    private void loginThirdParty(ThirdPartyEvent event) {
        setFormEnabled(false);
        BaseActivity activity = (BaseActivity) getActivity();
        activity.showProgressDialog();
        // No schedulers are applied here, so the callbacks run on whatever thread
        // ThirdPartyLoginHelper.loginThirdParty emits on.
        addSubscription(ThirdPartyLoginHelper.loginThirdParty(
                event.getThirdPlatform(), event.loginData)
                .subscribe(
                        userResult -> {
                            User.changeCurrentUser(userResult.data);
                            // When the fragment is hosted by MainActivity, that screen stays open.
                            // Any other host activity is finished after a successful login.
                            if (!(getActivity() instanceof MainActivity)) {
                                getActivity().finish();
                            }
                            MobclickAgent.onProfileSignIn(userResult.data.userid);
                            EventBus.getDefault().post(new UpdateUserEvent());
                            setFormEnabled(true);
                        },
                        throwable -> {
                            int errorCode = HttpError.getErrorCode(throwable);
                            // Error code 2 sends the user to BindingPhoneActivity with the same
                            // event. Any other error shows the server message in a long toast.
                            if (errorCode == 2) {
                                //需要绑定手机
                                BindingPhoneActivity.start(getContext(), event);
                            } else {
                                // The toast uses the application context rather than the
                                // fragment's.
                                Toast.makeText(TelvaVexApplication.getInstance(), HttpError.getErrorMessage(throwable), Toast.LENGTH_LONG).show();
                            }
                            setFormEnabled(true);
                        }
                ));

    }

    @OnClick({R.id.loginBtnSubmit, R.id.loginBtnForgotPassword, R.id.loginBtnRegister})
    void click(View view) {
        switch (view.getId()) {
            case R.id.loginBtnSubmit:
                attemptLogin();
                break;
            case R.id.loginBtnForgotPassword:
                ForgetPasswordActivity.start(getContext());
                break;
            case R.id.loginBtnRegister:
                RegisterActivity.start(getContext());
                break;
        }
    }

    /**
     * Returns early while the view fields are null, which is the case after the bindings are
     * cleared. Every call also dismisses the host's progress dialog, whatever the value of enable.
     */
    void setFormEnabled(boolean enable) {
        if (mPhoneEdt == null) return;
        mPhoneEdt.setEnabled(enable);
        mPasswordEdt.setEnabled(enable);
        loginBtnSubmit.setEnabled(enable);
        ((BaseActivity) getActivity()).dismissProgressDialog();
    }

    @Subscribe
    public void onEvent(ThirdPartyEvent event) {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.dismissProgressDialog();
        // Type 1 starts the server-side login and type 0 shows the event's error message. Any
        // other type only dismisses the dialog.
        if (event.getType() == 1) {
            loginThirdParty(event);
        } else if (event.getType() == 0) {
            Toast.makeText(getContext(), event.errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.qq, R.id.wechat, R.id.weibo})
    void thirdLoginClick(View view) {
        ((BaseActivity) getActivity()).showProgressDialog().setCanceledOnTouchOutside(false);
        switch (view.getId()) {
            case R.id.qq:
                try {
                    // Only the QQ call is wrapped, so an exception from it becomes a toast instead
                    // of a crash.
                    thirdPartyLogin.loginQQ();
                } catch (Exception ignore) {
                    showToast("无法使用QQ第三方登录");
                }
                break;
            case R.id.wechat:
                thirdPartyLogin.loginWeixin();
                break;
            case R.id.weibo:
                thirdPartyLogin.loginWeibo();
        }
    }

    @Override
    public String getStatisticsName() {
        // This name is what BaseFragment receives from getStatisticsName for this screen.
        return "登录";
    }
}
