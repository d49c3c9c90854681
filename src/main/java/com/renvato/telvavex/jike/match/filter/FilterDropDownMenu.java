/*
 * Drives a four-tab drop-down filter bar. It builds one popup view per header, receives the user's
 * choices from those views through FilterCallback, forwards each choice to the FilterController
 * and updates the tab text. setFilterController must be called before any choice is made, because
 * every handler dereferences filterController. The two ticket lists are passed by reference to the
 * league and odds views, so those views see the caller's lists.
 */
package com.renvato.telvavex.jike.match.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.yyydjk.library.DropDownMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FilterDropDownMenu implements FilterCallback {
    FilterController            filterController;
    private Context             mContext;
    private DropDownMenu mDropDownMenu;
    /**
     * Tab titles by index. setup adds popups in the same order (match type, league, odds, date),
     * and both lists go together into setDropDownMenu, so reordering one without the other
     * mislabels tabs.
     */
    private String[]            headers    = {"全部", "比赛选择", "奖金", "日期选择"};
    private List<View>          popupViews = new ArrayList<>();
    private SelectLeagueView    selectLeagueView;
    private SelectOddsView      selectOddsView;
    private SelectMatchTypeView selectMatchTypeView;
    private List<TicketInfo>    matchList;
    private List<TicketInfo>    matchListClone;

    public FilterDropDownMenu(Context context, DropDownMenu dropDownMenu, List<TicketInfo> matchList, List<TicketInfo> matchListClone) {
        this.mContext = context;
        this.mDropDownMenu = dropDownMenu;
        this.matchList = matchList;
        this.matchListClone = matchListClone;
    }

    private void initDateView(Date focus) {
        SelectDateView view = new SelectDateView(mContext, this);
        view.init(focus);
        popupViews.add(view.getView());
    }

    /**
     * Choosing a row updates the selection, gives the controller the position, shows the type name
     * on the tab, closes the menu, then refreshes the league view. selectLeagueView is created
     * later in setup, but always before any click can happen.
     */
    void setupMatchTypeView() {
        selectMatchTypeView = new SelectMatchTypeView(mContext);
        selectMatchTypeView.init();
        ListView view = (ListView) selectMatchTypeView.getView();
        view.setOnItemClickListener((parent, v, position, id) -> {
            selectMatchTypeView.setSelectIndex(position);
            filterController.changeMatchTypeFilter(position);
            mDropDownMenu.setTabText(selectMatchTypeView.getTypeName());
            mDropDownMenu.closeMenu();
            selectLeagueView.update();
        });
        popupViews.add(view);
    }

    void setupOddsView() {
        selectOddsView = new SelectOddsView(mContext, matchList, matchListClone, this);
        selectOddsView.init();
        popupViews.add(selectOddsView.getView());
    }

    @Override
    public void filterDate(Date date) {
        filterController.filterDate(date);
        // A date on the same calendar day as now shows a fixed label on the tab; any other day
        // shows the formatted date.
        if (DateUtils.isSameDay(date, new Date())) {
            mDropDownMenu.setTabText("今天");
        } else {
            mDropDownMenu.setTabText(DateUtils.formatSimpleDateString(date));
        }
        mDropDownMenu.closeMenu();
    }

    @Override
    public void filterLeagueName(List<String> leagueName) {
        filterController.filterLeagueName(leagueName);
        // Joins the names with commas and no trailing one: ["A","B","C"] gives "A,B,C"; a single
        // name stands alone, and an empty list clears the tab text.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < leagueName.size(); i++) {
            sb.append(leagueName.get(i));
            if (i != leagueName.size() - 1) {
                sb.append(",");
            }
        }
        mDropDownMenu.setTabText(sb.toString());
        mDropDownMenu.closeMenu();
        selectLeagueView.update();
    }

    @Override
    public void filterOdds(List<Integer> had, List<Integer> hhad) {
        filterController.filterOdds(had, hhad);
        mDropDownMenu.closeMenu();
    }

    public void setFilterController(FilterController filterController) {
        this.filterController = filterController;
    }

    /**
     * An empty popup list marks the first call. Building the views again would add duplicates to
     * popupViews, so later calls only reset and refresh.
     */
    public void setup(Date focus) {
        if (popupViews.isEmpty()) {

            setupMatchTypeView();
            setupLeagueView();
            setupOddsView();
            initDateView(focus);

            // An empty TextView filling the area that is passed as the menu's content.
            TextView contentView = new TextView(mContext);
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        } else {
            // Reset the league tab title through the library's private tab container
            try {
                // Child index 2 of the private tabMenuView is expected to be the tab titled 比赛选择.
                // If the field is missing, the exception is caught and only printed, so the old
                // title stays.
                Field field = DropDownMenu.class.getDeclaredField("tabMenuView");
                field.setAccessible(true);
                TextView mTvMenuTabText = (TextView) ((LinearLayout) field.get(mDropDownMenu)).getChildAt(2);
                mTvMenuTabText.setText("比赛选择");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            selectOddsView.update();
            selectLeagueView.update();
        }
    }

    void setupLeagueView() {
        selectLeagueView = new SelectLeagueView(mContext, matchList, matchListClone, this);
        selectLeagueView.init();
        popupViews.add(selectLeagueView.getView());
    }

    /**
     * Receiver of each chosen filter; this class only forwards choices and never filters tickets
     * itself.
     */
    public interface FilterController {
        void changeMatchTypeFilter(int position);

        void filterOdds(List<Integer> had, List<Integer> hhad);

        void filterDate(Date date);

        void filterLeagueName(List<String> leagueName);
    }
}
