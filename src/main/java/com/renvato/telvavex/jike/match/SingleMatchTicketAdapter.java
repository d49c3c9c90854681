/*
 * Drives a list with two item types: section headers (type 0) that open and close their ticket
 * rows, and ticket rows (type 1) that show one match each. Tapping a closed header expands it
 * through the base adapter. If the header is not yet loaded and a SectionLoad is set, the header
 * is also passed to that callback to fetch its content. Ticket rows keep their view holders in the
 * row view's tag, and a tap logs an analytics event when eventName is non-empty, then opens the
 * match detail.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.renvato.telvavex.jike.utils.MyAnimation;

import java.util.List;

public class SingleMatchTicketAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Optional; when null, expanding an unloaded header only expands it and asks for no content.
     */
    SectionLoad sectionLoad;
    /**
     * Analytics event name for ticket taps; null or empty turns the logging off.
     */
    String eventName;
    static class ViewHolder {
        public TickMatchHolder tickMatchHolder;
        public OddsViewHolder oddsViewHolder;
    }
    /**
     * Each item's getItemType must return one of these numbers, because convert casts the item by
     * view type.
     */
    public SingleMatchTicketAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_ticket_section);
        addItemType(1, R.layout.item_ticket_2);
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setSectionLoad(SectionLoad sectionLoad) {
        this.sectionLoad = sectionLoad;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (helper.getItemViewType() == 0) {
            View arrow = helper.getView(R.id.arrow);
            final TicketInfo.SectionTitle sectionTitle = (TicketInfo.SectionTitle) item;
            // The position is captured at bind time for the tag, and the click handler reads the
            // current position to expand or collapse.
            final int position = helper.getAdapterPosition();
            helper.setText(R.id.title, sectionTitle.title);
            helper.itemView.setTag(position);
            helper.itemView.setSelected(sectionTitle.isExpanded());
            helper.itemView.setOnClickListener(v -> {
                // The state read here is the one before the toggle, so the branch below opens a
                // closed header and closes an open one.
                int currentPosition = helper.getAdapterPosition();
                if (sectionTitle.isExpanded()){
                    collapse(currentPosition,false);
                }else {
                    expand(currentPosition,false);
                    // The isLoaded flag is not set here, so a later expansion calls load again
                    // unless the loader marks the header loaded.
                    if ( sectionLoad !=null&&!sectionTitle.isLoaded) {
                        sectionLoad.load(sectionTitle);
                    }
                }
                // isExpanded is read after the toggle, so the arrow turns to 180 degrees for an
                // open section and back to 0 for a closed one.
                MyAnimation.rotation(arrow,sectionTitle.isExpanded() ? 180 : 0);
            });
            // Binding sets the rotation without animation, so a recycled header shows the right
            // arrow direction at once.
            arrow.setRotation(sectionTitle.isExpanded()?180:0);
        }else{
            TicketInfo ticketInfo = (TicketInfo) item;
            Match match = ticketInfo.getMatch();
            // The time is formatted as hours and minutes, and the suffix is appended only while
            // match.isNotEnd() is true.
            helper.setText(R.id.stopTime, DateUtils.formatDateString(match.datetime,"HH:mm")+(match.isNotEnd()?"截止":""));
            helper.setVisible(R.id.ticket_flag,match.hasGame==1);
            helper.setVisible(R.id.no_result,match.isInProgress());
            helper.setText(R.id.no_result, match.getShowLiveText());
            ViewHolder holder;
            View convertView = helper.getConvertView();
            // Holders are built once per row view and reused from the tag. RecyclerView recycles
            // views only within their own type, so the Integer tag set on headers never reaches
            // this cast.
            if (convertView.getTag() == null) {
                holder = new ViewHolder();
                holder.tickMatchHolder = new TickMatchHolder(convertView);
                holder.oddsViewHolder = new OddsViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tickMatchHolder.bind(match,ticketInfo);
            holder.oddsViewHolder.setData(match,true);
            // The listener is replaced on every bind so that it captures this row's ticketInfo and
            // match, not those of a recycled row.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(eventName)){
                        AnalyticsManager.onEvent(mContext, eventName, String.valueOf(ticketInfo.id));
                    }
                    // A basketball ticket opens the basketball module's detail, as its match row does.
                    if (ticketInfo.play_type.equals("bk")) {
                        com.telvavex.basketballmodule.match.detail.MatchDetailActivity.start(mContext, String.valueOf(match.dataId));
                    } else {
                        MatchDetailActivity.start(mContext,match,ticketInfo);
                    }
                }
            });
        }
    }
    /**
     * Callback for a header expanded while not loaded; the implementer receives the header item
     * itself.
     */
    public interface SectionLoad{
        void load(TicketInfo.SectionTitle sectionTitle);
    }
}
