/*
 * Shows one basketball match's details. Another screen calls start with a data id, onCreate reads
 * that id back and builds the screen, and the presenter is asked to load the match. The presenter
 * answers through showMatchDetail, which fills the header score, the per-period score table, three
 * two-sided odds panels and four winning-margin panels. Widget fields are bound in initView, which
 * both onCreate and setupUI call, and their contents are set in showMatchDetail. Status bar
 * styling comes from ImmersionBar in onCreate, and the base class's status bar hook is left empty.
 */
package com.telvavex.basketballmodule.match.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.telvavex.basketballmodule.BaseActivity;
import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.data.entity.MatchDetail;
import com.telvavex.basketballmodule.ui.BonusView;
import com.telvavex.basketballmodule.ui.WinLossBonusView;
import com.gyf.barlibrary.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MatchDetailActivity extends BaseActivity<MatchDetailContract.Presenter> implements MatchDetailContract.View {
  /**
   * Intent extra key shared by start, which writes the id, and onCreate, which reads it back.
   */
  private static final String EXTRA_DATA_ID = "data_id";
  private ImageView iv_back;
  private TextView mTvGuestTeam, mTvScore, mTvHomeTeamName, mTvScoreGuestTeam,
      mTvScoreHomeTeam, mTvMatchInfo, tv_match_time;
  private TextView mTvGuestScore1, mTvGuestScore2, mTvGuestScore3, mTvGuestScore4,
      mTvGuestScoreExtraTime, mTvGuestScoreTotal;
  private TextView mTvHomeScore1, mTvHomeScore2, mTvHomeScore3, mTvHomeScore4,
      mTvHomeScoreExtraTime, mTvHomeScoreTotal;

  /**
   * Two-sided odds panels for win/lose, handicap and over/under. Each has an A side and an H side,
   * and each side has a rate, a label and a selected state.
   */
  private BonusView mBonusHad, mBonusHHad, mBsScore;
  /**
   * Winning-margin panels with three margin bands each: A1 and A2 cover the guest-side codes a_1_5
   * to a_26, and H1 and H2 cover the home-side codes h_1_5 to h_26.
   */
  private WinLossBonusView mWinLossA1, mWinLossA2, mWinLossH1, mWinLossH2;

  /**
   * Match id taken from the launching intent and passed unchanged to the presenter. It is null if
   * the activity was started without the extra.
   */
  private String mDataId;

  /**
   * Binds every widget field from the inflated layout and makes the back icon finish the activity.
   * It must run after the content view is set, or findViewById finds nothing.
   */
  private void initView() {
    mTvGuestTeam = (TextView) findViewById(R.id.tv_guest_team);
    mTvScore = (TextView) findViewById(R.id.tv_score);
    mTvHomeTeamName = (TextView) findViewById(R.id.tv_home_team_name);
    mTvMatchInfo = (TextView) findViewById(R.id.tv_match_info);
    mTvScoreHomeTeam = (TextView) findViewById(R.id.tv_score_home_team);
    mTvScoreGuestTeam = (TextView) findViewById(R.id.tv_score_guest_team);

    mTvGuestScore1 = (TextView) findViewById(R.id.tv_guest_score_1);
    mTvGuestScore2 = (TextView) findViewById(R.id.tv_guest_score_2);
    mTvGuestScore3 = (TextView) findViewById(R.id.tv_guest_score_3);
    mTvGuestScore4 = (TextView) findViewById(R.id.tv_guest_score_4);
    mTvGuestScoreExtraTime = (TextView) findViewById(R.id.tv_guest_score_extra_time);
    mTvGuestScoreTotal = (TextView) findViewById(R.id.tv_guest_score_total);

    mTvHomeScore1 = (TextView) findViewById(R.id.tv_home_score_1);
    mTvHomeScore2 = (TextView) findViewById(R.id.tv_home_score_2);
    mTvHomeScore3 = (TextView) findViewById(R.id.tv_home_score_3);
    mTvHomeScore4 = (TextView) findViewById(R.id.tv_home_score_4);
    mTvHomeScoreExtraTime = (TextView) findViewById(R.id.tv_home_score_extra_time);
    mTvHomeScoreTotal = (TextView) findViewById(R.id.tv_home_score_total);

    mBonusHad = (BonusView) findViewById(R.id.bonus_had);
    mBonusHHad = (BonusView) findViewById(R.id.bonus_hhad);
    mBsScore = (BonusView) findViewById(R.id.bs_score);

    mWinLossA1 = (WinLossBonusView) findViewById(R.id.win_loss_a_1);
    mWinLossA2 = (WinLossBonusView) findViewById(R.id.win_loss_a_2);
    mWinLossH1 = (WinLossBonusView) findViewById(R.id.win_loss_h_1);
    mWinLossH2 = (WinLossBonusView) findViewById(R.id.win_loss_h_2);
    iv_back = (ImageView) findViewById(R.id.iv_back);
    tv_match_time = (TextView) findViewById(R.id.tv_match_time);
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MatchDetailActivity.this.finish();
      }
    });
  }

  /**
   * Entry point for other screens: it packs the data id into the extra that onCreate reads. No
   * new-task flag is added, so the context passed in should be an Activity.
   */
  public static void start(Context context, String dataId) {
    Intent intent = new Intent(context, MatchDetailActivity.class);
    intent.putExtra(EXTRA_DATA_ID, dataId);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    // Same layout that onCreate also sets directly with setContentView.
    return R.layout.basketball_activity_match_detail;
  }

  @Override
  protected void initData() {
    // Creates the presenter on first use and requests the match for the id captured in onCreate.
    // The detail arrives later through showMatchDetail.
    createPresenter().getMatchDetail(mDataId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Read before super.onCreate, so the id is already set if the base class runs initData during
    // its own onCreate.
    mDataId = getIntent().getStringExtra(EXTRA_DATA_ID);
    // The support action bar is hidden both before and after super.onCreate, and the framework
    // action bar is hidden too, so whichever bar exists is hidden.
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }
    super.onCreate(savedInstanceState);
    // Inflating the layout here lets initView find its widgets straight away.
    setContentView(R.layout.basketball_activity_match_detail);
    initView();
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }
    if (getActionBar() != null) {
      getActionBar().hide();
    }
    // reset clears earlier ImmersionBar settings before this screen's color is applied. Light
    // status bar icons are used, and fitsSystemWindows keeps the content from being drawn under
    // the status bar.
    ImmersionBar.with(this)
        .reset()
        .statusBarColor(R.color.basketball_Red_C2463A)
        .statusBarDarkFont(false)
        .fitsSystemWindows(true)
        .supportActionBar(false)
        .init();
  }

  /**
   * Empty override: status bar styling for this screen comes only from the ImmersionBar call in
   * onCreate.
   */
  @Override
  protected void applyStatusBarColor() {
  }

  @Override
  protected void setupUI() {
    // Binding goes through the same initView that onCreate calls.
    initView();
  }

  @Override
  public void showMatchDetail(MatchDetail matchDetail) {
    // Header text stays "vs" unless the match is in progress or both final scores are present.
    String score = "vs";
    MatchDetail.ResultEntity resultEntity = matchDetail.getResult();
    mTvGuestTeam.setText(resultEntity.getA_cn_abbr());
    mTvScoreGuestTeam.setText(resultEntity.getA_cn_abbr());
    mTvHomeTeamName.setText(resultEntity.getH_cn_abbr());
    mTvScoreHomeTeam.setText(resultEntity.getH_cn_abbr());

    String hFinal = resultEntity.getH_final();
    String aFinal = resultEntity.getA_final();

    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // Start time is the date and time strings joined by a space and parsed with the pattern
      // above in the device's default time zone.
      long date = sdf.parse(resultEntity.getDate() + " " + resultEntity.getTime()).getTime();
      long current = new Date().getTime();
      // A start time still in the future skips the in-progress label, and a score is then shown
      // only if both finals are already set.
      if (date < current && resultEntity.getResult().isEmpty()) { // 场次开始，但是还没出结果。--> 进行中
        score = "进行中...";
      } else if (hFinal != null
          && aFinal != null
          && !hFinal.isEmpty()
          && !aFinal.isEmpty()) {
        // Guest score comes first: aFinal "98" and hFinal "102" give "98-102".
        score = aFinal + "-" + hFinal;
      }
    } catch (ParseException e) {
      e.printStackTrace();
      // An unparseable date or time skips the in-progress check and falls back to showing the
      // final score when both totals are present.
      if (hFinal != null
          && aFinal != null
          && !hFinal.isEmpty()
          && !aFinal.isEmpty()) {
        score = aFinal + "-" + hFinal;
      }
    }
    mTvScore.setText(score);
    // The displayed match time is the same date and time, reformatted by DateUtils to the
    // "yyyy-MM-dd HH:mm" pattern.
    String dateStr = resultEntity.getDate() + " " + resultEntity.getTime();
    // Match number and league abbreviation, separated by two tabs.
    mTvMatchInfo.setText(resultEntity.getNum() + "\t\t" + resultEntity.getL_cn_abbr());
    tv_match_time.setText(DateUtils.formatString(dateStr, "yyyy-MM-dd HH:mm"));

    // Each score cell shows "--" when its value is null or empty. Unplayed periods and a missing
    // overtime therefore show a placeholder instead of a blank cell.
    String a_s1 = resultEntity.getA_s1();
    mTvGuestScore1.setText(a_s1 == null || a_s1.isEmpty() ? "--" : a_s1);
    String a_s2 = resultEntity.getA_s2();
    mTvGuestScore2.setText(a_s2 == null || a_s2.isEmpty() ? "--" : a_s2);

    String a_s3 = resultEntity.getA_s3();
    mTvGuestScore3.setText(a_s3 == null || a_s3.isEmpty() ? "--" : a_s3);

    String a_s4 = resultEntity.getA_s4();
    mTvGuestScore4.setText(a_s4 == null || a_s4.isEmpty() ? "--" : a_s4);

    String a_ot = resultEntity.getA_ot();
    mTvGuestScoreExtraTime.setText(a_ot == null || a_ot.isEmpty() ? "--" : a_ot);

    // Same final totals as aFinal and hFinal above, read again for the table.
    String a_final = resultEntity.getA_final();
    mTvGuestScoreTotal.setText(a_final == null || a_final.isEmpty() ? "--" : a_final);

    String h_s1 = resultEntity.getH_s1();
    mTvHomeScore1.setText(h_s1 == null || h_s1.isEmpty() ? "--" : h_s1);

    String h_s2 = resultEntity.getH_s2();
    mTvHomeScore2.setText(h_s2 == null || h_s2.isEmpty() ? "--" : h_s2);

    String h_s3 = resultEntity.getH_s3();
    mTvHomeScore3.setText(h_s3 == null || h_s3.isEmpty() ? "--" : h_s3);

    String h_s4 = resultEntity.getH_s4();
    mTvHomeScore4.setText(h_s4 == null || h_s4.isEmpty() ? "--" : h_s4);

    String h_ot = resultEntity.getH_ot();
    mTvHomeScoreExtraTime.setText(h_ot == null || h_ot.isEmpty() ? "--" : h_ot);

    String h_final = resultEntity.getH_final();
    mTvHomeScoreTotal.setText(h_final == null || h_final.isEmpty() ? "--" : h_final);

    // The three odds panels are filled the same way: each side gets a rate and a label, and a side
    // is highlighted only when the result code equals its constant. A null or unknown code
    // highlights neither side, because equals is called on the constant.
    mBonusHad.getTvTittle().setText("胜负");
    // Titles carry the handicap or the preset total line in parentheses, so a fixedodds of -5.5
    // gives "让分(-5.5)".
    mBonusHHad.getTvTittle().setText("让分(" + resultEntity.getOdds().getHhad().getFixedodds() + ")");
    mBsScore.getTvTittle().setText("大小分(" + resultEntity.getOdds().getBs_score().getPreset_score() + ")");

    // The A side carries the home-loss outcome (code "a") and the H side carries the home-win
    // outcome (code "h").
    mBonusHad.getTvARate().setText(String.valueOf(resultEntity.getOdds().getHad().getA()));
    mBonusHad.getTvAOdds().setText("主负");
    mBonusHad.getTvHRate().setText(String.valueOf(resultEntity.getOdds().getHad().getH()));
    mBonusHad.getTvHOdds().setText("主胜");
    mBonusHad.setASelected("a".equals(resultEntity.getOdds().getHad().getResult()));
    mBonusHad.setHSelected("h".equals(resultEntity.getOdds().getHad().getResult()));

    // The handicap panel uses the codes "h_a" and "h_h" for the same two sides.
    mBonusHHad.getTvARate().setText(String.valueOf(resultEntity.getOdds().getHhad().getH_a()));
    mBonusHHad.getTvAOdds().setText("主负");
    mBonusHHad.getTvHRate().setText(String.valueOf(resultEntity.getOdds().getHhad().getH_h()));
    mBonusHHad.getTvHOdds().setText("主胜");
    mBonusHHad.setASelected("h_a".equals(resultEntity.getOdds().getHhad().getResult()));
    mBonusHHad.setHSelected("h_h".equals(resultEntity.getOdds().getHhad().getResult()));

    // Over/under puts small on the A side and big on the H side. Their codes "S" and "B" are
    // upper-case, and equals compares case-sensitively.
    mBsScore.getTvARate().setText(String.valueOf(resultEntity.getOdds().getBs_score().getSmall()));
    mBsScore.getTvAOdds().setText("小分");
    mBsScore.getTvHRate().setText(String.valueOf(resultEntity.getOdds().getBs_score().getBig()));
    mBsScore.getTvHOdds().setText("大分");
    mBsScore.setASelected("S".equals(resultEntity.getOdds().getBs_score().getResult()));
    mBsScore.setHSelected("B".equals(resultEntity.getOdds().getBs_score().getResult()));


    // One result code drives all twelve margin groups. Each group compares against a different
    // constant, so at most one group across the four panels ends up selected; for example,
    // "h_6_10" selects only the middle group of mWinLossH1.
    String winLossValue = resultEntity.getOdds().getWin_loss().getResult();
    mWinLossA1.getTvRate1().setText("1-5分");
    mWinLossA1.getTvOdds1()
        .setText(String.valueOf(resultEntity.getOdds().getWin_loss().getA_1_5()));
    mWinLossA1.getTvRate2().setText("6-10分");
    mWinLossA1.getTvOdds2()
        .setText(String.valueOf(resultEntity.getOdds().getWin_loss().getA_6_10()));
    mWinLossA1.getTvRate3().setText("11-15分");
    mWinLossA1.getTvOdds3()
        .setText(String.valueOf(resultEntity.getOdds().getWin_loss().getA_11_15()));

    mWinLossA1.getGroup1().setSelected("a_1_5".equals(winLossValue));
    mWinLossA1.getGroup2().setSelected("a_6_10".equals(winLossValue));
    mWinLossA1.getGroup3().setSelected("a_11_15".equals(winLossValue));

    // The second guest panel continues the bands upward, and its last band, 26+, is open-ended.
    mWinLossA2.getTvRate1().setText("16-20分");
    mWinLossA2.getTvOdds1()
        .setText(String.valueOf(resultEntity.getOdds().getWin_loss().getA_16_20()));
    mWinLossA2.getTvRate2().setText("21-25分");
    mWinLossA2.getTvOdds2()
        .setText(String.valueOf(resultEntity.getOdds().getWin_loss().getA_21_25()));
    mWinLossA2.getTvRate3().setText("26+");
    mWinLossA2.getTvOdds3()
        .setText(String.valueOf(resultEntity.getOdds().getWin_loss().getA_26()));

    mWinLossA2.getGroup1().setSelected("a_16_20".equals(winLossValue));
    mWinLossA2.getGroup2().setSelected("a_21_25".equals(winLossValue));
    mWinLossA2.getGroup3().setSelected("a_26".equals(winLossValue));


    // The home-side panels mirror the guest ones, using h_ getters and codes.
    mWinLossH1.getTvRate1().setText("1-5分");
    mWinLossH1.getTvOdds1()
        .setText(String.valueOf(resultEntity.getOdds().getWin_loss().getH_1_5()));
    mWinLossH1.getTvRate2().setText("6-10分");
    mWinLossH1.getTvOdds2()
        .setText(String.valueOf(resultEntity.getOdds().getWin_loss().getH_6_10()));
    mWinLossH1.getTvRate3().setText("11-15分");
    mWinLossH1.getTvOdds3()
        .setText(String.valueOf(resultEntity.getOdds().getWin_loss().getH_11_15()));

    mWinLossH1.getGroup1().setSelected("h_1_5".equals(winLossValue));
    mWinLossH1.getGroup2().setSelected("h_6_10".equals(winLossValue));
    mWinLossH1.getGroup3().setSelected("h_11_15".equals(winLossValue));

    mWinLossH2.getTvRate1().setText("16-20分");
    mWinLossH2.getTvOdds1()
        .setText(String.valueOf(resultEntity.getOdds().getWin_loss().getH_16_20()));
    mWinLossH2.getTvRate2().setText("21-25分");
    mWinLossH2.getTvOdds2()
        .setText(String.valueOf(resultEntity.getOdds().getWin_loss().getH_21_25()));
    mWinLossH2.getTvRate3().setText("26+");
    mWinLossH2.getTvOdds3().setText(String.valueOf(resultEntity.getOdds().getWin_loss().getH_26()));

    mWinLossH2.getGroup1().setSelected("h_16_20".equals(winLossValue));
    mWinLossH2.getGroup2().setSelected("h_21_25".equals(winLossValue));
    mWinLossH2.getGroup3().setSelected("h_26".equals(winLossValue));
  }

  @Override
  protected MatchDetailContract.Presenter createPresenter() {
    // Creates the presenter lazily and stores it in the inherited presenter field, so initData and
    // any later caller share one instance.
    if (null == presenter) {
      presenter = new MatchDetailPresenter(this);
    }
    return presenter;
  }
}
