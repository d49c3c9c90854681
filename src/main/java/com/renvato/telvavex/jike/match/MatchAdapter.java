/*
 * Fills a sticky-header list with football matches, one row per match, grouped under a header for
 * each day. getHeaderId and getHeaderView both read the item's datetime, so consecutive rows on
 * the same day share a single header. getView reuses a recycled row by taking its holder back from
 * the view tag, then writes text, flags, logos and result for the match. It also hands the same
 * match to ForecastHolder and OddsViewHolder, which were built on that row view. Items and context
 * come from the base adapter.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.forecast.ForecastHolder;
import com.renvato.telvavex.jike.framework.ExBaseAdapter;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.utils.DateUtils;

import java.util.Calendar;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class MatchAdapter extends ExBaseAdapter<Match> implements StickyListHeadersAdapter{


    public MatchAdapter(Context context) {
        super(context);
    }

    /**
     * Rows with equal ids sit under one header; a match on 1 February gives 32, using the default
     * calendar and time zone, and the year plays no part.
     */
    @Override
    public long getHeaderId(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getItem(position).datetime);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A header is inflated only when no recycled one is offered; the layout's root is used
        // directly as a TextView below.
        if (convertView == null) {
            convertView =  LayoutInflater.from(context).inflate(R.layout.include_list_header_time, null);
        }

        ((TextView)convertView).setText(DateUtils.formatDateWithWeek(getItem(position).datetime));

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        long startTime = System.currentTimeMillis();
        ViewHolder viewHolder;
        // A fresh row gets its holder stored in the tag, and a recycled row reads the holder back,
        // so every inflated row must have its tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_match, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Match item = getItem(position);
        viewHolder.tvMatchId.setText(item.num);
        viewHolder.tvLeagueName.setText(item.leagueName);
        // INVISIBLE rather than GONE keeps the flag's space, so the other views in the row do not
        // shift.
        viewHolder.remindFlag.setVisibility(item.isHasRemind()?View.VISIBLE:View.INVISIBLE);
        viewHolder.singleFixFlag.setVisibility(item.isSingleFix()?View.VISIBLE:View.INVISIBLE);
        // A match at 19:30 on 7 March shows as "03-07 19:30".
        viewHolder.tvMatchTime.setText(DateUtils.formatDateString(item.datetime, "MM-dd HH:mm"));
        viewHolder.tvHomeTeamName.setText(item.homeTeamName);
        viewHolder.tvAwayTeamName.setText(item.awayTeamName);

        //这里全部使用glide进行加载
        Glide.with(context).load(item.getHomeTeamLogoUrl()).error(item.getHomeTeamLogoDrawableId()).into(viewHolder.imgHomeTeamLogo);
        // Glide replaces any earlier request on the same ImageView, so a recycled row does not
        // keep the last match's logo; if loading fails, the match's bundled drawable is shown.
        Glide.with(context).load(item.getAwayTeamLogoUrl()).error(item.getAwayTeamLogoDrawableId()).into(viewHolder.imgAwayTeamLogo);
        viewHolder.tvResult.setText(item.getResultString());

        // Both helpers are rebound on every call, because a recycled row may still hold another
        // match's data.
        viewHolder.forecastHolder.setData(item);
        viewHolder.oddsViewHolder.setData(item);

        return convertView;
    }

    /**
     * Cached child views for one row, filled by the generated binding when ButterKnife.bind runs.
     */
    class ViewHolder {
        @BindView(R.id.tv_match_id) TextView tvMatchId;
        @BindView(R.id.tv_league_name) TextView tvLeagueName;
        @BindView(R.id.remind_flag) TextView remindFlag;
        @BindView(R.id.tv_match_time) TextView tvMatchTime;
        @BindView(R.id.tv_home_team_name) TextView tvHomeTeamName;
        @BindView(R.id.img_home_team_logo) ImageView imgHomeTeamLogo;
        @BindView(R.id.tv_result) TextView tvResult;
        @BindView(R.id.img_away_team_logo) ImageView imgAwayTeamLogo;
        @BindView(R.id.tv_away_team_name) TextView tvAwayTeamName;
        @BindView(R.id.single_fix_flag) TextView singleFixFlag;

        final ForecastHolder forecastHolder;
        final OddsViewHolder oddsViewHolder;

        /**
         * Runs once per inflated row; the two helpers are created here and reused for every match
         * later shown in the row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            forecastHolder = new ForecastHolder(view);
            oddsViewHolder = new OddsViewHolder(view);
        }
    }
}
