/*
 * First page of the phone change flow. It shows the current account's phone number and, when the
 * verify-code row is tapped, asks the hosting MultiStepActivity to move to the next page. The view
 * is inflated and bound in onCreateView, and the text is filled in onActivityCreated, after
 * binding has set userName.
 */
package com.renvato.telvavex.jike.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.model.User;

public class ChangePhoneStep1Fragment extends BaseFragment {
    @BindView(R.id.username)
    TextView userName;

    @OnClick(R.id.ll_verify_code)
    void click() {
        // The cast assumes this fragment is hosted by a MultiStepActivity; any other host makes it
        // throw ClassCastException.
        MultiStepActivity activity = (MultiStepActivity) getActivity();
        activity.nextPage();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userName.setText(String.format("你的爱竞彩帐号：%s", User.getCurrentUser().getPhoneNum()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.include_change_phone_1, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public String getStatisticsName() {
        return "修改手机绑定1";
    }
}
