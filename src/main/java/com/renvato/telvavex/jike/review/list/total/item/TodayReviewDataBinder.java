/*
 * Binds a Match.Business to a match card. The card's header shows the match number, league, bold
 * team names and score, and below it is a nested list of ReviewDataDetail rows. Each ViewHolder
 * builds its own MultiTypeAdapter and sets up the nested RecyclerView once in its constructor.
 * Each bind swaps that adapter's items and redraws the whole inner list. The bind also copies the
 * business item's fields into a match entity, which the header's click passes to
 * MatchDetailActivity.
 */
package com.renvato.telvavex.jike.review.list.total.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.MatchDetailActivity;
import com.renvato.telvavex.jike.review.data.Match;
import com.renvato.telvavex.jike.review.data.ReviewDataDetail;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class TodayReviewDataBinder
        extends ItemViewBinder<Match.Business, TodayReviewDataBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_today_review_data, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
            @NonNull Match.Business item) {
        String finalResult = item.getFinal_result();
        // A null or empty final result shows "vs" in grey, and a present result shows that text in
        // dark grey.
        holder.mTvScore.setText(finalResult == null || finalResult.isEmpty() ? "vs" : finalResult);
        holder.mTvScore.setTextColor(ContextCompat.getColor(holder.context,
                finalResult == null || finalResult.isEmpty() ? R.color.Grey_FF999999
                        : R.color.Black_FF333333));
        holder.mTvWeek.setText(item.getNum());
        holder.mTvLeague.setText(item.getL_cn_abbr());
        // The name is wrapped in a bold tag and parsed as HTML so the team name renders bold.
        holder.mTvHomeTeamName.setText(Html.fromHtml(String.format("<b>%s</b>", item.getH_cn_abbr())));
        holder.mTvGuestTeamName.setText(Html.fromHtml(String.format("<b>%s</b>", item.getA_cn_abbr())));
        // setItems only swaps the list, so the full refresh that follows is needed for the inner
        // rows to redraw.
        holder.adapter.setItems(item.getReviewDataDetailList());
        holder.adapter.notifyDataSetChanged();

        // A new entity is built on every bind and captured by the header's listener, so a tap
        // opens the item bound most recently.
        final com.renvato.telvavex.jike.match.entity.Match match =
                new com.renvato.telvavex.jike.match.entity.Match();
        // Both stop time and datetime are parsed with this pattern. A string that doesn't match
        // prints the stack trace, leaves that field unset and lets the bind go on.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            match.stopTime = format.parse(item.getStop_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        match.dataId = item.getData_id();
        match.num = item.getNum();
        match.hot = item.getHot();
        match.homeTeamName = item.getH_cn_abbr();
        match.awayTeamName = item.getA_cn_abbr();
        match.single = item.getSingle();
        match.awayTeamId = item.getA_id();
        match.homeTeamId = item.getH_id();
        match.finalResult = item.getFinal_result();
        match.halfResult = item.getHalf_result();
        match.leagueName = item.getL_cn_abbr();
        try {
            match.datetime = format.parse(item.getDatetime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        match.isOpen = item.getIsopen();
        match.awayTeamCompetition = item.getA_competition();
        match.homeTeamCompetition = item.getH_competition();
        // Ranks are turned into strings by concatenating them with an empty string.
        match.awayTeamRank = item.getA_rank() + "";
        match.homeTeamRank = item.getH_rank() + "";
        holder.reviewHeader.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MatchDetailActivity.start(holder.context, match, null, 3);
                    }
                });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        Context context;
        /**
         * One adapter per holder, created once and reused by every bind, which only replaces its
         * items.
         */
        MultiTypeAdapter adapter;

        @BindView(R.id.tv_week)
        TextView mTvWeek;
        @BindView(R.id.tv_league)
        TextView mTvLeague;
        @BindView(R.id.tv_home_team_name)
        TextView mTvHomeTeamName;
        @BindView(R.id.tv_score)
        TextView mTvScore;
        @BindView(R.id.tv_guest_team_name)
        TextView mTvGuestTeamName;
        @BindView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.review_header)
        RelativeLayout reviewHeader;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The bind must come first because the list setup below uses mRecyclerView. The
            // ReviewDataDetail binder is registered before the adapter is attached.
            context = itemView.getContext();
            adapter = new MultiTypeAdapter();
            adapter.register(ReviewDataDetail.class, new ReviewDetailDataBinder());
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The divider drawable sits at the bottom of each inner row, with its 0.5 dp height
            // converted to whole pixels for this screen.
            mRecyclerView.addItemDecoration(
                    new LinearLayoutDivider.Builder(context).setResId(R.drawable.divider_dcdcdc_05)
                            .setBottom(ScreenUtils.dpToPxInt(context, 0.5f)).build());
            // Turning off nested scrolling leaves scrolling to the outer list, so the inner list
            // moves with its parent card.
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }
}
