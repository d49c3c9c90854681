/*
 * Shows a paged list of tickets of one type, with its own loading, empty, error and content layers
 * stacked in a FrameLayout. onCreateView builds the layers and binds the views. It then creates a
 * PageManager whose load callback calls loadData, sets up the RecyclerView with a TicketAdapter
 * over the shared items list and a pinned-header decoration, and loads the first page. loadData
 * appends each page, inserts one HistorySection before the first ended ticket, and switches
 * layers. Purchase and user-update events mark items or refresh the list. onDestroyView unbinds
 * the views, disposes the request and unregisters from EventBus.
 */
package com.renvato.telvavex.jike.review.list.recommend;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.event.EmptyEvent;
import com.renvato.telvavex.jike.forecast.entity.HistorySection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvato.telvavex.jike.manger.PageManager;
import com.renvato.telvavex.jike.manger.QuickReturnTopManager;
import com.renvato.telvavex.jike.match.TicketAdapter;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.pay.event.PaySuccessEvent;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendTicketListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    public static final String EXTRA_TYPE = "type";

    protected PageManager pageManager;
    String type;
    /**
     * Mixed rows: TicketInfo items plus at most one HistorySection header. The adapter reads this
     * list by reference.
     */
    List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Becomes true once the HistorySection header is inserted. It persists across pages so later
     * pages add no second header, and a refresh resets it.
     */
    boolean historyAdded = false;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private TicketAdapter adapter;
    private View contentView;
    private View emptyView;
    private View errorView;
    private View loadingView;
    private Unbinder mUnBinder;
    /**
     * Holds only the latest request; each loadData overwrites it, so onDestroyView disposes the
     * last one.
     */
    private Disposable subscription;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * Must run after the views are bound, because the empty view is inflated against recyclerView.
     * The adapter is created once and reused.
     */
    private RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new TicketAdapter(getContext(), items);
            adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty, recyclerView, false));
        }
        return adapter;
    }


        private void loadData(){
            subscription = Network.getTelvaVexApi()
                    .getAlgorithmMatch(type, pageManager.getPage())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {

                                // A refresh clears the rows and the header flag together, so the
                                // next ended ticket gets a fresh header.
                                if (pageManager.isRefresh()) {
                                    items.clear();
                                    historyAdded = false;
                                }
                                List<TicketInfo> list = result.data.matchList;
                                // For example, a page of A (not ended), B (ended) and C (ended)
                                // yields A, header, B, C. A next page with ended D just appends D,
                                // because the flag is already set.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).isEnd()){
                                        if (!historyAdded) {
                                            HistorySection historySection = new HistorySection();
                                            items.add(historySection);
                                            historyAdded = true;
                                        }
                                    }
                                    items.add(list.get(i));
                                }

                                //数据为空时展示空布局
                                if (pageManager.isRefresh() && list.isEmpty()) {
                                    showEmpty();
                                } else {
                                    showContent();
                                }

                                // After the page is reported, the adapter redraws, and
                                // loadMoreComplete ends the BaseQuickAdapter's load-more state.
                                pageManager.success(list);
                                recyclerView.getAdapter().notifyDataSetChanged();
                                ((BaseQuickAdapter) getAdapter()).loadMoreComplete();

                            },
                              throwable -> {
                                // The error layer replaces loading or empty only while content is
                                // not yet shown. Once content is visible, an error goes only to
                                // the page manager.
                                if (contentView.getVisibility() != View.VISIBLE) {
                                    loadingView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.GONE);
                                    errorView.setVisibility(View.VISIBLE);
                                }
                                pageManager.error(throwable);
                            }

            );
        }



    public static RecommendTicketListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, type);
        RecommendTicketListFragment fragment = new RecommendTicketListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Returns early once content is visible, so later pages skip the transition. Otherwise loading
     * stays visible during a 500 ms fade and is hidden in onAnimationEnd, while content fades in
     * from 0 to 1.
     */
    protected void showContent() {
        if (contentView.getVisibility() == View.VISIBLE) {
            return;
        }
        contentView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);


        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("alpha", 1, 0);
        ObjectAnimator objectAnimatorIn = ObjectAnimator.ofPropertyValuesHolder(loadingView, propertyValuesHolder).setDuration(500);
        objectAnimatorIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimatorIn.start();
        ObjectAnimator.ofFloat(contentView, "alpha", 0, 1).start();
    }

    /**
     * 显示空
     */
    protected void showEmpty() {
        // Switches straight to the empty layer, then posts an EmptyEvent tagged with this class's
        // simple name so listeners can tell which list is empty.
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        //带有动画的显示
        ObjectAnimator.ofFloat(loadingView, "alpha", 1, 0).start();
        ObjectAnimator.ofFloat(loadingView, "scaleY", 1, 0).start();
        ObjectAnimator.ofFloat(loadingView, "scaleX", 1, 0).start();
        ObjectAnimator.ofFloat(emptyView, "alpha", 0, 1).start();
        EventBus.getDefault().post(new EmptyEvent(RecommendTicketListFragment.class.getSimpleName()));
    }

    /**
     * 显示加载
     */
    protected void showLoading() {
        // Only switches visibilities, with no animation. It runs on first creation and when the
        // error layer is tapped.
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guards against EventBus's exception on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list type comes from the arguments set by newInstance and is passed to every
        // request.
        type = getArguments().getString(EXTRA_TYPE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_loading, container, false);

        // A zero id is only logged; inflation below still runs with it.
        if (getContentLayoutId() == 0) {
            LogUtils.e("Content Layout Id is 0");
        }

        //默认的布局填充
        contentView = inflater.inflate(getContentLayoutId(), null);
        ((FrameLayout) rootView).addView(contentView);
        loadingView = inflater.inflate(getLoadingLayoutId(), null);
        ((FrameLayout) rootView).addView(loadingView);
        emptyView = inflater.inflate(getEmptyLayoutId(), null);
        ((FrameLayout) rootView).addView(emptyView);


        //自定义的设置
        errorView = inflater.inflate(getErrorLayoutId(), null);
        ((FrameLayout) rootView).addView(errorView);
        // Tapping the error layer shows loading and asks the page manager to refresh, which
        // reaches loadData through the load callback.
        errorView.setOnClickListener(view -> {
            showLoading();
            pageManager.onRefresh();
        });

        showLoading();

        // Binding runs after contentView is added, so the ids it looks up inside the content
        // layout can be found. It must also precede the PageManager, which takes the bound
        // swipeRefreshLayout and recyclerView.
        mUnBinder = ButterKnife.bind(this, rootView); //将Fragment和当前类绑定
        pageManager = new PageManager(swipeRefreshLayout, recyclerView);
        // Every page load the manager triggers, refresh or next page, goes through loadData.
        pageManager.setOnLoad(()->{
            loadData();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getAdapter());
        new QuickReturnTopManager(recyclerView);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.red_theme);
        }
        // 3 为吸顶头部条目的类型
        PinnedHeaderItemDecoration decoration = new PinnedHeaderItemDecoration.Builder(3)
                .setDividerId(R.drawable.divider_match)
                .enableDivider(true).disableHeaderClick(true)
                .create();
        recyclerView.addItemDecoration(decoration);
        // The first page is requested directly; loading stays shown until the result arrives.
        loadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. The request is disposed so its callbacks cannot touch
        // views that are gone.
        mUnBinder.unbind();
        if (subscription != null) {
            subscription.dispose();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Layout hooks that subclasses can override to change a layer; each is used once in
     * onCreateView.
     */
    @LayoutRes
    protected int getContentLayoutId() {
        return R.layout.fragment_common_list;
    }

    @LayoutRes
    protected int getErrorLayoutId() {
        return R.layout.view_error;
    }

    @LayoutRes
    protected int getEmptyLayoutId() {
        return R.layout.view_empty;
    }

    @LayoutRes
    protected int getLoadingLayoutId() {
        return R.layout.view_loading;
    }


    /**
     * 监听购买成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // A TicketInfo purchase marks the posted object bought, raises its sell count by one and
        // redraws without reloading. An Article purchase reloads the list through the page
        // manager.
        if (event.getPayItem() != null && event.getPayItem() instanceof TicketInfo) {
            TicketInfo ticketInfo = (TicketInfo) event.getPayItem();
            ticketInfo.isBuy = 1;
            ticketInfo.sellCount++;
            adapter.notifyDataSetChanged();
        } else if (event.getPayItem() != null && event.getPayItem() instanceof Article) {
            pageManager.onRefresh();
        }
    }

    /**
     * Without a thread mode, EventBus calls this on the posting thread, unlike the MAIN handler
     * above. The user update reloads the list.
     */
    @Subscribe
    public void onEvent(UpdateUserEvent event) {
        pageManager.onRefresh();
    }
}
