/*
 * Shows one match's free-or-buy action. newInstance puts the match in the arguments, onCreate
 * reads it back and runs Dagger injection, and onCreateView binds the views through ButterKnife.
 * Taps open an info screen, post a DataEvent for other subscribers, or open the order dialog for
 * the match, sending users without a login to the login screen first.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavex.telvavex_android_framework.module.linker.BaseConfigModule;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.betfair.betfairInfo.BetfairInfoActivity;
import com.renvato.telvavex.jike.match.betfair.event.DataEvent;
import com.renvato.telvavex.jike.match.betfair.freeorbuy.di.DaggerFreeOrBuyComponent;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.pay.CreateOrderLoadingDialog;
import com.renvato.telvavex.jike.user.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class FreeOrBuyFragment extends BaseMvpFragment<FreeOrBuyContract.Presenter> implements FreeOrBuyContract.View {


    @BindView(R.id.tv_free_or_buy)
    TextView tvFreeOrBuy;
    Match match;
    private BaseViewShowDelegate delegate;

    public FreeOrBuyFragment() {
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_freeorbuy;
    }

    @Override
    protected void initView2() {
        // Fetches the delegate by the same key FreeOrBuyModule registers it under; initData loads
        // nothing, so the content view is shown at once.
        delegate = (BaseViewShowDelegate) delegatesMap.get("BaseViewShowDelegate");
        delegate.showContentView();

    }



    @Override
    protected void initData() {

    }



    @Override
    protected FreeOrBuyContract.Presenter createPresenter() {
        return presenter;
    }


    /**
     * The match goes under the "match" key that onCreate reads, so it is kept with the arguments
     * when the fragment is recreated.
     */
    public static FreeOrBuyFragment newInstance(Match match) {

        FreeOrBuyFragment fragment = new FreeOrBuyFragment();
        Bundle args = new Bundle();
        args.putSerializable("match",match);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            match = (Match) getArguments().getSerializable("match");

        }
        // Injecting here, after the arguments are read and before onCreateView, puts the presenter
        // and delegate map in place for view set-up; each fragment builds its own component and so
        // gets its own presenter.
        DaggerFreeOrBuyComponent.builder().appComponent(BaseConfigModule.getAppComponent()).view(this).build().inject(FreeOrBuyFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the inflated view; the returned Unbinder is kept so the bindings can be
        // cleared later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_info)
    public void onIvInfoClick(View view) {
        BetfairInfoActivity.starter(getContext(),1);
    }

    @OnClick(R.id.ll_data)
    public void onClick(View view) {
        EventBus.getDefault().post(new DataEvent(true));
    }

    @OnClick(R.id.tv_free_or_buy)
    public void onTvFreeOrBuyClick(View view) {
        // Without a current user, open login and return, so no order dialog is created.
        if (User.getCurrentUser()==null){
            LoginActivity.start(getActivity());
            return;
        }
        new CreateOrderLoadingDialog(getActivity(),match).show();
    }
}
