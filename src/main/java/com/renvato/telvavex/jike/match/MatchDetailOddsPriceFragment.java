/*
 * Displays betting odds for one football match in five bet groups and lets the user pick options
 * to follow the match. A Match comes in through newInstance's argument bundle. onActivityCreated
 * binds 54 option rows into lin_item in a fixed order. loadData then fetches the odds, and
 * initView writes each price into its row and marks and disables the rows that match the settled
 * result. The row index is the shared key: initView, setItemSelected and the get...Select methods
 * all address rows by the same positions. save checks that something is selected and that a user
 * is logged in, then submit turns the selected rows into one map per group and posts them.
 */
package com.renvato.telvavex.jike.match;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseLoadingFragment;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.OddsInfo;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.user.LoginActivity;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows can be toggled only while match.isOpen is 0; otherwise the fragment just shows prices and
 * results. The fragment is its own OnClickListener, so one onClick serves every row and identifies
 * the row by its tag.
 */
public class MatchDetailOddsPriceFragment extends BaseLoadingFragment implements View.OnClickListener {
    /**
     * The 54 option rows, in an order that every index in this class depends on: had is 0 to 2,
     * hhad is 3 to 5, crs is 6 to 36, ttg is 37 to 44 and hafu is 45 to 53. Reordering bindView
     * means changing initView and every get...Select range to match.
     */
    private ArrayList<LinearLayout> lin_item = new ArrayList<LinearLayout>();
    /**
     * Set from the argument bundle in onCreate and read everywhere afterwards without a null
     * check, so the fragment has to be created with a "match" argument, as newInstance does.
     */
    Match match;

    /**
     * Null until onActivityCreated looks it up, which is why noPadding checks it first.
     */
    Space paddingSpace;
    /**
     * Label above the hhad rows; initView writes the handicap number into it as HTML.
     */
    private TextView tv_rq;
    /**
     * Set in onCreate to true when match.isOpen is 0, the same condition bindView uses to attach
     * click listeners.
     */
    private boolean isShowSave;

    @Override
    protected int getContentLayoutId() {
        // Layout that must contain every row id looked up in bindView, plus tv_rq and
        // paddingSpace.
        return R.layout.fragment_match_detail_odds_price;
    }

    @Override
    public String getStatisticsName() {
        return "比赛细节 - 竞彩奖金";
    }

    @Override
    protected void lazyLoad() {
        // The base hook runs first, then odds are fetched; loadData's success path indexes
        // lin_item, so the rows must already be bound when this runs.
        super.lazyLoad();
        loadData();
    }

    /**
     * Hides the spacer; if called before onActivityCreated has found it, nothing happens.
     */
    public void noPadding() {
        if (paddingSpace != null) {
            paddingSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the arguments carry a "match" entry. Without arguments match stays null,
        // and the isOpen read on the next line then throws a NullPointerException.
        if (getArguments() != null) {
            match = (Match) getArguments().getSerializable("match");
        }
        isShowSave = match.isOpen == 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindView has to run before loadData below, because initView writes into the rows that
        // bindView collects.
        bindView();
        paddingSpace = (Space) findViewById(R.id.paddingSpace);
        // When isOpen is not 0 the top spacer is removed.
        if (match.isOpen != 0) {
            noPadding();
        }
        loadData();
    }

    /**
     * Looks up every option row in the index order documented on lin_item. Clearing the list first
     * means a repeated call rebuilds it instead of appending another 54 rows behind the first set.
     */
    private void bindView() {
        tv_rq = (TextView) findViewById(R.id.tv_rq);
        lin_item.clear();
        // Indices 0 to 2: had home, draw and away, filled from had.h, had.d and had.a.
        lin_item.add((LinearLayout) findViewById(R.id.btn_spf_s));
        lin_item.add((LinearLayout) findViewById(R.id.btn_spf_p));
        lin_item.add((LinearLayout) findViewById(R.id.btn_spf_f));

        // Indices 3 to 5: hhad home, draw and away, in the same order as had.
        lin_item.add((LinearLayout) findViewById(R.id.btn_rqspf_s));
        lin_item.add((LinearLayout) findViewById(R.id.btn_rqspf_p));
        lin_item.add((LinearLayout) findViewById(R.id.btn_rqspf_f));

        // Indices 6 to 36: exact scores. Home wins are 6 to 17, with the other-home-win row at 18.
        // Draws are 19 to 22, with the other-draw row at 23. Away wins are 24 to 35, with the
        // other-away-win row at 36.
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_1t0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_2t0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_2t1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_3t0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_3t1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_3t2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_4t0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_4t1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_4t2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_5t0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_5t1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_5t2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_winother));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_0t0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_1t1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_2t2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_3t3));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_pingother));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_0t1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_0t2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_1t2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_0t3));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_1t3));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_2t3));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_0t4));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_1t4));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_2t4));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_0t5));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_1t5));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_2t5));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bifen_loseother));

        // Indices 37 to 44: total goals 0 through 6, then row 44, which initView matches against
        // the value "7+".
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_0));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_1));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_2));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_3));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_4));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_5));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_6));
        lin_item.add((LinearLayout) findViewById(R.id.btn_jinqiu_7));

        // Indices 45 to 53: half-time/full-time pairs in the order hh, hd, ha, dh, dd, da, ah, ad,
        // aa. The first letter is half time and the second is full time.
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_ss));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_sp));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_sf));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_ps));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_pp));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_pf));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_fs));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_fp));
        lin_item.add((LinearLayout) findViewById(R.id.btn_bqc_ff));

        // Rows get a click listener only when isOpen is 0. Each row's tag is its list index, so
        // onClick can find the row without comparing view ids.
        if (match.isOpen == 0) {
            Log.e("x", "x");
            for (int i = 0; i < lin_item.size(); i++) {
                lin_item.get(i).setTag(i);
                lin_item.get(i).setOnClickListener(this);
            }
        }
    }

    /**
     * Toggles the selected flag of the tapped row. No other state is kept: the get...Select
     * methods later read these flags directly.
     */
    @Override
    public void onClick(View v) {
        // The cast unboxes the Integer tag set in bindView. Only rows tagged there receive this
        // listener.
        int id = (int) v.getTag();
        if (lin_item.get(id).isSelected()) {
            lin_item.get(id).setSelected(false);
        } else {
            lin_item.get(id).setSelected(true);
        }
    }

    /**
     * Clears the selected flag on every row after a successful submit. Enabled state is not
     * touched, so rows disabled by setItemSelected stay disabled.
     */
    private void cleanSelect() {
        for (int i = 0; i < lin_item.size(); i++) {
            lin_item.get(i).setSelected(false);
        }
    }

    /**
     * Fetches odds for match.dataId and passes result.oddsInfo to initView, registering the
     * subscription through addSubscription. Any exception from initView, such as a null odds group
     * or a score that cannot be parsed, is printed and swallowed, and showContent still runs, so a
     * partly filled table can appear. A failure of the request itself shows the error view
     * instead.
     */
    private void loadData() {
        addSubscription(MatchHelper.getMatchOddsById(match.dataId).subscribe(result -> {
            try {
                initView(result.oddsInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showContent();
        }, r -> {
            LogUtils.e(r);
            showErrorView();
        }));
    }

    /**
     * Stores the match under the "match" key that onCreate reads back. putSerializable requires
     * Match to be Serializable.
     */
    public static MatchDetailOddsPriceFragment newInstance(Match match) {
        MatchDetailOddsPriceFragment fragment = new MatchDetailOddsPriceFragment();
        Bundle args = new Bundle();
        args.putSerializable("match", match);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks a row as the settled result. The row and its first child are selected, and the row and
     * both of its children are disabled. Each row must have at least two children, because child 1
     * is accessed.
     */
    private void setItemSelected(int position) {
        lin_item.get(position).setSelected(true);
        lin_item.get(position).setEnabled(false);
        lin_item.get(position).getChildAt(0).setSelected(true);

        lin_item.get(position).getChildAt(0).setEnabled(false);
        lin_item.get(position).getChildAt(1).setEnabled(false);

        lin_item.get(position).getChildAt(1).setEnabled(false);
    }


    /**
     * Converts a nullable odds value to display text. Null gives an empty string; otherwise
     * Float's own string form is used, so 1.85f becomes "1.85" and 2.0f becomes "2.0".
     */
    String formatOdds(Float odds) {
        if (odds == null) {
            return "";
        } else {
            return odds + "";
        }
    }

    /**
     * Fills the rows from the response and then marks the settled results. had and hhad prices go
     * through formatOdds into child 0. crs prices are passed straight into child 1, and ttg and
     * hafu prices straight into child 0. A null group such as oddsInfo.odds or oddsInfo.crs throws
     * out of this method into loadData's catch, and every row after that point stays unfilled.
     * Result markers come from oddsInfo.okooo, and each marker is skipped when it is null.
     */
    private void initView(OddsInfo oddsInfo) throws Exception {
        ((TextView) lin_item.get(0).getChildAt(0)).setText(formatOdds(oddsInfo.odds.had.h));
        ((TextView) lin_item.get(1).getChildAt(0)).setText(formatOdds(oddsInfo.odds.had.d));
        ((TextView) lin_item.get(2).getChildAt(0)).setText(formatOdds(oddsInfo.odds.had.a));

        ((TextView) lin_item.get(3).getChildAt(0)).setText(formatOdds(oddsInfo.odds.hhad.h));
        ((TextView) lin_item.get(4).getChildAt(0)).setText(formatOdds(oddsInfo.odds.hhad.d));
        ((TextView) lin_item.get(5).getChildAt(0)).setText(formatOdds(oddsInfo.odds.hhad.a));

        ((TextView) lin_item.get(6).getChildAt(1)).setText(oddsInfo.crs.n0100);
        ((TextView) lin_item.get(7).getChildAt(1)).setText(oddsInfo.crs.n0200);
        ((TextView) lin_item.get(8).getChildAt(1)).setText(oddsInfo.crs.n0201);
        ((TextView) lin_item.get(9).getChildAt(1)).setText(oddsInfo.crs.n0300);
        ((TextView) lin_item.get(10).getChildAt(1)).setText(oddsInfo.crs.n0301);
        ((TextView) lin_item.get(11).getChildAt(1)).setText(oddsInfo.crs.n0302);
        ((TextView) lin_item.get(12).getChildAt(1)).setText(oddsInfo.crs.n0400);
        ((TextView) lin_item.get(13).getChildAt(1)).setText(oddsInfo.crs.n0401);
        ((TextView) lin_item.get(14).getChildAt(1)).setText(oddsInfo.crs.n0402);
        ((TextView) lin_item.get(15).getChildAt(1)).setText(oddsInfo.crs.n0500);
        ((TextView) lin_item.get(16).getChildAt(1)).setText(oddsInfo.crs.n0501);
        ((TextView) lin_item.get(17).getChildAt(1)).setText(oddsInfo.crs.n0502);
        ((TextView) lin_item.get(18).getChildAt(1)).setText(oddsInfo.crs.h);
        ((TextView) lin_item.get(19).getChildAt(1)).setText(oddsInfo.crs.n0000);
        ((TextView) lin_item.get(20).getChildAt(1)).setText(oddsInfo.crs.n0101);
        ((TextView) lin_item.get(21).getChildAt(1)).setText(oddsInfo.crs.n0202);
        ((TextView) lin_item.get(22).getChildAt(1)).setText(oddsInfo.crs.n0303);
        ((TextView) lin_item.get(23).getChildAt(1)).setText(oddsInfo.crs.d);
        ((TextView) lin_item.get(24).getChildAt(1)).setText(oddsInfo.crs.n0001);
        ((TextView) lin_item.get(25).getChildAt(1)).setText(oddsInfo.crs.n0002);
        ((TextView) lin_item.get(26).getChildAt(1)).setText(oddsInfo.crs.n0102);
        ((TextView) lin_item.get(27).getChildAt(1)).setText(oddsInfo.crs.n0003);
        ((TextView) lin_item.get(28).getChildAt(1)).setText(oddsInfo.crs.n0103);
        ((TextView) lin_item.get(29).getChildAt(1)).setText(oddsInfo.crs.n0203);
        ((TextView) lin_item.get(30).getChildAt(1)).setText(oddsInfo.crs.n0004);
        ((TextView) lin_item.get(31).getChildAt(1)).setText(oddsInfo.crs.n0104);
        ((TextView) lin_item.get(32).getChildAt(1)).setText(oddsInfo.crs.n0204);
        ((TextView) lin_item.get(33).getChildAt(1)).setText(oddsInfo.crs.n0005);
        ((TextView) lin_item.get(34).getChildAt(1)).setText(oddsInfo.crs.n0105);
        ((TextView) lin_item.get(35).getChildAt(1)).setText(oddsInfo.crs.n0205);
        ((TextView) lin_item.get(36).getChildAt(1)).setText(oddsInfo.crs.a);

        ((TextView) lin_item.get(37).getChildAt(0)).setText(oddsInfo.ttg.s0);
        ((TextView) lin_item.get(38).getChildAt(0)).setText(oddsInfo.ttg.s1);
        ((TextView) lin_item.get(39).getChildAt(0)).setText(oddsInfo.ttg.s2);
        ((TextView) lin_item.get(40).getChildAt(0)).setText(oddsInfo.ttg.s3);
        ((TextView) lin_item.get(41).getChildAt(0)).setText(oddsInfo.ttg.s4);
        ((TextView) lin_item.get(42).getChildAt(0)).setText(oddsInfo.ttg.s5);
        ((TextView) lin_item.get(43).getChildAt(0)).setText(oddsInfo.ttg.s6);
        ((TextView) lin_item.get(44).getChildAt(0)).setText(oddsInfo.ttg.s7);

        ((TextView) lin_item.get(45).getChildAt(0)).setText(oddsInfo.hafu.hh);
        ((TextView) lin_item.get(46).getChildAt(0)).setText(oddsInfo.hafu.hd);
        ((TextView) lin_item.get(47).getChildAt(0)).setText(oddsInfo.hafu.ha);

        ((TextView) lin_item.get(48).getChildAt(0)).setText(oddsInfo.hafu.dh);
        ((TextView) lin_item.get(49).getChildAt(0)).setText(oddsInfo.hafu.dd);
        ((TextView) lin_item.get(50).getChildAt(0)).setText(oddsInfo.hafu.da);

        ((TextView) lin_item.get(51).getChildAt(0)).setText(oddsInfo.hafu.ah);
        ((TextView) lin_item.get(52).getChildAt(0)).setText(oddsInfo.hafu.ad);
        ((TextView) lin_item.get(53).getChildAt(0)).setText(oddsInfo.hafu.aa);

        // hadResult codes "3", "1" and "0" mark rows 0, 1 and 2, the rows showing had.h, had.d and
        // had.a. Any other value marks nothing.
        String hadResult = oddsInfo.okooo.hadResult;
        if (hadResult != null) {
            switch (hadResult) {
                case "3":
                    setItemSelected(0);

                    break;
                case "1":
                    setItemSelected(1);

                    break;
                case "0":
                    setItemSelected(2);

                    break;
            }
        }
//        半全
//1. 胜胜h/h
//2. 胜平h/d
//3. 胜负h/a
//4. 平胜d/h
//5. 平平d/d
//6. 平负d/a
//7. 负胜a/h
//8. 负平a/d
//9. 负负a/a

        String rq = "让球";
        // Builds the handicap label. A positive fixedodds gets a "+" prefix and one color; zero or
        // a negative value keeps its own sign and gets the other color. %.0f rounds to a whole
        // number, so 1.0 shows as "+1", -1.0 as "-1" and 1.5 as "+2". If reading the value throws,
        // the catch keeps the plain label.
        try {
            float fixedodds = oddsInfo.odds.hhad.fixedodds;
            if (fixedodds > 0) {
                rq = String.format("%s  <font color='#D74F42'>+%.0f<font>", "让球", fixedodds);
            } else {
                rq = String.format("%s  <font color='#12A330'>%.0f<font>", "让球", fixedodds);
            }
        } catch (Exception e) {
        }

        // Html.fromHtml turns the font tag into colored text. The label is set even when the try
        // fell through.
        tv_rq.setText(Html.fromHtml(rq));
        // The same variable is reused for the handicap result, with the same 3/1/0 codes mapped to
        // rows 3, 4 and 5.
        hadResult = oddsInfo.okooo.hhadResult;
        if (hadResult != null) {
            switch (hadResult) {
                case "3":
                    setItemSelected(3);

                    break;
                case "1":
                    setItemSelected(4);

                    break;
                case "0":
                    setItemSelected(5);

                    break;
            }
        }
        //设置比分
        String finalResult = oddsInfo.okooo.finalResult;
        // finalResult is a "home-away" score. The three chains below run one after another, one
        // per outcome group. Each exact match marks its row, and otherwise each chain parses the
        // digits to decide its catch-all row. For a well-formed score only one group marks
        // anything. Parsing reads only the character before the hyphen and the one after it, so it
        // expects the single-digit "d-d" form; any other shape throws into loadData's catch.
        if (finalResult != null) {
            if (finalResult.equals("1-0")) {
                setItemSelected(6);

            } else if (finalResult.equals("2-0")) {
                setItemSelected(7);

            } else if (finalResult.equals("2-1")) {
                setItemSelected(8);

            } else if (finalResult.equals("3-0")) {
                setItemSelected(9);

            } else if (finalResult.equals("3-1")) {
                setItemSelected(10);

            } else if (finalResult.equals("3-2")) {
                setItemSelected(11);

            } else if (finalResult.equals("4-0")) {
                setItemSelected(12);

            } else if (finalResult.equals("4-1")) {
                setItemSelected(13);

            } else if (finalResult.equals("4-2")) {
                setItemSelected(14);

            } else if (finalResult.equals("5-0")) {
                setItemSelected(15);

            } else if (finalResult.equals("5-1")) {
                setItemSelected(16);

            } else if (finalResult.equals("5-2")) {
                setItemSelected(17);

            } else if (finalResult.equals("4-3") || finalResult.equals("5-3") || finalResult.equals("5-4")) {
                // 4-3, 5-3 and 5-4 are home wins without their own row, so they go to the
                // catch-all row 18.
                setItemSelected(18);

            } else {
                // Example: "6-2" parses to 6 and 2, and since 6 > 5 and 2 < 6, row 18 is marked.
                // Draws and away wins such as "3-3" or "0-1" reach this branch too and mark
                // nothing here.
                int sfhostg = Integer.parseInt(finalResult.substring(0, 1));
                int sfguestg = Integer.parseInt(finalResult.substring(2, 3));
                if (sfhostg > 5 && sfguestg < sfhostg) {
                    setItemSelected(18);

                }
            }

            // Draw group: exact draws up to 3-3 have rows 19 to 22.
            if (finalResult.equals("0-0")) {
                setItemSelected(19);

            } else if (finalResult.equals("1-1")) {
                setItemSelected(20);

            } else if (finalResult.equals("2-2")) {
                setItemSelected(21);

            } else if (finalResult.equals("3-3")) {
                setItemSelected(22);

            } else {
                // Example: "4-4" gives 4 and 4, 4 > 3 and the two are equal, so row 23 is marked.
                // Non-draws such as "2-1" reach this branch and are ignored.
                int sfhostg = Integer.parseInt(finalResult.substring(0, 1));
                int sfguestg = Integer.parseInt(finalResult.substring(2, 3));
                if (sfhostg > 3 && sfguestg == sfhostg) {
                    setItemSelected(23);

                }
            }

            // Away-win group: exact scores with the away side up to 5 and the home side up to 2
            // have rows 24 to 35.
            if (finalResult.equals("0-1")) {
                setItemSelected(24);

            } else if (finalResult.equals("0-2")) {
                setItemSelected(25);

            } else if (finalResult.equals("1-2")) {
                setItemSelected(26);

            } else if (finalResult.equals("0-3")) {
                setItemSelected(27);

            } else if (finalResult.equals("1-3")) {
                setItemSelected(28);

            } else if (finalResult.equals("2-3")) {
                setItemSelected(29);

            } else if (finalResult.equals("0-4")) {
                setItemSelected(30);

            } else if (finalResult.equals("1-4")) {
                setItemSelected(31);

            } else if (finalResult.equals("2-4")) {
                setItemSelected(32);

            } else if (finalResult.equals("0-5")) {
                setItemSelected(33);

            } else if (finalResult.equals("1-5")) {
                setItemSelected(34);

            } else if (finalResult.equals("2-5")) {
                setItemSelected(35);

            } else if (finalResult.equals("3-4") || finalResult.equals("3-5") || finalResult.equals("4-5")) {
                // 3-4, 3-5 and 4-5 are away wins without their own row, so they go to the
                // catch-all row 36.
                setItemSelected(36);

            } else {
                // Example: "2-6" gives 2 and 6, and since 6 > 5 and 6 > 2, row 36 is marked. Home
                // wins and draws fall through here without marking.
                int sfhostg = Integer.parseInt(finalResult.substring(0, 1));
                int sfguestg = Integer.parseInt(finalResult.substring(2, 3));
                if (sfguestg > 5 && sfguestg > sfhostg) {
                    setItemSelected(36);

                }
            }
        }

        //设置全场总进球
        String finalCount = oddsInfo.okooo.finalCount;
        // finalCount values "0" through "6" map to rows 37 to 43, and "7+" maps to row 44. A plain
        // "7", or any other string, matches no case.
        if (finalCount != null) {
            switch (finalCount) {
                case "0":
                    setItemSelected(37);

                    break;
                case "1":
                    setItemSelected(38);

                    break;
                case "2":
                    setItemSelected(39);

                    break;
                case "3":
                    setItemSelected(40);

                    break;
                case "4":
                    setItemSelected(41);

                    break;
                case "5":
                    setItemSelected(42);

                    break;
                case "6":
                    setItemSelected(43);

                    break;
                case "7+":
                    setItemSelected(44);

                    break;
            }
        }

        //设置半全场
        String halfFinalResultKey = oddsInfo.okooo.halfFinalResultKey;
        // halfFinalResultKey uses the same two-letter keys as the hafu fields and maps them, in
        // order, to rows 45 to 53.
        if (halfFinalResultKey != null) {
            switch (halfFinalResultKey) {
                case "hh":
                    setItemSelected(45);

                    break;
                case "hd":
                    setItemSelected(46);

                    break;
                case "ha":
                    setItemSelected(47);

                    break;
                case "dh":
                    setItemSelected(48);

                    break;
                case "dd":
                    setItemSelected(49);

                    break;
                case "da":
                    setItemSelected(50);

                    break;
                case "ah":
                    setItemSelected(51);

                    break;
                case "ad":
                    setItemSelected(52);

                    break;
                case "aa":
                    setItemSelected(53);

                    break;
            }
        }
    }

    /**
     * Collects the user's picks into one map per bet group, in the order had, hhad, crs, ttg,
     * hafu. A group with nothing selected adds no entry, so the list holds between 0 and 5 maps.
     * Rows marked by setItemSelected are also selected, so they are included as well.
     */
    private List<HashMap<String, Object>> getMatchJsonArray() {
        List<HashMap<String, Object>> add_match_list = new ArrayList<>();
        getHadSelect(add_match_list);
        getHHadSelect(add_match_list);
        getCrsSelect(add_match_list);
        getTtgSelect(add_match_list);
        getHafuSelect(add_match_list);

        return add_match_list;
    }

    /**
     * Scans rows 45 to 53 and joins the keys of the selected rows, using the same two-letter codes
     * as the hafu fields. Example: rows 45 and 49 selected build "hh,dd,", which is trimmed to
     * "hh,dd".
     */
    private void getHafuSelect(List<HashMap<String, Object>> add_match_list) {
        String choice_detail = "";
        boolean isSelect = false;
        for (int i = 45; i < 54; i++) {
            if (lin_item.get(i).isSelected()) {
                isSelect = true;
                switch (i) {
                    case 45:
                        choice_detail += "hh,";
                        break;
                    case 46:
                        choice_detail += "hd,";
                        break;
                    case 47:
                        choice_detail += "ha,";
                        break;
                    case 48:
                        choice_detail += "dh,";
                        break;
                    case 49:
                        choice_detail += "dd,";
                        break;
                    case 50:
                        choice_detail += "da,";
                        break;
                    case 51:
                        choice_detail += "ah,";
                        break;
                    case 52:
                        choice_detail += "ad,";
                        break;
                    case 53:
                        choice_detail += "aa,";
                        break;
                }
            }
        }
        if (isSelect) {
            HashMap<String, Object> add_match = new HashMap<>();
            add_match.put("data_id", match.dataId);
            add_match.put("choice_type", "hafu");
            // isSelect guarantees at least one "key," piece, so dropping the last character only
            // removes the trailing comma and never cuts an empty string.
            add_match.put("choice_detail", choice_detail.substring(0, choice_detail.length() - 1));
            add_match_list.add(add_match);
        }

    }

    /**
     * Same pattern for total goals over rows 37 to 44, producing s0 through s7 under choice_type
     * "ttg". Selecting rows 38 and 44 sends "s1,s7".
     */
    private void getTtgSelect(List<HashMap<String, Object>> add_match_list) {
        String choice_detail = "";
        boolean isSelect = false;
        for (int i = 37; i < 45; i++) {
            if (lin_item.get(i).isSelected()) {
                isSelect = true;
                switch (i) {
                    case 37:
                        choice_detail += "s0,";
                        break;
                    case 38:
                        choice_detail += "s1,";
                        break;
                    case 39:
                        choice_detail += "s2,";
                        break;
                    case 40:
                        choice_detail += "s3,";
                        break;
                    case 41:
                        choice_detail += "s4,";
                        break;
                    case 42:
                        choice_detail += "s5,";
                        break;
                    case 43:
                        choice_detail += "s6,";
                        break;
                    case 44:
                        choice_detail += "s7,";
                        break;
                }
            }
        }
        if (isSelect) {
            HashMap<String, Object> add_match = new HashMap<>();
            add_match.put("data_id", match.dataId);
            add_match.put("choice_type", "ttg");
            add_match.put("choice_detail", choice_detail.substring(0, choice_detail.length() - 1));
            add_match_list.add(add_match);
        }
    }

    /**
     * Score picks over rows 6 to 36. An exact score is sent as n_ followed by four digits, home
     * goals and then away goals, each zero-padded to two places, so row 8 (2-1) becomes "n_0201".
     * The catch-all rows 18, 23 and 36 send "h", "d" and "a". The sent keys carry an underscore
     * that the crs field names read in initView, such as crs.n0201, do not.
     */
    private void getCrsSelect(List<HashMap<String, Object>> add_match_list) {
        String choice_detail = "";
        boolean isSelect = false;
        for (int i = 6; i < 37; i++) {
            if (lin_item.get(i).isSelected()) {
                isSelect = true;
                switch (i) {
                    case 6:
                        choice_detail += "n_0100,";
                        break;
                    case 7:
                        choice_detail += "n_0200,";
                        break;
                    case 8:
                        choice_detail += "n_0201,";
                        break;
                    case 9:
                        choice_detail += "n_0300,";
                        break;
                    case 10:
                        choice_detail += "n_0301,";
                        break;
                    case 11:
                        choice_detail += "n_0302,";
                        break;
                    case 12:
                        choice_detail += "n_0400,";
                        break;

                    case 13:
                        choice_detail += "n_0401,";
                        break;
                    case 14:
                        choice_detail += "n_0402,";
                        break;
                    case 15:
                        choice_detail += "n_0500,";
                        break;
                    case 16:
                        choice_detail += "n_0501,";
                        break;
                    case 17:
                        choice_detail += "n_0502,";
                        break;
                    case 18:
                        choice_detail += "h,";
                        break;
                    case 19:
                        choice_detail += "n_0000,";
                        break;
                    case 20:
                        choice_detail += "n_0101,";
                        break;
                    case 21:
                        choice_detail += "n_0202,";
                        break;
                    case 22:
                        choice_detail += "n_0303,";
                        break;
                    case 23:
                        choice_detail += "d,";
                        break;
                    case 24:
                        choice_detail += "n_0001,";
                        break;
                    case 25:
                        choice_detail += "n_0002,";
                        break;
                    case 26:
                        choice_detail += "n_0102,";
                        break;
                    case 27:
                        choice_detail += "n_0003,";
                        break;
                    case 28:
                        choice_detail += "n_0103,";
                        break;
                    case 29:
                        choice_detail += "n_0203,";
                        break;
                    case 30:
                        choice_detail += "n_0004,";
                        break;
                    case 31:
                        choice_detail += "n_0104,";
                        break;
                    case 32:
                        choice_detail += "n_0204,";
                        break;
                    case 33:
                        choice_detail += "n_0005,";
                        break;
                    case 34:
                        choice_detail += "n_0105,";
                        break;
                    case 35:
                        choice_detail += "n_0205,";
                        break;
                    case 36:
                        choice_detail += "a,";
                        break;
                }
            }
        }
        if (isSelect) {
            HashMap<String, Object> add_match = new HashMap<>();
            add_match.put("data_id", match.dataId);
            add_match.put("choice_type", "crs");
            add_match.put("choice_detail", choice_detail.substring(0, choice_detail.length() - 1));
            add_match_list.add(add_match);
        }
    }

    /**
     * Handicap picks from rows 3 to 5, sent as h, d and a under choice_type "hhad". Selecting rows
     * 4 and 5 sends "d,a".
     */
    private void getHHadSelect(List<HashMap<String, Object>> add_match_list) {
        boolean isSelect = false;
        String choice_detail = "";
        for (int i = 3; i < 6; i++) {
            if (lin_item.get(i).isSelected()) {
                isSelect = true;
                switch (i) {
                    case 3:
                        choice_detail += "h,";
                        break;
                    case 4:
                        choice_detail += "d,";
                        break;
                    case 5:
                        choice_detail += "a,";
                        break;
                }
            }
        }

        if (isSelect) {
            HashMap<String, Object> add_match = new HashMap<>();
            add_match.put("data_id", match.dataId);
            add_match.put("choice_type", "hhad");
            add_match.put("choice_detail", choice_detail.substring(0, choice_detail.length() - 1));
            add_match_list.add(add_match);
        }
    }

    /**
     * Plain win/draw/loss picks from rows 0 to 2 under choice_type "had", using the same h, d and
     * a codes as the hhad group. Each entry also carries match.dataId as data_id.
     */
    private void getHadSelect(List<HashMap<String, Object>> add_match_list) {
        boolean isSelect = false;
        String choice_detail = "";
        for (int i = 0; i < 3; i++) {
            if (lin_item.get(i).isSelected()) {
                isSelect = true;
                switch (i) {
                    case 0:
                        choice_detail += "h,";
                        break;
                    case 1:
                        choice_detail += "d,";
                        break;
                    case 2:
                        choice_detail += "a,";
                        break;
                }
            }
        }

        if (isSelect) {
            HashMap<String, Object> add_match = new HashMap<>();
            add_match.put("data_id", match.dataId);
            add_match.put("choice_type", "had");
            add_match.put("choice_detail", choice_detail.substring(0, choice_detail.length() - 1));
            add_match_list.add(add_match);
        }
    }



    /**
     * Entry point for sending the current picks. If no row is selected it shows a toast and stops.
     * If User.getCurrentUser() is null it shows a toast, opens LoginActivity and returns without
     * submitting, leaving the picks selected. submit runs only when both checks pass.
     */
    public void save() {
        boolean isSelect = false;
        for (int i = 0; i < lin_item.size(); i++) {
            if (lin_item.get(i).isSelected()) {
                isSelect = true;
            }
        }
        if (!isSelect) {
            Toast.makeText(getContext(), "至少选择一个选项", Toast.LENGTH_SHORT).show();
            return;
        }

        if (User.getCurrentUser() == null) {
            Toast.makeText(getContext(), "您还未登录，请先登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        submit();
    }

    /**
     * Posts the picks with action "add", the current user's token and the list built by
     * getMatchJsonArray. The request runs on the io scheduler and its result is observed on the
     * main thread, which the toast and row updates require. On success the selection is cleared
     * and an UpdateUserEvent(1) is posted on the default EventBus. On failure showError receives
     * the throwable and the picks stay selected.
     */
    private void submit() {
        HashMap<String, Object> params = new HashMap<>();
        // getCurrentUser is dereferenced without a check because save has already confirmed it is
        // non-null. Any other caller of submit needs the same check.
        params.put("token", User.getCurrentUser().getToken());
        params.put("action", "add");
        params.put("add_match_list", getMatchJsonArray());

        addSubscription(Network.getTelvaVexApi().followMatch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                            LogUtils.e(r);
                            Toast.makeText(getContext(), "添加关注成功", Toast.LENGTH_SHORT).show();
                            cleanSelect();
                            EventBus.getDefault().post(new UpdateUserEvent(1));
                        }
                        , e -> {
                            showError(e);
                            LogUtils.e(e);
                        }));
    }


}
