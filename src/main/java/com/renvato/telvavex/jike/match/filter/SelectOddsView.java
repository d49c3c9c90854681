/*
 * Builds a panel with two grids of odds-range items, one for the had ranges and one for the hhad
 * ranges, lets the user toggle ranges, and shows how many matches fall in the chosen ranges. init
 * first creates the grid adapters. It then buckets every ticket's match id by its range index in
 * each list, preselects the ranges used by already selected tickets, and builds the items. Each
 * selection change flips the item's isSelect flag, mirrors it to the grid's checked state and
 * recounts the matches. The OK button hands the selected positions of both lists to the
 * FilterCallback.
 */
package com.renvato.telvavex.jike.match.filter;

import android.content.Context;
import android.support.v4.util.SimpleArrayMap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.Constant;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.TicketInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SelectOddsView {
    List<TicketInfo> selectedTickets;
    List<TicketInfo> allTickets;
    FilterCallback filterCallback;
    private final Context mContext;
    private final View view;
    @BindView(R.id.gv_had_odds)
    GridView gvHadOdds;
    @BindView(R.id.gv_hhad_odds)
    GridView gvHhadOdds;
    @BindView(R.id.all_select)
    TextView allSelect;
    @BindView(R.id.un_select)
    TextView unSelect;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_ok)
    Button btnOk;
    MultiSelectItemAdapter hadAdapter, hhadAdapter;
    /**
     * Maps a range index to the dataIds of matches in that had range; the sets drop repeated ids.
     */
    SimpleArrayMap<Integer, HashSet<Integer>> hadMatchIds = new SimpleArrayMap();
    SimpleArrayMap<Integer, HashSet<Integer>> hhadMatchIds = new SimpleArrayMap();
    List<MultiSelectItem> hadItems = new ArrayList<>();
    List<MultiSelectItem> hhadItems = new ArrayList<>();
    /**
     * Range indexes of the already selected tickets; items at these indexes start selected.
     */
    Set<Integer> hadSelectedIndexes = new HashSet<>();
    Set<Integer> hhadSelectedIndexes = new HashSet<>();
    /**
     * Recomputed from scratch on every count, so it never carries over a stale value.
     */
    int matchCount = 0;

    /**
     * Only inflates and binds the layout; the grids stay empty until init is called.
     */
    public SelectOddsView(Context context, List<TicketInfo> selectedTicketList, List<TicketInfo> allTicketList, FilterCallback filterCallback) {
        mContext = context;
        this.selectedTickets = selectedTicketList;
        this.allTickets = allTicketList;
        this.filterCallback = filterCallback;
        view = LayoutInflater.from(context).inflate(R.layout.view_select_odds, null);
        ButterKnife.bind(this, view);
    }

    /**
     * Dispatches on the clicked view's id; ids other than these three do nothing.
     */
    @OnClick({R.id.un_select, R.id.all_select, R.id.btn_ok
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.un_select:
                unSelect();
                break;
            case R.id.all_select:
                selectAll();
                break;
            case R.id.btn_ok:
                ok();
                break;
        }
    }

    /**
     * Collects selected positions from both lists in one loop over hadItems, which relies on
     * createSelectItem giving both lists the same length. Without a callback nothing is sent.
     */
    private void ok() {
        if (filterCallback == null) {
            LogUtils.e("the filterCallback is null");
            return;
        }
        List<Integer> hhadSelectIndexes = new ArrayList<>();
        List<Integer> hadSelectIndexes = new ArrayList<>();
        for (int i = 0; i < hadItems.size(); i++) {
            if (hadItems.get(i).isSelect) {
                hadSelectIndexes.add(i);
            }
            if (hhadItems.get(i).isSelect) {
                hhadSelectIndexes.add(i);
            }
        }
        filterCallback.filterOdds(hadSelectIndexes, hhadSelectIndexes);
    }

    /**
     * Inverts every item's selection in both grids rather than clearing it, then recounts.
     */
    private void unSelect() {
        for (int i = 0; i < hadItems.size(); i++) {
            hadItems.get(i).isSelect = !hadItems.get(i).isSelect;
            gvHadOdds.setItemChecked(i, hadItems.get(i).isSelect);
            hhadItems.get(i).isSelect = !hhadItems.get(i).isSelect;
            gvHhadOdds.setItemChecked(i, hhadItems.get(i).isSelect);
        }
        calculateMatchTotalCount();
    }

    private void selectAll() {
        for (int i = 0; i < hadItems.size(); i++) {
            hadItems.get(i).isSelect = true;
            gvHadOdds.setItemChecked(i, true);
            hhadItems.get(i).isSelect = true;
            gvHhadOdds.setItemChecked(i, true);
        }
        calculateMatchTotalCount();
    }


    /**
     * Unions the match ids of the selected ranges in each list. If no had range is selected it
     * counts the hhad union alone, and if no hhad range is selected it counts the had union;
     * otherwise it counts ids present in both. For example, had ids {1,2,3} and hhad ids {2,3,4}
     * give 2, and nothing selected gives 0. The loop runs over Constant.oddsRange.length, so both
     * item lists must already be built.
     */
    private void calculateMatchTotalCount() {
        HashSet<Integer> hadMatchIdsTotal = new HashSet<>();
        HashSet<Integer> hhadMatchIdsTotal = new HashSet<>();
        this.matchCount = 0;
        HashSet<Integer> hadSelectedMatchList = new HashSet<>();
        boolean hadAnySelected = false, hhadAnySelected = false;
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            MultiSelectItem hadItem = hadItems.get(i);
            MultiSelectItem hhadItem = hhadItems.get(i);
            if (hadItem.isSelect) {
                hadAnySelected = true;
                if (hadMatchIds.get(i) != null)
                    hadMatchIdsTotal.addAll(hadMatchIds.get(i));
            }
            if (hhadItem.isSelect) {
                hhadAnySelected = true;
                if (hhadMatchIds.get(i) != null)
                    hhadMatchIdsTotal.addAll(hhadMatchIds.get(i));
            }
        }
        if (!hadAnySelected) {
            matchCount = hhadMatchIdsTotal.size();
        } else if (!hhadAnySelected) {
            matchCount = hadMatchIdsTotal.size();
        } else {
            hadMatchIdsTotal.retainAll(hhadMatchIdsTotal);
            matchCount = hadMatchIdsTotal.size();
        }
        // Renders the count as coloured HTML inside the description text.
        tvDesc.setText(Html.fromHtml(String.format("共<font color='#ba4732'>%d</font>场比赛", matchCount)));
    }


    /**
     * Each call makes fresh adapters, which lets update rebuild the grids. Multiple choice mode
     * lets setItemChecked keep several positions checked at once.
     */
    private void setupGridView() {
        hadAdapter = new MultiSelectItemAdapter(mContext);
        hhadAdapter = new MultiSelectItemAdapter(mContext);
        gvHadOdds.setAdapter(hadAdapter);
        gvHadOdds.setOnItemClickListener((parent, view, position, id) -> {
            hadItems.get(position).isSelect = !hadItems.get(position).isSelect;
            gvHadOdds.setItemChecked(position, hadItems.get(position).isSelect);
            calculateMatchTotalCount();
        });
        gvHadOdds.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        gvHhadOdds.setAdapter(hhadAdapter);
        gvHhadOdds.setOnItemClickListener((parent, view, position, id) -> {
            hhadItems.get(position).isSelect = !hhadItems.get(position).isSelect;
            gvHhadOdds.setItemChecked(position, hhadItems.get(position).isSelect);
            calculateMatchTotalCount();
        });
        gvHhadOdds.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

    }

    /**
     * Must run after setupGridView, because createSelectItem hands the items to the adapters it
     * creates.
     */
    private void createLeagueMapFromMatchList() {
        long s = System.currentTimeMillis();
        for (int i = 0; i < allTickets.size(); i++) {
            Match match = allTickets.get(i).getMatch();
            int hadIndex = match.getHadRangeIndex();
            // The first match in a range creates its set; later matches in that range add to it.
            if (!hadMatchIds.containsKey(hadIndex)) {
                hadMatchIds.put(hadIndex, new HashSet<Integer>() {{
                    add(match.dataId);
                }});
            } else {
                hadMatchIds.get(hadIndex).add(match.dataId);
            }
            int hhadIndex = match.getHhadRangeIndex();
            if (!hhadMatchIds.containsKey(hhadIndex)) {
                hhadMatchIds.put(hhadIndex, new HashSet<Integer>() {{
                    add(match.dataId);
                }});
            } else {
                hhadMatchIds.get(hhadIndex).add(match.dataId);
            }
        }

        // Only range indexes are recorded here, so any ticket in a range preselects the whole
        // range.
        for (int i = 0; i < selectedTickets.size(); i++) {
            Match match = selectedTickets.get(i).getMatch();
            this.hadSelectedIndexes.add(match.getHadRangeIndex());
            hhadSelectedIndexes.add(match.getHhadRangeIndex());
        }
        // Logs the elapsed milliseconds of the bucketing.
        LogUtils.e(String.format("cost: %s", (System.currentTimeMillis() - s)));
        createSelectItem();
    }

    private void createSelectItem() {

        for (int i = 0; i < Constant.oddsRange.length; i++) {
            String name = generateItemName(Constant.oddsRange[i]);
            // Both lists get one item per range in the same order, so position i means range i in
            // both grids.
            hadItems.add(new MultiSelectItem(name, hadSelectedIndexes.contains(i), Constant.oddsRange[i]));
            hhadItems.add(new MultiSelectItem(name, hhadSelectedIndexes.contains(i), Constant.oddsRange[i]));
        }
        hadAdapter.setItems(hadItems);
        hhadAdapter.setItems(hhadItems);
        // Checked states are set after the adapters receive their items.
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            gvHadOdds.setItemChecked(i, hadItems.get(i).isSelect);
            gvHhadOdds.setItemChecked(i, hhadItems.get(i).isSelect);
        }
        calculateMatchTotalCount();
    }

    /**
     * A lower bound of 0 marks a range open below and an upper bound of Float.MAX_VALUE one open
     * above: {0, 1.5} gives "1.50以下", {1.5, 2} gives "1.50~2.00" and {3, MAX_VALUE} gives
     * "3.00以上". The zero check runs first.
     */
    private String generateItemName(float[] oddsRange) {
        if (oddsRange[0] == 0) {
            return String.format(Locale.CHINA, "%.2f以下", oddsRange[1]);
        } else if (oddsRange[1] == Float.MAX_VALUE) {
            return String.format(Locale.CHINA, "%.2f以上", (oddsRange[0]));
        }
        return String.format(Locale.CHINA, "%.2f~%.2f", (oddsRange[0]), (oddsRange[1]));

    }

    public View getView() {
        return view;
    }

    /**
     * Clears every derived collection before init. Without this the item lists would keep growing
     * and positions would stop matching range indexes.
     */
    public void update() {
        hadSelectedIndexes.clear();
        hhadSelectedIndexes.clear();
        hadMatchIds.clear();
        hhadMatchIds.clear();
        hadItems.clear();
        hhadItems.clear();
        init();
    }

    public void init() {
        setupGridView();
        createLeagueMapFromMatchList();
    }


}
