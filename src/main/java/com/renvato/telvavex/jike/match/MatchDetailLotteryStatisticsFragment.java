/*
 * Shows betting-trend statistics for one match: a recent-results list with win/draw/loss totals,
 * and a grid of streak and gap figures. The match arrives serialized in the arguments under
 * "match". loadData zips two MatchHelper requests into a ZipData pair, keeps both results in
 * fields, then fills the list header through initView and the grid through initSameNumOverview.
 * The selectHad flag picks which of the two data sets (had or hhad) the list shows, and the two
 * tab views toggle it. The grid always shows both sets at once.
 */
package com.renvato.telvavex.jike.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseLoadingFragment;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.SameNum;
import com.renvato.telvavex.jike.match.entity.SameNumOverview;
import com.renvato.telvavex.jike.ui.list.FullyLinearLayoutManager;
import com.renvato.telvavex.jike.ui.list.VerticalSpaceItemDecoration;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import io.reactivex.Observable;

public class MatchDetailLotteryStatisticsFragment extends BaseLoadingFragment {

    @BindView(R.id.tv_statistics_title)
    TextView tvStatisticsTitle;
    @BindView(R.id.tv_statistics_info)
    TextView tvStatisticsInfo;
    @BindView(R.id.tv_statistics_had)
    TextView tvStatisticsHad;
    @BindView(R.id.tv_statistics_hhad)
    TextView tvStatisticsHhad;
    @BindView(R.id.rv_statistics_history)
    RecyclerView rvStatisticsHistory;
    private LotteryStatisticsAdapter lotteryStatisticsAdapter;

    /**
     * Which data set the list shows; true means had. It starts as true, so the had tab is selected
     * first, and onViewClicked flips it.
     */
    private boolean selectHad = true;
    @BindView(R.id.tv_this_always_had_h)
    TextView tvThisAlwaysHadH;
    @BindView(R.id.tv_this_always_had_d)
    TextView tvThisAlwaysHadD;
    @BindView(R.id.tv_this_always_had_a)
    TextView tvThisAlwaysHadA;
    @BindView(R.id.tv_max_always_had_h)
    TextView tvMaxAlwaysHadH;
    @BindView(R.id.tv_max_always_had_d)
    TextView tvMaxAlwaysHadD;
    @BindView(R.id.tv_max_always_had_a)
    TextView tvMaxAlwaysHadA;
    @BindView(R.id.tv_this_leftover_had_h)
    TextView tvThisLeftoverHadH;
    @BindView(R.id.tv_this_leftover_had_d)
    TextView tvThisLeftoverHadD;
    @BindView(R.id.tv_this_leftover_had_a)
    TextView tvThisLeftoverHadA;
    @BindView(R.id.tv_max_leftover_had_h)
    TextView tvMaxLeftoverHadH;
    @BindView(R.id.tv_max_leftover_had_d)
    TextView tvMaxLeftoverHadD;
    @BindView(R.id.tv_max_leftover_had_a)
    TextView tvMaxLeftoverHadA;
    @BindView(R.id.tv_this_always_hhad_h)
    TextView tvThisAlwaysHhadH;
    @BindView(R.id.tv_this_always_hhad_d)
    TextView tvThisAlwaysHhadD;
    @BindView(R.id.tv_this_always_hhad_a)
    TextView tvThisAlwaysHhadA;
    @BindView(R.id.tv_max_always_hhad_h)
    TextView tvMaxAlwaysHhadH;
    @BindView(R.id.tv_max_always_hhad_d)
    TextView tvMaxAlwaysHhadD;
    @BindView(R.id.tv_max_always_hhad_a)
    TextView tvMaxAlwaysHhadA;
    @BindView(R.id.tv_this_leftover_hhad_h)
    TextView tvThisLeftoverHhadH;
    @BindView(R.id.tv_this_leftover_hhad_d)
    TextView tvThisLeftoverHhadD;
    @BindView(R.id.tv_this_leftover_hhad_a)
    TextView tvThisLeftoverHhadA;
    @BindView(R.id.tv_max_leftover_hhad_h)
    TextView tvMaxLeftoverHhadH;
    @BindView(R.id.tv_max_leftover_hhad_d)
    TextView tvMaxLeftoverHhadD;
    @BindView(R.id.tv_max_leftover_hhad_a)
    TextView tvMaxLeftoverHhadA;
    @BindView(R.id.tv_interval_title)
    TextView tvIntervalTitle;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.ll_interval_content)
    LinearLayout llIntervalContent;
    private Match match;
    /**
     * Last SameNum result kept from loadData, so a tab switch can redraw without a new request; it
     * stays null until the first load succeeds.
     */
    private SameNum statisticsResult;
    private SameNumOverview sameNumOverview;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.tv_score)
    TextView tvScore;

    /**
     * Inflates with the fragment root as parent so layout params resolve, but with attachToRoot
     * false, so the caller decides where the view goes, here the adapter's empty view.
     */
    private View getView(int resource) {
        return LayoutInflater.from(getContext()).inflate(resource, (ViewGroup) getRoot(), false);
    }

    /**
     * Fills the had and hhad streak grid, or shows the empty text instead. The empty text appears
     * when the overview or its result is null, when both beans are null, or when both exist and
     * both report isDataNull. A single present bean with no data gets "--" in its cells, and the
     * grid still shows.
     */
    private void initSameNumOverview(SameNumOverview sameNumOverview) {
        if (sameNumOverview == null || sameNumOverview.getResult() == null) {
            llIntervalContent.setVisibility(View.GONE);
            tvEmptyText.setVisibility(View.VISIBLE);
            return;
        }
        SameNumOverview.ResultBean.HadBean had = sameNumOverview.getResult().getHad();
        SameNumOverview.ResultBean.HhadBean hhad = sameNumOverview.getResult().getHhad();

        // Mixed cases fall through: had null with hhad isDataNull (or the reverse) shows the grid
        // with every cell as "--".
        if ((had == null && hhad == null) || (had != null && hhad != null && had.isDataNull() && hhad.isDataNull())) {
            llIntervalContent.setVisibility(View.GONE);
            tvEmptyText.setVisibility(View.VISIBLE);
            return;
        }

        llIntervalContent.setVisibility(View.VISIBLE);
        tvEmptyText.setVisibility(View.GONE);
        if (had != null && !had.isDataNull()) {
            // Appending "" turns the number into a CharSequence, so TextView.setText shows it as
            // text rather than treating it as a string resource id.
            tvThisAlwaysHadH.setText(had.getRecently_shot_h() + "");
            tvThisAlwaysHadA.setText(had.getRecently_shot_a() + "");
            tvThisAlwaysHadD.setText(had.getRecently_shot_d() + "");

            tvMaxAlwaysHadH.setText(had.getMax_shot_h() + "");
            tvMaxAlwaysHadA.setText(had.getMax_shot_a() + "");
            tvMaxAlwaysHadD.setText(had.getMax_shot_d() + "");

            tvThisLeftoverHadH.setText(had.getRecently_lose_h() + "");
            tvThisLeftoverHadA.setText(had.getRecently_lose_a() + "");
            tvThisLeftoverHadD.setText(had.getRecently_lose_d() + "");

            tvMaxLeftoverHadH.setText(had.getMax_lose_h() + "");
            tvMaxLeftoverHadA.setText(had.getMax_lose_a() + "");
            tvMaxLeftoverHadD.setText(had.getMax_lose_d() + "");

            // Each current value is paired with its matching maximum so the pair is highlighted
            // together once the current streak or gap reaches the recorded maximum.
            setTextViewWhetherSelected(tvThisAlwaysHadH, tvMaxAlwaysHadH, had.getRecently_shot_h(), had.getMax_shot_h());
            setTextViewWhetherSelected(tvThisAlwaysHadA, tvMaxAlwaysHadA, had.getRecently_shot_a(), had.getMax_shot_a());
            setTextViewWhetherSelected(tvThisAlwaysHadD, tvMaxAlwaysHadD, had.getRecently_shot_d(), had.getMax_shot_d());

            setTextViewWhetherSelected(tvThisLeftoverHadH, tvMaxLeftoverHadH, had.getRecently_lose_h(), had.getMax_lose_h());
            setTextViewWhetherSelected(tvThisLeftoverHadA, tvMaxLeftoverHadA, had.getRecently_lose_a(), had.getMax_lose_a());
            setTextViewWhetherSelected(tvThisLeftoverHadD, tvMaxLeftoverHadD, had.getRecently_lose_d(), had.getMax_lose_d());
        } else {
            // Placeholders also overwrite numbers left from an earlier load, so stale values never
            // remain in the had cells.
            tvThisAlwaysHadH.setText("--");
            tvThisAlwaysHadA.setText("--");
            tvThisAlwaysHadD.setText("--");

            tvMaxAlwaysHadH.setText("--");
            tvMaxAlwaysHadA.setText("--");
            tvMaxAlwaysHadD.setText("--");

            tvThisLeftoverHadH.setText("--");
            tvThisLeftoverHadA.setText("--");
            tvThisLeftoverHadD.setText("--");

            tvMaxLeftoverHadH.setText("--");
            tvMaxLeftoverHadA.setText("--");
            tvMaxLeftoverHadD.setText("--");
        }

        // Same filling and highlighting as the had block, applied to the hhad bean and its own set
        // of cells.
        if (hhad != null && !hhad.isDataNull()) {
            tvThisAlwaysHhadH.setText(hhad.getRecently_shot_h() + "");
            tvThisAlwaysHhadA.setText(hhad.getRecently_shot_a() + "");
            tvThisAlwaysHhadD.setText(hhad.getRecently_shot_d() + "");

            tvMaxAlwaysHhadH.setText(hhad.getMax_shot_h() + "");
            tvMaxAlwaysHhadA.setText(hhad.getMax_shot_a() + "");
            tvMaxAlwaysHhadD.setText(hhad.getMax_shot_d() + "");

            tvThisLeftoverHhadH.setText(hhad.getRecently_lose_h() + "");
            tvThisLeftoverHhadA.setText(hhad.getRecently_lose_a() + "");
            tvThisLeftoverHhadD.setText(hhad.getRecently_lose_d() + "");

            tvMaxLeftoverHhadH.setText(hhad.getMax_lose_h() + "");
            tvMaxLeftoverHhadA.setText(hhad.getMax_lose_a() + "");
            tvMaxLeftoverHhadD.setText(hhad.getMax_lose_d() + "");

            setTextViewWhetherSelected(tvThisAlwaysHhadH, tvMaxAlwaysHhadH, hhad.getRecently_shot_h(), hhad.getMax_shot_h());
            setTextViewWhetherSelected(tvThisAlwaysHhadA, tvMaxAlwaysHhadA, hhad.getRecently_shot_a(), hhad.getMax_shot_a());
            setTextViewWhetherSelected(tvThisAlwaysHhadD, tvMaxAlwaysHhadD, hhad.getRecently_shot_d(), hhad.getMax_shot_d());

            setTextViewWhetherSelected(tvThisLeftoverHhadH, tvMaxLeftoverHhadH, hhad.getRecently_lose_h(), hhad.getMax_lose_h());
            setTextViewWhetherSelected(tvThisLeftoverHhadA, tvMaxLeftoverHhadA, hhad.getRecently_lose_a(), hhad.getMax_lose_a());
            setTextViewWhetherSelected(tvThisLeftoverHhadD, tvMaxLeftoverHhadD, hhad.getRecently_lose_d(), hhad.getMax_lose_d());
        } else {
            tvThisAlwaysHhadH.setText("--");
            tvThisAlwaysHhadA.setText("--");
            tvThisAlwaysHhadD.setText("--");

            tvMaxAlwaysHhadH.setText("--");
            tvMaxAlwaysHhadA.setText("--");
            tvMaxAlwaysHhadD.setText("--");

            tvThisLeftoverHhadH.setText("--");
            tvThisLeftoverHhadA.setText("--");
            tvThisLeftoverHhadD.setText("--");

            tvMaxLeftoverHhadH.setText("--");
            tvMaxLeftoverHhadA.setText("--");
            tvMaxLeftoverHhadD.setText("--");
        }
    }

    /**
     * Marks both views selected when current_num is at least max_number, and clears both
     * otherwise. For example, 4 and 4 selects both; 3 and 4 deselects both. Equality counts as
     * reaching the maximum.
     */
    private void setTextViewWhetherSelected(TextView current, TextView max, int current_num, int max_number) {
        if (current_num >= max_number) {
            current.setSelected(true);
            max.setSelected(true);
        } else {
            current.setSelected(false);
            max.setSelected(false);
        }
    }

    /**
     * Redraws the list header and rows for the chosen data set. getDataCount returns three totals,
     * which fill the win, draw and loss slots of HISTORY_TITLE_COUNT_FORMAT. With totals 5, 3 and
     * 2 the info line reads "5胜   3平   2负".
     */
    private void initView(SameNum statisticsResult, boolean hadSelected) {
        int[] result = statisticsResult.getDataCount(hadSelected);

        // The count in the title is the number of rows, or 0 when the result list is null.
        int size = statisticsResult.getResult() == null ? 0 : statisticsResult.getResult().size();

        String matchNum = match.num;

        // substring(2, length) drops the first two characters of match.num, so a five-character
        // num shows its last three. A num shorter than two characters would throw. The size goes
        // into the %d inside the grey font tag, which Html.fromHtml renders.
        tvStatisticsTitle.setText(Html.fromHtml(String.format("竞彩" + matchNum.substring(2, matchNum.length()) + "走势统计 <font color='#999999'>(近%d场)</font>", size)));
        tvStatisticsInfo.setText(String.format(HISTORY_TITLE_COUNT_FORMAT, result[0], result[1], result[2]));
        // The adapter gets the flag before the new rows so that every row is bound with the
        // matching data set.
        lotteryStatisticsAdapter.setHad(hadSelected);
        lotteryStatisticsAdapter.setNewData(statisticsResult.getResult());

        matchNum = match.num;
        tvIntervalTitle.setText("竞彩" + matchNum.substring(2, matchNum.length()) + "走势间隔统计");
    }

    /**
     * Falls back to the arguments when match is still unset, because setUserVisibleHint can call
     * this before onCreate has run.
     */
    private void loadData() {
        if (match == null) {
            match = (Match) getArguments().getSerializable("match");
        }

        // zip emits only once both requests have emitted, pairing their first values; if either
        // fails, the error branch runs instead.
        addSubscription(Observable.zip(MatchHelper.getSameNumById(match.dataId),
                MatchHelper.getSameNumOverview(match.dataId), (result, result2) -> {
                    ZipData zipDatas = new ZipData(result, result2);
                    return zipDatas;
                }).subscribe(data -> {
                    // The loading state ends before the null check, so even an empty emission
                    // leaves the content view showing.
                    showContent();
                    if (data == null) {
                        return;
                    }
                    statisticsResult = data.sameNum;
                    sameNumOverview = data.sameNumOverview;
                    initView(statisticsResult, selectHad);
                    LogUtils.e(statisticsResult);
                    initSameNumOverview(sameNumOverview);
                }, e -> {
                    // Any failure in either request swaps to the error view and logs the
                    // exception.
                    showErrorView();
                    LogUtils.e(e);
                   e.printStackTrace();
        }));

    }

    /**
     * Stores the match under the same "match" key that onCreate and loadData read back.
     */
    public static MatchDetailLotteryStatisticsFragment newInstance(Match match) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);

        MatchDetailLotteryStatisticsFragment fragment = new MatchDetailLotteryStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_lottery_statistics;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    @Override
    public String getStatisticsName() {
        return "竞彩统计";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (match == null) {
            LogUtils.e("match is null");
            return;
        }
        // 10 dp of vertical spacing between rows, converted to pixels for the current screen.
        VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(ScreenUtils.dpToPxInt(getContext(), 10));

        lotteryStatisticsAdapter = new LotteryStatisticsAdapter(getContext(), null);
        rvStatisticsHistory.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvStatisticsHistory.setAdapter(lotteryStatisticsAdapter);
        // Nested scrolling is off and the layout manager is FullyLinearLayoutManager, so the list
        // scrolls together with the surrounding page rather than by itself.
        rvStatisticsHistory.setNestedScrollingEnabled(false);
        rvStatisticsHistory.addItemDecoration(decoration);

        lotteryStatisticsAdapter.setEmptyView(getView(R.layout.empty_match_data));
        // Tab state mirrors selectHad so the highlighted tab matches the data set the list will
        // show.
        tvStatisticsHad.setSelected(selectHad);
        tvStatisticsHhad.setSelected(!selectHad);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        match = (Match) getArguments().getSerializable("match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.tv_statistics_had, R.id.tv_statistics_hhad})
    public void onViewClicked(View view) {
        // A click on the already selected tab does nothing. Only the other tab gets past this
        // check, so one flip covers both ids.
        if (view.isSelected()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_statistics_had:
            case R.id.tv_statistics_hhad:
                selectHad = !selectHad;
                tvStatisticsHad.setSelected(selectHad);
                tvStatisticsHhad.setSelected(!selectHad);

                // Before the first load succeeds, only the tab highlight changes. Afterwards, the
                // stored result is redrawn with no new request; the grid is left as is because it
                // already shows both sets.
                if (statisticsResult != null) {
                    initView(statisticsResult, selectHad);
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    /**
     * Pairs the two zipped results so that one subscriber callback receives both.
     */
    class ZipData {
        public ZipData(SameNum sameNum, SameNumOverview sameNumOverview) {
            this.sameNum = sameNum;
            this.sameNumOverview = sameNumOverview;
        }

        public SameNum sameNum;
        public SameNumOverview sameNumOverview;
    }

    /**
     * Three %d slots filled from getDataCount in order: win, draw, loss.
     */
    public static final String HISTORY_TITLE_COUNT_FORMAT = "%d胜   %d平   %d负";
}
