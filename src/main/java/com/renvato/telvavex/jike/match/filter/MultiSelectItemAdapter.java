package com.renvato.telvavex.jike.match.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.ExBaseAdapter;

/**
 * Grid cells of a multi-choice filter. Each cell is a checkable text, so the grid's checked
 * positions (CHOICE_MODE_MULTIPLE) show as selected cells.
 */
public class MultiSelectItemAdapter extends ExBaseAdapter<MultiSelectItem> {

    public MultiSelectItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_multi_select, parent, false);
        }
        MultiSelectItem item = (MultiSelectItem) getItem(position);
        ((CheckedTextView) convertView).setText(item.name);
        return convertView;
    }
}
