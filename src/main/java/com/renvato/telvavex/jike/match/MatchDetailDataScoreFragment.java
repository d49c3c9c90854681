/*
 * Shows the league standings table for a single match. newInstance stores the match as a
 * serialized argument, onCreate reads it back, onActivityCreated builds the adapter and the league
 * title, and lazyLoad requests the scoreboard for match.dataId. The request runs on an IO thread
 * and hands its rows to the adapter on the main thread; a failed request still leaves the content
 * shown, with no rows. The inner adapter colours the rows of the match's two teams and fills the
 * rank, name, logo and record columns.
 */
package com.renvato.telvavex.jike.match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseLoadingFragment;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.result.ScoreBoardResult;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.ui.list.FullyLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MatchDetailDataScoreFragment extends BaseLoadingFragment {
    /**
     * The %s is filled with a row's teamId; a null teamId formats as the text "null".
     */
    public static final String TEAM_LOGO_FORMAT = "http://cdn.example/icon/v/1.1/%s.png";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.leagueTitle)
    TextView leagueTitle;
    @BindView(R.id.empty)
    TextView empty;
    /**
     * Read from the arguments in onCreate. When it is null, onActivityCreated skips all setup and
     * loadData returns early, so the null adapter is never reached.
     */
    Match match;
    private MatchDataScoreAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_data_score;
    }

    /**
     * The "match" key must stay the same as the one read in onCreate.
     */
    public static MatchDetailDataScoreFragment newInstance(Match match) {
        Bundle args = new Bundle();
        args.putSerializable("match", match);
        MatchDetailDataScoreFragment fragment = new MatchDetailDataScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getStatisticsName() {
        return "比赛细节 - 常规数据 - 比分";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been built through newInstance; without arguments
        // getArguments() returns null and this line throws.
        match = (Match) getArguments().getSerializable("match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens right after the base inflates rootView, so the @BindView fields are set
        // before onActivityCreated uses them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void loadData() {
        // With no match or no dataId there is nothing to request, and the fragment keeps whatever
        // state it was in.
        if (match == null || match.dataId == null) {
            return;
        }
        // dataId is narrowed with intValue for the request. Work runs on the IO scheduler, but
        // both callbacks switch to the main thread because they touch the adapter.
        addSubscription(Network.getTelvaVexApi().getScoreboard(match.dataId.intValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scoreboardResult -> {
                    showContent();
                    adapter.setNewData(scoreboardResult.data);
                }, throwable -> {
                    showContent();
                    // Failure gives the adapter null rows, the same state it was created with, so
                    // no standings are listed.
                    adapter.setNewData(null);
                })
        );
    }

    @Override
    protected void lazyLoad() {
        // The base lazyLoad runs before the request is started.
        super.lazyLoad();
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (match == null) {
            LogUtils.e("match is null");
            return;
        }
        adapter = new MatchDataScoreAdapter(getContext(), null);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Passing false uses the root only for layout parameters and leaves attaching the empty
        // view to the adapter.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_match_data, (ViewGroup) getRoot(), false));
        // leagueName is placed in front of the fixed suffix text.
        leagueTitle.setText(String.format("%s积分榜", match.leagueName));
    }

    class MatchDataScoreAdapter extends BaseRecyclerAdapter<ScoreBoardResult.Score> {
        public MatchDataScoreAdapter(Context context, List<ScoreBoardResult.Score> list) {
            super(context, list);
        }

        /**
         * The warning is suppressed because the numeric formats below use the default locale.
         */
        @SuppressLint("DefaultLocale")
        @Override
        protected void convert(BaseViewHolder holder, ScoreBoardResult.Score item) {
            // Highlight the rows of the two teams playing this match
            if (item.teamId != null) {
                // Rows are matched on cnAbbr against the team names of the match, not on teamId.
                // For example, a row whose cnAbbr equals match.homeTeamName gets score_home.
                if (item.cnAbbr.equals(match.homeTeamName)) {
                    holder.getView(R.id.container).setBackgroundResource(R.color.score_home);
                } else if (item.cnAbbr.equals(match.awayTeamName)) {
                    holder.getView(R.id.container).setBackgroundResource(R.color.score_away);
                } else {
                    // Every branch sets a background explicitly because holders are reused, and a
                    // reused row would otherwise keep the previous team's colour.
                    holder.getView(R.id.container).setBackgroundResource(R.color.white);
                }
            } else {
                holder.getView(R.id.container).setBackgroundResource(R.color.white);
            }
            holder.setText(R.id.rank, String.valueOf(item.rank));
            holder.setText(R.id.name, item.cnAbbr);
            Glide.with(mContext)
                    .load(String.format(TEAM_LOGO_FORMAT, item.teamId))
                    .error(match.getHomeTeamLogoDrawableId())
                    .into((ImageView) holder.getView(R.id.logo));
            holder.setText(R.id.matchCount, String.valueOf(item.count));
            // For example, win 5, draw 2 and lose 1 give "5/2/1".
            holder.setText(R.id.record, String.format("%d/%d/%d", item.win, item.draw, item.lose));
            holder.setText(R.id.goal, String.format("%d/%d", item.goal, item.losegoal));
            // %+d always prints a sign: 3 gives "+3", -2 gives "-2" and 0 gives "+0".
            holder.setText(R.id.netBall, String.format("%+d", item.gd));
            holder.setText(R.id.score, String.valueOf(item.score));
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.item_match_data_score;
        }
    }
}
