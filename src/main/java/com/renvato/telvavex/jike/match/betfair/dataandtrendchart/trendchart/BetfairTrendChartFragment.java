/*
 * Shows a match's trend chart and keeps a set of text views in step with it. onCreate reads the
 * Match from the arguments and injects the delegate map and presenter. initData shows the loading
 * state and asks the presenter for trend data by match.dataId. showContain turns each result row
 * into a LinechartView.PointEntity, with H/D/A as win/flat/lose and datetime as seconds, and hands
 * the list to the chart. The chart's data-change listener fills the win/flat/lose and time labels,
 * and the three time tabs restyle themselves and pass a time model to the chart.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavex.telvavex_android_framework.module.linker.BaseConfigModule;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.betfair.LinechartView;
import com.renvato.telvavex.jike.match.betfair.betfairInfo.BetfairInfoActivity;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.di.DaggerBetfairTrendChartComponent;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartContract;
import com.renvato.telvavex.jike.match.betfair.event.DataEvent;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.result.TrendChartData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BetfairTrendChartFragment extends BaseMvpFragment<BetfairTrendChartContract.Presenter> implements BetfairTrendChartContract.View {
    /**
     * Read from the "match" argument in onCreate; it stays null when no arguments were set, and
     * initData dereferences it for dataId.
     */
    Match match;

    @BindView(R.id.lcv_trendchart)
    LinechartView lcvTrendchart;
    @BindView(R.id.tv_time_twelve)
    TextView tvTimeTwelve;
    @BindView(R.id.tv_time_twentyfor)
    TextView tvTimeTwentyfor;
    @BindView(R.id.tv_time_tfortyeight)
    TextView tvTimeTfortyeight;
    @BindView(R.id.tv_win_data)
    TextView tvWinData;
    @BindView(R.id.tv_flat_data)
    TextView tvFlatData;
    @BindView(R.id.tv_lose_data)
    TextView tvLoseData;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_time_data)
    TextView tvTimeData;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ll_linechartcontain)
    LinearLayout llLinechartcontain;
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are usable only between those two calls.
     */
    private Unbinder mUnBinder;
    /**
     * Looked up in initView2 under the key "BaseViewShowDelegate" in the injected delegatesMap; it
     * switches between the loading, content and error states.
     */
    private BaseViewShowDelegate delegate;

    /**
     * Stores the match as a Serializable under "match", the key onCreate reads back, so the match
     * is available again when the fragment is recreated from its arguments.
     */
    public static BetfairTrendChartFragment newInstance(Match match) {
        BetfairTrendChartFragment betfairTrendChartFragment = new BetfairTrendChartFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        betfairTrendChartFragment.setArguments(bundle);
        return betfairTrendChartFragment;
    }

    @Override
    protected void initView2() {
        delegate = (BaseViewShowDelegate) delegatesMap.get("BaseViewShowDelegate");
        tvTimeTwelve.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_shape_tv_round_left));
        tvTimeTwentyfor.setBackgroundDrawable(null);
        tvTimeTfortyeight.setBackgroundDrawable(null);
        tvTimeTwelve.setTextColor(Color.parseColor("#FFFFFF"));
        tvTimeTwentyfor.setTextColor(Color.parseColor("#999999"));
        tvTimeTfortyeight.setTextColor(Color.parseColor("#999999"));
        // Each float is truncated toward zero by intValue before display, so 12.9 shows "12" and
        // -0.5 shows "0"; time is shown as given.
        lcvTrendchart.setOnDataChangListener((entity, time) -> {
            tvWinData.setText(Float.valueOf(entity.getWin().floatValue()).intValue()+"");
            tvFlatData.setText(Float.valueOf(entity.getFlat().floatValue()).intValue()+"");
            tvLoseData.setText(Float.valueOf(entity.getLose().floatValue()).intValue()+"");
            tvTimeData.setText(time + "");
        });
        // Posted to the view's queue so the scroll to the top runs after the current layout work
        // rather than against a view that is not yet measured.
        nsvScroll.post(() -> nsvScroll.fullScroll(View.FOCUS_UP));

    }

    @OnClick(R.id.ll_data)
    public void onClick(View view) {
        EventBus.getDefault().post(new DataEvent(true));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            match = (Match) getArguments().getSerializable("match");
        }
        // Sets delegatesMap and presenter. initView2, initData and createPresenter all read
        // these, so injection has to happen here, before the view is built.
        DaggerBetfairTrendChartComponent.builder()
                .appComponent(BaseConfigModule.getAppComponent())
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view from super, and it fills every @BindView field and @OnClick
        // listener; those fields are null before this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields and removes the click listeners; a second unbind on the
        // same binding throws IllegalStateException.
        mUnBinder.unbind();
    }

    @OnClick(R.id.iv_info)
    public void onIvInfoClick(View view) {
        // Opens BetfairInfoActivity with the fixed argument 1.
        BetfairInfoActivity.starter(getContext(), 1);

    }

    @OnClick({R.id.tv_time_tfortyeight, R.id.tv_time_twelve, R.id.tv_time_twentyfor})
    public void onTvClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_tfortyeight:
                tvTimeTwelve.setBackgroundDrawable(null);
                tvTimeTwentyfor.setBackgroundDrawable(null);
                tvTimeTfortyeight.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_shape_tv_round_right));
                tvTimeTwelve.setTextColor(Color.parseColor("#999999"));
                tvTimeTwentyfor.setTextColor(Color.parseColor("#999999"));
                tvTimeTfortyeight.setTextColor(Color.parseColor("#FFFFFF"));
                lcvTrendchart.setmTimeModel(24);
                break;
            case R.id.tv_time_twelve:
                tvTimeTwelve.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_shape_tv_round_left));
                tvTimeTwentyfor.setBackgroundDrawable(null);
                tvTimeTfortyeight.setBackgroundDrawable(null);
                tvTimeTwelve.setTextColor(Color.parseColor("#FFFFFF"));
                tvTimeTwentyfor.setTextColor(Color.parseColor("#999999"));
                tvTimeTfortyeight.setTextColor(Color.parseColor("#999999"));
                lcvTrendchart.setmTimeModel(6);
                break;
            case R.id.tv_time_twentyfor:
                tvTimeTwelve.setBackgroundDrawable(null);
                tvTimeTwentyfor.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_shape_tv_round_center));
                tvTimeTfortyeight.setBackgroundDrawable(null);
                tvTimeTwelve.setTextColor(Color.parseColor("#999999"));
                tvTimeTwentyfor.setTextColor(Color.parseColor("#FFFFFF"));
                tvTimeTfortyeight.setTextColor(Color.parseColor("#999999"));
                lcvTrendchart.setmTimeModel(12);
                break;

        }
    }

    @Override
    public void showContain(TrendChartData trendChartData) {
        // The content state is shown before the size check, so an empty result reaches
        // showEnptyView with the content view already active; the empty state then comes from
        // hiding the chart container.
        delegate.showContentView();
        List<LinechartView.PointEntity> pointEntities = new ArrayList<>();
        if (trendChartData.getResult().size() > 0) {
            for (int j = 0; j < trendChartData.getResult().size(); j++) {
                LinechartView.PointEntity pointEntity = new LinechartView.PointEntity();
                // H, D and A from each row become win, flat and lose, cast to float.
                pointEntity.setWin((float) trendChartData.getResult().get(j).getH());
                pointEntity.setFlat((float) trendChartData.getResult().get(j).getD());
                pointEntity.setLose((float) trendChartData.getResult().get(j).getA());
                // Parsed with the device's default time zone and locale, since this constructor
                // takes only the pattern.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Point time is stored in epoch seconds
                    pointEntity.setTime(sdf.parse(trendChartData.getResult().get(j).getDatetime()).getTime() / 1000);
                } catch (ParseException e) {
                }
                // A row whose datetime fails to parse is still added, with no time set on it.
                pointEntities.add(pointEntity);
            }
            // The chart receives every row, in the order the result list holds them.
            lcvTrendchart.setmPointentities(pointEntities);
        } else {
            showEnptyView();
        }
    }

    @Override
    public void showEnptyView() {
        Log.d("显示","内容为空 ");
        llLinechartcontain.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        Log.d("显示","内容错误");
        delegate.showErrorView();
    }

    @Override
    protected void initData() {
        // Depends on delegate, assigned in initView2, and on match, read in onCreate.
        delegate.showLoadingView();
        presenter.getTrendData(match.dataId);
    }



    @Override
    protected BetfairTrendChartContract.Presenter createPresenter() {
        // Returns the injected field instead of building a presenter, so this works only after the
        // injection in onCreate.
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in onCreateView, or binding throws.
        return R.layout.fragment_berfair_trendchart;
    }
}
