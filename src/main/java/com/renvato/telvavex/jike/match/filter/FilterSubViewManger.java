/*
 * Builds and drives one filter section. It inflates a sub-filter layout into a parent group, binds
 * its views, and mirrors a Filter's MultiSelectItem list into a multiple-choice GridView. Each
 * item's isSelect flag and the grid's checked state are written in the same assignment, so the two
 * stay in step. The select flag is selected only when every item is checked. Clicking the flag or
 * the title selects or clears all, the un-select view inverts every item, and tapping a cell
 * toggles one item. Each of these actions ends by calling the SelectChangeListener, so it must be
 * set before the user interacts.
 */
package com.renvato.telvavex.jike.match.filter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FilterSubViewManger {
    /**
     * Source of the items. The items field holds the same MultiSelectItem objects as
     * filter.getData(), so flipping one here changes what the filter reads.
     */
    Filter filter;

    /**
     * Bound as optional, but the methods here use it without a null check, so the inflated layout
     * is expected to contain it.
     */
    @Nullable
    @BindView(R.id.gv_lottery_list)
    GridView mGridView;

    /**
     * Its selected state stands for "every item checked", and getSelectValue and isSelectAll read
     * it.
     */
    @BindView(R.id.select_flag)
    View mSelectFlag;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.un_select)
    protected View unSelectView;

    MultiSelectItemAdapter adapter;

    List<MultiSelectItem> items = new ArrayList<>();


    protected SelectChangeListener selectChangeListener;

    View view;
    boolean enabled = true;


    public Filter getFilter() {
        return filter;
    }

    public interface SelectChangeListener {
        void onChange();
    }

    /**
     * Compares the grid's checked count with the filter's item count. For example, 3 of 3 checked
     * selects the flag, and 2 of 3 unselects it.
     */
    private void changeSelectFlagStatus() {
        int selectItemCount = mGridView.getCheckedItemCount();
        boolean isSelectAll = selectItemCount == filter.getData().size();
        mSelectFlag.setSelected(isSelectAll);
    }

    /**
     * Unchecks every item in both the model and the grid, then redraws and notifies. The flag is
     * left as the caller set it; the click listener flips it before calling here.
     */
    private void clear() {
        for (int i = 0; i < items.size(); i++) {
            mGridView.setItemChecked(i, items.get(i).isSelect = false);
        }
        adapter.notifyDataSetChanged();
        selectChangeListener.onChange();
    }

    /**
     * Returns the fixed all-selected string literal when the flag is on. Otherwise it returns a
     * Gson JSON array of the selected names, for example ["a","c"], or "[]" when nothing is
     * selected.
     */
    public String getSelectValue() {
        if (mSelectFlag.isSelected()) {
            return "全选";
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect) {
                list.add(items.get(i).name);
            }
        }
        String jsonStr = new Gson().toJson(list);
        return jsonStr;
    }

    public View getView() {
        return view;
    }

    /**
     * Restores this section from saved filters. It takes the first filter with the same name; if
     * that filter was fully selected, the current state is kept. Otherwise exactly the items whose
     * names are in its saved values are checked, and the flag is recomputed. With no name match
     * nothing changes, and the listener is not notified.
     */
    public void initLastFilter(List<Filter> filters) {
        for (int i = 0; i < filters.size(); i++) {
            Filter otherFilter = filters.get(i);
            if (!filter.getName().equals(otherFilter.getName())) {
                continue;
            }
            if (otherFilter.isSelectAll()) {
                return;
            }
            List<String> otherFilterValues = otherFilter.getSelectValue();
            for (int j = 0; j < filter.getData().size(); j++) {
                mGridView.setItemChecked(j, filter.getData().get(j).isSelect = otherFilterValues.contains(filter.getData().get(j).name));

            }
            changeSelectFlagStatus();
            return;
        }

    }

    public boolean isSelectAll() {
        return mSelectFlag.isSelected();
    }

    /**
     * Unlike clear, this sets the flag itself, so it gives a consistent state even when called
     * outside the click listener.
     */
    public void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            mGridView.setItemChecked(i, items.get(i).isSelect = true);
        }
        adapter.notifyDataSetChanged();
        mSelectFlag.setSelected(true);
        selectChangeListener.onChange();
    }

    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    protected FilterSubViewManger() {

    }

    /**
     * Order matters here. Binding must come before the title and listeners are touched, and
     * setupGridView must create the adapter and choice mode before createLeagueData writes checked
     * states. The view is added to the parent only after it is populated. Inflating with
     * attachToRoot false takes the parent's layout params without attaching early.
     */
    public FilterSubViewManger(ViewGroup prentGroup, final Filter filter) {
        this.filter = filter;
        view = LayoutInflater.from(prentGroup.getContext()).inflate(R.layout.view_sub_filter, prentGroup, false);
        ButterKnife.bind(this, view);
        mTitle.setText(filter.getName());

        unSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAllItems();
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first, and its new state then chooses between selecting and
                // clearing all.
                mSelectFlag.setSelected(!mSelectFlag.isSelected());
                if (mSelectFlag.isSelected()) {
                    selectAll();
                } else {
                    clear();
                }
            }
        };
        mSelectFlag.setOnClickListener(listener);
        mTitle.setOnClickListener(listener);

        Utils.expandViewTouchDelegateWithDp(mSelectFlag, 10, 10, 10, 100);
        Utils.expandViewTouchDelegateWithDp(unSelectView, 10, 10, 0, 0);

        setupGridView();
        createLeagueData();


        prentGroup.addView(view);
    }

    private void createLeagueData() {
        // Copies references, not items, so grid clicks flip the same objects the filter reads.
        items.addAll(filter.getData());
        adapter.setItems(filter.getData());
        // Pushes each item's initial isSelect into the grid, so the checked count read by
        // changeSelectFlagStatus matches the model.
        for (int i = 0; i < items.size(); i++) {
            mGridView.setItemChecked(i, items.get(i).isSelect);
        }
        // The flag starts on only when every item's initial isSelect value is true.
        changeSelectFlagStatus();
    }


    private void setupGridView() {
        adapter = new MultiSelectItemAdapter(view.getContext());
        mGridView.setAdapter(adapter);
        // Each tap flips the tapped item and its grid check together, then refreshes the flag and
        // notifies the listener.
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            MultiSelectItem item = items.get(position);
            mGridView.setItemChecked(position, item.isSelect = !item.isSelect);
            changeSelectFlagStatus();
            selectChangeListener.onChange();
        });
        // setItemChecked only records checks outside CHOICE_MODE_NONE, which is why this runs
        // before createLeagueData writes the initial states.
        mGridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
    }


    // Inverts the selection state of every item.
    protected void toggleAllItems() {
        for (int i = 0; i < items.size(); i++) {
            mGridView.setItemChecked(i, items.get(i).isSelect = !items.get(i).isSelect);
        }
        // For example, with A on and B off, the loop leaves A off and B on. The flag is then
        // recomputed from the new checked count.
        changeSelectFlagStatus();
        selectChangeListener.onChange();
    }
}
