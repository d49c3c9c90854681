/*
 * Handles the second registration step: two password fields are checked with Saripaar annotations.
 * On success, both passwords are MD5-hashed and sent with the verify token to the register
 * endpoint. A successful response becomes the current user, the activity finishes and an
 * UpdateUserEvent is posted; on failure the error is shown and the submit button is re-enabled.
 * verifyToken must be set, by RegisterFragment1 or through onEvent, before submitting.
 */
package com.renvato.telvavex.jike.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.renvato.telvavex.jike.utils.EncryptUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment2 extends BaseFragment implements Validator.ValidationListener {
    /**
     * Stores the third-party flag under the thirdParty key, which onActivityCreated reads back.
     */
    public static RegisterFragment2 newInstance(boolean isThirdParty) {

        Bundle args = new Bundle();
        args.putBoolean("thirdParty", isThirdParty);
        RegisterFragment2 fragment = new RegisterFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getStatisticsName() {
        return "注册2";
    }

    @Password
    @BindView(R.id.et_password1)
    EditText etPassword1;

    @ConfirmPassword
    @BindView(R.id.et_password2)
    EditText etPassword2;

    @BindView(R.id.btn_submit)
    Button submit;

    /**
     * Built in onActivityCreated with this fragment as its listener, so validate() calls back
     * onValidationSucceeded or onValidationFailed.
     */
    private Validator validator;

    /**
     * Token from the phone verification step; it is sent under the verify_token key.
     */
    String verifyToken;

    private boolean isThirdParty;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, as when the fragment is created with its no-argument constructor,
        // isThirdParty keeps its false default.
        if (getArguments() != null) {
            isThirdParty = getArguments().getBoolean("thirdParty", false);
        }
        validator = new Validator(this);
        validator.setValidationListener(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.include_register_2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void onEvent(String verifyToken) {
        this.verifyToken = verifyToken;
    }


    @OnClick(R.id.btn_submit)
    void submit() {
        // A click only starts validation; the request itself is sent from onValidationSucceeded.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // Both fields are hashed, so the request carries digests rather than the typed passwords.
        final String password1 = EncryptUtils.getMD5(etPassword1.getText().toString());
        final String password2 = EncryptUtils.getMD5(etPassword2.getText().toString());

        HashMap<String, String> map = new HashMap<>();
        map.put("verify_token", verifyToken);
        map.put("password1", password1);
        map.put("password2", password2);

        // Disabled while the request runs, so repeated taps cannot send a second registration;
        // only the error path enables it again, because success finishes the activity.
        submit.setEnabled(false);
        Disposable subscription = Network.getTelvaVexApi().register(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe((result) -> {
                    User.changeCurrentUser(result.data);

                    Toast.makeText(getContext(), "注册成功", Toast.LENGTH_SHORT).show();

                    getActivity().finish();

                    EventBus.getDefault().post(new UpdateUserEvent());

                }, (e) -> {
                    LogUtils.e(e);
                    showError(e);
                    submit.setEnabled(true);
                });
        addSubscription(subscription);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Every failing field gets its message: an EditText shows it inline and takes focus, so
        // after the loop the last failing EditText holds focus; other views get a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                view.requestFocus();
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
