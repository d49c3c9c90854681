/*
 * Recycler adapter that shows ticket cards (view type 1) and history section rows (view type 3),
 * binding only ticket cards. Each card fills a list of match rows through createTicketMatch,
 * reusing child views. It shows those rows capped at three or fully, per the ticket's own
 * isShowAll flag, which toggleExpand flips in place. Forecast and odds helpers are cached in the
 * item view's tag. The purchase countdown is started in onViewAttachedToWindow and stopped in
 * onViewDetachedFromWindow, while convert only chooses between the countdown row and the stop-time
 * text. An adapter-level isShowAll, used with isHideMoreItem, caps how many cards getItemCount
 * reports.
 */
package com.renvato.telvavex.jike.match;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.forecast.AlgorithmActivity;
import com.renvato.telvavex.jike.forecast.ForecastHolder2;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.pay.PriceViewHolder;
import com.renvato.telvavex.jike.ui.countdown.CountdownView;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.renvato.telvavex.jike.utils.MyAnimation;

import java.util.ArrayList;
import java.util.List;

public class TicketAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Adapter-wide expand flag, flipped by changeShowAll; it matters only to getItemCount when
     * isHideMoreItem is set, and is separate from each ticket's own isShowAll.
     */
    public boolean isShowAll = false;
    /**
     * Number of match rows a collapsed ticket shows; createTicketMatch uses the smaller of this
     * and the match count.
     */
    public static final int NORMAL_SHOW_COUNT = 3;
    private boolean showBorder = false;
    private boolean isHideMoreItem = false;//屏蔽更多功能 用于标签下内容
    /**
     * getItemView applies the card animator and elevation only while this is above zero.
     */
    private int elevation = 0;
    /**
     * When non-empty, each card click logs this event with the ticket id.
     */
    String analyticsEventName;

    public TicketAdapter(Context context, List<MultiItemEntity> data) {
        this(context, data, false);
    }

    public TicketAdapter(Context context, List<MultiItemEntity> data, boolean showBorder) {
        super(data);
        this.showBorder = showBorder;
        // Type 1 is a ticket card and type 3 a history section row; convert returns early for
        // anything but type 1.
        addItemType(1, R.layout.item_ticket);
        addItemType(3, R.layout.item_history_section);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        // only ticket items are bound here
        if (helper.getItemViewType() != 1) {
            return;
        }
        final TicketInfo ticket = (TicketInfo) multiItemEntity;
        // The deadline suffix is added only while the ticket has not ended.
        String endStr = ticket.isEnd()?"":" 截止";
        helper.setText(R.id.stopTime, DateUtils.formatDateString(ticket.stopTime, "M月d日 HH:mm") + endStr);

        TextView price = helper.getView(R.id.price);
        PriceViewHolder.setPriceView(ticket, helper.getView(R.id.price), helper.getView(R.id.price_bg), helper.getView(R.id.tips));

        LinearLayout listView = helper.getView(R.id.listView);
        // Builds or trims the match rows inside this card's list and binds each visible one.
        createTicketMatch(helper, ticket, listView);


        TextView moreText = helper.getView(R.id.more_text);
        View arrow = helper.getView(R.id.arrow);
        View moreView = helper.getView(R.id.more);
        // The expand control appears only when there are more matches than a collapsed card shows
        // (three).
        if (ticket.matchList.size() > 3) {
            moreView.setVisibility(View.VISIBLE);
        } else {
            moreView.setVisibility(View.GONE);
        }

        // The click flips the ticket's own flag and rebuilds the rows in place, without notifying
        // the adapter.
        moreView.setOnClickListener(v -> toggleExpand(ticket, moreText, arrow, helper, listView, v));

        // A recycled view may carry the last ticket's state, so the label and arrow are set from
        // this ticket's flag, without the animation toggleExpand uses.
        if (ticket.isShowAll) {
            moreText.setText("收起");
            arrow.setRotation(180);
        } else {
            moreText.setText("查看全部赛事");
            arrow.setRotation(0);
        }

        View convertView = helper.getConvertView();

        // ForecastHolder2 and OddsViewHolder are built once per item view and kept in its tag, so
        // later binds reuse them.
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder();
            holder.forecastHolder = new ForecastHolder2(convertView);
            holder.oddsHolder = new OddsViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Odds show only for single-match tickets; the basketball check below must run after this
        // so it can hide them again.
        if (ticket.isSingleMatch()) {
            holder.oddsHolder.setData(ticket.getMatch());
        } else {
            holder.oddsHolder.hide();
        }
        if (ticket.play_type.equals("bk")) {//推荐 篮球 不显示欧赔 盘口
            holder.oddsHolder.hide();
        }
        holder.forecastHolder.setData(ticket);
        // The listener is set again on each bind so it captures the ticket now in this view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(analyticsEventName)) {
                    AnalyticsManager.onEvent(mContext, analyticsEventName, ticket.id + "");
                }
                // Every ticket opens the full way (log-in prompt, purchase, expiry, match detail
                // or its games); the author's page opens from the author area.
                GameDetailActivity.start(mContext, ticket);
            }
        });
//        倒计时处理；
        LinearLayout ll_countdown = helper.getView(R.id.ll_need_bug_countdown);
        TextView stopTime = helper.getView(R.id.stopTime);
        helper.setText(R.id.tv_buy_count, "(" + ticket.getBuyNum() + "人已购买)");
        // Countdown row and stop time are mutually exclusive: the countdown shows only for paid
        // tickets not yet bought.
        boolean needPay = ticket.isNeedPay() && !ticket.isBuy();
        if (needPay) {
            ll_countdown.setVisibility(View.VISIBLE);
            stopTime.setVisibility(View.GONE);
        } else {
            ll_countdown.setVisibility(View.GONE);
            stopTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, a collapsed ticket with 5 matches shows 3 rows, one with 2 shows 2, and an
     * expanded one with 5 shows all 5. The list's children are then grown or trimmed to that size:
     * with 2 existing children and size 5, three rows are inflated; with 5 children and size 3,
     * the last two are removed. Rows are inflated against the item view for layout params but not
     * attached there, and are then added to the list.
     */
    private void createTicketMatch(BaseViewHolder helper, TicketInfo ticket, LinearLayout view) {
        int size = 0;
        if (ticket.isShowAll) {
            size = ticket.matchList.size();
        } else {
            size = NORMAL_SHOW_COUNT;
            if (ticket.matchList.size() < size) {
                size = ticket.matchList.size();
            }
        }
        int childCount = view.getChildCount();
        if (childCount < size) {
            int i = size - childCount;
            for (int ii = 0; ii < i; ii++) {
                View childView = mLayoutInflater.inflate(R.layout.item_ticket_match, (ViewGroup) helper.itemView, false);
                view.addView(childView);
            }
        } else if (childCount > size) {
            view.removeViews(size, childCount - size);
        }

        for (int i = 0; i < size; i++) {
            View tv = view.getChildAt(i);
            TickMatchHolder tag = null;
            // Each row keeps its TickMatchHolder in its tag, created the first time the row is
            // bound.
            if (tv.getTag() == null) {
                tag = new TickMatchHolder(tv);
                tv.setTag(tag);
            } else {
                tag = (TickMatchHolder) tv.getTag();
            }
            tag.bind(ticket.matchList.get(i), ticket);
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Runs when a new item view is created, so the border and elevation are applied once per
        // view, not on every bind.
        View item = super.getItemView(layoutResId, parent);
        if (showBorder) {
            item.setBackgroundResource(R.drawable.selector_item_common_border);
        }
        // State list animators and elevation need API 21 (LOLLIPOP), so older devices keep a flat
        // card.
        if (elevation > 0 && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            item.setStateListAnimator(AnimatorInflater.loadStateListAnimator(mContext,
                    R.drawable.state_anim_ticket_card));
            item.setElevation(elevation);
        }
        return item;
    }

    public void setAnalyticsEventName(String analyticsEventName) {
        this.analyticsEventName = analyticsEventName;
    }

    public void setShowElevation(float elevation) {
        this.elevation = 1;
    }

    class SubMatchListView {
        private LinearLayout layout;
        private boolean isShowAll;

        public SubMatchListView(LinearLayout view) {
            this.layout = view;
        }
    }

    static class Holder {
        ForecastHolder2 forecastHolder;
        OddsViewHolder oddsHolder;
    }

    /**
     * Replaces the backing list with a new list holding the same ticket objects, then redraws
     * everything.
     */
    public void setTicketList(List<TicketInfo> mList) {
        mData = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            mData.add((TicketInfo) mList.get(i));
        }

        notifyDataSetChanged();
    }

    public TicketAdapter(Context context, List<MultiItemEntity> data, boolean showBorder, boolean isHideMoreItem) {
        this(context, data, showBorder);
        this.isHideMoreItem = isHideMoreItem;
    }

    @Override
    public int getItemCount() {
        // With isHideMoreItem on and the adapter collapsed, at most three cards count, plus any
        // headers: 7 tickets and 1 header give 4.
        int count = mData.size();
        if (isHideMoreItem && !isShowAll) {
            if (mData.size() > 3)
                count = 3;
        }
        return getHeaderViewsCount() + count;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    /**
     * Flips the adapter-wide flag, refreshes every row and returns the new state.
     */
    public boolean changeShowAll() {
        isShowAll = !isShowAll;
        notifyDataSetChanged();
        return isShowAll;
    }

    /**
     * Flips the ticket's flag first, because createTicketMatch reads it to choose the row count,
     * then animates the arrow and relabels.
     */
    public void toggleExpand(TicketInfo ticketInfo, TextView moreText, View arrow, BaseViewHolder helper, LinearLayout listView, View moreView) {
        ticketInfo.isShowAll = !ticketInfo.isShowAll;
        if (ticketInfo.isShowAll) {
            moreText.setText("收起");
            MyAnimation.rotation(arrow, 180);

        } else {
            MyAnimation.rotation(arrow, 0);
            moreText.setText("查看全部赛事");
        }
        createTicketMatch(helper, ticketInfo, listView);
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() != 1) {
            return;
        }
        // 开始倒计时
        int position = holder.getAdapterPosition();
        // Stops here unless the ticket needs payment and has not been bought, the same test
        // convert uses to show the countdown row.
        if (mData == null || mData.isEmpty() || !((TicketInfo)mData.get(position)).isNeedPay() || ((TicketInfo)mData.get(position)).isBuy()) {
            return;
        }
        TicketInfo ticketInfo = (TicketInfo) mData.get(position);
        if (ticketInfo != null) {
            // Milliseconds left until the stop time: a stop time 90 seconds away starts the
            // countdown at 90000, and a past one stops it and shows zeros.
            long stopTime = ticketInfo.stopTime.getTime() - System.currentTimeMillis();
            CountdownView cv_countdownViewTest = holder.itemView.findViewById(R.id.cv_countdownView);
            if (cv_countdownViewTest != null) {
                if (stopTime > 0) {
                    cv_countdownViewTest.start(stopTime);
                } else {
                    cv_countdownViewTest.stop();
                    cv_countdownViewTest.allShowZero();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() != 1) {
            return;
        }
        // Stops the countdown when the card leaves the window; onViewAttachedToWindow starts it
        // again from the current time.
        CountdownView cv_countdownView = holder.itemView.findViewById(R.id.cv_countdownView);
        if (cv_countdownView != null) {
            cv_countdownView.stop();
        }
    }
}
