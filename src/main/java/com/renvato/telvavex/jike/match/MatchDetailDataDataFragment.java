/*
 * Shows the statistics tab for one match: head-to-head history with a bar chart, each team's
 * recent record, special-data tips and each team's upcoming fixtures. The Match arrives as a
 * serializable argument and is read in onCreate. onActivityCreated then builds five list adapters
 * and sets the selection buttons, and loadData fires two requests whose callbacks fill those
 * adapters and text views. Three boolean flags, one per history section, choose between the had
 * and hhad variants. onViewClicked flips a flag and redraws only its section from the cached
 * matchDetailResult, without making another request.
 */
package com.renvato.telvavex.jike.match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseLoadingFragment;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.MatchDetail;
import com.renvato.telvavex.jike.match.entity.Remind;
import com.renvato.telvavex.jike.match.entity.result.MatchDetailResult;
import com.renvato.telvavex.jike.match.entity.result.TeamFutureMatchResult;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.ui.ResultBarChart;
import com.renvato.telvavex.jike.ui.list.DividerItemDecoration;
import com.renvato.telvavex.jike.ui.list.FullyLinearLayoutManager;
import com.renvato.telvavex.jike.ui.list.VerticalSpaceItemDecoration;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MatchDetailDataDataFragment extends BaseLoadingFragment {
    @BindView(R.id.barChart)
    ResultBarChart barChart;
    @BindView(R.id.tv_history_had)
    TextView tvHistoryHad;
    @BindView(R.id.tv_history_hhad)
    TextView tvHistoryHhad;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_history_title)
    TextView tvHistoryTitle;

    /**
     * Last detail result delivered to loadData; it stays null until the first detail request
     * succeeds, and onViewClicked ignores clicks while it is null.
     */
    MatchDetailResult matchDetailResult;
    @BindView(R.id.tv_home_team_name)
    TextView tvHomeTeamName;
    @BindView(R.id.tv_away_team_name)
    TextView tvAwayTeamName;

    @BindView(R.id.rv_home_team_history)
    RecyclerView rvHomeTeamHistory;
    @BindView(R.id.tv_away_team_history_hhad)
    TextView tvAwayTeamHistoryHhad;
    @BindView(R.id.tv_away_team_history_info)
    TextView tvAwayTeamHistoryInfo;
    @BindView(R.id.tv_away_team_history_title)
    TextView tvAwayTeamHistoryTitle;
    @BindView(R.id.tv_away_team_history_had)
    TextView tvAwayTeamHistoryHad;
    @BindView(R.id.tv_home_team_history_info)
    TextView tvHomeTeamHistoryInfo;
    @BindView(R.id.tv_home_team_history_title)
    TextView tvHomeTeamHistoryTitle;
    @BindView(R.id.tv_home_team_history_had)
    TextView tvHomeTeamHistoryHad;
    @BindView(R.id.tv_home_team_history_hhad)
    TextView tvHomeTeamHistoryHhad;
    @BindView(R.id.rv_away_team_history)
    RecyclerView rvAwayTeamHistory;
    @BindView(R.id.rv_special_data)
    RecyclerView rvSpecialData;
    @BindView(R.id.home_future_match)
    TextView homeFutureMatch;
    @BindView(R.id.away_future_match)
    TextView awayFutureMatch;
    @BindView(R.id.rv_home_future_match)
    RecyclerView rvHomeFutureMatch;
    @BindView(R.id.rv_away_future_match)
    RecyclerView rvAwayFutureMatch;

    Match match;
    /**
     * True picks the had variant and false the hhad variant for the head-to-head section; the two
     * flags below do the same for the home and away sections. All three start true in
     * initSelectButton.
     */
    private boolean tvHistorySelected;
    private boolean tvHomeTeamHistorySelected;
    private boolean tvAwayTeamHistorySelected;

    /**
     * Created empty in onActivityCreated and filled later through setNewData from the request
     * callbacks or a button click.
     */
    VSHistoryAdapter twoTeamHistoryAdapter;
    VSHistoryAdapter homeHistoryAdapter;
    VSHistoryAdapter awayHistoryAdapter;
    FutureMatchAdapter homeFutureAdapter;
    FutureMatchAdapter awayFutureAdapter;

    /**
     * Filled with three counts in the order ints[0], ints[1], ints[2] taken from getWDLNum.
     */
    public static final String HISTORY_TITLE_COUNT_FORMAT = "%d胜   %d平   %d负";

    /**
     * Stores the match under the key "match", the same key that onCreate and loadData read back.
     */
    public static MatchDetailDataDataFragment newInstance(Match match) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        MatchDetailDataDataFragment fragment = new MatchDetailDataDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates a layout using the fragment root only for layout parameters, without attaching it.
     * Each adapter gets its own inflated empty view because one View instance can have only one
     * parent.
     */
    private View getView(int emptyMatchData) {
        return LayoutInflater.from(getContext()).inflate(emptyMatchData, (ViewGroup) getRoot(), false);
    }


    /**
     * Row [0] of getWDLNum is shown when the away flag is true and row [1] otherwise. The adapter
     * receives the same flag, so the rows and the header count use the same variant.
     */
    private void initAwayHistory(MatchDetail matchDetail) {

        // The title shows how many records are in the list, with the count part rendered grey
        // through Html.fromHtml.
        tvAwayTeamHistoryTitle.setText(Html.fromHtml(String.format("客队近况 <font color='#999999'>(近%d场)</font>", matchDetail.awayRecordList.size())));
        int[] ints;
        if (tvAwayTeamHistorySelected) {
            ints = matchDetail.getWDLNum(matchDetail.awayRecordList)[0];
        } else {
            ints = matchDetail.getWDLNum(matchDetail.awayRecordList)[1];
        }
        tvAwayTeamHistoryInfo.setText(String.format(HISTORY_TITLE_COUNT_FORMAT, ints[0], ints[1], ints[2]));
        awayHistoryAdapter.setHad(tvAwayTeamHistorySelected);
        awayHistoryAdapter.setNewData(matchDetail.awayRecordList);

    }

    private void initHistory(MatchDetail matchDetail) {
        // Called with the fresh detail from initView and with the cached one from onViewClicked; a
        // null detail leaves the section unchanged.
        if (matchDetail == null) {
            return;
        }

        barChart.setResult(matchDetail.getHistoryResult(tvHistorySelected));
        tvHomeTeamName.setText(match.homeTeamName);
        tvAwayTeamName.setText(match.awayTeamName);

        tvHistoryTitle.setText(Html.fromHtml(String.format("历史交锋 <font color='#999999'>(近%d场)</font>", matchDetail.twoTeamVSHistory.size())));
        // With no head-to-head games the chart is hidden, leaving the title and the adapter's
        // empty view.
        if (matchDetail.twoTeamVSHistory.size() == 0) {
            barChart.setVisibility(View.GONE);
        }

        twoTeamHistoryAdapter.setHad(tvHistorySelected);
        twoTeamHistoryAdapter.setNewData(matchDetail.twoTeamVSHistory);

    }

    /**
     * Same steps as initAwayHistory, driven by tvHomeTeamHistorySelected and homeRecordList.
     */
    private void initHomeTeamHistory(MatchDetail matchDetail) {

        tvHomeTeamHistoryTitle.setText(Html.fromHtml(String.format("主队近况 <font color='#999999'>(近%d场)</font>", matchDetail.homeRecordList.size())));
        int[] ints;
        if (tvHomeTeamHistorySelected) {
            ints = matchDetail.getWDLNum(matchDetail.homeRecordList)[0];
        } else {
            ints = matchDetail.getWDLNum(matchDetail.homeRecordList)[1];
        }
        tvHomeTeamHistoryInfo.setText(String.format(HISTORY_TITLE_COUNT_FORMAT, ints[0], ints[1], ints[2]));
        homeHistoryAdapter.setHad(tvHomeTeamHistorySelected);
        homeHistoryAdapter.setNewData(matchDetail.homeRecordList);

    }

    /**
     * Makes had the active button of every pair. Each pair's two views are always given opposite
     * selected states, which lets onViewClicked treat a click on the selected one as a no-op.
     */
    private void initSelectButton() {
        tvHistorySelected = true;
        tvHomeTeamHistorySelected = true;
        tvAwayTeamHistorySelected = true;
        tvHistoryHad.setSelected(tvHistorySelected);
        tvHistoryHhad.setSelected(!tvHistorySelected);
        tvHomeTeamHistoryHad.setSelected(tvHomeTeamHistorySelected);
        tvHomeTeamHistoryHhad.setSelected(!tvHomeTeamHistorySelected);
        tvAwayTeamHistoryHad.setSelected(tvAwayTeamHistorySelected);
        tvAwayTeamHistoryHhad.setSelected(!tvAwayTeamHistorySelected);
    }

    /**
     * Redraws all three history sections with the current flags, then builds the tips list from
     * specialData. Nested scrolling is off so the list scrolls with the page.
     */
    private void initView(MatchDetail matchDetail) {
        initHistory(matchDetail);
        initHomeTeamHistory(matchDetail);
        initAwayHistory(matchDetail);
        TipsAdapter tipsAdapter = new TipsAdapter(getContext(), Remind.parseAndGetTipsList(matchDetail.specialData));
        rvSpecialData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSpecialData.setNestedScrollingEnabled(false);
        rvSpecialData.setAdapter(tipsAdapter);
    }

    @SuppressLint("DefaultLocale")
    private void loadData(long delay) {
        if (match == null) {
            // Reads the argument again if onCreate has not yet filled match.
            match = (Match) getArguments().getSerializable("match");
        }
        // Caches the result before calling initView so that later button clicks can redraw from
        // it. Each success calls showContent and each failure calls showErrorView, in both
        // requests.
        addSubscription(MatchHelper.getMatchDetailById(match.dataId).subscribe(detailResult -> {
                    showContent();
                    this.matchDetailResult = detailResult;
                    this.initView(this.matchDetailResult.matchDetail);
                    LogUtils.e(this.matchDetailResult.matchDetail);
                }
                , e -> {
                    showErrorView();
                    LogUtils.e(e);
                    e.printStackTrace();
                }));

        // Fetches on an IO thread and delivers on the main thread, because the callback writes to
        // views.
        addSubscription(Network.getTelvaVexApi().getTeamFutureMatch(match.dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(futureMatchResult -> {
                    showContent();
                    // Replaces the zero placeholders set in onActivityCreated. For example, three
                    // home fixtures put 3 into the home label.
                    homeFutureMatch.setText(String.format("%s未来%d场赛事:", match.homeTeamName, futureMatchResult.data.home.size()));
                    awayFutureMatch.setText(String.format("%s未来%d场赛事:", match.awayTeamName, futureMatchResult.data.away.size()));

                    awayFutureAdapter.setNewData(futureMatchResult.data.away);
                    homeFutureAdapter.setNewData(futureMatchResult.data.home);
                }, e -> {
                    showErrorView();
                    e.printStackTrace();
                }));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_data_data;
    }

    @Override
    public String getStatisticsName() {
        return "比赛细节 - 常规数据 - 数据";
    }

    @Override
    protected void lazyLoad() {
        // The base class triggers this for the first load of the tab.
        super.lazyLoad();
        loadData(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Without a match, no adapter is built and no button is initialised.
        if (match == null) {
            LogUtils.e("match is null");
            return;
        }

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), R.drawable.divider_article);
        decoration.setLeftOffset(ScreenUtils.dpToPxInt(getContext(), 16));
        decoration.setRightOffset(ScreenUtils.dpToPxInt(getContext(), 16));

        // The head-to-head and home-record adapters are keyed to the home team's name, and the
        // away adapters to the away team's name.
        twoTeamHistoryAdapter = new VSHistoryAdapter(getContext(), null, match.homeTeamName);

        rvHistory.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvHistory.setAdapter(twoTeamHistoryAdapter);
        rvHistory.setNestedScrollingEnabled(false);

        // One 10 dp spacing decoration instance is shared by all five lists.
        VerticalSpaceItemDecoration spaceItemDecoration = new VerticalSpaceItemDecoration(ScreenUtils.dpToPxInt(getContext(), 10));
        rvHistory.addItemDecoration(spaceItemDecoration);

        twoTeamHistoryAdapter.setEmptyView(getView(R.layout.empty_match_data));

        homeHistoryAdapter = new VSHistoryAdapter(getContext(), null, match.homeTeamName);

        rvHomeTeamHistory.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvHomeTeamHistory.setAdapter(homeHistoryAdapter);
        rvHomeTeamHistory.setNestedScrollingEnabled(false);
        rvHomeTeamHistory.addItemDecoration(spaceItemDecoration);

        homeHistoryAdapter.setEmptyView(getView(R.layout.empty_match_data));

        awayHistoryAdapter = new VSHistoryAdapter(getContext(), null, match.awayTeamName);

        rvAwayTeamHistory.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvAwayTeamHistory.setAdapter(awayHistoryAdapter);
        rvAwayTeamHistory.setNestedScrollingEnabled(false);
        rvAwayTeamHistory.addItemDecoration(spaceItemDecoration);

        awayHistoryAdapter.setEmptyView(getView(R.layout.empty_match_data));

        homeFutureAdapter = new FutureMatchAdapter(getContext(), null, match.homeTeamName);

        rvHomeFutureMatch.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvHomeFutureMatch.setAdapter(homeFutureAdapter);
        rvHomeFutureMatch.setNestedScrollingEnabled(false);
        rvHomeFutureMatch.addItemDecoration(spaceItemDecoration);

        homeFutureAdapter.setEmptyView(getView(R.layout.empty_match_data));

        awayFutureAdapter = new FutureMatchAdapter(getContext(), null, match.awayTeamName);

        rvAwayFutureMatch.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvAwayFutureMatch.setAdapter(awayFutureAdapter);
        rvAwayFutureMatch.setNestedScrollingEnabled(false);
        rvAwayFutureMatch.addItemDecoration(spaceItemDecoration);

        awayFutureAdapter.setEmptyView(getView(R.layout.empty_match_data));

        // Shows a count of 0 until the fixture request returns.
        homeFutureMatch.setText(String.format("%s未来%d场赛事:", match.homeTeamName, 0));
        awayFutureMatch.setText(String.format("%s未来%d场赛事:", match.awayTeamName, 0));

        initSelectButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so the match is ready when onActivityCreated builds the adapters from its team
        // names.
        match = (Match) getArguments().getSerializable("match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to the root view returned by the
        // base class, and keeps the unbinder for releasing them.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.tv_history_had, R.id.tv_history_hhad,
            R.id.tv_home_team_history_had, R.id.tv_home_team_history_hhad,
            R.id.tv_away_team_history_had, R.id.tv_away_team_history_hhad
    })
    public void onViewClicked(View view) {
        // A click on the already-selected button of a pair, or any click before detail data has
        // arrived, changes nothing.
        if (view.isSelected() || matchDetailResult == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_history_had:
            case R.id.tv_history_hhad:
                tvHistorySelected = !tvHistorySelected;
                tvHistoryHad.setSelected(tvHistorySelected);
                tvHistoryHhad.setSelected(!tvHistorySelected);
                initHistory(matchDetailResult.matchDetail);
                break;
            case R.id.tv_home_team_history_had:
            case R.id.tv_home_team_history_hhad:
                // Example: with the flag true, had is selected. Clicking hhad sets the flag to
                // false, swaps both selected states, and redraws the section with row [1] of the
                // counts.
                tvHomeTeamHistorySelected = !tvHomeTeamHistorySelected;
                tvHomeTeamHistoryHad.setSelected(tvHomeTeamHistorySelected);
                tvHomeTeamHistoryHhad.setSelected(!tvHomeTeamHistorySelected);
                initHomeTeamHistory(matchDetailResult.matchDetail);
                break;
            case R.id.tv_away_team_history_had:
            case R.id.tv_away_team_history_hhad:
                tvAwayTeamHistorySelected = !tvAwayTeamHistorySelected;
                tvAwayTeamHistoryHad.setSelected(tvAwayTeamHistorySelected);
                tvAwayTeamHistoryHhad.setSelected(!tvAwayTeamHistorySelected);
                initAwayHistory(matchDetailResult.matchDetail);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible to the user, both requests are started again.
        if (getUserVisibleHint()) {
            loadData(3000);
        }
    }

    /**
     * Lists one team's upcoming fixtures. teamName is that team's name and decides which name is
     * marked selected in each row.
     */
    class FutureMatchAdapter extends BaseRecyclerAdapter<TeamFutureMatchResult.FutureMatch> {

        String teamName;

        public FutureMatchAdapter(Context context, List<TeamFutureMatchResult.FutureMatch> dataList, String teamName) {
            super(context, dataList);
            this.teamName = teamName;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.item_future_match;
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamFutureMatchResult.FutureMatch item) {
            // When the team plays at home in a fixture, the away name is selected; otherwise the
            // home name is selected, so the opponent is marked. Example: with teamName A, a
            // fixture A v B selects B.
            if (teamName.equals(item.hCnAbbr)) {
                helper.getView(R.id.tv_away_team_name).setSelected(true);
                helper.getView(R.id.tv_home_team_name).setSelected(false);
            } else {
                helper.getView(R.id.tv_away_team_name).setSelected(false);
                helper.getView(R.id.tv_home_team_name).setSelected(true);
            }

            helper.setText(R.id.tv_match_id, item.dateCn);
            helper.setText(R.id.tv_league_name, item.lCnAbbr);
            helper.setText(R.id.tv_home_team_name, item.hCnAbbr);
            helper.setText(R.id.tv_away_team_name, item.aCnAbbr);
            // dateDiff is shown as a number of days.
            helper.setText(R.id.day, String.format("%d天", item.dateDiff));
        }

    }

}
