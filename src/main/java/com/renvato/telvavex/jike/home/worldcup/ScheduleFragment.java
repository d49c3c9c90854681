/*
 * Shows a match schedule as a four-column grid of tab labels above a sectioned list of matches,
 * with a floating button that jumps to today's matches. getData fetches the schedule, sorts it by
 * match datetime off the main thread, and caches it in allResultList. The List overload of
 * filterData then rebuilds displayItems for the selected tab and records where today's section
 * sits in todayStartPos and todayEndPos. Tapping a tab runs setPosSelect, which refilters the
 * cached list without a new request. Scrolling compares today's range with the visible rows to
 * show, hide or turn the jump button.
 */
package com.renvato.telvavex.jike.home.worldcup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragment;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.network.Network;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.renvato.telvavex.jike.ui.list.GridSpacingItemDecoration;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.renvato.telvavex.jike.utils.RecyclerViewToPosUtils;
import com.renvato.telvavex.jike.utils.ScreenUtils;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ScheduleFragment extends BaseMvpFragment {

    @BindView(R.id.recyclerViewHeader)
    RecyclerView recyclerViewHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;

    /**
     * Holds the last successful response, already sorted by time. It is null until the first
     * response arrives, and then filterData yields an empty displayItems.
     */
    private List<TicketInfo> allResultList;
    private ScheduleAdapter contentAdapter;
    private BaseQuickAdapter<ScheduleHeader, BaseViewHolder> headerAdapter;

    private Disposable disposable;
    /**
     * The order matters: a label's index here is the headerPos value, and it selects the case of
     * the same number in filterData.
     */
    private List<ScheduleHeader> headerList = new ArrayList<>();
    private int headerPos = 0;
    /**
     * This one list is reused. Every filterData call clears it and refills it with SectionTitle
     * rows, each followed by its TicketInfo rows.
     */
    List<MultiItemEntity> displayItems = new ArrayList<>();
    /**
     * A value of -1 means the current tab has no section for today. Both values are positions in
     * displayItems, not in the response list.
     */
    private int todayStartPos = -1;//今天的第一场比赛位置
    private int todayEndPos = -1;//今天的最后一场比赛位置
    /**
     * Uses the same format as the section titles, so today's section is found by string equality.
     * It is computed once, when the fragment is created.
     */
    private String today = DateUtils.formatDateWithWeek(new Date(System.currentTimeMillis()));
    /**
     * Holds the last computed direction of today's section relative to the viewport. When today's
     * rows overlap the screen it keeps its old value. It sets the arrow rotation and chooses a
     * smooth or an instant scroll on click.
     */
    private boolean up;

    public static ScheduleFragment newInstance() {
        ScheduleFragment fragment = new ScheduleFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected void initView() {
        // The first label starts selected, matching headerPos 0.
        headerList.add(new ScheduleHeader("全部比赛", true));
        headerList.add(new ScheduleHeader("分组赛"));
        headerList.add(new ScheduleHeader("16强"));
        headerList.add(new ScheduleHeader("半准决赛"));
        headerList.add(new ScheduleHeader("半决赛"));
        headerList.add(new ScheduleHeader("季军赛"));
        headerList.add(new ScheduleHeader("决赛"));
        headerAdapter = new BaseQuickAdapter<ScheduleHeader, BaseViewHolder>(R.layout.item_schedule_header) {
            @Override
            protected void convert(BaseViewHolder helper, ScheduleHeader item) {
                TextView tvText = helper.getView(R.id.tv_text);
                tvText.setText(item.getText());
                tvText.setSelected(item.isSelect());
                tvText.setOnClickListener(v -> {
                    setPosSelect(helper.getLayoutPosition());
                });
            }
        };
        recyclerViewHeader.setAdapter(headerAdapter);
        headerAdapter.setNewData(headerList);
        // Seven labels in four columns fill two rows, of four and three.
        GridSpacingItemDecoration dividerHeader = new GridSpacingItemDecoration(4,
                ScreenUtils.dpToPxInt(getContext(), 10), true);
        recyclerViewHeader.addItemDecoration(dividerHeader);
        recyclerViewHeader.setLayoutManager(new GridLayoutManager(getContext(), 4));

        headerPos = 0;
        contentAdapter = new ScheduleAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PinnedHeaderItemDecoration pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(0)
                .setDividerId(R.drawable.divider_dcdcdc_05)
                .enableDivider(true)
                .disableHeaderClick(false)
                .setHeaderClickListener(new OnHeaderClickAdapter() {
                    @Override
                    public void onHeaderClick(View view, int adapterPosition, int pinnedHeaderId) {
                        super.onHeaderClick(view, adapterPosition, pinnedHeaderId);
                    }
                })
                .create();
        recyclerView.addItemDecoration(pinnedHeaderItemDecoration);

        recyclerView.setAdapter(contentAdapter);

        // The adapter shows this view when it has no rows, for example before the first load or
        // for a tab with no matching matches.
        View emptyView = View.inflate(getContext(), R.layout.view_empty, null);
        contentAdapter.setEmptyView(emptyView);

        View footer = View.inflate(getContext(), R.layout.footer_early_empty, null);
        contentAdapter.addFooterView(footer);

        swipeRefreshLayout.setColorSchemeResources(R.color.red_theme);
        // Pull-to-refresh refetches the whole schedule. The selected tab is kept because
        // filterData reads headerPos.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getData();
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When today has no section in this tab, the button stays in whatever state
                // setPosSelect or getData left it.
                if (todayStartPos == -1) {
                    return;
                }
                setNavigationStatus(recyclerView);
            }
        });
        // When today's rows are above the viewport the list scrolls smoothly; otherwise it jumps
        // straight to todayStartPos.
        llNavigation.setOnClickListener(v -> {
            if (up) {
                RecyclerViewToPosUtils.smoothMoveToPosition(recyclerView, todayStartPos);
            } else {
                RecyclerViewToPosUtils.moveToPos(recyclerView, todayStartPos);
            }
        });
        // The first load is queued on the view so that the spinner is started on a laid-out layout
        // and not inside initView.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            getData();
        });
    }

    /**
     * Example: with visible rows 3..9, today at 5..8 hides the button. Today at 0..2 gives 2 < 3,
     * so up becomes true and the arrow turns 180. Today at 12..14 gives 12 > 9, so up becomes
     * false. Today at 8..11 overlaps the screen, so the button is hidden and up is unchanged.
     */
    private void setNavigationStatus(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int i = layoutManager.findFirstVisibleItemPosition();
        int i1 = layoutManager.findLastVisibleItemPosition();
        if (todayStartPos >= i && todayEndPos <= i1) {
            setNavigationStatus(false, up);
        } else if (todayEndPos < i) {//今日比赛在可见区域上方
            up = true;
            setNavigationStatus(true, up);
        } else if (todayStartPos > i1) {//今日比赛在可见区域下方
            up = false;
            setNavigationStatus(true, up);
        } else {
            setNavigationStatus(false, up);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * The position is the tapped label's layout position, which equals its index in headerList.
     * Tapping the tab already selected does nothing, so it causes no refilter and no scroll reset.
     */
    private void setPosSelect(int position) {
        if (headerList == null || headerList.isEmpty()) {
            return;
        }
        if (headerPos == position) {
            return;
        }

        // Afterwards exactly one label has its selected flag set.
        for (int i = 0, size = headerList.size(); i < size; i++) {
            headerList.get(i).setSelect(i == position);
        }
        headerAdapter.setNewData(headerList);
        headerPos = position;
        // Refilters the cached response for the new tab. Before any response arrives this gives an
        // empty list.
        filterData(allResultList);
        // Team layout is used only for tab 1; every other tab uses the all-matches layout.
        contentAdapter.setSelectType(headerPos==1? ScheduleAdapter.TYPE_TEAM:ScheduleAdapter.TYPE_ALL);
        contentAdapter.setNewData(displayItems);
        // Without a section for today the button is hidden. Otherwise its state is worked out from
        // the current viewport before the list returns to the top.
        if (todayStartPos == -1) {
            setNavigationStatus(false, up);
        } else {
            setNavigationStatus(recyclerView);
            RecyclerViewToPosUtils.moveToPos(recyclerView, 0);
        }
        if (headerPos==1){
            RecyclerViewToPosUtils.moveToPos(recyclerView, 0);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * The map step calls the Schedule overload of filterData on an io thread, which only sorts.
     * The subscriber then runs on the main thread, caches the list and calls the List overload to
     * build rows for the current tab. Each call replaces disposable.
     */
    private void getData() {
        disposable = Network.getTelvaVexApi()
                .getSchedule("2018-07-15", "2018-06-14")
                .map(this::filterData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allResultList -> {
                    this.allResultList = allResultList;
                    filterData(allResultList);
                    contentAdapter.setSelectType(headerPos==1? ScheduleAdapter.TYPE_TEAM:ScheduleAdapter.TYPE_ALL);
                    contentAdapter.setNewData(displayItems);
                    // The view may already be unbound by the time the response arrives, so the
                    // layout is checked before use.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (todayStartPos == -1) {
                        setNavigationStatus(false, up);
                    } else {
                        setNavigationStatus(recyclerView);
                        RecyclerViewToPosUtils.moveToPos(recyclerView, 0);
                    }
                }, throwable -> {
                    // On failure allResultList and displayItems keep their previous contents. The
                    // user only sees an error message and the spinner stops.
                    throwable.printStackTrace();
                    showMessage(HttpError.getErrorMessage(throwable));
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending request keeps its callbacks from reaching views after the fragment
        // is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * A tab label and its selected flag. The header adapter reads the flag to set the text view's
     * selected state.
     */
    private class ScheduleHeader {
        private String text;

        public String getText() {
            return text;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        private boolean select;

        public void setText(String text) {
            this.text = text;
        }

        public ScheduleHeader(String text) {
            this.text = text;
        }

        public ScheduleHeader() {
        }

        public ScheduleHeader(String text, boolean select) {
            this.text = text;
            this.select = select;
        }
    }

    /**
     * 导航
     *
     * @param visible
     */
    private void setNavigationStatus(boolean visible, boolean up) {
        // The arrow is rotated 180 degrees when today is above the viewport and 0 otherwise.
        if (visible) {
            llNavigation.setVisibility(View.VISIBLE);
            ivNavigation.setRotation(up ? 180 : 0);
        } else {
            llNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * Resets both today positions and displayItems before branching, so a tab that finds nothing
     * leaves today at -1 and an empty list. It returns displayItems itself.
     */
    private List<MultiItemEntity> filterData(List<TicketInfo> list) {
        todayStartPos = -1;
        todayEndPos = -1;
        displayItems.clear();
        if (list == null || list.isEmpty()) {
            return displayItems;
        }
        // Tabs 2 to 6 keep only matches whose league name equals the given string exactly. Any
        // headerPos outside 0 to 6 leaves the list empty.
        switch (headerPos) {
            case 0:
                allData(list);
                break;
            case 1:
                teamData(list);
                break;
            case 2:
                dataOther(list, "世界杯1/8决赛");
                break;
            case 3:
                dataOther(list, "世界杯1/4决赛");
                break;
            case 4:
                dataOther(list, "世界杯半决赛");
                break;
            case 5:
                dataOther(list, "世界杯三/四名决赛");
                break;
            case 6:
                dataOther(list, "世界杯决赛");
                break;
            default:
                break;
        }
        return displayItems;
    }

    /**
     * Sorts the response list in place by ascending datetime and returns that same list; a null
     * schedule gives null. It compares the long times explicitly rather than subtracting them, so
     * the int result cannot overflow.
     */
    private List<TicketInfo> filterData(Schedule schedule) {
        if (schedule == null) {
            return null;
        }
        List<TicketInfo> list = schedule.getResult();
        if (list != null && !list.isEmpty()) {
            //按时间排序
            Collections.sort(list, (o1, o2) -> {
                if (o1.getMatch().datetime.getTime() < o2.getMatch().datetime.getTime()) {
                    return -1;
                }
                if (o1.getMatch().datetime.getTime() > o2.getMatch().datetime.getTime()) {
                    return 1;
                }
                return 0;
            });
        }
        return list;
    }


    /**
     * Groups matches into runs of the same formatted date. Because the input is time-sorted, each
     * day forms one run. Example: A and B on day 1 and C on day 2 give [T1, A, B, T2, C].
     */
    private void allData(List<TicketInfo> result) {
        String currentDate = "";
        AbstractExpandableItem sectionTitle = null;
        for (int i = 0; i < result.size(); i++) {
            String date = DateUtils.formatDateWithWeek(result.get(i).getMatch().datetime);
            if (!currentDate.equals(date)) {
                if (date.equals(today)) {
                    // Here i is the match's index in result, not in displayItems. It is only a
                    // lower bound, refined below.
                    todayStartPos = i;
                }
                currentDate = date;
                sectionTitle = new TicketInfo.SectionTitle(date);
                displayItems.add(sectionTitle);
            }
            sectionTitle.addSubItem(result.get(i));
            displayItems.add(result.get(i));
        }
        if (todayStartPos < 0) {
            return;
        }
        // Only titles are ever inserted ahead of matches, so today's title sits at an index of at
        // least i and the scan can start there. With the title at 5 and 3 matches, today's rows
        // are 6..8, so todayEndPos is 8.
        for (int i = todayStartPos; i < displayItems.size(); i++) {
            if (displayItems.get(i) instanceof TicketInfo.SectionTitle) {
                TicketInfo.SectionTitle sectionTitleEnd = (TicketInfo.SectionTitle) displayItems.get(i);
                if (sectionTitleEnd.title.equals(today)) {
                    todayStartPos = i;
                    todayEndPos = i + sectionTitleEnd.getSubItems().size();
                    break;
                }
            }
        }
    }

    /*(非团队赛)过滤数据*/
    private void dataOther(List<TicketInfo> result, String str) {
        // Works like allData, but matches from other leagues are skipped without creating titles.
        String currentDate = "";
        AbstractExpandableItem sectionTitle = null;
        for (int i = 0; i < result.size(); i++) {
            String date = DateUtils.formatDateWithWeek(result.get(i).getMatch().datetime);
            String lCn = result.get(i).getMatch().lCn;
            if (TextUtils.isEmpty(lCn)) {
                continue;
            }
            if (!lCn.equals(str)) {
                continue;
            }
            if (!currentDate.equals(date)) {
                if (date.equals(today)) {
                    // Here i also counts skipped matches, so it can exceed the title's position in
                    // displayItems. That is why the scan below starts at 0.
                    todayStartPos = i;
                }
                currentDate = date;
                sectionTitle = new TicketInfo.SectionTitle(date);
                displayItems.add(sectionTitle);
            }
            if (sectionTitle != null) {
                sectionTitle.addSubItem(result.get(i));
            }
            displayItems.add(result.get(i));
        }
        if (todayStartPos < 0) {
            return;
        }
        for (int i = 0; i < displayItems.size(); i++) {
            if (displayItems.get(i) instanceof TicketInfo.SectionTitle) {
                TicketInfo.SectionTitle sectionTitleEnd = (TicketInfo.SectionTitle) displayItems.get(i);
                if (sectionTitleEnd.title.equals(today)) {
                    todayStartPos = i;
                    // The title's index plus its match count gives the last row of today's
                    // section.
                    todayEndPos = i + sectionTitleEnd.getSubItems().size();
                    break;
                }
            }
        }
    }

    /*团队赛过滤数据*/
    private void teamData(List<TicketInfo> result) {
        // Sorts a copy so that allResultList keeps its time order for the other tabs.
        List<TicketInfo> ticketInfoList = new ArrayList<>();
        ticketInfoList.addAll(result);
        // Matches with a null extra sort first; the rest are ordered by String compareTo. The sort
        // is stable, so matches sharing an extra keep their earlier time order.
        Collections.sort(ticketInfoList, (o1, o2) -> {
            if (o1.getMatch().extra == null || o2.getMatch().extra == null) {
                return o1.getMatch().extra == null ? (o2.getMatch().extra == null ? 0 : -1) : 1;
            }
            if (o1.getMatch().extra != null && o2.getMatch().extra != null
                    && o1.getMatch().extra.compareTo(o2.getMatch().extra) < 0) {
                return -1;
            }
            if (o1.getMatch().extra != null && o2.getMatch().extra != null
                    && o1.getMatch().extra.compareTo(o2.getMatch().extra) > 0) {
                return 1;
            }
            return 0;
        });
        if (ticketInfoList.isEmpty()) {
            return;
        }
        String currentDate = "";
        AbstractExpandableItem sectionTitle = null;
        for (int i = 0; i < ticketInfoList.size(); i++) {
            String extra = ticketInfoList.get(i).getMatch().extra;
            String lCn = ticketInfoList.get(i).getMatch().lCn;
            // Matches with no extra, no league, or a league other than the group-stage string are
            // skipped. This tab never sets the today positions, so the jump button stays hidden.
            if (TextUtils.isEmpty(extra)) {
                continue;
            }
            if (TextUtils.isEmpty(lCn)) {
                continue;
            }
            if (!lCn.equals("世界杯小组赛")) {
                continue;
            }
            // A new section starts each time extra changes. The sort makes equal extras adjacent,
            // so each value gets one section, titled with extra plus a suffix.
            if (!currentDate.equals(extra)) {
                currentDate = extra;
                sectionTitle = new TicketInfo.SectionTitle(extra + "组");
                displayItems.add(sectionTitle);
            }
            if (sectionTitle != null) {
                sectionTitle.addSubItem(ticketInfoList.get(i));
            }
            displayItems.add(ticketInfoList.get(i));
        }
    }
}
