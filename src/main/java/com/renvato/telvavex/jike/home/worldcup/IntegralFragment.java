/*
 * Shows a grouped scoreboard list with pull-to-refresh. initView sets up the list and posts a
 * first refresh, and both that refresh and each pull call loadData. loadData fetches the
 * scoreboard on an IO thread and delivers it to display or error on the main thread. display sorts
 * the rows by extra, turns runs of equal values into IntegralData groups, and replaces the adapter
 * data. Both display and error stop the spinner.
 */
package com.renvato.telvavex.jike.home.worldcup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragment;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntegralFragment extends BaseMvpFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_header_text)
    TextView tvHeaderText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private IntegralAdapter integralAdapter;
    /**
     * Holds only the latest request, because each loadData call replaces it.
     */
    private Disposable disposable;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_world_cup_integral;
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        integralAdapter = new IntegralAdapter();
        recyclerView.setAdapter(integralAdapter);
        recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext()).setResId(R.drawable.divider_match).setUnDrawIndex(0).setBottom(ScreenUtils.dpToPxInt(getContext(), 10)).setWithFooter(false).build());
        integralAdapter.setEmptyView(View.inflate(getContext(), R.layout.view_empty, null));
        integralAdapter.setFooterView(View.inflate(getContext(), R.layout.footer_early_empty, null));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Posting defers showing the spinner and starting the first load until the current UI work
        // is done, when the layout is ready.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void loadData() {
        // The query value is a fixed string. Results come back on the main thread, so display and
        // error can touch views directly.
        disposable = Network.getTelvaVexApi().getScoreboardList("世界杯").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(scoreboardList -> {
            display(scoreboardList);
        }, throwable -> {
            error(throwable);
        });
    }

    private void display(ScoreboardList scoreboardList) {
        List<ScoreboardList.ResultBean> result = scoreboardList.getResult();
        // A null or empty result leaves the current list as it is, and only the spinner is stopped
        // below.
        if (result != null && !result.isEmpty()) {
            // Sorting ascending by extra puts rows with the same extra next to each other, which
            // the grouping loop depends on. A pair where either extra is null compares as equal.
            Collections.sort(result, (o1, o2) -> {
                if (o1.getExtra() != null && o2.getExtra() != null && o1.getExtra().compareTo(o2.getExtra()) < 0) {
                    return -1;
                }
                if (o1.getExtra() != null && o2.getExtra() != null && o1.getExtra().compareTo(o2.getExtra()) > 0) {
                    return 1;
                }
                return 0;
            });
            // group the sorted teams by their group letter
            List<IntegralData> dataList = new ArrayList<>();
            // key starts empty and empty extras are skipped, so the first non-empty extra always
            // opens a new group.
            String key = "";
            List<ScoreboardList.ResultBean> listTmp = null;
            for (int i = 0; i < result.size(); i++) {
                String extra = result.get(i).getExtra();
                if (!TextUtils.isEmpty(extra)) {
                    // Example: sorted extras A, A, B give two groups, A with two rows and B with
                    // one. Each group is labelled with its extra plus a fixed suffix. A value that
                    // showed up again after another one would open a second group with the same
                    // label.
                    if (!key.equals(extra)) {
                        listTmp = new ArrayList<>();
                        IntegralData integralData = new IntegralData(extra + "组");
                        integralData.setTeamList(listTmp);
                        dataList.add(integralData);
                        key = extra;
                    }
                    if (listTmp != null) {
                        listTmp.add(result.get(i));
                    }
                }
            }
            // setNewData replaces the whole list, so a refresh does not add groups onto the old
            // ones.
            integralAdapter.setNewData(dataList);
        }
        // The null check covers the case where the bound view is already gone when the result
        // arrives.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void error(Throwable e) {
        // Logs the throwable, shows a readable message and stops the spinner, leaving the current
        // list unchanged.
        LogUtils.e(e);
        showMessage(HttpError.getErrorMessage(e));
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public static IntegralFragment newInstance() {
        return new IntegralFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only the most recent request, and the check avoids disposing it twice.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
