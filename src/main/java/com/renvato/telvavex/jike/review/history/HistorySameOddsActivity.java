/*
 * Shows one match's odds and hit rates for a chosen play type, with a list below of past matches
 * that opened at the same odds. The match and play type come in as Intent extras through start and
 * are read in onCreate; every later step uses them. setupUI fills the match header and builds the
 * list adapter and the tips dialog, and initData asks the presenter for history, which returns
 * through showHistoryDataList. Each odds view is linked to its probability view through view tags,
 * so setOdds and setProbability must run before setTopProbability.
 */
package com.renvato.telvavex.jike.review.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.MultiTypeItem;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpActivity;
import com.renvato.telvavex.jike.review.data.Match;
import com.renvato.telvavex.jike.review.data.Odds;
import com.renvato.telvavex.jike.review.history.item.HistorySameOddsFooterViewBinder;
import com.renvato.telvavex.jike.review.history.item.HistorySameOddsViewBinder;
import com.renvato.telvavex.jike.ui.BaseHeaderBinder;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 相同初赔下的历史比赛
 */

public class HistorySameOddsActivity extends BaseMvpActivity<HistorySameOddsContact.Presenter> implements
				HistorySameOddsContact.View {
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
	@BindView(R.id.tv_type)
	TextView mTvType;
	@BindView(R.id.tv_win_odds)
	TextView mTvWinOdds;
	@BindView(R.id.tv_draw_odds)
	TextView mTvDrawOdds;
	@BindView(R.id.tv_lose_odds)
	TextView mTvLoseOdds;
	@BindView(R.id.tv_win_probability)
	TextView mTvWinProbability;
	@BindView(R.id.tv_draw_probability)
	TextView mTvDrawProbability;
	@BindView(R.id.tv_lose_probability)
	TextView mTvLoseProbability;
	@BindView(R.id.ll_probability)
	LinearLayout mLlProbability;
	@BindView(R.id.tv_no_data)
	TextView mTvNoData;
	@BindView(R.id.ll_data)
	LinearLayout mLlData;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	
	
	@BindView(R.id.layout_odds_and_probability_tittle)
	ViewGroup mDataTittle;
	
	/**
	 * The adapter always holds this same list object; showHistoryDataList clears and refills it on
	 * every call.
	 */
	private MultiTypeAdapter mAdapter;
	private List mList = new ArrayList();
	
	/**
	 * Built in setupDialog and shown from the tips menu item, so onOptionsItemSelected needs
	 * setupUI to have run first.
	 */
	private AlertDialog mAlertDialog;
	
	/**
	 * The extra keys used here must match the ones onCreate reads back.
	 */
	public static void start(Context context, int playType, Match.Entity entity) {
		Intent intent = new Intent(context, HistorySameOddsActivity.class);
		intent.putExtra("playType", playType);
		intent.putExtra("match", entity);
		context.startActivity(intent);
	}
	
	int playType;
	Match.Entity match;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Extras are read before super.onCreate, so playType and match are already set for
		// anything the base class's onCreate triggers.
		playType = getIntent().getIntExtra("playType", 0);
		match = getIntent().getParcelableExtra("match");
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void initData() {
		//获取比赛历史
		int data_id = match.getData_id();
		// A playType of 549 queries "had"; any other value, including the default 0 when the extra
		// is missing, queries "hhad". setupMatchInfo uses the same test to choose its labels and
		// odds.
		String pt = playType == 549 ? "had" : "hhad";
		
		presenter.getHistoryData(data_id, pt, false);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_history_same_odds_tips, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		if (item.getItemId() == R.id.action_tips) {
			mAlertDialog.show();
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	protected void setupUI() {
		setupTittle();
		setupMatchInfo();
		setupListView();
		setupDialog();
		
	}
	
	private void setupDialog() {
		mAlertDialog = new AlertDialog.Builder(this).
						setMessage("本栏目显示的是相同初盘下的历史比赛，方便大家研究。")
						.setPositiveButton("我知道了", (dialog, which) -> {
							mAlertDialog.dismiss();
						}).create();
		
		// The button color is set in the show listener because getButton only returns the button
		// once the dialog has been shown.
		mAlertDialog.setOnShowListener(dialog -> {
			mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.tips_dialog_button_color));
		});
	}
	
	private void setupMatchInfo() {
		String score = match.getFinal_result();
		
		// A null or empty final result is shown as a grey "vs"; a real score is shown in dark
		// text.
		boolean hasScore = score != null && !score.isEmpty();
		mTvScore.setText(hasScore ? score : "vs");
		if (hasScore) {
			mTvScore.setTextColor(ContextCompat.getColor(this, R.color.Black_FF333333));
		} else {
			mTvScore.setTextColor(ContextCompat.getColor(this, R.color.Grey_FF999999));
		}
		mTvWeek.setText(match.getNum());
		mTvLeague.setText(match.getL_cn_abbr());
		mTvHomeTeamName.setText(Html.fromHtml((String.format("<b>%s</b>", match.getH_cn_abbr()))));
		mTvGuestTeamName.setText(Html.fromHtml((String.format("<b>%s</b>", match.getA_cn_abbr()))));
		boolean had = playType == 549;
		
		// The handicap is cast to int before display, so a fixed odds of -1.0 gives "让球(-1)", 1.0
		// gives "让球(+1)", and 0.5 truncates to "让球(0)".
		mTvType.setText(had ? "非让球" : ("让球" + ((int) match.getOdds().getHhad().getFixedodds() > 0 ? "(+" : "(") + ((int) match.getOdds().getHhad().getFixedodds()) + ")"));
		
		Odds.Sameodds sameodds = match.getOdds().getSameodds();
		
		// The same-odds match count is multiplied by each outcome's rate and rounded. With a count
		// of 20 and a home rate of 0.35, the label is "（7胜）".
		int count = had ? sameodds.getHad_count() : sameodds.getHhad_count();
		
		//主队的赔率信息
		float odds = had ? match.getOdds().getHad().getH() : match.getOdds().getHhad().getH();
		String hhCnt = "（" + Math.round(count * (had ? sameodds.getH_rate() : sameodds.getHh_rate())) + "胜）";
		
		setOdds(mTvWinOdds, mTvWinProbability, odds, hhCnt);
		
		float a = had ? match.getOdds().getHad().getH_rate() : match.getOdds().getHhad().getHh_rate();
		setProbability(mTvWinProbability, a);
		
		odds = had ? match.getOdds().getHad().getD() : match.getOdds().getHhad().getD();
		hhCnt = "（" + Math.round(count * (had ? sameodds.getD_rate() : sameodds.getHd_rate())) + "平）";
		setOdds(mTvDrawOdds, mTvDrawProbability, odds, hhCnt);
		float d = had ? match.getOdds().getHad().getD_rate() : match.getOdds().getHhad().getHd_rate();
		setProbability(mTvDrawProbability, d);
		
		odds = had ? match.getOdds().getHad().getA() : match.getOdds().getHhad().getA();
		hhCnt = "（" + Math.round(count * (had ? sameodds.getA_rate() : sameodds.getHa_rate())) + "负）";
		setOdds(mTvLoseOdds, mTvLoseProbability, odds, hhCnt);
		float a1 = had ? match.getOdds().getHad().getA_rate() : match.getOdds().getHhad().getHa_rate();
		setProbability(mTvLoseProbability, a1);
		
		// The no-data message replaces the probability row only when all three rates are exactly
		// zero. INVISIBLE keeps the row's space in the layout.
		boolean noData = a == 0 && d == 0 && a1 == 0;
		
		if (noData) {
			mTvNoData.setVisibility(View.VISIBLE);
			mLlProbability.setVisibility(View.INVISIBLE);
		} else {
			mTvNoData.setVisibility(View.INVISIBLE);
			mLlProbability.setVisibility(View.VISIBLE);
			// setTopProbability is only reached here, after all three views have their tags set.
			setTopProbability(mTvWinOdds, mTvDrawOdds, mTvLoseOdds);
		}
		
		// Measuring with 0,0 (UNSPECIFIED) gives the data row's natural height, which is then
		// copied onto the title block so the two line up.
		mLlData.measure(0, 0);
		
		mDataTittle.getLayoutParams().height = mLlData.getMeasuredHeight();
		
	}
	
	
	private void setupListView() {
		
		// There is one binder for each item type that showHistoryDataList puts into mList: a
		// header, Match.Entity rows and a footer.
		mAdapter = new MultiTypeAdapter();
		mAdapter.register(MultiTypeItem.Header.class, new BaseHeaderBinder(R.layout.item_history_same_odds_header));
		mAdapter.register(Match.Entity.class, new HistorySameOddsViewBinder(playType));
		
		mAdapter.register(MultiTypeItem.Footer.class, new HistorySameOddsFooterViewBinder());
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(this).setResId(R.drawable.divider_dcdcdc_05).setUnDrawIndex(0)
						.setBottom(ScreenUtils.dpToPxInt(this, 0.5f))
						.setLeftOffset(ScreenUtils.dpToPxInt(this, 10))
						.setWithFooter(true).build());
	}
	
	private void setupTittle() {
		setTitle("历史同赔");
	}
	
	@Override
	protected HistorySameOddsContact.Presenter createPresenter() {
		// The presenter is created only once; later calls return the same instance.
		if (presenter == null) {
			presenter = new HistorySameOddsPresenter(this);
		}
		
		return presenter;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_history_same_odds;
	}
	
	private void setTopProbability(TextView... views) {
		int index = 0;
		TextView textView = views[index];
		// each odds view carries its probability view as tag, which carries the probability as tag
		float max = (float) ((TextView) textView.getTag()).getTag();
		
		// The strict comparison keeps the first of two equal rates, so a tie goes to win before
		// draw before lose. If all rates are zero, win is highlighted.
		for (int i = 1; i < views.length; i++) {
			textView = views[i];
			float w = (float) ((TextView) textView.getTag()).getTag();
			if (max < w) {
				max = w;
				index = i;
			}
		}
		
		// Both the odds view at the highest rate and its tagged probability view are turned red.
		views[index].setTextColor(getResources().getColor(R.color.Red_DE553E));
		
		TextView v = ((TextView) views[index].getTag());
		v.setTextColor(getResources().getColor(R.color.Red_DE553E));
	}
	
	private void setOdds(TextView tvOdds, TextView tvProbability, float odds, String winCnt) {
		// Odds 1.8 with the suffix "（7胜）" is shown as "1.80（7胜）".
		tvOdds.setText(String.format("%.2f", odds) + winCnt);
		tvOdds.getPaint().setFakeBoldText(true);
		// The probability view is stored as a tag so setTopProbability can find it from the odds
		// view alone.
		tvOdds.setTag(tvProbability);
	}
	
	private void setProbability(TextView tvProbability, float a) {
		String f;
		// A rate of 0 is shown as "--". Otherwise 0.4567 is shown as "45.67%".
		if (a == 0) {
			f = "--";
		} else {
			f = String.format("%.2f", a * 100) + "%";
		}
		tvProbability.setText(f);
		
		// The rate is stored as a boxed Float, which setTopProbability casts back to float to
		// compare the outcomes.
		tvProbability.setTag(a);
	}
	
	@Override
	public void showHistoryDataList(List<Match.Entity> entities) {
		// The list is rebuilt as header, entities, footer, so an empty result still shows the
		// header and footer. A null entities list makes addAll throw.
		mList.clear();
		
		mList.add(new MultiTypeItem.Header());
		
		mList.addAll(entities);
		
		mList.add(new MultiTypeItem.Footer());
		
		mAdapter.setItems(mList);
		mAdapter.notifyDataSetChanged();
		
	}
}
