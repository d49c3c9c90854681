/*
 * Shows the match-type names from a string array resource as a ListView and marks one of them as
 * current. init loads the names and builds the list and adapter, and it must run before getView or
 * getTypeName. setSelectIndex stores the chosen position and redraws the rows, so only that row
 * shows selected text and a visible flag. No row click handler is set here, so the selection
 * changes only through setSelectIndex.
 */
package com.renvato.telvavex.jike.match.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.ExBaseAdapter;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.Arrays;

public class SelectMatchTypeView {


    private Context mContext;

    private View view;

    /**
     * Position of the current type in typeNameArray. It starts at the first entry and is stored
     * without a range check.
     */
    private int selectIndex = 0;


    private String[] typeNameArray;
    private MatchTypeAdapter adapter;


    public SelectMatchTypeView(Context context) {
        this.mContext = context;
    }


    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Returns an empty string when the resource array is empty. Otherwise it returns the name at
     * selectIndex, which must lie inside the array.
     */
    public String getTypeName() {
        return typeNameArray.length == 0 ?
                "" : typeNameArray[selectIndex];
    }

    public View getView() {
        return view;
    }


    public void init() {
        typeNameArray = mContext.getResources().getStringArray(R.array.match_filter);
        ListView listView = new ListView(mContext);
        adapter = new MatchTypeAdapter(mContext);
        // Converts a 1 dp divider height to pixels through ScreenUtils.
        listView.setDividerHeight(ScreenUtils.dpToPxInt(mContext, 1));
        listView.setDivider(mContext.getResources().getDrawable(R.drawable.divider_line_match_type));
        listView.setAdapter(adapter);
        adapter.setItems(Arrays.asList(typeNameArray));

        view = listView;
    }


    /**
     * Rows reuse convertView with a ViewHolder kept in the view's tag, so view binding runs only
     * when a row is first inflated.
     */
    class MatchTypeAdapter extends ExBaseAdapter<String> {

        public MatchTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_match_type, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();

            }
            viewHolder.typeName.setText((CharSequence) getItem(position));
            // Reads the outer selectIndex on every bind, so notifyDataSetChanged is enough to move
            // the highlight. INVISIBLE keeps the flag's space, so rows do not shift.
            viewHolder.typeName.setSelected(selectIndex == position);

            viewHolder.selectFlag.setVisibility(selectIndex == position ? View.VISIBLE : View.INVISIBLE);

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.type_name)
            TextView typeName;
            @BindView(R.id.select_flag)
            ImageView selectFlag;

            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }


    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // The null check allows calling this before init; the stored index then applies when init
        // builds the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
