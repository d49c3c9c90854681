/*
 * Shows matches grouped into date sections, split into a not-started list or a started/finished
 * list and drawn from the main or early source chosen by the fragment arguments. loadData fetches
 * one day through MatchHelper. displayData turns the response into a section of filtered sub items
 * with in-progress matches first. loadMoreIfNeed then appends the next or previous day's section
 * and chains another non-refresh load until its date check stops. Each section keeps its
 * unfiltered matches, so filter events rebuild the display without refetching. For the started
 * list, a timer polls live scores every 30 seconds while a displayed match is live, and
 * updateDataList patches them in place.
 */
package com.renvato.telvavex.jike.match;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.event.UpdateOldDataEvent;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.manger.QuickReturnTopManager;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.match.entity.result.MatchLiveOverviewResult;
import com.renvato.telvavex.jike.match.entity.result.MatchResult;
import com.renvato.telvavex.jike.match.filter.DatePickerActivity;
import com.renvato.telvavex.jike.match.filter.Filter;
import com.renvato.telvavex.jike.match.filter.FilterMatchActivity;
import com.renvato.telvavex.jike.match.filter.event.ClearFilterEvent;
import com.renvato.telvavex.jike.match.filter.event.DatePickerEvent;
import com.renvato.telvavex.jike.match.filter.event.FilterEvent;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.renvato.telvavex.jike.utils.MyAnimation;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchListFragment extends BaseFragment {
    public static final int TYPE_NOT_FINISH = 0;
    public static final int TYPE_FINISH = 1;
    public static final String EXTRA_TYPE = "type";
    public static final String SOURCE_TYPE = "source_type";
    public static final int SOURCE_TYPE_MAIN = 0;
    /**
     * Early source is 1, the value after SOURCE_TYPE_MAIN, and selects the early window check in
     * isEarlyMatch plus different empty and footer views.
     */
    public static final int SOURCE_TYPE_Early = SOURCE_TYPE_MAIN + 1;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Position given to each placeholder section added for the not-started list; it is only
     * incremented, including across refreshes.
     */
    private int mSectionCount;
    /**
     * Static hand-off read by the filter screen; startMatchFilter points it at this fragment's
     * unfiltered list for the current source.
     */
    public static List<TicketInfo> sTicketDataClone;
    public static List<Filter> sCurrentFilterList;

    /**
     * Holds every match of this list type loaded for the main source, before user filters, across
     * all loaded sections.
     */
    private List<TicketInfo> matchList = new ArrayList<>();
    private List<TicketInfo> matchListClone = new ArrayList<>();
    /**
     * Early-source counterpart of matchListClone, keeping only matches inside the isEarlyMatch
     * window.
     */
    private List<TicketInfo> matchListCloneEarly = new ArrayList<>();
    /**
     * Date of the most recently requested section; refreshes reset it and loadMoreIfNeed steps it
     * one day forward or back.
     */
    private Date loadTime = new Date();
    private Unbinder mUnBinder;
    private int type;//0未完赛，1已完赛

    private int source_type;//来源类型 (0,今日赛事,1,早盘赛事)
    /**
     * The list handed to the adapter at construction and in setNewData; filters rebuild it from
     * sectionTitles.
     */
    List<MultiItemEntity> displayItems = new ArrayList<>();
    /**
     * Every section created since the last refresh, including ones a filter currently hides, so a
     * later filter can bring them back.
     */
    List<MultiItemEntity> sectionTitles = new ArrayList<>();
    SingleMatchTicketAdapter adapter;
    /**
     * Section the next non-refresh response fills; when null, a response only rebuilds the refresh
     * section.
     */
    TicketInfo.SectionTitle loadingSection;
    /**
     * True from loadData until displayData or error; while set, touches on the list are swallowed
     * and section load requests are ignored.
     */
    private boolean loading = false;

    List<Filter> mainFilters = new ArrayList<>();
    List<Filter> earlyFilters = new ArrayList<>();
    private Timer timer;
    private Handler handler;
    /**
     * Set once the user opens the date picker; nothing in this class clears it, so later refreshes
     * of the finished list keep the picked date and no earlier day is chained.
     */
    private boolean mIsSelected;
    /**
     * Listed but not read or written by any method in this class.
     */
    private boolean noMore;
    /**
     * Set by updateDataList when every live match it counted reported as played; the handler then
     * stops the timer instead of polling again.
     */
    private boolean isAllLiveFinish = false;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Stops live polling while the fragment is hidden so no score requests run in the background.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Restarts polling only if initLive already created the handler, because the timer task posts
     * to it and would fail on a null handler.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (handler != null) {
            initLiveTimer();
        }

    }

    /**
     * Time of the last successful display, compared in refresh to decide on an automatic reload.
     */
    Date lastRefreshTime;

    public static MatchListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        MatchListFragment fragment = new MatchListFragment();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putInt(SOURCE_TYPE, SOURCE_TYPE_MAIN);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the one-argument factory but lets the caller pick the early source; onCreate reads
     * both values back.
     */
    public static MatchListFragment newInstance(int type, int source_type) {
        Bundle bundle = new Bundle();
        MatchListFragment fragment = new MatchListFragment();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putInt(SOURCE_TYPE, source_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the adapter around displayItems, picks empty and footer views by list type and
     * source, and wires section headers, touch blocking and per-section loading.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SingleMatchTicketAdapter(getContext(), displayItems);
        View emptyView = null;
        if (source_type == SOURCE_TYPE_MAIN) {
            emptyView = getActivity().getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        } else {
            emptyView = getActivity().getLayoutInflater().inflate(R.layout.view_empty_text, (ViewGroup) recyclerView.getParent(), false);
            TextView empty = (TextView) emptyView.findViewById(R.id.empty);
            if (empty != null) {
                // The empty text depends on whether this is the not-started or the started list.
                empty.setText(type == TYPE_NOT_FINISH ? "暂无未开赛的赛事" : "暂无已开赛的赛事");
            }
        }
        adapter.setEmptyView(emptyView);
        // Finished lists always get a footer; early not-started lists get the early footer too,
        // main not-started lists get none.
        if (type == TYPE_FINISH) {
            adapter.addFooterView(LayoutInflater.from(getContext()).inflate(source_type == SOURCE_TYPE_MAIN ? R.layout.footer_match_list : R.layout.footer_early_empty, null));
        }
        if (type == TYPE_NOT_FINISH && source_type == SOURCE_TYPE_Early) {
            adapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.footer_early_empty, null));
        }
        recyclerView.setAdapter(adapter);
        // Called before any data exists, so checkNeedLive sees an empty adapter and only cancels a
        // timer if one is running.
        initLive();
        QuickReturnTopManager quickReturnTopManager = new QuickReturnTopManager(recyclerView);
        PinnedHeaderItemDecoration decoration = new PinnedHeaderItemDecoration.Builder(0).setDividerId(R.drawable.divider_match).enableDivider(true)
                .disableHeaderClick(false).setHeaderClickListener(new OnHeaderClickAdapter() {

                    @Override
                    public void onHeaderClick(View view, int position, int sectionPosition) {
                        super.onHeaderClick(view, position, sectionPosition);
                        // The header's selected state decides the toggle: a selected header
                        // collapses its section, otherwise it expands, and the arrow turns to 180
                        // or back to 0 degrees.
                        if (view.isSelected()) {
                            adapter.collapse(sectionPosition, false);
                        } else {
                            adapter.expand(sectionPosition, false);
                        }
                        MyAnimation.rotation(view.findViewById(R.id.arrow), view.isSelected() ? 180 : 0);
                    }

                }).create();
        recyclerView.addItemDecoration(decoration);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the event, so the list cannot be scrolled or tapped
                // while a request is in flight.
                if (loading) return true;
                return false;
            }
        });
        adapter.setSectionLoad(new SingleMatchTicketAdapter.SectionLoad() {
            @Override
            public void load(TicketInfo.SectionTitle sectionLoading) {
                // The adapter asks for a section's data; the request is dropped while another load
                // is running, and loadingSection must be set before loadData(false) because that
                // path reads its date.
                if (!loading) {
                    loadingSection = sectionLoading;
                    loadData(false);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadData(true);
        });
        // The guard avoids a second registration if the view is rebuilt while the fragment
        // instance survives; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        loadData(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt(EXTRA_TYPE);
        // Falls back to the main source when the argument is absent, as with the one-argument
        // factory.
        source_type = getArguments().getInt(SOURCE_TYPE, SOURCE_TYPE_MAIN);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_list, container, false);
        mUnBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timer and handler are released here as well as in onInvisible, so no delayed message
        // reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are cleared, which is why loadData and displayData
        // check swipeRefreshLayout for null.
        mUnBinder.unbind();
    }

    /**
     * Starts one fetch; refresh true rebuilds from a freshly computed day, false fills
     * loadingSection using its date, so loadingSection must be non-null then.
     */
    private void loadData(boolean refresh) {
        loading = true;
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
        // displayData reads this flag to decide whether to clear and rebuild the list or only
        // append to loadingSection.
        fromRefresh = refresh;
        Date date = refresh ? this.loadTime : loadingSection.date;
        if (refresh) {
            // For not-started lists the day starts at now, but before noon the main source steps
            // back one day: a refresh at 09:00 loads yesterday, one at 13:00 loads today. The
            // early source keeps today either way.
            if (type == TYPE_NOT_FINISH) {
                loadTime = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 12);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                Date time = calendar.getTime();
                if (loadTime.getTime() < time.getTime()) {
                    GregorianCalendar gregorianCalendar = new GregorianCalendar();
                    Date OneSrcDate = new Date();
                    gregorianCalendar.setTime(OneSrcDate);
                    if (source_type == SOURCE_TYPE_MAIN)
                        gregorianCalendar.add(Calendar.DATE, -1);

                    Date tomorrowSrcDate = gregorianCalendar.getTime();
                    loadTime = tomorrowSrcDate;
                }
            } else {
                // The finished list returns to today on refresh unless the user picked a date, in
                // which case loadTime keeps the picked day.
                if (!mIsSelected) {
                    loadTime = new Date();
                }
            }
            date = loadTime;
        }
        // Both callbacks are registered through addSubscription; success goes to displayData and
        // failure to error.
        addSubscription(MatchHelper.getMatch(date).subscribe(
                this::displayData, this::error
        ));
    }

    private boolean fromRefresh;

    /**
     * Rebuilds or extends the list from one day's response, then lets loadMoreIfNeed decide
     * whether to chain another day.
     */
    private void displayData(MatchResult matchResult) {
        lastRefreshTime = new Date();
        loading = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A refresh discards all sections and the unfiltered match list for the current source
        // before building the single section for loadTime.
        if (fromRefresh) {
            displayItems.clear();
            sectionTitles.clear();
            if (source_type == SOURCE_TYPE_MAIN) {
                matchListClone.clear();
            } else {
                matchListCloneEarly.clear();
            }
            TicketInfo.SectionTitle title = new TicketInfo.SectionTitle(DateUtils.formatDateWithWeek(loadTime));
            title.isLoaded = true;

            List<TicketInfo> matchList = matchResult.data.matchList;
            List<TicketInfo> expanded = new ArrayList<>();
            for (int i = 0; i < matchList.size(); i++) {
                TicketInfo ticketInfo = matchList.get(i);

                // Since && binds tighter than ||, this reads as: not ended and not in progress for
                // the not-started list, or ended or in progress for the finished list.
                if (!ticketInfo.isEnd() && !ticketInfo.getMatch().isInProgress() && type == TYPE_NOT_FINISH || (ticketInfo.isEnd() || ticketInfo.getMatch().isInProgress()) && type == TYPE_FINISH) {
                    // Only matches passing every active filter of the current source become
                    // visible sub items; the early source also requires the isEarlyMatch window.
                    if (isFilter(ticketInfo, source_type == SOURCE_TYPE_MAIN ? this.mainFilters : this.earlyFilters)) {
                        if (source_type == SOURCE_TYPE_MAIN) {
                            expanded.add(ticketInfo);
                        } else {
                            if (ticketInfo.getMatch() != null && ticketInfo.getMatch().datetime != null) {
                                if (isEarlyMatch(ticketInfo.getMatch().datetime)) {
                                    expanded.add(ticketInfo);
                                }
                            }
                        }
                    }
                    // The title keeps every match of this type before the user filters run, so a
                    // later FilterEvent can re-filter from it. The expanded list holds only what
                    // passes the filters. The early source keeps only matches inside the early window.
                    if (source_type == SOURCE_TYPE_MAIN) {
                        title.ticketInfoListClone.add(ticketInfo);
                        matchListClone.add(ticketInfo);
                    } else {
                        if (ticketInfo.getMatch() != null && ticketInfo.getMatch().datetime != null) {
                            if (isEarlyMatch(ticketInfo.getMatch().datetime)) {
                                title.ticketInfoListClone.add(ticketInfo);
                                matchListCloneEarly.add(ticketInfo);
                            }
                        }
                    }
                }
            }
            if (!expanded.isEmpty()) {
                // Stable sort that moves in-progress matches ahead and keeps the server order
                // otherwise; for example not-started A, live B, not-started C becomes B, A, C.
                Collections.sort(expanded, (o1, o2) -> {
                    if (o1.getMatch().isInProgress() && !o2.getMatch().isInProgress()) {
                        return -1;
                    } else if (!o1.getMatch().isInProgress() && o2.getMatch().isInProgress()) {
                        return 1;
                    }
                    return 0;
                });
                title.setSubItems(expanded);
            }
            // A main-source section with no matches of this type is not shown, while the early
            // source always adds its section so the empty check below can run.
            if (title.ticketInfoListClone.size() > 0 || source_type == SOURCE_TYPE_Early) {
                displayItems.add(title);
                sectionTitles.add(title);
            }
        }
        // Fills the pending section with this response; unlike the refresh pass it does not split
        // matches by ended or in-progress state.
        if (loadingSection != null) {
            MatchResult.Data data = matchResult.data;
            if (data != null) {
                List<TicketInfo> matchList = data.matchList;
                List<TicketInfo> expanded = new ArrayList<>();
                for (int i = 0; i < matchList.size(); i++) {
                    TicketInfo ticketInfo = matchList.get(i);
                    if (isFilter(ticketInfo, source_type == SOURCE_TYPE_MAIN ? this.mainFilters : this.earlyFilters)) {
                        if (source_type == SOURCE_TYPE_MAIN) {
                            expanded.add(ticketInfo);
                        } else {
                            if (ticketInfo.getMatch() != null && ticketInfo.getMatch().datetime != null) {
                                if (isEarlyMatch(ticketInfo.getMatch().datetime)) {
                                    expanded.add(ticketInfo);
                                }
                            }
                        }
                    }
                    if (source_type == SOURCE_TYPE_MAIN) {
                        loadingSection.ticketInfoListClone.add(ticketInfo);
                    } else {
                        if (ticketInfo.getMatch() != null && ticketInfo.getMatch().datetime != null) {
                            if (isEarlyMatch(ticketInfo.getMatch().datetime)) {
                                loadingSection.ticketInfoListClone.add(ticketInfo);

                            }
                        }
                    }
                }
                if (!expanded.isEmpty()) {
                    if (!expanded.isEmpty()) {
                        Collections.sort(expanded, (o1, o2) -> {
                            if (o1.getMatch().isInProgress() && !o2.getMatch().isInProgress()) {
                                return -1;
                            } else if (!o1.getMatch().isInProgress() && o2.getMatch().isInProgress()) {
                                return 1;
                            }
                            return 0;
                        });
                        loadingSection.setSubItems(expanded);
                    }

                }
                // Marks the section as loaded and appends its unfiltered matches to the source's
                // clone list that the filter screen receives.
                loadingSection.isLoaded = true;
                if (source_type == SOURCE_TYPE_MAIN) {
                    matchListClone.addAll(loadingSection.ticketInfoListClone);
                } else {
                    matchListCloneEarly.addAll(loadingSection.ticketInfoListClone);
                }

            }

        }
        // The adapter is only reset when it already holds items; expanding index 0 opens the
        // refresh section when no section was pending.
        if (adapter.getData().size() > 0) {

            adapter.setNewData(displayItems);
            initLive();
            adapter.expand(loadingSection != null ? adapter.getData().indexOf(loadingSection) : 0);
            // When the early list ends up with one section and nothing under it, the list is
            // cleared 80 ms later on the UI thread so the adapter falls back to the empty view set
            // in setupRecyclerView.
            if (source_type == SOURCE_TYPE_Early) {
                if (adapter.getData().size() == 1) {
                    if (adapter.getData().get(0) instanceof TicketInfo.SectionTitle) {
                        TicketInfo.SectionTitle section = (TicketInfo.SectionTitle) adapter.getData().get(0);
                        if (section.getSubItems() == null || section.getSubItems().isEmpty()) {
                            Observable.timer(80, TimeUnit.MILLISECONDS).subscribe((aLong) -> {
                                getActivity().runOnUiThread(() -> {
                                    ArrayList<MultiItemEntity> multiItemEntities = new ArrayList<>();
                                    displayItems.clear();
                                    displayItems.addAll(multiItemEntities);
                                    adapter.setNewData(displayItems);
                                });
                            });
                        }
                    }
                }
            }
        }
        // Runs after every response, so each section load can trigger the next one until
        // loadMoreIfNeed finds nothing more to add.
        loadMoreIfNeed(matchResult);
        LogUtil.error("MatchListFragment", "数据条数：" + adapter.getData().size());
    }

    /**
     * Returns true when every rule accepts the match and stops at the first rejection; an empty
     * filter list accepts everything, which is how clearing filters works.
     */
    private boolean isFilter(TicketInfo ticketInfo, List<Filter> filters) {
        for (int i = 0; i < filters.size(); i++) {
            if (!filters.get(i).getFilterRule().filter(ticketInfo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ends the loading state so touches and section loads work again after a failed request.
     */
    private void error(Throwable throwable) {
        LogUtils.e(throwable.getMessage());
        throwable.printStackTrace();
        swipeRefreshLayout.setRefreshing(false);
        showError(throwable);
        loading = false;
    }

    /**
     * Decides whether live polling should run: only the finished list polls, and only while
     * checkNeedLive finds a live match; otherwise any running timer is cancelled.
     */
    private void initLive() {
        isAllLiveFinish = false;
        if (checkNeedLive() && type == TYPE_FINISH) {
            if (handler == null) {
                // The timer thread only posts message 200; this callback does the work on the
                // thread the handler was created on, and only while the fragment is visible.
                handler = new Handler(message -> {
                    if (message.what == 200 && isVisibleToUser && type == TYPE_FINISH) {
                        Log.i("live", "reload");
                        if (isAllLiveFinish) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        } else {
                            loadLive();
                        }

                    }
                    return false;
                });
            }
            initLiveTimer();
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * Scans the adapter's current entries, skipping section titles, and reports whether any match
     * entry is in live progress.
     */
    private boolean checkNeedLive() {
        List<MultiItemEntity> datas = adapter.getData();
        if (datas == null || datas.isEmpty()) return false;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) instanceof TicketInfo) {
                if (((TicketInfo) datas.get(i)).getMatch().isLiveProgress()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Schedules a task that fires at once and then every 30 seconds; it needs handler already set,
     * because the task posts to it.
     */
    private void initLiveTimer() {
        if (type != TYPE_FINISH) return;

        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(200);
            }
        }, 0, 30 * 1000);
    }

    /**
     * Fetches the live overview; results go to updateDataList, and errors are only logged so
     * polling continues on the next tick.
     */
    private void loadLive() {
        addSubscription(MatchHelper.getMatchLiveList().subscribe(
                this::updateDataList, this::errorLoadLive
        ));
    }

    private void errorLoadLive(Throwable throwable) {
        LogUtils.e(throwable.getMessage());
        throwable.printStackTrace();

    }

    /**
     * 根据直播数据更新进行中比赛的比分和状态
     *
     * @param liveResult
     */
    private void updateDataList(MatchLiveOverviewResult liveResult) {
        // Matches each live entry to a result by id and rewrites its score and status text; a null
        // or empty result, or an empty adapter, leaves everything unchanged.
        if (liveResult == null) return;
        List<MatchLiveOverviewResult.ResultBean> list = liveResult.getResult();
        if (list == null || list.isEmpty() || adapter.getData() == null || adapter.getData().isEmpty())
            return;
        List<MultiItemEntity> data = adapter.getData();
        int live_count = 0;
        int finish_count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof TicketInfo) {
                TicketInfo ticketInfo = (TicketInfo) data.get(i);
                if (ticketInfo.getMatch().isLiveProgress()) {
                    live_count++;
                    for (int j = 0; j < list.size(); j++) {
                        // The result id arrives as a string and is parsed before comparing with
                        // dataId.
                        if (ticketInfo.getMatch().dataId.equals(Integer.valueOf(list.get(j).getM_id()))) {
                            String live = list.get(j).getFs_h() + " - " + list.get(j).getFs_a();
                            String status = list.get(j).getStatusX();
                            String minute = list.get(j).getMinute();
                            // A missing or empty minute shows as 0, and parsing drops leading
                            // zeros, so "07" becomes "7" and the text reads "7'".
                            String period = minute != null && !minute.isEmpty() ? Integer.valueOf(minute) + "" : 0 + "";
                            String match_period = list.get(j).getMatch_period();

                            // A missing period or a Fixture status shows the no-result text;
                            // Playing shows the score plus the minute, or the half-time text when
                            // the period is HT; Played counts as finished.
                            if (match_period == null) {
                                ticketInfo.getMatch().setShowLiveText("暂无赛果");
                            } else if (status.equals("Fixture")) {
                                ticketInfo.getMatch().setShowLiveText("暂无赛果");
                            } else if (status.equals("Playing")) {
                                ticketInfo.getMatch().setLiveResult(live);
                                if (!match_period.equals("HT")) {
                                    ticketInfo.getMatch().setShowLiveText("进行中 " + period + "'");
                                } else {
                                    ticketInfo.getMatch().setShowLiveText("中场休息");
                                }
                            } else if (status.equals("Played")) {
                                finish_count++;
                                ticketInfo.getMatch().setLiveResult(live);
                                ticketInfo.getMatch().setShowLiveText("已完结");
                            } else {
                                ticketInfo.getMatch().setShowLiveText("暂无赛果");
                            }
                            // The matched result is broadcast, then removed so later matches don't
                            // scan it again, and the inner loop ends.
                            EventBus.getDefault().post(list.get(j));
                            list.remove(j);
                            break;
                        }
                    }
                }
            }
        }
        // With 3 live matches and 3 played results, polling stops on the next tick; with 3 live
        // and 2 played it continues. No live entries gives 0 equal to 0, which also stops it.
        if (live_count == finish_count) {
            isAllLiveFinish = true;
        } else {
            isAllLiveFinish = false;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds at most one placeholder section per call and loads it at once; the early source never
     * chains extra days.
     */
    private void loadMoreIfNeed(MatchResult result) {
        if (source_type == SOURCE_TYPE_Early) {
            return;
        }
        TicketInfo.SectionTitle section = null;
        if (type == TYPE_NOT_FINISH) {
            Date nextDate = result.data.getLatestDate();//最大的赛事日期
            // For the not-started list, a positive interval between loadTime and the latest match
            // date in the response means there is a later day to show, so the next day's section
            // is added and loadTime advances to it.
            boolean day = DateUtils.dateInterval(loadTime.getTime(), nextDate.getTime()) > 0;
            if (day) {//添加占位view
                GregorianCalendar gregorianCalendar = new GregorianCalendar();
                gregorianCalendar.setTime(loadTime);
                gregorianCalendar.add(Calendar.DATE, 1);
                Date tomorrowSrcDate = gregorianCalendar.getTime();
                section = new TicketInfo.SectionTitle(DateUtils.formatDateWithWeek(tomorrowSrcDate));
                section.date = tomorrowSrcDate;
                section.position = mSectionCount;

                displayItems.add(section);
                sectionTitles.add(section);
                loadTime = tomorrowSrcDate;
                mSectionCount++;
            }
        } else {
            //加一个加载

            Date date = new Date();
            // For the finished list without a picked date, an interval below 1 between loadTime
            // and now adds the previous day's section and moves loadTime back to it.
            boolean day = DateUtils.dateInterval(loadTime.getTime(), date.getTime()) < 1;//小于1可以，等于1都不可用
            if (day && !mIsSelected) {
                GregorianCalendar gregorianCalendar = new GregorianCalendar();
                gregorianCalendar.setTime(this.loadTime);
                gregorianCalendar.add(Calendar.DATE, -1);
                Date tomorrowSrcDate = gregorianCalendar.getTime();
                section = new TicketInfo.SectionTitle(DateUtils.formatDateWithWeek(tomorrowSrcDate));
                section.date = tomorrowSrcDate;
                displayItems.add(section);
                sectionTitles.add(section);
                loadTime = tomorrowSrcDate;
            }
        }

        // A new section triggers another loadData(false) that fills it; with none, the chain ends
        // and live polling is re-evaluated against the final list.
        loadingSection = section;
        if (loadingSection != null) {
            loadData(false);
        } else {
            adapter.notifyDataSetChanged();
            initLive();
        }
    }

    /**
     * Reloads only when no refresh is showing, something has loaded before and more than 15
     * minutes (900000 ms) have passed since the last display.
     */
    public void refresh() {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing() && lastRefreshTime != null) {
            long currentTime = new Date().getTime();
            if (currentTime - lastRefreshTime.getTime() > 15 * 60 * 1000) {
                LogUtils.e("自动更新");
                swipeRefreshLayout.setRefreshing(true);
                loadData(true);
            }

        }
    }


    /**
     * Setting mIsSelected here makes later refreshes keep the picked date and stops the finished
     * list from chaining the previous day.
     */
    public void startDatePicker() {
        if (loadTime != null) {
            DatePickerActivity.start(getActivity(), loadTime);
        }
        mIsSelected = true;
    }

    /**
     * Publishes the unfiltered matches and current filters of this source through the static
     * fields before opening the filter screen for this list type.
     */
    public void startMatchFilter() {
        sTicketDataClone = source_type == SOURCE_TYPE_MAIN ? matchListClone : matchListCloneEarly;
        sCurrentFilterList = source_type == SOURCE_TYPE_MAIN ? mainFilters : earlyFilters;
        FilterMatchActivity.start(getActivity(), type, source_type);
    }

    /**
     * 加载所选日期的赛事
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DatePickerEvent event) {
        // Every fragment instance receives every event, so each handler pair checks source_type
        // and only the matching method acts.
        if (source_type != SOURCE_TYPE_MAIN) return;
        // Only the finished list follows a picked date; picking the day already loaded is ignored.
        if (type == TYPE_FINISH) {
            //已完赛的往前找
            if (DateUtils.isSameDay(loadTime, event.getSelectDate())) {
                return;
            }
            loadTime = event.getSelectDate();
            loadSelectDate(loadTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEarly(DatePickerEvent event) {
        if (source_type != SOURCE_TYPE_Early) return;
        if (type == TYPE_FINISH) {
            //已完赛的往前找
            if (DateUtils.isSameDay(loadTime, event.getSelectDate())) {
                return;
            }
            loadTime = event.getSelectDate();
            loadSelectDate(loadTime);
        }
    }

    /**
     * Rebuilds the list for the given day through the refresh path of displayData; unlike loadData
     * it does not set the loading flag, show the spinner or recompute loadTime.
     */
    private void loadSelectDate(Date date) {
        fromRefresh = true;
        addSubscription(MatchHelper.getMatch(date).subscribe(
                this::displayData, this::error
        ));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserEvent event) {
        if (source_type != SOURCE_TYPE_MAIN) return;
        adapter.notifyDataSetChanged();
        initLive();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEarly(UpdateUserEvent event) {
        if (source_type != SOURCE_TYPE_Early) return;
        adapter.notifyDataSetChanged();
        initLive();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearFilterEvent clearFilterEvent) {
        // Routing an empty filter list through the filter handler makes isFilter accept every
        // stored match.
        if (source_type != SOURCE_TYPE_MAIN) return;
        // Resets the filters and shows every loaded match again.
        onEvent(new FilterEvent(type, source_type, new ArrayList<>()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEarly(ClearFilterEvent clearFilterEvent) {
        if (source_type != SOURCE_TYPE_Early) return;
        onEventEarly(new FilterEvent(type, source_type, new ArrayList<>()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateOldDataEvent updateOldDataEvent) {
        if (source_type != SOURCE_TYPE_MAIN) return;
        // Resets the day to now, though loadData(true) then recomputes loadTime itself for the
        // current list type.
        loadTime = new Date();
        loadData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEarly(UpdateOldDataEvent updateOldDataEvent) {
        if (source_type != SOURCE_TYPE_Early) return;
        loadTime = new Date();
        loadData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEvent filterEvent) {
        if (source_type != SOURCE_TYPE_MAIN) return;
        // Reacts only to events for this list type and source, because sibling fragments share the
        // same bus.
        if (filterEvent.getType() != type) return;
        if (filterEvent.getSource_type() != source_type) return;
        mainFilters = filterEvent.getFilters();
        List<MultiItemEntity> tag = new ArrayList<>();
        // Each section is re-filtered from its unfiltered matches; sections left empty are not
        // shown but stay in sectionTitles so a wider filter can show them again.
        for (int i = 0; i < sectionTitles.size(); i++) {
            TicketInfo.SectionTitle title = (TicketInfo.SectionTitle) sectionTitles.get(i);
            List<TicketInfo> temp = new ArrayList<>();
            for (int j = 0; j < title.ticketInfoListClone.size(); j++) {
                TicketInfo ticketInfo = title.ticketInfoListClone.get(j);
                if (isFilter(ticketInfo, filterEvent.getFilters())) {
                    temp.add(ticketInfo);
                }
            }
            title.setExpanded(false);
            if (!temp.isEmpty()) {
                Collections.sort(temp, (o1, o2) -> {
                    if (o1.getMatch().isInProgress() && !o2.getMatch().isInProgress()) {
                        return -1;
                    } else if (!o1.getMatch().isInProgress() && o2.getMatch().isInProgress()) {
                        return 1;
                    }
                    return 0;
                });
                title.setSubItems(temp);
                tag.add(title);
            }
        }

        displayItems.clear();
        displayItems.addAll(tag);
        adapter.setNewData(displayItems);
        initLive();
        // Expanding from the last section backwards keeps earlier indexes valid, since expanding a
        // section inserts its sub items after it and would shift every later section.
        for (int i = displayItems.size() - 1; i >= 0; i--) {
            adapter.expandAll(i, false, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEarly(FilterEvent filterEvent) {
        if (source_type != SOURCE_TYPE_Early) return;
        if (filterEvent.getType() != type) return;
        if (filterEvent.getSource_type() != source_type) return;
        // Early-source copy of the main filter handler; it stores the filters in earlyFilters so
        // later early loads apply them.
        earlyFilters = filterEvent.getFilters();
        List<MultiItemEntity> tag = new ArrayList<>();
        for (int i = 0; i < sectionTitles.size(); i++) {
            TicketInfo.SectionTitle title = (TicketInfo.SectionTitle) sectionTitles.get(i);
            List<TicketInfo> temp = new ArrayList<>();
            for (int j = 0; j < title.ticketInfoListClone.size(); j++) {
                TicketInfo ticketInfo = title.ticketInfoListClone.get(j);
                if (isFilter(ticketInfo, filterEvent.getFilters())) {
                    temp.add(ticketInfo);
                }
            }
            title.setExpanded(false);
            if (!temp.isEmpty()) {
                Collections.sort(temp, (o1, o2) -> {
                    if (o1.getMatch().isInProgress() && !o2.getMatch().isInProgress()) {
                        return -1;
                    } else if (!o1.getMatch().isInProgress() && o2.getMatch().isInProgress()) {
                        return 1;
                    }
                    return 0;
                });
                title.setSubItems(temp);
                tag.add(title);
            }
        }

        displayItems.clear();
        displayItems.addAll(tag);
        adapter.setNewData(displayItems);
        initLive();
        for (int i = displayItems.size() - 1; i >= 0; i--) {
            adapter.expandAll(i, false, false);
        }
    }

    @Override
    public String getStatisticsName() {
        return "赛事";
    }

    private TicketInfo.SectionTitle createSectionTitle(Date date) {
        return new TicketInfo.SectionTitle(DateUtils.formatDateWithWeek(date));
    }

    /**
     * True only for a date on today's calendar day between 11:40:00 and 20:30:00 inclusive: 15:00
     * today passes, 21:00 today fails, and 15:00 tomorrow fails on the day check.
     */
    private boolean isEarlyMatch(Date date1) {
        Date currentDate = new Date(System.currentTimeMillis());
        String currentDateStr = DateUtils.formatDateString(currentDate, "yyyy-MM-dd");
        String date1Str = DateUtils.formatDateString(date1, "yyyy-MM-dd");
        if (currentDateStr.equals(date1Str)) {
            Calendar dayDateEnd = Calendar.getInstance();
            dayDateEnd.set(Calendar.HOUR_OF_DAY, 20);
            dayDateEnd.set(Calendar.MINUTE, 30);
            dayDateEnd.set(Calendar.SECOND, 0);
            Date dateEnd = dayDateEnd.getTime();
            Date date_dayDateEnd = DateUtils.formatDate(dateEnd, "yyyy-MM-dd HH:mm:ss");
            Calendar dayDateStart = Calendar.getInstance();
            dayDateStart.set(Calendar.HOUR_OF_DAY, 11);
            dayDateStart.set(Calendar.MINUTE, 40);
            dayDateStart.set(Calendar.SECOND, 0);
            Date dateStart = dayDateStart.getTime();
            Date date_dayDateStart = DateUtils.formatDate(dateStart, "yyyy-MM-dd HH:mm:ss");
            if (date1.getTime() <= date_dayDateEnd.getTime() && date1.getTime() >= date_dayDateStart.getTime()) {
                return true;
            }
        }
        return false;
    }

}
