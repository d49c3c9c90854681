/*
 * Builds a league chooser from a list of tickets. It counts tickets per league, using the league
 * of each ticket's first match, and preselects the leagues found among the checked tickets. The
 * leagues appear in a multiple-choice grid with a running total of tickets in the selected
 * leagues. Selection lives in each item's isSelect and is mirrored to the grid on every change.
 * The constructor only inflates and binds; init fills the grid, update clears all collections and
 * rebuilds, and the OK button sends the selected names to the FilterCallback.
 */
package com.renvato.telvavex.jike.match.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.TicketInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectLeagueView implements AdapterView.OnItemClickListener {


    private Context mContext;

    @BindView(R.id.gv_lottery_list)
    GridView mGridView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    List<MultiSelectItem> items = new ArrayList<>();

    MultiSelectItemAdapter adapter;
    /**
     * Maps a league name to the number of tickets whose first match is in that league. Its index
     * order sets the order of items in the grid.
     */
    SimpleArrayMap<String, Integer> leagueMatchCounts = new SimpleArrayMap<>();
    /**
     * Leagues to preselect, gathered from checkedTickets.
     */
    Set<String> selectedLeagueNames = new HashSet<>();


    /**
     * Sum of the counts for the selected leagues, recomputed from zero on every change.
     */
    int matchTotalCount = 0;

    FilterCallback callback;

    List<TicketInfo> checkedTickets;

    private final View view;

    List<TicketInfo> tickets;

    public SelectLeagueView(Context mContext, List<TicketInfo> checkedTickets, List<TicketInfo> tickets, FilterCallback callback) {
        this.mContext = mContext;
        this.checkedTickets = checkedTickets;
        this.tickets = tickets;
        this.callback = callback;
        view = LayoutInflater.from(mContext).inflate(R.layout.view_select_league, null);
        ButterKnife.bind(this, view);

    }


    /**
     * The binding routes all three buttons here, and the view id picks the action.
     */
    @OnClick({R.id.all_select, R.id.un_select, R.id.btn_ok})
    void click(View view) {
        switch (view.getId()) {
            case R.id.all_select:
                selectAll();
                break;
            case R.id.un_select:
                unSelect();
                break;
            case R.id.btn_ok:
                ok();
                break;
        }
    }

    /**
     * Inverts every item rather than only clearing it. For example, A on and B off become A off
     * and B on.
     */
    private void unSelect() {
        for (int i = 0; i < items.size(); i++) {
            MultiSelectItem item = items.get(i);
            mGridView.setItemChecked(i, item.isSelect = !item.isSelect);
        }
        calculateMatchTotalCount();
    }

    @NonNull
    private List<String> getLeagueNames() {
        List<String> leagueNames = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MultiSelectItem item = items.get(i);
            if (item.isSelect) {
                leagueNames.add(item.name);
            }
        }
        return leagueNames;
    }

    /**
     * With no callback it logs and returns. Otherwise it sends the selected names in grid order,
     * which may be an empty list.
     */
    private void ok() {
        if (callback == null) {
            LogUtils.e("the filterCallback is null");
            return;
        }
        List<String> leagueNames = getLeagueNames();
        callback.filterLeagueName(leagueNames);
    }


    private void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            mGridView.setItemChecked(i, items.get(i).isSelect = true);
        }
        calculateMatchTotalCount();

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MultiSelectItem item = items.get(position);
        mGridView.setItemChecked(position, item.isSelect = !item.isSelect);
        calculateMatchTotalCount();

    }

    public View getView() {
        return view;
    }

    /**
     * Clearing first is required because the build steps only add. Without it, items would repeat
     * and every league count would grow again on each update.
     */
    public void update() {
        selectedLeagueNames.clear();
        leagueMatchCounts.clear();
        items.clear();
        init();
    }

    /**
     * setupGridView must come first, so a fresh adapter and choice mode exist before
     * createLeagueData adds items and checks.
     */
    public void init() {
        setupGridView();
        createLeagueMapFromMatchList();
    }

    private void calculateMatchTotalCount() {


        matchTotalCount = 0;


        for (int i = 0; i < items.size(); i++) {
            MultiSelectItem item = items.get(i);
            if (item.isSelect) {
                // Leagues missing from the map count as 0. For example, with counts {A:3, B:2},
                // selecting only A gives 3 and selecting both gives 5.
                int matchCount = leagueMatchCounts.containsKey(item.name) ? leagueMatchCounts.get(item.name) : 0;
                matchTotalCount += matchCount;
            }

        }
        // Shows the total inside an HTML string, with the number in a colored font tag.
        tvDesc.setText(Html.fromHtml(String.format("共<font color='#ba4732'>%d</font>场比赛", matchTotalCount)));
    }

    private void createLeagueData() {

        // One item per counted league, selected if that league is among the preselected names.
        for (int i = 0; i < leagueMatchCounts.size(); i++) {
            String name = leagueMatchCounts.keyAt(i);
            items.add(new MultiSelectItem(name, selectedLeagueNames.contains(name)));
        }
        adapter.setItems(items);
        // Runs after setItems and after choice mode was set, so the grid's checked states match
        // each item's isSelect.
        for (int i = 0; i < items.size(); i++) {
            mGridView.setItemChecked(i, items.get(i).isSelect);
        }
        calculateMatchTotalCount();
    }


    private void setupGridView() {
        adapter = new MultiSelectItemAdapter(mContext);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
        mGridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
    }


    /**
     * Only matchList.get(0) is read, so each ticket needs at least one match. For example, three
     * tickets in league A and one in B give {A:3, B:1}.
     */
    private void createLeagueMapFromMatchList() {
        for (int i = 0; i < tickets.size(); i++) {
            String name = tickets.get(i).matchList.get(0).leagueName;
            if (!leagueMatchCounts.containsKey(name)) {
                leagueMatchCounts.put(name, 1);
            } else {
                leagueMatchCounts.put(name, leagueMatchCounts.get(name) + 1);
            }
        }

        // A checked ticket whose league has no count adds a name that no item uses, so it has no
        // effect on the grid.
        for (int i = 0; i < checkedTickets.size(); i++) {
            Match match = checkedTickets.get(i).matchList.get(0);
            selectedLeagueNames.add(match.leagueName);
        }


        createLeagueData();


    }

}
