/*
 * Pops up a transparent, undimmed list of four fixed options and reports the chosen one through
 * Callback with its index and label. The chosen index is kept in the static nowSelectIndex, so
 * every instance shares it and it persists between openings. OptionAdapter reads it to highlight
 * the selected row. Picking the row already selected does nothing; picking another updates the
 * index, refreshes the list, calls the callback and closes the dialog.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseDialog;
import com.renvato.telvavex.jike.framework.ExBaseAdapter;

import java.util.Arrays;

public class SelectTicketDialog extends BaseDialog {
    /**
     * Receives the clicked option's index in type and its label text in key.
     */
    public interface Callback {
        void callback(int type, String key);
    }

    public SelectTicketDialog(Context context) {
        super(context);
    }

    /**
     * Starts at 0, so the first option is marked before any choice is made. Only the click handler
     * writes it.
     */
    public static int nowSelectIndex = 0;
    Callback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter_chuanguan_type);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        getWindow().setDimAmount(0);
        ListView listView = (ListView) findViewById(R.id.listView);
        OptionAdapter optionAdapter = new OptionAdapter(getContext());
        optionAdapter.setItems(Arrays.asList("全部", "未开奖", "命中", "未中"));
        listView.setAdapter(optionAdapter);
        // setCallback must run before the user picks a different option, because this handler
        // calls callback without a null check.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            if (nowSelectIndex == i) {
                return;
            }
            nowSelectIndex = i;
            optionAdapter.notifyDataSetChanged();
            callback.callback(i, optionAdapter.getItem(i));
            dismiss();
        });
    }

    /**
     * Reads the view's top-left corner in window coordinates and passes it to BaseDialog's
     * setPosition(int, int). Returns this so the call can be chained.
     */
    public SelectTicketDialog setPosition(View view) {
        int[] position = new int[2];
        view.getLocationInWindow(position);
        setPosition(position[0], position[1]);
        return this;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    static class OptionAdapter extends ExBaseAdapter<String> {

        public OptionAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag; only a fresh inflate creates and
            // binds a new holder.
            if (view == null) {
                view = inflater.inflate(R.layout.item_filter_match_type, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.typeName.setText(getItem(i));
            // Both the label's selected state and the mark's visibility come from nowSelectIndex,
            // so notifyDataSetChanged is enough to move the highlight. INVISIBLE keeps the mark's
            // space, so the labels don't shift.
            holder.typeName.setSelected(nowSelectIndex == i);
            holder.selectFlag.setVisibility(nowSelectIndex == i ? View.VISIBLE : View.INVISIBLE);
            return view;
        }

        static class ViewHolder {
            @BindView(R.id.type_name)
            TextView typeName;
            @BindView(R.id.select_flag)
            ImageView selectFlag;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
