/*
 * Builds and drives the odds section of the filter screen. It shows two grids of price ranges, one
 * per item list, and a flag that is on when every cell in both grids is selected. The constructor
 * inflates the layout, hands its two item lists to the FilterOdds it wraps, fills the grids from
 * Constant.oddsRange with every item selected, and adds the view to the parent. Each item's
 * isSelect flag and the grid's checked state are written together so they stay equal. Every user
 * change then calls selectChangeListener.onChange so the screen recounts the matching tickets.
 */
package com.renvato.telvavex.jike.match.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.Constant;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FilterSubView2Manger extends FilterSubViewManger {

    @BindView(R.id.select_flag)
    View mSelectFlag;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.gv_had_odds)
    GridView gvHadOdds;
    @BindView(R.id.gv_hhad_odds)
    GridView gvHhadOdds;
    @BindView(R.id.content)
    ViewGroup content;

    private MultiSelectItemAdapter hadAdapter;
    private MultiSelectItemAdapter hhadAdapter;

    View rootView;
    /**
     * Shared with FilterOdds through setData. Index i in both lists refers to the same range in
     * Constant.oddsRange.
     */
    List<MultiSelectItem> hadOddsItems = new ArrayList<>();
    List<MultiSelectItem> hhadOddsItems = new ArrayList<>();
    boolean defaultSelected = true;
    public FilterSubView2Manger(ViewGroup parent, FilterOdds filter) {
        this.filter = filter;
        filter.setData(hadOddsItems,hhadOddsItems);
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sub_filter_2,parent,false);
        ButterKnife.bind(this,rootView);
        mTitle.setText(filter.getName());
        // unSelectView comes from the base class. Clicking it inverts every item in both grids.
        unSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAllItems();
            }
        });
        // The title and the flag share one handler. The flag is flipped first, and its new state
        // decides whether every item is selected or cleared.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectFlag.setSelected(!mSelectFlag.isSelected());
                if (mSelectFlag.isSelected()){
                    selectAll();
                }else {
                    clear();
                }
            }
        };
        mSelectFlag.setOnClickListener(clickListener);
        mTitle.setOnClickListener(clickListener);
        Utils.expandViewTouchDelegateWithDp(mSelectFlag, 2, 2, 2, 10);
        // init needs the grids bound above, and it must run before the view is added because it
        // creates the adapters and the items.
        init();
        parent.addView(rootView);
    }
    @Override
    public void selectAll() {
        for (int i = 0; i < hadOddsItems.size(); i++) {
            // The assignment returns the new value, so the item flag and the grid's check are set
            // in one step.
            gvHadOdds.setItemChecked(i,hadOddsItems.get(i).isSelect = true);
            gvHhadOdds.setItemChecked(i,hhadOddsItems.get(i).isSelect = true);
        }
        mSelectFlag.setSelected(true);
        selectChangeListener.onChange();
    }

    @Override
    protected void toggleAllItems() {
        for (int i = 0; i < hadOddsItems.size(); i++) {
            gvHadOdds.setItemChecked(i,hadOddsItems.get(i).isSelect = !hadOddsItems.get(i).isSelect);
            gvHhadOdds.setItemChecked(i,hhadOddsItems.get(i).isSelect = !hhadOddsItems.get(i).isSelect);
        }
        // After inverting, the flag is recomputed from the grids' checked counts rather than
        // simply flipped.
        changeSelectFlagStatus();
        selectChangeListener.onChange();
    }

    private void createLeagueMapFromMatchList() {
        createSelectItem();
    }

    private void createSelectItem() {
        // Creates one item per range in each list, all starting selected, so a fresh section
        // applies no odds filtering.
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            String itemName = generateItemName(Constant.oddsRange[i]);
            hadOddsItems.add(new MultiSelectItem(itemName,true,Constant.oddsRange[i]));
            hhadOddsItems.add(new MultiSelectItem(itemName,true,Constant.oddsRange[i]));
        }
        hadAdapter.setItems(hadOddsItems);
        hhadAdapter.setItems(hhadOddsItems);
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            gvHadOdds.setItemChecked(i,hadOddsItems.get(i).isSelect);
            gvHhadOdds.setItemChecked(i,hhadOddsItems.get(i).isSelect);
        }
        mSelectFlag.setSelected(true);
    }

    /**
     * Labels a range {low, high}. A low of 0 gives high followed by 以下, and a high of
     * Float.MAX_VALUE gives low followed by 以上. Otherwise low is shown plus 0.01, so {1.5, 2.0}
     * gives 1.51~2.00.
     */
    private String generateItemName(float[] odd) {
        String name = "";
        if (odd[0] == 0){
            name = String.format(Locale.CHINA,"%.2f以下",odd[1]);
        }else if (odd[1] == Float.MAX_VALUE){
            name = String.format(Locale.CHINA,"%.2f以上",odd[0]);
        }else {
            name = String.format(Locale.CHINA,"%.2f~%.2f",odd[0]+0.01,odd[1]);
        }
        return name;
    }

    private void setupGridView() {
        hadAdapter = new MultiSelectItemAdapter(rootView.getContext());
        hhadAdapter = new MultiSelectItemAdapter(rootView.getContext());
        gvHadOdds.setAdapter(hadAdapter);
        // In multiple-choice mode the grid has already toggled the clicked cell's check before
        // calling this listener, so the flag is computed from the new count. The item flag is then
        // inverted and written back to the grid.
        gvHadOdds.setOnItemClickListener((adapterView, view, i, l) -> {
            changeSelectFlagStatus();
            hadOddsItems.get(i).isSelect = !hadOddsItems.get(i).isSelect;
            gvHadOdds.setItemChecked(i,hadOddsItems.get(i).isSelect);
            selectChangeListener.onChange();
        });
        gvHadOdds.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        gvHhadOdds.setAdapter(hhadAdapter);
        gvHhadOdds.setOnItemClickListener((adapterView, view, i, l) -> {
            changeSelectFlagStatus();
            hhadOddsItems.get(i).isSelect = !hhadOddsItems.get(i).isSelect;
            gvHhadOdds.setItemChecked(i,hhadOddsItems.get(i).isSelect);
            selectChangeListener.onChange();
        });
        gvHhadOdds.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    public String getSelectValue() {
        // Reports 全选 when the flag is on. Otherwise it returns a JSON object that maps the two
        // list labels to the names of their selected ranges.
        if (mSelectFlag.isSelected()){
            return "全选";
        }else{
            List<String> hadOddsRange = new ArrayList<>();
            List<String> hhadOddsRange = new ArrayList<>();
            for (int i = 0; i < hadOddsItems.size(); i++) {
                MultiSelectItem oddsItem = hadOddsItems.get(i);
                if (oddsItem.isSelect) {
                    hadOddsRange.add(oddsItem.name);
                }
                MultiSelectItem hhadOdds = hhadOddsItems.get(i);
                if (hhadOdds.isSelect) {
                    hhadOddsRange.add(oddsItem.name);
                }
            }
            HashMap<String,List<String>> oddsMap = new HashMap<>();
            oddsMap.put("主胜奖金",hadOddsRange);
            oddsMap.put("让胜奖金",hhadOddsRange);
            return new Gson().toJson(oddsMap);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void init(){
        setupGridView();
        createLeagueMapFromMatchList();
    }

    @Override
    public void initLastFilter(List<Filter> filtersList) {
        for (int i = 0; i < filtersList.size(); i++) {
            Filter filter = filtersList.get(i);
            if (this.filter.getName().equals(filter.getName())){
                if (filter.isSelectAll()){
                    return;
                }
                List<List<String>> oddsList = ((FilterOdds)filter).getSelectOddsValue();

                // Loops over Constant.oddsRange, whose length is the item count of both lists.
                for (int j = 0; j < Constant.oddsRange.length; j++) {
                    gvHadOdds.setItemChecked(j,hadOddsItems.get(j).isSelect = oddsList.get(0).contains(hadOddsItems.get(j).name));
                    gvHhadOdds.setItemChecked(j,hhadOddsItems.get(j).isSelect = oddsList.get(1).contains(hhadOddsItems.get(j).name));
                }
                changeSelectFlagStatus();
                return;
            }
        }
    }

    /**
     * Leaves mSelectFlag alone, because the click handler has already turned it off.
     */
    private void clear() {
        for (int i = 0; i < hadOddsItems.size(); i++) {
            gvHadOdds.setItemChecked(i,hadOddsItems.get(i).isSelect = false);
            gvHhadOdds.setItemChecked(i,hhadOddsItems.get(i).isSelect = false);
        }
        selectChangeListener.onChange();
    }
    private void changeSelectFlagStatus() {
        boolean hadOddsSelectAll;
        boolean hhadOddsSelectAll;
        // The flag is on only when both grids have every cell checked. For example, 5 of 6 cells
        // checked in either grid turns it off.
        hadOddsSelectAll = gvHadOdds.getCheckedItemCount() == gvHadOdds.getAdapter().getCount();
        hhadOddsSelectAll = gvHhadOdds.getCheckedItemCount() == gvHhadOdds.getAdapter().getCount();
        mSelectFlag.setSelected(hadOddsSelectAll && hhadOddsSelectAll);
    }
}
