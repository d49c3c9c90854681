/*
 * Home screen: a RecyclerView of tickets under a header built by HomeHeaderViewManger and above a
 * fixed footer, with pull-to-refresh driven by PageManager. onActivityCreated builds the adapter
 * and paging, starts the first load and registers for EventBus. loadData fetches through
 * MatchHelper on an io thread and handles the result on the main thread. User-update, old-data and
 * payment events trigger reloads, and visibility and pause or resume are passed on to the header.
 */
package com.renvato.telvavex.jike.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.event.UpdateOldDataEvent;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.manger.PageManager;
import com.renvato.telvavex.jike.manger.QuickReturnTopManager;
import com.renvato.telvavex.jike.match.MatchHelper;
import com.renvato.telvavex.jike.match.SingleMatchTicketAdapter;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.pay.event.PaySuccessEvent;
import com.renvato.telvavex.jike.push.BootPermissionGuide;
import com.renvato.telvavex.jike.ui.list.DividerItemDecoration;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private Unbinder mUnBinder;
    PageManager pageManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;// 列表


    private SingleMatchTicketAdapter ticketAdapter;

    HomeHeaderViewManger headerManager;
    /**
     * loadData clears and refills this same list on each refresh and passes it to setNewData.
     */
    List<MultiItemEntity> entities = new ArrayList<>();


    @Override
    protected void onVisible() {
        super.onVisible();

        // headerManager is created in onActivityCreated, so it is null if visibility changes
        // before that.
        if (headerManager != null) {
            headerManager.setVfFlipping(true);
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (headerManager != null) {
            headerManager.setVfFlipping(false);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // rootView was inflated in onCreateView, which runs before this method, so it is set here.
        headerManager = new HomeHeaderViewManger(getActivity(), (ViewGroup) rootView);

        // The adapter starts with no data; the first successful refresh fills it through
        // setNewData.
        ticketAdapter = new SingleMatchTicketAdapter(getContext(), null);
        ticketAdapter.setEventName("近期红单");
        ticketAdapter.addHeaderView(headerManager.getView());
        ticketAdapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.footer_home_list, null));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_single_ticket));

        recyclerView.setAdapter(ticketAdapter);

        new QuickReturnTopManager(recyclerView);

        // Places the refresh spinner between 20 dp and 100 dp from the top, converted to pixels;
        // false keeps it unscaled.
        swipeRefreshLayout.setProgressViewOffset(false, ScreenUtils.dpToPxInt(getContext(), 20), ScreenUtils.dpToPxInt(getContext(), 100));
        pageManager = new PageManager(swipeRefreshLayout, recyclerView);
        // PageManager calls this callback when it wants data; load-more is switched off on the
        // next line.
        pageManager.setOnLoad(() -> loadData(false));
        pageManager.setCanLoadMore(false);
        // The first load is started directly, then the fragment subscribes to EventBus; super runs
        // last, after all of this setup.
        loadData(true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        mUnBinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration from onActivityCreated lasts until here, so subscriptions outlive the view
        // between onDestroyView and onDestroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * No threadMode, so EventBus delivers this on the posting thread; it logs whether a current
     * user exists, then asks pageManager to refresh.
     */
    @Subscribe
    public void onEvent(UpdateUserEvent event){

        LogUtil.error("HomeFragment","onEvent(UpdateUserEvent event) --> " +(User.getCurrentUser() == null? "用户数据是空的":"用户数据不空"));
        pageManager.onRefresh();

    }


    @Override
    public void onPause() {
        super.onPause();
        // onActivityCreated, which creates headerManager, runs before onResume and onPause in the
        // fragment lifecycle, so these calls see it set.
        headerManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        headerManager.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateOldDataEvent event) {
        loadData(false);
    }

    /**
     * Shared failure path for loadData: PageManager is told first, then the error is shown and
     * printed.
     */
    private void error(Throwable throwable) {

        pageManager.error(throwable);
        showError(throwable);
        throwable.printStackTrace();
    }

    /**
     * Each call starts a new request. On a refresh, the header data is reset and entities is
     * refilled with the new ticket list, which pageManager.success then gets too.
     */
    private void loadData(boolean b) {


        // Shows the refreshing state before the request is made; the subscription is handed to the
        // inherited addSubscription.
        setRefreshing(true);

        addSubscription(MatchHelper.getMatchWithApi(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchResult -> {
                    // A null result ends handling without notifying pageManager.
                    if (matchResult == null) {
                        return;
                    }

                    // isRefresh is read when the result arrives, not when the request started.
                    if (pageManager.isRefresh()) {
                        headerManager.setData(matchResult.homeHeader, matchResult.getExpert());
                        entities.clear();//不要动
                        entities.addAll(matchResult.data.ticketInfoList);
                        ticketAdapter.setNewData(entities);
                    }

                    pageManager.success(matchResult.data.ticketInfoList);

                }, this::error));

    }


    private void goToSetting() {
        new BootPermissionGuide().goToHuaWeiSetting(getActivity());
    }

    /**
     * 开锁成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {

        // instanceof is false for null, so anything other than a TicketInfo, including a missing
        // item, is ignored.
        if (event.getPayItem() == null || !(event.getPayItem() instanceof TicketInfo)) {
            return;
        }

        TicketInfo ticketInfo = (TicketInfo) event.getPayItem();
        // The paid ticket is flagged bought and every row redrawn before the refresh request.
        ticketInfo.isBuy = 1;
        ticketAdapter.notifyDataSetChanged();

        pageManager.onRefresh();
    }

    @Override
    public String getStatisticsName() {
        return "首页";
    }
}
