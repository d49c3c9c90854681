/*
 * ListView adapter for Match rows that shows at most three items unless isShowAll is set.
 * changeShowAll and setShowAll both change the flag and refresh the list. getView inflates the
 * ticket match row once and keeps a TickMatchHolder in its tag for reuse.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.ExBaseAdapter;
import com.renvato.telvavex.jike.match.entity.Match;

public class TicketMatchAdapter extends ExBaseAdapter<Match> {
    public boolean isShowAll = false;
    public static final int NORMAL_SHOW_COUNT = 3;

    public TicketMatchAdapter(Context context) {
        super(context);
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public boolean changeShowAll() {
        isShowAll = !isShowAll;
        notifyDataSetChanged();
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 5 items collapsed give 3, 2 items give 2, and 5 items expanded give 5.
        return isShowAll || items.size()<=NORMAL_SHOW_COUNT?items.size():NORMAL_SHOW_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ticket_match, parent, false);
            convertView.setTag(new TickMatchHolder(convertView));
        }
        TickMatchHolder holder = (TickMatchHolder) convertView.getTag();

        Match match = getItem(position);
        return convertView;
    }
}
