/*
 * Lists schedule items of two kinds, section headers and match rows, and fills each match row from
 * its TicketInfo and Match. The item's view type picks the branch of convert that runs.
 * setSelectType switches match rows between showing a group label and showing a date. Rows whose
 * match can be bet on get a number, an arrow and a click that opens MatchDetailActivity. Other
 * rows have these hidden and the click removed, so recycled views do not carry over state.
 */
package com.renvato.telvavex.jike.home.worldcup;

import android.support.annotation.Nullable;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.MatchDetailActivity;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.utils.DateUtils;

import java.util.List;

public class ScheduleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, ScheduleAdapter.Holder> {

    /**
     * Values for setSelectType. TYPE_TEAM shows a date on each row; any other value shows the
     * group label.
     */
    public static int TYPE_ALL = 0;
    public static int TYPE_TEAM = 1;
    private int selectType;

    public ScheduleAdapter(List<MultiItemEntity> data) {
        super(data);
        // 0: section header, 1: match row
        addItemType(0, R.layout.item_schedule_content_header);
        addItemType(1, R.layout.item_schedule_content);
        selectType = TYPE_ALL;
    }

    /**
     * Does not notify the adapter. Call a notify method afterwards, or rows already on screen keep
     * the old mode until they are bound again.
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    @Override
    protected void convert(Holder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Items of type 0 must be TicketInfo.SectionTitle, or this cast throws
                // ClassCastException.
                final TicketInfo.SectionTitle title = (TicketInfo.SectionTitle) item;

                final int pos = helper.getLayoutPosition();
                helper.setText(R.id.title, title.title);
                // Tags the header view with its layout position at bind time. The view's selected
                // state follows the header's isExpanded.
                helper.itemView.setTag(pos);
                helper.itemView.setSelected(title.isExpanded());
                break;
            default:
                // Every non-header item must be a TicketInfo.
                final TicketInfo ticketInfo = (TicketInfo) item;
                final Match match = ticketInfo.getMatch();
                // With no Match the row is cleared, so a recycled view does not keep the previous
                // row's text and listener.
                if (match == null) {
                    helper.tvHomeTeam.setText("");
                    helper.tvAwayTeam.setText("");
                    helper.tvTime.setText("");
                    helper.tvVs.setText("");
                    helper.tvDate.setVisibility(View.GONE);
                    helper.tvTeamType.setVisibility(View.GONE);
                    helper.tvNum.setVisibility(View.GONE);
                    helper.ivNext.setVisibility(View.INVISIBLE);
                    helper.itemView.setOnClickListener(null);
                    return;
                }
                // These holder fields are optional bindings, so the match-row layout must contain
                // these ids or the calls throw NullPointerException.
                helper.tvHomeTeam.setText(match.homeTeamName);
                helper.tvAwayTeam.setText(match.awayTeamName);

                // A row can be bet on only with a non-null dataId that is not equal to 0 and a
                // non-empty num. For example, dataId 0 or num "" makes the row plain.
                boolean canBet = match.dataId != null && !match.dataId.equals(0) && !TextUtils.isEmpty(match.num);
                // Both branches set the visibility of tvDate and tvTeamType, so a recycled view
                // never keeps the other mode's state.
                if (selectType != TYPE_TEAM) {
                    helper.tvDate.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(match.extra)) {
                        helper.tvTeamType.setVisibility(View.GONE);
                    } else {
                        helper.tvTeamType.setVisibility(View.VISIBLE);
                        // For example, extra "A" shows "A组".
                        helper.tvTeamType.setText(match.extra + "组");
                    }

                } else {
                    helper.tvDate.setVisibility(View.VISIBLE);
                    String month = DateUtils.formatDateString(match.datetime, "MM");
                    String day = DateUtils.formatDateString(match.datetime, "dd");
                    // Integer.valueOf drops leading zeros, so MM "06" and dd "09" give "6月9日". A
                    // part that is not a number throws NumberFormatException.
                    helper.tvDate.setText(Integer.valueOf(month) + "月" + Integer.valueOf(day) + "日");
                    helper.tvTeamType.setVisibility(View.GONE);
                }

                if (canBet) {
                    helper.tvNum.setVisibility(View.VISIBLE);
                    helper.tvNum.setText(match.num);
                    helper.ivNext.setVisibility(View.VISIBLE);
                    // The listener captures this row's match and ticketInfo and is replaced on
                    // every bind, so a recycled view opens the current row's match.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MatchDetailActivity.start(mContext, match, ticketInfo);
                        }
                    });
                } else {
                    // Clearing the listener stops a recycled view from opening a previous row's
                    // match.
                    helper.tvNum.setVisibility(View.GONE);
                    helper.ivNext.setVisibility(View.INVISIBLE);
                    helper.itemView.setOnClickListener(null);
                }

                // The suffix is added only when the row can be bet on and the match has not ended.
                // For example, "20:00" becomes "20:00 截止".
                String time = DateUtils.formatDateString(match.datetime, "HH:mm") + (canBet && match.isNotEnd() ? " 截止" : "");
                helper.tvTime.setText(time);
                helper.tvVs.setText(match.getWorldCupResultString());
                // Both appearances are applied explicitly, so on a recycled view the style matches
                // the current match's end state.
                if (match.isEnd()) {
                    TextViewCompat.setTextAppearance(helper.tvVs, R.style.Match_Finish);
                } else {
                    TextViewCompat.setTextAppearance(helper.tvVs, R.style.Match_Not_Finish);
                }
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(Holder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(Holder holder) {
        super.onViewAttachedToWindow(holder);
    }

    class Holder extends BaseViewHolder {
        @Nullable
        @BindView(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @BindView(R.id.tv_date)
        TextView tvDate;
        @Nullable
        @BindView(R.id.tv_num)
        TextView tvNum;
        @Nullable
        @BindView(R.id.tv_team_type)
        TextView tvTeamType;
        @Nullable
        @BindView(R.id.tv_home_team)
        TextView tvHomeTeam;
        @Nullable
        @BindView(R.id.tv_vs)
        TextView tvVs;
        @Nullable
        @BindView(R.id.tv_away_team)
        TextView tvAwayTeam;
        @Nullable
        @BindView(R.id.iv_next)
        ImageView ivNext;
        @Nullable
        @BindView(R.id.title)
        TextView title;

        public Holder(View view) {
            super(view);
            // Runs ScheduleAdapter$Holder_ViewBinding through ButterKnife, which fills the fields
            // above before convert uses them.
            ButterKnife.bind(this, view);
        }
    }
}
