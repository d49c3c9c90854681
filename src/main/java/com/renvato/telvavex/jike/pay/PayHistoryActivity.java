/*
 * Screen listing the user's payment and recharge history in a paged, pull-to-refresh list with
 * pinned section headers. PageManager decides which page to fetch and whether the load is a
 * refresh. loadData fetches that page, runs the items through PayHistory.processing, and then
 * either replaces or appends the adapter data. The adapter renders type 0 rows as headers and type
 * 1 rows as entries, and article entries open the article detail screen. The static start method
 * sends users who are not logged in to the login screen instead.
 */
package com.renvato.telvavex.jike.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.ArticleDetailActivity;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.manger.PageManager;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.pay.data.entity.PayHistory;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.renvato.telvavex.jike.user.LoginActivity;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PayHistoryActivity extends BaseActivity {
    /**
     * Goods type value that marks a history entry as an article purchase.
     */
    public static final String TYPE_ARTS = "arts";
    PageManager pageManager;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_history)
    RecyclerView recyclerView;

    private PayHistoryAdapter adapter;

    /**
     * Shared error path: it shows a toast, stops the refresh spinner and reports the failure to
     * PageManager.
     */
    private void error(Throwable throwable) {
        showErrorToast(throwable);
        setRefreshingSafely(swipeRefreshLayout, false);
        pageManager.error(throwable);
    }

    private void loadData() {
        setRefreshingSafely(swipeRefreshLayout, true);
        addSubscription(Network.getTelvaVexApi().getPayHistory(pageManager.getPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payHistoryResultBaseModel -> {
                    setRefreshingSafely(swipeRefreshLayout, false);

                    List<PayHistory> newData = payHistoryResultBaseModel.historyList;
                    // A refresh replaces the list and passes null as the existing rows. A later
                    // page is appended, and processing is given the rows already shown.
                    if (pageManager.isRefresh()) {
                        adapter.setNewData(PayHistory.processing(newData, null));
                    } else {
                        adapter.addData(PayHistory.processing(newData, adapter.getData()));
                    }
                    // Reports success to PageManager along with the server's page count.
                    pageManager.success(payHistoryResultBaseModel.getNumPages());
                }, this::error));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_history);
        unbinder = ButterKnife.bind(this);
        setTitle("交易记录");
        setHomeAsUpEnabled(true);
        setup();
        // 分页管理器
        pageManager = new PageManager(swipeRefreshLayout, recyclerView);
        // PageManager calls loadData for each load it triggers, and onRefresh starts the first
        // one, so setup must have created the adapter before this point.
        pageManager.setOnLoad(() -> loadData());
        // 第一次加载
        pageManager.onRefresh();
    }

    private void setup() {
        adapter = new PayHistoryAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // 0 为分组标题的类型
        PinnedHeaderItemDecoration pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(0)
                .setDividerId(R.drawable.divider)
                .enableDivider(true)
                .disableHeaderClick(false)
                .create();
        // Adds dividers between rows and pins type 0 rows as section headers.
        recyclerView.addItemDecoration(pinnedHeaderItemDecoration);
        swipeRefreshLayout.setColorSchemeResources(R.color.red_theme);
        // A swipe calls loadData directly rather than going through pageManager.
        swipeRefreshLayout.setOnRefreshListener(() -> loadData());
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, recyclerView, false));
    }

    class PayHistoryAdapter extends BaseMultiItemQuickAdapter<PayHistory, BaseViewHolder> {

        public PayHistoryAdapter(Context context, List<PayHistory> data) {
            super(data);
            // Type 0 is a header row showing pinnedHeaderName, and type 1 is a history entry.
            // These numbers must match the switch in convert and the pinned decoration.
            addItemType(0, R.layout.view_header_pay_history);
            addItemType(1, R.layout.item_pay_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayHistory item) {

            switch (helper.getItemViewType()) {
                case 0:
                    helper.setText(R.id.title, item.pinnedHeaderName);
                    break;

                case 1:
                    // Article entries get a click handler and a visible arrow. Other entries clear
                    // both, because a recycled holder may still carry an article's listener.
                    if (item.goodsInfo.type.equals(TYPE_ARTS)) {
                        // 如果收费对象为文章
                        helper.itemView.setOnClickListener(v -> {
                            ArticleDetailActivity.start(PayHistoryActivity.this, new Article(item.goodsInfo.id));
                        });
                        helper.getView(R.id.img_arrow_right).setVisibility(View.VISIBLE);
                    } else {
                        helper.itemView.setOnClickListener(null);
                        helper.getView(R.id.img_arrow_right).setVisibility(View.INVISIBLE);
                    }

                    helper.setText(R.id.pay_good_name, item.subject);
                    // A negative trend is money spent and is labelled as a payment; zero or a
                    // positive trend is labelled as a recharge.
                    helper.setText(R.id.pay_status, item.trend.floatValue() < 0 ? "支付成功" : "充值成功");
                    helper.setText(R.id.pay_date, DateUtils.formatDateString(item.date, "M月dd日"));
                    // Trend is in hundredths and shown with an explicit sign, so -1500 shows as
                    // -15 and 3000 as +30.
                    helper.setText(R.id.pay_price, String.format("%+.0f", item.trend.floatValue() / 100f));
                    // The enabled state follows the sign: true for payments and false for
                    // recharges.
                    helper.getView(R.id.pay_price).setEnabled(item.trend.floatValue() < 0);
                    break;
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Makes type 0 header rows span the full width when the layout manager uses spans.
            FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 0);
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            FullSpanUtil.onViewAttachedToWindow(holder, this, 0);
        }
    }

    public static void start(Context context) {
        // Users who are not logged in go to the login screen instead of this one.
        if (User.getCurrentUser() == null) {
            LoginActivity.start(context);
        } else {
            Intent starter = new Intent(context, PayHistoryActivity.class);
            context.startActivity(starter);
        }
    }
}
