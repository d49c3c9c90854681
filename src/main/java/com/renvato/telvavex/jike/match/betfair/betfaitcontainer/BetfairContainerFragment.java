/*
 * Hosts one of three child screens for a match in a single container (a free-or-buy screen, a data
 * screen and a trend chart) and switches between them on EventBus events. onCreate reads the Match
 * and runs injection, and view setup then shows the data screen. Every switch goes through
 * showFragment, which hides each child created so far and then either adds the wanted one on first
 * use or shows the existing instance, so hidden children keep their state. Events are handled only
 * between onCreateView and onDestroyView.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavex.telvavex_android_framework.module.linker.BaseConfigModule;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.di.DaggerBetfairContainerComponent;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp.BetfairContainerContract;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.BetfairDataFragment;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.BetfairTrendChartFragment;
import com.renvato.telvavex.jike.match.betfair.event.BuyEvent;
import com.renvato.telvavex.jike.match.betfair.event.DataEvent;
import com.renvato.telvavex.jike.match.betfair.freeorbuy.FreeOrBuyFragment;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.pay.event.PaySuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BetfairContainerFragment extends BaseMvpFragment<BetfairContainerContract.Presenter> implements BetfairContainerContract.View {

    /**
     * Selectors for showFragment; any other value hides all children and shows none.
     */
    private static final int FRAGMENT_FREEORBUY = 0;
    private static final int FRAGMENT_DATA = 1;
    private static final int FRAGMENT_TRENDCHART = 2;
    private BaseViewShowDelegate delegate;
    private Unbinder mUnBinder;
    /**
     * Child fragments are created lazily by showFragment and stay null until first shown, so a
     * non-null reference means that child was added to the container.
     */
    private BetfairDataFragment dataFragment;
    private FreeOrBuyFragment freeorbuyFragment;
    private BetfairTrendChartFragment trendChartFragment;
    /**
     * Read from the arguments in onCreate and passed to each child when it is created; stays null
     * if no arguments were set.
     */
    Match match;
    // 记录在freeorbuyFragment中是否已购买
    private boolean isBuy = false;


    public static BetfairContainerFragment newInstance(Match match) {

        Bundle args = new Bundle();
        args.putSerializable("match", match);
        BetfairContainerFragment fragment = new BetfairContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Example: with the data screen showing, a DataEvent whose isData is false hides the data
     * child, finds trendChartFragment null, creates it and adds it. A later DataEvent with isData
     * true hides both and only shows the existing data child.
     */
    private void showFragment(int containerId) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding first, in the same transaction, keeps at most one child visible in fl_container.
        hideFragment(transaction);
        switch (containerId) {
            case FRAGMENT_FREEORBUY:
                if (freeorbuyFragment == null) {
                    freeorbuyFragment = FreeOrBuyFragment.newInstance(match);
                    transaction.add(R.id.fl_container, freeorbuyFragment, FreeOrBuyFragment.class.getName());
                } else {
                    transaction.show(freeorbuyFragment);
                }
                break;
            case FRAGMENT_DATA:
                if (dataFragment == null) {
                    dataFragment = BetfairDataFragment.newInstance(match);
                    transaction.add(R.id.fl_container, dataFragment, BetfairDataFragment.class.getName());
                } else {
                    transaction.show(dataFragment);
                }
                break;
            case FRAGMENT_TRENDCHART:
                if (trendChartFragment == null) {
                    trendChartFragment = BetfairTrendChartFragment.newInstance(match);
                    transaction.add(R.id.fl_container, trendChartFragment, BetfairTrendChartFragment.class.getName());
                } else {
                    transaction.show(trendChartFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch run even after the fragment's state has been
        // saved, at the cost that the change can be lost if the fragment is later restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 隐藏Fragment
     */
    private void hideFragment(FragmentTransaction ft) {
        if (freeorbuyFragment != null) {
            ft.hide(freeorbuyFragment);
        }
        if (dataFragment != null) {
            ft.hide(dataFragment);
        }
        if (trendChartFragment != null) {
            ft.hide(trendChartFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_betfair_container;
    }

    @Override
    protected void initView2() {
        // Looks up the delegate by the key that BetfairContainerModule puts into the map; the cast
        // and the showContentView call need that entry to be present.
        delegate = (BaseViewShowDelegate) delegatesMap.get("BaseViewShowDelegate");
        delegate.showContentView();
        initView();
    }


    @Override
    protected void initData() {
    }

    private void initView() {
        showFragment(FRAGMENT_DATA);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before any child is created, because each child receives the match through
        // its newInstance.
        if (getArguments() != null) {
            match = (Match) getArguments().getSerializable("match");
        }
        DaggerBetfairContainerComponent.builder()
                .appComponent(BaseConfigModule.getAppComponent())
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registration pairs with the unregister in onDestroyView, so events reach this fragment
        // only while its view exists; registering again without unregistering would make EventBus
        // throw.
        mUnBinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected BetfairContainerContract.Presenter createPresenter() {
        return presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        showFragment(FRAGMENT_TRENDCHART);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuyEvent event) {
        // On success the data screen is shown. On failure the free-or-buy screen is shown, and the
        // trend chart is removed and its reference cleared, so the next request for it builds a
        // new instance instead of showing the old one.
        if (event.isBuySuccess()) {
            isBuy = true;
            showFragment(FRAGMENT_DATA);
        } else {
            showFragment(FRAGMENT_FREEORBUY);
            if (trendChartFragment != null) {
                getChildFragmentManager().beginTransaction().remove(trendChartFragment).commitAllowingStateLoss();
                trendChartFragment = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataEvent event) {
        // isData true selects the data screen and false selects the trend chart.
        if (event.isData()) {
            showFragment(FRAGMENT_DATA);
        } else {
            showFragment(FRAGMENT_TRENDCHART);
        }
    }
}
