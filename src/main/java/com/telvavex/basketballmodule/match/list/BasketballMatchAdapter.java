/*
 * Binds a sectioned list of basketball matches to three row layouts: collapsible section headers,
 * not-started matches and started matches. Header items hold their Data rows as expandable
 * children. Clicking a header collapses or expands it, and its selected state and arrow rotation
 * follow isExpanded. Data rows pick a layout from a status flag, and started rows split again on
 * whether the result string is empty: a playing label with dashes, or the final score with four
 * settled odds lines built by the set…Result helpers. Clicking any match row opens the detail
 * screen for its data_id.
 */
package com.telvavex.basketballmodule.match.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.data.entity.BasketballMatch;
import com.telvavex.basketballmodule.match.detail.MatchDetailActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 比赛列表适配器
 */
public class BasketballMatchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Used for colour lookups in convert and as the launch context for the detail screen.
     */
    private Context mContext;
    /**
     * Typeface for final scores, created once in the constructor from a family name so every bound
     * row shares it.
     */
    private Typeface mScoreType;
    private Typeface mPlayingType;

    /**
     * View-type keys: each is tied to a layout in the constructor and returned by
     * Header.getItemType or Data.getItemType.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_STARTED_DATA = 1;
    public static final int TYPE_NO_STARTED_DATA = 2;

    public BasketballMatchAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        mContext = context;
        // The base adapter inflates rows from these registrations, so a type left out here would
        // have no layout to inflate.
        addItemType(TYPE_HEADER, R.layout.basketball_item_ticket_section);
        addItemType(TYPE_NO_STARTED_DATA, R.layout.basketball_item_ticket_not_started);
        addItemType(TYPE_STARTED_DATA, R.layout.basketball_item_ticket);

        mScoreType = Typeface.create(".SFNSText-Medium", Typeface.BOLD);
        mPlayingType = Typeface.create(".PingFangSC-Medium", Typeface.NORMAL);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Headers and match rows share this method, and the view type decides which cast below is
        // valid.
        if (helper.getItemViewType() == TYPE_HEADER){
            View imgArrow=helper.getView(R.id.arrow);
            Header header = (Header)item;
            // The position is captured at bind time, so the click handler below expands or
            // collapses the index the header had when it was last bound.
            int pos=helper.getAdapterPosition();
            helper.setText(R.id.title,header.getTittle());
            helper.itemView.setTag(pos);
            // The selected state mirrors expansion; the pinned-header click handler in the list
            // fragment reads isSelected to choose between collapse and expand.
            helper.itemView.setSelected(header.isExpanded());
            helper.itemView.setOnClickListener(v -> {
                if (header.isExpanded()){
                    collapse(pos,false);
                }else {
                    expand(pos,false);
                }
            });
            // The arrow is rotated 180 degrees while expanded and 0 while collapsed.
            imgArrow.setRotation(header.isExpanded()?180:0);
        }else {
            // Every item that is not a header is cast to the Data wrapper.
            BasketballMatch match = ((Data)item).getMatch();
            ((TextView)helper.getView(R.id.tv_match_id)).setText(match.getNum());
            ((TextView)helper.getView(R.id.tv_match_type)).setText(match.getL_cn_abbr());
            ((TextView)helper.getView(R.id.tv_home_team_name)).setText(match.getA_cn_abbr());
            ((TextView)helper.getView(R.id.tv_away_team_name)).setText(match.getH_cn_abbr());
            // Not-started rows show "VS" plus the pre-match handicap line and the over/under line,
            // each with its two prices.
            if (helper.getItemViewType() == TYPE_NO_STARTED_DATA){
                ((TextView)helper.getView(R.id.tv_score)).setText("VS");
                ((TextView)helper.getView(R.id.tv_score)).setTextColor(mContext.getResources().getColor(R.color.basketball_match_vs));
                ((TextView)helper.getView(R.id.tv_score)).setTextSize(12);
                ((TextView)helper.getView(R.id.tv_score)).setTypeface(mPlayingType);
                ((TextView)helper.getView(R.id.odds1_name)).setText("让分("+ match.getOdds().getHhad().getFixedodds() +")");
                ((TextView)helper.getView(R.id.odds2_name)).setText("主负"+ match.getOdds().getHhad().getH_a());
                ((TextView)helper.getView(R.id.odds3_name)).setText("主胜"+ match.getOdds().getHhad().getH_h());
                ((TextView)helper.getView(R.id.odds1_value)).setText("大小分("+ match.getOdds().getBs_score().getPreset_score() +")");
                ((TextView)helper.getView(R.id.odds2_value)).setText("大分"+ match.getOdds().getBs_score().getBig());
                ((TextView)helper.getView(R.id.odds3_value)).setText("小分"+ match.getOdds().getBs_score().getSmall());
            }else { // 进行中或结束
                // An empty result string marks a match still in play, so every odds cell is
                // dashed.
                if (match.getResult().isEmpty()){ // 进行中
                    ((TextView)helper.getView(R.id.tv_score)).setText("正在进行");
                    ((TextView)helper.getView(R.id.tv_score)).setTextColor(mContext.getResources().getColor(R.color.basketball_match_playing_text));
                    ((TextView)helper.getView(R.id.tv_score)).setTextSize(12);
                    ((TextView)helper.getView(R.id.tv_score)).setTypeface(mPlayingType);
                    ((TextView)helper.getView(R.id.odds1_name)).setText("--");
                    ((TextView)helper.getView(R.id.odds2_name)).setText("--");
                    ((TextView)helper.getView(R.id.odds3_name)).setText("--");
                    ((TextView)helper.getView(R.id.odds4_name)).setText("--");
                    ((TextView)helper.getView(R.id.odds1_value)).setText("--");
                    ((TextView)helper.getView(R.id.odds2_value)).setText("--");
                    ((TextView)helper.getView(R.id.odds3_value)).setText("--");
                    ((TextView)helper.getView(R.id.odds4_value)).setText("--");
                }else { // 已结束
                    ((TextView)helper.getView(R.id.tv_score)).setText(match.getA_final() + "-" + match.getH_final());
                    ((TextView)helper.getView(R.id.tv_score)).setTextColor(mContext.getResources().getColor(R.color.basketball_match_score));
                    ((TextView)helper.getView(R.id.tv_score)).setTextSize(16);
                    ((TextView)helper.getView(R.id.tv_score)).setTypeface(mScoreType);
                    // For settled rows, each name cell gets a label from a helper and the matching
                    // value cell gets that market's final rate.
                    setHadResult(match, (TextView) helper.getView(R.id.odds1_name));
                    setHHadResult(match, (TextView) helper.getView(R.id.odds2_name));
                    setWinLossResult(match, (TextView) helper.getView(R.id.odds3_name));
                    setBsScore(match, (TextView) helper.getView(R.id.odds4_name));
                    ((TextView)helper.getView(R.id.odds1_value)).setText(String.valueOf(match.getOdds().getHad().getFinal_rate()));
                    ((TextView)helper.getView(R.id.odds2_value)).setText(String.valueOf(match.getOdds().getHhad().getFinal_rate()));
                    ((TextView)helper.getView(R.id.odds3_value)).setText(String.valueOf(match.getOdds().getWin_loss().getFinal_rate()));
                    ((TextView)helper.getView(R.id.odds4_value)).setText(String.valueOf(match.getOdds().getBs_score().getFinal_rate()));
                }
            }
            // Keeps everything before the last colon, e.g. "19:30:00" becomes "19:30", then
            // appends the cutoff label; a time with no colon makes substring throw.
            String time = match.getTime();
            String shortTime = time.substring(0, time.lastIndexOf(":"));
            ((TextView) helper.getView(R.id.stopTime)).setText(shortTime + " 截止");
            // The row's click listener is replaced on each bind, so a recycled view opens the
            // match now bound to it.
            helper.itemView.setOnClickListener(v -> {
                MatchDetailActivity.start(mContext, String.valueOf(match.getData_id()));
            });
        }
    }

    /**
     * Splits the win/loss result on underscores: the first part picks the outcome label, the
     * second is appended as is, and a third follows a hyphen. For example, "h_5_10" gives "主胜5-10"
     * and "a" alone gives "主负". A null result shows the no-data text.
     */
    private void setWinLossResult(BasketballMatch match, TextView odds3_name) {
        if (match.getOdds().getWin_loss().getResult() != null) {
            String result = match.getOdds().getWin_loss().getResult();
            String[] arr = result.split("_");
            String team = "";
            if (arr.length > 0) {
                switch (arr[0]) {
                    case "a":
                        team = "主负";
                        break;
                    case "d":
                        team = "平";
                        break;
                    case "h":
                        team = "主胜";
                        break;
                    default:
                        team = "";
                        break;
                }
            }
            // Missing parts become empty strings, so shorter results render without index errors.
            String score = arr.length > 1 ? arr[1] : "";
            String championScore = arr.length > 2 ? "-" + arr[2] : "";
            odds3_name.setText(team + score + championScore);
        } else {
            odds3_name.setText("暂无数据");
        }
    }

    // 大小分
    private void setBsScore(BasketballMatch match, TextView odds4_name) {
        // A null result shows the no-data text; otherwise "B" and "S" pick the big or small label,
        // and any other code leaves the label empty.
        if (match.getOdds().getBs_score().getResult() != null) {
            double preSore = match.getOdds().getBs_score().getPreset_score();
            // A preset line of exactly 0 is left out; e.g. 210.5 with "B" renders "大(210.5)".
            String score = preSore == 0 ? "" : "(" + String.valueOf(preSore) + ")";
            String result = match.getOdds().getBs_score().getResult();
            String s = "";
            switch (result) {
                case "B":
                    s = "大";
                    break;
                case "S":
                    s = "小";
                    break;
            }
            odds4_name.setText(s + score);
        } else {
            odds4_name.setText("暂无数据");
        }
    }

    /**
     * Starts from the no-data text so a null result needs no branch; known codes map to outcome
     * labels and unknown codes to "--".
     */
    private void setHadResult(BasketballMatch match, TextView odds1_name) {
        String t = "暂无数据";
        if (match.getOdds().getHad().getResult() != null) {
            String result = match.getOdds().getHad().getResult();
            switch (result) {
                case "h":
                    t = "主胜";
                    break;
                case "d":
                    t = "平";
                    break;
                case "a":
                    t = "主负";
                    break;
                default:
                    t = "--";
                    break;
            }
        }
        odds1_name.setText(t);
    }

    /**
     * The three "h_" codes map to handicap labels and any other code to "--". The handicap is
     * appended in parentheses unless it is null or empty, e.g. "h_a" with "-3.5" gives
     * "让分主负(-3.5)".
     */
    private void setHHadResult(BasketballMatch match, TextView odds2_name) {
        if (match.getOdds().getHhad().getResult() != null) {
            String fixOdds = match.getOdds().getHhad().getFixedodds();
            String fixOddsCode = (fixOdds == null || fixOdds.isEmpty()) ? "" : "(" + fixOdds + ")";
            String result = match.getOdds().getHhad().getResult();
            String s = "";
            switch (result) {
                case "h_h":
                    s = "让分主胜";
                    break;
                case "h_d":
                    s = "让平";
                    break;
                case "h_a":
                    s = "让分主负";
                    break;
                default:
                    s = "--";
                    break;
            }
            odds2_name.setText(s + fixOddsCode);
        } else {
            odds2_name.setText("暂无数据");
        }
    }

    /**
     * Section header holding its Data rows as expandable children; it keeps its own expanded flag,
     * which starts true so sections open expanded.
     */
    public static class Header extends AbstractExpandableItem<Data>
            implements MultiItemEntity {

        String title;
        boolean expanded=true;

        public Header(String tittle) {
            this.title = tittle;
        }

        public String getTittle() {
            return title;
        }

        @Override
        public boolean isExpanded() {
            return expanded;
        }

        @Override
        public void setExpanded(boolean expanded) {
            this.expanded=expanded;
        }

        @Override
        public int getItemType() {
            return TYPE_HEADER;
        }

        /**
         * Reports level 1 through the expandable-item contract the base adapter uses for nesting.
         */
        @Override
        public int getLevel() {
            return 1;
        }

        public void setTittle(String title) {
            this.title = title;
        }
    }



    /**
     * Wraps one match with a status flag that selects its row layout.
     */
    public static class Data implements MultiItemEntity {
        BasketballMatch match;
        int status = 0;

        public Data(BasketballMatch info, int status) {
            this.match = info;
            this.status = status;
        }

        public static Data transform(BasketballMatch info, int status) {
            return new Data(info, status);
        }


        @Override
        public int getItemType() {
            // Status 1 selects the not-started layout; every other value, including the default 0,
            // selects the started layout.
            return status == 1 ? TYPE_NO_STARTED_DATA : TYPE_STARTED_DATA;
        }

        public BasketballMatch getMatch() {
            return match;
        }
    }
}
