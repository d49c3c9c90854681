/*
 * A RecyclerView that shows a fixed ten CalendarCard items in a vertical LinearLayoutManager.
 * Nothing appears until setup attaches the layout manager and the adapter. Each card is created
 * with a new CustomDate and refreshed through update on every bind. The adapter holds no data of
 * its own, so the position does not change what a card receives.
 */
package com.renvato.telvavex.jike.ui.calendar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;

public class MyCalendar extends RecyclerView {
    private CalendarAdapter adapter;

    public MyCalendar(Context context) {
        super(context);
    }

    public MyCalendar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCalendar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup() {
        //    将自己的LayoutManager散播给自己的Recycler
        setLayoutManager(new LinearLayoutManager(getContext()));

        //    创建RecyclerView需要的 一个Adapter
        adapter = new CalendarAdapter();
        //    设置自己的Adapter
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CalendarCard calendarCard = new CalendarCard(parent.getContext(), new CustomDate());
            return new ViewHolder(calendarCard);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CalendarCard calendarCard = (CalendarCard) holder.itemView;
            calendarCard.update();
        }

        @Override
        public int getItemCount() {
            // The count is fixed, and holders are recycled, so update runs again on reused cards
            // as they scroll back into view.
            return 10;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
                // Forces each card to 600 px tall with wrapped width, overriding any params the
                // card set. The logged height is 0 because the view has not been laid out yet.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 600));
                LogUtils.e(itemView.getLayoutParams());
                LogUtils.e(itemView.getHeight());

            }
        }
    }
}
