/*
 * Fills one match row from a Match and its TicketInfo: the number, league, team names, score or
 * reminder flags, and two prediction chips. An overlay can hide the chips behind a pay,
 * no-recommendation or login prompt. Fields are injected by ButterKnife in the constructor, and
 * bind runs on each reuse of the row, so a view that a branch does not touch keeps what an earlier
 * bind set. Basketball tickets (ticket play_type "bk") swap the team names, show the A and H
 * markers, use the basketball score and colour their chips by ticketInfo.isRight. Other tickets
 * mark each chip by isHit1 or isHit2 with a tick or cross icon.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.TextViewCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.Constant;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.model.User;
import com.telvavex.telvavex_android_framework.ui.RadiusTextView;
import com.renvato.telvavex.jike.user.LoginActivity;

public class TickMatchHolder {
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_match_id)
    TextView tvMatchId;
    @BindView(R.id.tv_match_type)
    TextView tvMatchType;
    @BindView(R.id.tv_home_team_name)
    TextView tvHomeTeamName;
    @BindView(R.id.remind_flag)
    TextView remindFlag;
    @BindView(R.id.single_fix_flag)
    TextView singleFixFlag;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.score_area)
    FrameLayout scoreArea;
    @BindView(R.id.tv_away_team_name)
    TextView tvAwayTeamName;
    @BindView(R.id.tv_prediction_1)
    RadiusTextView tvPrediction1;
    @BindView(R.id.tv_prediction_2)
    RadiusTextView tvPrediction2;
    @BindView(R.id.forecast_content)
    LinearLayout forecastContent;
    @BindView(R.id.no_forecast_content)
    TextView noForecastContent;
    /**
     * The whole match area; tapping it opens the detail screen for the row.
     */
    @BindView(R.id.match_container)
    View view;
    /**
     * Taken from the row view; used for drawables, analytics and starting activities.
     */
    Context context;

    /**
     * ButterKnife.bind fills the annotated fields through TickMatchHolder_ViewBinding, which
     * throws if the row layout lacks any of the ids.
     */
    public TickMatchHolder(View itemView) {
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();

    }
    public void bind(Match match,@NonNull TicketInfo ticketInfo) {
        tvMatchId.setText(match.num);
        // The score is hidden in favour of the flags only when three things hold: bkIsEnd is
        // false, at least one flag applies, and the match is not live or has no live result yet.
        // Example: an open match with a reminder that is live with a non-empty live result takes
        // the else branch, so the score shows and both flags hide.
        if ((!match.bkIsEnd()) && (match.isSingleFix() || match.isHasRemind()) && (!match.isLiveProgress() || match.getLiveResult().isEmpty())) {
            tvScore.setVisibility(View.GONE);
            remindFlag.setVisibility(match.isHasRemind()?View.VISIBLE:View.GONE);
            singleFixFlag.setVisibility(match.isSingleFix() ? View.VISIBLE : View.GONE);
        } else {
            tvScore.setVisibility(View.VISIBLE);
            remindFlag.setVisibility(View.GONE);
            singleFixFlag.setVisibility(View.GONE);
        }
        // For basketball, the home-name view shows the away team and the away-name view shows the
        // home team, with the A and H labels made visible beside them.
        if(ticketInfo.play_type.equals("bk")){
            tvHomeTeamName.setText(match.awayTeamName);
            tvAwayTeamName.setText(match.homeTeamName);
            tvScore.setText(match.getBkResultString());
            tvA.setVisibility(View.VISIBLE);
            tvH.setVisibility(View.VISIBLE);
        }else{
            tvHomeTeamName.setText(match.homeTeamName);
            tvAwayTeamName.setText(match.awayTeamName);
            tvScore.setText(match.getResultString());
            tvA.setVisibility(View.GONE);
            tvH.setVisibility(View.GONE);
        }

        // The score style follows bkIsEnd for every ticket type, not isEnd.
        if (match.bkIsEnd()) {
            TextViewCompat.setTextAppearance(tvScore,R.style.Match_Finish);
        } else {
            TextViewCompat.setTextAppearance(tvScore,R.style.Match_Not_Finish);
        }
        // Basketball chips are chosen by the match's own play_type, not the ticket's. A play_type
        // other than hdc, hilo, mnl or wnm leaves both chips as the previous bind set them.
        if(ticketInfo.play_type.equals("bk")){
            Match.SimplePrediction predictionWinOrRFSW = match.getPrediction1();
            Match.SimplePrediction predictionBS = match.getPrediction2();
            // For hdc and hilo, the first chip shows the fixed odds and the second shows the first
            // prediction's text. Icons are cleared, and once the match has ended both chips turn
            // red or grey together from the single isRight value.
            if(match.play_type.equals("hdc")||match.play_type.equals("hilo")){
                tvPrediction1.setText(match.fixedodds);
                tvPrediction2.setText(predictionWinOrRFSW != null ? predictionWinOrRFSW.toString() : "");
                tvPrediction2.setVisibility(View.VISIBLE);
                if ( match.bkIsEnd()) {
                    if (ticketInfo.isRight == 1) {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction1.setBackground(R.color.red_theme);
                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction2.setBackground(R.color.red_theme);
                    } else {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction1.setBackground(R.color.match_prediction_not_hit);
                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction2.setBackground(R.color.match_prediction_not_hit);
                    }
                }else{
                    //未结束
                    tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPrediction1.setBackground(R.color.red_theme);
                    tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPrediction2.setBackground(R.color.red_theme);
                }
            }else if(match.play_type.equals("mnl")){
                // For mnl, each chip is filled only when its prediction exists. A missing second
                // prediction hides the second chip, while a missing first one leaves the first
                // chip untouched.
                if (predictionWinOrRFSW != null) {
                    tvPrediction1.setText(predictionWinOrRFSW.toString());
                    if ( match.bkIsEnd()) {
                        if (ticketInfo.isRight == 1) {
                            tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            tvPrediction1.setBackground(R.color.red_theme);
                        } else {
                            tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            tvPrediction1.setBackground(R.color.match_prediction_not_hit);
                        }
                    }else{
                        //未结束
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction1.setBackground(R.color.red_theme);
                    }
                }

                if (predictionBS != null) {
                    tvPrediction2.setText( predictionBS.toString());
                    if ( match.bkIsEnd()) {
                        if (ticketInfo.isRight == 1) {
                            tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            tvPrediction2.setBackground(R.color.red_theme);
                        } else {
                            tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            tvPrediction2.setBackground(R.color.match_prediction_not_hit);
                        }
                    }else{
                        //未结束
                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction2.setBackground(R.color.red_theme);
                    }
                    tvPrediction2.setVisibility(View.VISIBLE);
                } else {
                    tvPrediction2.setVisibility(View.GONE);
                }
            }else if(match.play_type.equals("wnm")){
                tvPrediction2.setVisibility(View.VISIBLE);
                // Both texts come from the Constant maps keyed by forecastResult, but only when
                // wnmTypeMap holds that key; otherwise the chips keep their earlier text while the
                // colours below are still set.
                if (Constant.wnmTypeMap.containsKey(match.forecastResult)) {
                    String handicapStr = (String) Constant.wnmTypeRangeMap.get(match.forecastResult);
                    String s1 = "" + handicapStr;
                    tvPrediction1.setText(s1);
                    String s2 = "" + (String) Constant.wnmTypeMap.get(match.forecastResult);
                    tvPrediction2.setText(s2);

                }
                if ( match.bkIsEnd()) {
                    if (ticketInfo.isRight == 1) {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction1.setBackground(R.color.red_theme);
                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction2.setBackground(R.color.red_theme);
                    } else {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction1.setBackground(R.color.match_prediction_not_hit);
                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction2.setBackground(R.color.match_prediction_not_hit);
                    }
                }else{
                    //未结束
                    tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPrediction1.setBackground(R.color.red_theme);
                    tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPrediction2.setBackground(R.color.red_theme);
                }

            }
        }else {
            // Non-basketball tickets judge each chip separately. After isEnd, a hit shows a tick
            // icon on red and a miss shows a cross on the not-hit colour; before that, the chip
            // has no icon and is red.
            Match.SimplePrediction prediction1 = match.getPrediction1();
            Match.SimplePrediction prediction2 = match.getPrediction2();
            if (prediction1 != null) {
                tvPrediction1.setText(prediction1.toString());
                if (match.isEnd()) {
                    if (match.isHit1()) {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_tick), null);
                        tvPrediction1.setBackground(R.color.red_theme);
                    } else {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_cross), null);
                        tvPrediction1.setBackground(R.color.match_prediction_not_hit);
                    }
                }else{
                    //未结束
                    tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPrediction1.setBackground(R.color.red_theme);
                }
            }

            // Marked the same way as the first chip, but driven by isHit2; a null second
            // prediction hides its chip.
            if (prediction2 != null) {
                tvPrediction2.setText(prediction2.toString());
                if (match.isEnd()) {
                    if (!match.isHit2()) {
                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_cross), null);
                        tvPrediction2.setBackground(R.color.match_prediction_not_hit);
                    } else {
                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_tick), null);
                        tvPrediction2.setBackground(R.color.red_theme);
                    }
                }else{
                    //未结束
                    tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPrediction2.setBackground(R.color.red_theme);
                }
                tvPrediction2.setVisibility(View.VISIBLE);
            } else {
                tvPrediction2.setVisibility(View.GONE);
            }
        }

        tvMatchType.setText(match.leagueName);


        // The overlay is chosen in priority order: an unpaid paid ticket, then no prediction at
        // all, then a logged-out user on a match where bkIsEnd is false, else the chips. Example:
        // a logged-out user viewing an ended match that has predictions and needs no payment sees
        // the chips.
        if(ticketInfo!=null&&
                ticketInfo.isNeedPay()
                &&(!ticketInfo.isBuy())){
            noForecastContent.setVisibility(View.VISIBLE);
            forecastContent.setVisibility(View.GONE);
            noForecastContent.setText("付费\n查看");
            noForecastContent.setClickable(false);
            // Android's setOnClickListener marks the view clickable, so this label still opens the
            // detail screen on tap despite the line above.
            noForecastContent.setOnClickListener(v -> {
                AnalyticsManager.onEvent(context,"点击赛事",match.getAnalyticsInfo());
                MatchDetailActivity.start(context,match,ticketInfo);
            });
        }else if (!match.hasPrediction()) {
            noForecastContent.setVisibility(View.VISIBLE);
            forecastContent.setVisibility(View.GONE);
            noForecastContent.setText("暂无\n推荐");
            noForecastContent.setClickable(false);
            // Clearing the listener keeps a recycled row from carrying over the pay or login
            // action.
            noForecastContent.setOnClickListener(null);
        }else if(User.getCurrentUser()==null&&!match.bkIsEnd()){

            noForecastContent.setVisibility(View.VISIBLE);
            forecastContent.setVisibility(View.GONE);
            noForecastContent.setText("登录\n查看");
            noForecastContent.setClickable(true);
            // Only opens login; nothing here rebinds the row, so the overlay changes at the next
            // bind.
            noForecastContent.setOnClickListener(v -> {
                LoginActivity.start(context);
            });
        }else {
            noForecastContent.setVisibility(View.GONE);
            forecastContent.setVisibility(View.VISIBLE);
        }
        // Basketball rows open the basketball module's detail by dataId without an analytics
        // event; other rows log the event and open the detail with the match and ticket.
        view.setOnClickListener(v -> {

            if(ticketInfo.play_type.equals("bk")){
                com.telvavex.basketballmodule.match.detail.MatchDetailActivity.start(context,String.valueOf(match.dataId));
            }else{
                AnalyticsManager.onEvent(context, "点击赛事", match.getAnalyticsInfo());
                MatchDetailActivity.start(context, match, ticketInfo);
            }
        });
    }
}
