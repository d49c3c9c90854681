/*
 * Fills one list row for each ResultBean. The header shows the number, league, team names and
 * score. Below it are two grids (had and hhad) of twelve numbers each, recent and max values per
 * column. convert builds a Match from the bean on every bind and gives it to three click listeners
 * that open MatchDetailActivity, then calls initSameNumOverview. That method chooses between the
 * empty text and the grids, writes either numbers or "--", and marks each recent/max pair selected
 * when the recent value has reached the max. Rows are recycled, so every branch that shows a grid
 * half sets all twelve texts and selected states in it.
 */
package com.renvato.telvavex.jike.review.statistics;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.MatchDetailActivity;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.review.statistics.SameNumOverviewList.ResultBean;
import com.renvato.telvavex.jike.review.statistics.SameNumOverviewList.ResultBean.SameNumOverviewBean;
import com.renvato.telvavex.jike.review.statistics.SameNumOverviewList.ResultBean.SameNumOverviewBean.HadBeanX;
import com.renvato.telvavex.jike.review.statistics.SameNumOverviewList.ResultBean.SameNumOverviewBean.HhadBeanX;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Each row is bound from one ResultBean into the ViewHolder declared at the bottom, whose fields
 * are filled by the binding class.
 */
public class TodayStatisticsAdapter extends BaseQuickAdapter<ResultBean, TodayStatisticsAdapter.ViewHolder> {

	/**
	 * Every row uses the same item layout, which must contain all ids the ViewHolder binds.
	 */
	public TodayStatisticsAdapter() {
		super(R.layout.item_today_statistics);
	}

	@Override
	protected void convert(final ViewHolder helper, ResultBean item) {
		// A null or empty final result shows "vs" in grey. Any other value is shown as given in
		// dark text, for example "2:1". The same test is repeated for the color so text and color
		// always agree.
		String finalResult = item.getFinal_result();
		helper.mTvScore.setText(finalResult != null && !finalResult.isEmpty() ? finalResult : "vs");
		helper.mTvScore.setTextColor(ContextCompat.getColor(helper.context, finalResult != null && !finalResult.isEmpty() ? R.color.Black_FF333333 : R.color
				.Grey_FF999999));
		helper.mTvWeek.setText(item.getNum());
		helper.mTvLeague.setText(item.getL_cn_abbr());
		// Names are wrapped in <b> and parsed with Html.fromHtml to render bold. Any markup
		// characters inside a name are interpreted as HTML as well.
		helper.mTvHomeTeamName.setText(Html.fromHtml(String.format("<b>%s</b>", item.getH_cn_abbr())));
		helper.mTvGuestTeamName.setText(Html.fromHtml(String.format("<b>%s</b>", item.getA_cn_abbr())));

		// A fresh Match is built on each bind and captured by the listeners below. A recycled row
		// therefore opens the match it currently shows, because rebinding replaces all three
		// listeners.
		final Match match = new Match();
		// Both time strings must match this pattern exactly. A string in another shape throws
		// ParseException, which is only printed, and the matching Match field is left unassigned.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			match.stopTime = sdf.parse(item.getStop_time());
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
			match.datetime = sdf.parse(item.getDatetime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		match.isOpen = item.getIsopen();
		match.awayTeamCompetition = item.getA_competition();
		match.homeTeamCompetition = item.getH_competition();
		// Concatenating with an empty string turns each rank value into its text form, for example
		// 3 becomes "3".
		match.awayTeamRank = "" + item.getA_rank();
		match.homeTeamRank = "" + item.getH_rank();

		// The header, content area and statistics block all open the same match detail with the
		// same arguments. Tapping anywhere on the row behaves the same way.
		helper.todayHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MatchDetailActivity.start(helper.context, match, null, 2);
			}
		});

		helper.llContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MatchDetailActivity.start(helper.context, match, null, 2);
			}
		});

		helper.llTodayStatistics.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MatchDetailActivity.start(helper.context, match, null, 2);
			}
		});
		// The grid is filled last. Its empty or filled state depends only on the overview, not on
		// the header fields set above.
		initSameNumOverview(helper, item.getSameNumOverview());

	}

	/**
	 * Chooses among three layouts. With no overview, the empty text is shown. When both halves are
	 * null, or both exist and report no data, the empty text is also shown. Otherwise the grid is
	 * shown and each half is filled on its own. So had == null with hhad present but empty still
	 * shows the grid, with every cell "--".
	 */
	private void initSameNumOverview(ViewHolder helper, SameNumOverviewBean sameNumOverview) {
		if (sameNumOverview == null) {
			helper.tvEmptyText.setVisibility(View.VISIBLE);
			helper.llIntervalContent.setVisibility(View.GONE);
			return;
		}
		HadBeanX had = sameNumOverview.getHad();
		HhadBeanX hhad = sameNumOverview.getHhad();
		// && binds tighter than ||, so this reads as (both null) or (both present and both empty).
		// A mix of one null half and one empty half falls through to the grid.
		if (had == null && hhad == null || had != null && hhad != null && had.isDataNull() && hhad.isDataNull()) {
			helper.llIntervalContent.setVisibility(View.GONE);
			helper.tvEmptyText.setVisibility(View.VISIBLE);
			return;
		} else {
			helper.llIntervalContent.setVisibility(View.VISIBLE);
			helper.tvEmptyText.setVisibility(View.GONE);
		}
		// A half that is null or empty shows "--" in all twelve cells. Its selected flags are
		// cleared so highlights from a previously bound row do not carry over.
		if (had == null || had.isDataNull()) {
			helper.tvThisAlwaysHadH.setText("--");
			helper.tvThisAlwaysHadA.setText("--");
			helper.tvThisAlwaysHadD.setText("--");
			helper.tvMaxAlwaysHadH.setText("--");
			helper.tvMaxAlwaysHadA.setText("--");
			helper.tvMaxAlwaysHadD.setText("--");
			helper.tvThisLeftoverHadH.setText("--");
			helper.tvThisLeftoverHadA.setText("--");
			helper.tvThisLeftoverHadD.setText("--");
			helper.tvMaxLeftoverHadH.setText("--");
			helper.tvMaxLeftoverHadA.setText("--");
			helper.tvMaxLeftoverHadD.setText("--");
			clearSelected(helper.tvThisAlwaysHadH, helper.tvThisAlwaysHadA, helper.tvThisAlwaysHadD, helper.tvMaxAlwaysHadH,
					helper.tvMaxAlwaysHadA, helper.tvMaxAlwaysHadD, helper.tvThisLeftoverHadH, helper.tvThisLeftoverHadA,
					helper.tvThisLeftoverHadD, helper.tvMaxLeftoverHadH, helper.tvMaxLeftoverHadA, helper.tvMaxLeftoverHadD);
		} else {
			// Each int is concatenated into its decimal text. The recent value of a column goes in
			// the This cells and the max in the Max cells.
			helper.tvThisAlwaysHadH.setText("" + had.getRecently_shot_h());
			helper.tvThisAlwaysHadA.setText("" + had.getRecently_shot_a());
			helper.tvThisAlwaysHadD.setText("" + had.getRecently_shot_d());
			helper.tvMaxAlwaysHadH.setText("" + had.getMax_shot_h());
			helper.tvMaxAlwaysHadA.setText("" + had.getMax_shot_a());
			helper.tvMaxAlwaysHadD.setText("" + had.getMax_shot_d());
			helper.tvThisLeftoverHadH.setText("" + had.getRecently_lose_h());
			helper.tvThisLeftoverHadA.setText("" + had.getRecently_lose_a());
			helper.tvThisLeftoverHadD.setText("" + had.getRecently_lose_d());
			helper.tvMaxLeftoverHadH.setText("" + had.getMax_lose_h());
			helper.tvMaxLeftoverHadA.setText("" + had.getMax_lose_a());
			helper.tvMaxLeftoverHadD.setText("" + had.getMax_lose_d());

			// Each call pairs a recent cell with the max cell of the same column, so both cells of
			// a pair always share one selected state.
			setTextViewWhetherSelected(helper.tvThisAlwaysHadH, helper.tvMaxAlwaysHadH, had.getRecently_shot_h(), had.getMax_shot_h());
			setTextViewWhetherSelected(helper.tvThisAlwaysHadA, helper.tvMaxAlwaysHadA, had.getRecently_shot_a(), had.getMax_shot_a());
			setTextViewWhetherSelected(helper.tvThisAlwaysHadD, helper.tvMaxAlwaysHadD, had.getRecently_shot_d(), had.getMax_shot_d());
			setTextViewWhetherSelected(helper.tvThisLeftoverHadH, helper.tvMaxLeftoverHadH, had.getRecently_lose_h(), had.getMax_lose_h());
			setTextViewWhetherSelected(helper.tvThisLeftoverHadA, helper.tvMaxLeftoverHadA, had.getRecently_lose_a(), had.getMax_lose_a());
			setTextViewWhetherSelected(helper.tvThisLeftoverHadD, helper.tvMaxLeftoverHadD, had.getRecently_lose_d(), had.getMax_lose_d());
		}
		// Same rules for the hhad half, filling its own twelve cells independently of had.
		if (hhad == null || hhad.isDataNull()) {
			helper.tvThisAlwaysHhadH.setText("--");
			helper.tvThisAlwaysHhadA.setText("--");
			helper.tvThisAlwaysHhadD.setText("--");
			helper.tvMaxAlwaysHhadH.setText("--");
			helper.tvMaxAlwaysHhadA.setText("--");
			helper.tvMaxAlwaysHhadD.setText("--");
			helper.tvThisLeftoverHhadH.setText("--");
			helper.tvThisLeftoverHhadA.setText("--");
			helper.tvThisLeftoverHhadD.setText("--");
			helper.tvMaxLeftoverHhadH.setText("--");
			helper.tvMaxLeftoverHhadA.setText("--");
			helper.tvMaxLeftoverHhadD.setText("--");
			clearSelected(helper.tvThisAlwaysHhadH, helper.tvThisAlwaysHhadA, helper.tvThisAlwaysHhadD, helper.tvMaxAlwaysHhadH,
					helper.tvMaxAlwaysHhadA, helper.tvMaxAlwaysHhadD, helper.tvThisLeftoverHhadH, helper.tvThisLeftoverHhadA,
					helper.tvThisLeftoverHhadD, helper.tvMaxLeftoverHhadH, helper.tvMaxLeftoverHhadA, helper.tvMaxLeftoverHhadD);
		} else {
			helper.tvThisAlwaysHhadH.setText("" + hhad.getRecently_shot_h());
			helper.tvThisAlwaysHhadA.setText("" + hhad.getRecently_shot_a());
			helper.tvThisAlwaysHhadD.setText("" + hhad.getRecently_shot_d());
			helper.tvMaxAlwaysHhadH.setText("" + hhad.getMax_shot_h());
			helper.tvMaxAlwaysHhadA.setText("" + hhad.getMax_shot_a());
			helper.tvMaxAlwaysHhadD.setText("" + hhad.getMax_shot_d());
			helper.tvThisLeftoverHhadH.setText("" + hhad.getRecently_lose_h());
			helper.tvThisLeftoverHhadA.setText("" + hhad.getRecently_lose_a());
			helper.tvThisLeftoverHhadD.setText("" + hhad.getRecently_lose_d());
			helper.tvMaxLeftoverHhadH.setText("" + hhad.getMax_lose_h());
			helper.tvMaxLeftoverHhadA.setText("" + hhad.getMax_lose_a());
			helper.tvMaxLeftoverHhadD.setText("" + hhad.getMax_lose_d());

			setTextViewWhetherSelected(helper.tvThisAlwaysHhadH, helper.tvMaxAlwaysHhadH, hhad.getRecently_shot_h(), hhad.getMax_shot_h());
			setTextViewWhetherSelected(helper.tvThisAlwaysHhadA, helper.tvMaxAlwaysHhadA, hhad.getRecently_shot_a(), hhad.getMax_shot_a());
			setTextViewWhetherSelected(helper.tvThisAlwaysHhadD, helper.tvMaxAlwaysHhadD, hhad.getRecently_shot_d(), hhad.getMax_shot_d());
			setTextViewWhetherSelected(helper.tvThisLeftoverHhadH, helper.tvMaxLeftoverHhadH, hhad.getRecently_lose_h(), hhad.getMax_lose_h());
			setTextViewWhetherSelected(helper.tvThisLeftoverHhadA, helper.tvMaxLeftoverHhadA, hhad.getRecently_lose_a(), hhad.getMax_lose_a());
			setTextViewWhetherSelected(helper.tvThisLeftoverHhadD, helper.tvMaxLeftoverHhadD, hhad.getRecently_lose_d(), hhad.getMax_lose_d());
		}
	}

	/**
	 * Clears the selected state of every given view.
	 */
	private void clearSelected(TextView... views) {
		// An empty argument list changes nothing.
		for (TextView view : views) {
			view.setSelected(false);
		}
	}

	/**
	 * Both cells are selected when the recent value has reached or passed the max. For example,
	 * recent 5 with max 5 selects both, while recent 3 with max 7 clears both. Both branches set a
	 * value, so a recycled view never keeps an old state.
	 */
	private void setTextViewWhetherSelected(TextView tvThisCommon, TextView tvMaxCommon, int recentlyShot, int maxShot) {
		if (recentlyShot >= maxShot) {
			tvThisCommon.setSelected(true);
			tvMaxCommon.setSelected(true);
		} else {
			tvThisCommon.setSelected(false);
			tvMaxCommon.setSelected(false);
		}

	}

	/**
	 * The fields are package-visible so the binding class can assign them directly. They are valid
	 * only between binding and unbind.
	 */
	static class ViewHolder extends BaseViewHolder {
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
		@BindView(R.id.ll_content)
		LinearLayout llContent;
		@BindView(R.id.tv_empty_text)
		TextView tvEmptyText;
		@BindView(R.id.tv_this_always_had_h)
		TextView tvThisAlwaysHadH;
		@BindView(R.id.tv_this_always_had_d)
		TextView tvThisAlwaysHadD;
		@BindView(R.id.tv_this_always_had_a)
		TextView tvThisAlwaysHadA;
		@BindView(R.id.tv_this_always_hhad_h)
		TextView tvThisAlwaysHhadH;
		@BindView(R.id.tv_this_always_hhad_d)
		TextView tvThisAlwaysHhadD;
		@BindView(R.id.tv_this_always_hhad_a)
		TextView tvThisAlwaysHhadA;
		@BindView(R.id.tv_max_always_had_h)
		TextView tvMaxAlwaysHadH;
		@BindView(R.id.tv_max_always_had_d)
		TextView tvMaxAlwaysHadD;
		@BindView(R.id.tv_max_always_had_a)
		TextView tvMaxAlwaysHadA;
		@BindView(R.id.tv_max_always_hhad_h)
		TextView tvMaxAlwaysHhadH;
		@BindView(R.id.tv_max_always_hhad_d)
		TextView tvMaxAlwaysHhadD;
		@BindView(R.id.tv_max_always_hhad_a)
		TextView tvMaxAlwaysHhadA;
		@BindView(R.id.tv_this_leftover_had_h)
		TextView tvThisLeftoverHadH;
		@BindView(R.id.tv_this_leftover_had_d)
		TextView tvThisLeftoverHadD;
		@BindView(R.id.tv_this_leftover_had_a)
		TextView tvThisLeftoverHadA;
		@BindView(R.id.tv_this_leftover_hhad_h)
		TextView tvThisLeftoverHhadH;
		@BindView(R.id.tv_this_leftover_hhad_d)
		TextView tvThisLeftoverHhadD;
		@BindView(R.id.tv_this_leftover_hhad_a)
		TextView tvThisLeftoverHhadA;
		@BindView(R.id.tv_max_leftover_had_h)
		TextView tvMaxLeftoverHadH;
		@BindView(R.id.tv_max_leftover_had_d)
		TextView tvMaxLeftoverHadD;
		@BindView(R.id.tv_max_leftover_had_a)
		TextView tvMaxLeftoverHadA;
		@BindView(R.id.tv_max_leftover_hhad_h)
		TextView tvMaxLeftoverHhadH;
		@BindView(R.id.tv_max_leftover_hhad_d)
		TextView tvMaxLeftoverHhadD;
		@BindView(R.id.tv_max_leftover_hhad_a)
		TextView tvMaxLeftoverHhadA;
		@BindView(R.id.ll_interval_content)
		LinearLayout llIntervalContent;
		@BindView(R.id.ll_today_statistics)
		LinearLayout llTodayStatistics;
		@BindView(R.id.today_header)
		RelativeLayout todayHeader;

		/**
		 * Context of the item view, used for color lookup and to start the detail activity.
		 */
		Context context;

		ViewHolder(View view) {
			super(view);
			// Fills all annotated fields from the item view. It must run before convert reads any
			// of them.
			ButterKnife.bind(this, view);
			context = view.getContext();
		}
	}
}
