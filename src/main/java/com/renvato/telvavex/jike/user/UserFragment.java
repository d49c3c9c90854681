/*
 * Drives the user tab's home page. It shows either a logged-out or a logged-in layout, the wallet
 * balance, and entry points to account, payment and settings screens. loadDetailData fetches the
 * user's details, stores them as the current user and redraws through update; with no user it only
 * redraws the logged-out state. That reload runs when the activity is created, when the page
 * becomes visible more than 30 seconds after lastLoadTime, on an OK result for
 * REQUEST_CODE_REFRESH, and on several EventBus events. The fragment registers on EventBus in
 * onActivityCreated and unregisters in onDestroy.
 */
package com.renvato.telvavex.jike.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.WebViewFragment;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.event.UpdateOldDataEvent;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.pay.PayHistoryActivity;
import com.renvato.telvavex.jike.pay.RechargeViewPagerActivity;
import com.renvato.telvavex.jike.pay.event.MoneyChangeEvent;
import com.renvato.telvavex.jike.setting.AboutActivity;
import com.renvato.telvavex.jike.setting.FeedbackActivity;
import com.renvato.telvavex.jike.setting.SettingPreferences;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.renvato.telvavex.jike.user.recommend.mvp.RecommendActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户-首页
 */
public class UserFragment extends BaseFragment {

    /**
     * Request code for screens whose OK result should trigger a fresh detail load in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_REFRESH = 110;

    @BindView(R.id.avatar)
    RoundedImageView mAvatar;

    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;

    @BindView(R.id.tv_wallet)
    TextView mTvWallet;

    @BindView(R.id.ll_wallet_content)
    LinearLayout llWalletContent;

    @BindView(R.id.ll_wallet)
    LinearLayout mLlwallet;

    @BindView(R.id.recharge)
    Button mRecharge;

    @BindView(R.id.ll_un_login)
    LinearLayout mLlUnLogin;

    @BindView(R.id.iv_arrow_right)
    ImageView mIvArrowRight;

    @BindView(R.id.option_account)
    RelativeLayout mOptionAccount;

    @BindView(R.id.option_feedback)
    RelativeLayout mOptionFeedback;

    @BindView(R.id.option_attention_match)
    RelativeLayout mOptionAttentionMatch;

    @BindView(R.id.option_about)
    RelativeLayout mOptionAbout;

    @BindView(R.id.option_charge_history)
    RelativeLayout mOptionChargeHistory;

    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;

    @BindView(R.id.user_area)
    RelativeLayout mUserArea;

    @BindView(R.id.option_service)
    RelativeLayout mOptionService;

    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Set when the fragment object is created; onVisible measures elapsed seconds from it.
     */
    Date lastLoadTime = new Date();

    @Override
    public String getStatisticsName() {
        return "用户首页";
    }


    /**
     * On confirm, the server logout is sent first, then local state is cleared and UpdateUserEvent
     * is posted. This fragment also receives that event and answers it with loadDetailData.
     */
    private void displayLogOutDialog() {
        new AlertDialog.Builder(getContext())
            .setMessage("确定要退出登录吗？")
            .setCancelable(true)
            .setPositiveButton("确定", (di, i) -> {
                sendLogoutRequest();
                User.logOut();
                EventBus.getDefault().post(new UpdateUserEvent());
                MobclickAgent.onProfileSignOff();
            })
            .setNegativeButton("取消", null)
            .create()
            .show();
    }

    @OnClick({R.id.recharge, R.id.option_account, R.id.option_feedback, R.id.option_attention_match, R.id.option_about, R.id.option_charge_history, R.id.user_area, R.id.option_service})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge:
                RechargeViewPagerActivity.start(getContext(), null);
                break;
            case R.id.option_account:
                AccountManagerActivity.start(getContext());
                break;
            case R.id.option_charge_history:
                PayHistoryActivity.start(getContext());
                break;
            case R.id.option_feedback:
                FeedbackActivity.start(getContext());
                break;
            case R.id.option_about:
                AboutActivity.start(getContext());
                break;
            case R.id.option_attention_match:
                MyAttentionMatchActivity.start(getContext());
                break;
            case R.id.option_service:
                HelpCenterActivity.start(getContext());
                break;
            // The header area opens login when nobody is signed in and account management
            // otherwise. option_account opens account management without that check.
            case R.id.user_area:
                if (User.getCurrentUser() == null) {
                    LoginActivity.start(getContext());
                } else {
                    AccountManagerActivity.start(getContext());
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void sendLogoutRequest() {
        // Errors are dropped; on success the header is redrawn through update.
        addSubscription(Network.getTelvaVexApi().logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                update();
            }, e -> {
            }));
    }

    private void update() {
        User user = User.getCurrentUser();
        // When logged out, this branch shows the login prompt text and the default avatar and
        // hides every wallet row, the arrow and the divider. The logged-in branch shows them again
        // along with the nickname.
        if (user == null) {
            mTvLogin.setText("点击登录/注册");
            tvLoginTip.setText("登录后可查看更多内容");
            rlWallet.setVisibility(View.GONE);
            mAvatar.setBackgroundResource(R.mipmap.image_my_tx_w);
            mLlwallet.setVisibility(View.GONE);
            mIvArrowRight.setVisibility(View.GONE);
            llWalletContent.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            rlWallet.setVisibility(View.VISIBLE);
            mTvLogin.setText(user.getNickname());
            tvLoginTip.setText("查看并编辑个人资料");
            mLlwallet.setVisibility(View.VISIBLE);
            mAvatar.setBackgroundResource(R.mipmap.image_my_tx_d);
            mIvArrowRight.setVisibility(View.VISIBLE);
            llWalletContent.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
        SettingPreferences.getLotteryOpen(getContext());
        // The recharge button is shown only for a logged-in user.
        if (user != null) {
            mRecharge.setVisibility(View.VISIBLE);
        } else {
            mRecharge.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Date date = new Date();
        // Counts whole seconds since lastLoadTime: for example, 31000 ms gives 31 and reloads,
        // while 30999 ms gives 30 and does not.
        long diff = (date.getTime() - lastLoadTime.getTime()) / 1000;
        if (diff > 30) {
            LogUtils.e("diff > 30");
            loadDetailData();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadDetailData();
        // EventBus throws if the same subscriber registers twice, so this check stops a repeated
        // onActivityCreated from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void loadDetailData() {
        User user = User.getCurrentUser();
        // No user means no request; update draws the logged-out state instead.
        if (user == null) {
            LogUtils.e("user is not login");
            update();
            return;
        }
        addSubscription(Network.getTelvaVexApi()
            .getUserDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                // The response replaces the current user before update runs, so update and the
                // wallet text read the new data.
                User.changeCurrentUser(result.data);
                update();
                // The wallet amount is shown divided by 100.
                mTvWallet.setText("" + User.getCurrentUser().getWalletAmount() / 100);
                LogUtils.e("更新用户信息");
            }, e -> {
                // A forbidden status logs the user out and posts UpdateUserEvent, which reaches
                // this fragment and reruns loadDetailData. The error is shown in every case.
                if (HttpError.isForbiddenStatus(e)) {
                    User.logOut();
                    EventBus.getDefault().post(new UpdateUserEvent());
                }
                showError(e);
                LogUtils.e(e);
            }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results are ignored; only REQUEST_CODE_REFRESH with RESULT_OK
        // reloads.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_REFRESH:
                loadDetailData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        loadDetailData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ll_wallet)
    public void onViewClicked() {
        // Without a user, the wallet row leads to login instead of the recommend screen.
        if (User.getCurrentUser() == null) {
            LoginActivity.start(getContext());
        } else {
            startActivity(new Intent(getContext(), RecommendActivity.class));
        }
    }

    /**
     * User changes, balance changes and the old-data event each reload the details on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserEvent event) {
        loadDetailData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoneyChangeEvent event) {
        loadDetailData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateOldDataEvent event) {
        loadDetailData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebViewFragment.FinishEvent event) {
        // Only the recharge and withdraw URLs trigger a reload; any other finished page is
        // ignored.
        if (event.getUrl().equals(URL.RECHARGE) || event.getUrl().equals(URL.WITHDRAW)) {
            loadDetailData();
        }
    }

}
