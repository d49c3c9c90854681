/*
 * Runs the league filter screen for either the started or the not-started match list, chosen by
 * the int type passed to start. Filter choices live in the MatchFilterManager singleton. On first
 * use, initData registers one list of league labels per mode, then snapshots the manager into
 * cloneMatchFilterManager2. Selection changes arrive as EventBus events and are applied to the
 * singleton at once, which refreshes the match count shown at the bottom. Pressing OK with at
 * least one match left marks the change as confirmed; if the screen is left any other way,
 * onDestroy hands the snapshot back to the manager.
 */
package com.telvavex.basketballmodule.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavex.telvavex_android_framework.BaseFrameworkActivity;
import com.telvavex.telvavex_android_framework.ui.RadiusTextView;
import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.event.ConfirmFilterCompleteEvent;
import com.telvavex.basketballmodule.event.FilterCompleteEvent;
import com.telvavex.basketballmodule.event.FilterEvent;
import com.telvavex.basketballmodule.event.ResetFilterEvent;
import com.telvavex.basketballmodule.event.ReverseSelectedEvent;
import com.telvavex.basketballmodule.match.list.MatchFilterManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasketballMatchFilterActivity extends BaseFrameworkActivity {
    /**
     * Intent key read in onCreate; a missing extra defaults mType to 0.
     */
    private static final String EXTRA_TYPE = "type";
    private RecyclerView mRecyclerView;
    private TextView mReset, mTvDesc;
    private RadiusTextView mOk;
    private MultiTypeAdapter mAdapter;
    /**
     * From the intent: 1 picks the LeagueFilter list and the not-started count, and 0 picks the
     * StartedLeagueFilter list and the started count.
     */
    private int mType;
    private CategoryFilterViewBinder categoryFilterViewBinder;
    private MatchFilterManager mFilterManager;
    /**
     * Built from the singleton in onCreate and refreshed in initData after registration; it serves
     * only as the source for cloneMatchFilterManager2.
     */
    private CloneMatchFilterManager cloneMatchFilterManager1;
    /**
     * Snapshot taken when the screen opens; onDestroy hands it to the manager unless
     * isChangeConfirm is true.
     */
    private CloneMatchFilterManager cloneMatchFilterManager2;
    private RelativeLayout mRlBottom;
    /**
     * Set only by a successful OK press, just before finish, so onDestroy keeps the edits.
     */
    private boolean isChangeConfirm;

    /**
     * Fills the not-started list with twenty-one league labels; initStartedLeagueFilter adds the
     * same labels in the same order.
     */
    private void initLeagueFilter(List<Filter> data) {
        data.add(new LeagueFilter("欧篮联"));
        data.add(new LeagueFilter("美职女篮"));
        data.add(new LeagueFilter("美职篮"));
        data.add(new LeagueFilter("美大学篮"));
        data.add(new LeagueFilter("欧锦男篮"));

        data.add(new LeagueFilter("美锦男篮"));
        data.add(new LeagueFilter("奥运女篮"));
        data.add(new LeagueFilter("落选男篮"));
        data.add(new LeagueFilter("奥运男篮"));
        data.add(new LeagueFilter("亚杯男篮"));
        data.add(new LeagueFilter("亚杯女篮"));
        data.add(new LeagueFilter("世杯男篮"));
        data.add(new LeagueFilter("世杯女篮"));
        data.add(new LeagueFilter("美职季前"));
        data.add(new LeagueFilter("落选女篮"));
        data.add(new LeagueFilter("洋锦女篮"));
        data.add(new LeagueFilter("非锦男篮"));
        data.add(new LeagueFilter("斯杯"));

        data.add(new LeagueFilter("东亚男篮"));
        data.add(new LeagueFilter("亚运男篮"));
        data.add(new LeagueFilter("洋锦男篮"));
    }


    /**
     * Same labels as initLeagueFilter, but as separate StartedLeagueFilter objects, so each mode
     * keeps its own entries and selection in the manager.
     */
    private void initStartedLeagueFilter(List<Filter> data) {
        data.add(new StartedLeagueFilter("欧篮联"));
        data.add(new StartedLeagueFilter("美职女篮"));
        data.add(new StartedLeagueFilter("美职篮"));
        data.add(new StartedLeagueFilter("美大学篮"));
        data.add(new StartedLeagueFilter("欧锦男篮"));

        data.add(new StartedLeagueFilter("美锦男篮"));
        data.add(new StartedLeagueFilter("奥运女篮"));
        data.add(new StartedLeagueFilter("落选男篮"));
        data.add(new StartedLeagueFilter("奥运男篮"));
        data.add(new StartedLeagueFilter("亚杯男篮"));
        data.add(new StartedLeagueFilter("亚杯女篮"));
        data.add(new StartedLeagueFilter("世杯男篮"));
        data.add(new StartedLeagueFilter("世杯女篮"));
        data.add(new StartedLeagueFilter("美职季前"));
        data.add(new StartedLeagueFilter("落选女篮"));
        data.add(new StartedLeagueFilter("洋锦女篮"));
        data.add(new StartedLeagueFilter("非锦男篮"));
        data.add(new StartedLeagueFilter("斯杯"));

        data.add(new StartedLeagueFilter("东亚男篮"));
        data.add(new StartedLeagueFilter("亚运男篮"));
        data.add(new StartedLeagueFilter("洋锦男篮"));
    }

    /**
     * The binder is told which filter class it serves, and the adapter renders only CategoryFilter
     * items with it; onDestroy later unregisters this binder from EventBus.
     */
    private void setupRecyclerView() {
        mAdapter = new MultiTypeAdapter();
        if (mType == 1) {
            categoryFilterViewBinder = new CategoryFilterViewBinder(LeagueFilter.class);
        } else {
            categoryFilterViewBinder = new CategoryFilterViewBinder(StartedLeagueFilter.class);
        }
        mAdapter.register(CategoryFilterViewBinder.CategoryFilter.class, categoryFilterViewBinder);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Reads the filtered list for the current mode and shows its size inside the #D74F42 font tag;
     * for example, 5 matches render a coloured 5, and an empty list shows 0.
     */
    private void showSelectedSize() {
        int size;
        if (mType == 0) {
            size = mFilterManager.getStartedFilterList().size();
        } else {
            size = mFilterManager.getNotStartedFilterList().size();
        }
        mTvDesc.setText(Html.fromHtml(String.format("共<font color='#D74F42'>%d</font>场比赛", size)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.basketball_match_filter;
    }

    @Override
    protected void initData() {

        List<CategoryFilterViewBinder.CategoryFilter> data = new ArrayList<>();

        // A null list means this class was never registered in the singleton, so its labels are
        // built once; later visits reuse the registered list along with its earlier selection.
        List<Filter> items1 = mFilterManager.getRegisterFilterList(LeagueFilter.class);
        //首次注册
        if (null == items1) {
            items1 = new ArrayList<>();
            initLeagueFilter(items1);
            mFilterManager.registerFilter(LeagueFilter.class, items1);
        }

        // Same first-registration step for the started list.
        List<Filter> items2 = mFilterManager.getRegisterFilterList(StartedLeagueFilter.class);
        //首次注册
        if (null == items2) {
            items2 = new ArrayList<>();
            initStartedLeagueFilter(items2);
            mFilterManager.registerFilter(StartedLeagueFilter.class, items2);
        }

        // Refreshed only after both registrations, so the copy includes lists created just above;
        // cloneMatchFilterManager2 is then taken from it as the rollback snapshot.
        cloneMatchFilterManager1.setNewData(mFilterManager);

        cloneMatchFilterManager2 = new CloneMatchFilterManager(cloneMatchFilterManager1);

        mFilterManager.setCopyFilterData();

        // Only the list matching this screen's mode is shown, although both were registered above.
        if (mType == 1) {
            data.add(new CategoryFilterViewBinder.CategoryFilter("比赛选择", items1));
        } else {
            data.add(new CategoryFilterViewBinder.CategoryFilter("比赛选择", items2));
        }

        // The count is drawn once here; later changes refresh it through FilterCompleteEvent.
        mAdapter.setItems(data);
        mAdapter.notifyDataSetChanged();
        showSelectedSize();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // mType, mFilterManager and cloneMatchFilterManager1 are assigned before super.onCreate,
        // ahead of any setup the base class runs there.
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        mFilterManager = MatchFilterManager.getInstance();
        cloneMatchFilterManager1 = new CloneMatchFilterManager(mFilterManager);
        isChangeConfirm = false;
        super.onCreate(savedInstanceState);

        registerEventBus();
    }

    @Override
    protected void onDestroy() {
        // Without an OK press, the manager is handed the snapshot taken in initData, and then
        // setFilterMapData runs.
        if (!isChangeConfirm) {
            mFilterManager.setMatchNewData(cloneMatchFilterManager2);
            mFilterManager.setFilterMapData();
        }
        EventBus.getDefault().unregister(categoryFilterViewBinder);
        super.onDestroy();
    }

    /**
     * type 0 opens the started-match filter and 1 opens the not-started one; the value travels as
     * an intent extra.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, BasketballMatchFilterActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterCompleteEvent event) {
        showSelectedSize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEvent event) {
        mFilterManager.filterList(event.getClz());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReverseSelectedEvent event) {
        mFilterManager.reverseSelected(event.getClz());
        mFilterManager.filterList(event.getClz());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFilterEvent event) {
        MatchFilterManager.getInstance().allFullSelected(event.getClz());
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void setupUI() {
        setTitle("筛选");
        mRecyclerView = findViewById(R.id.recyclerView);
        mReset = findViewById(R.id.reset);
        mTvDesc = findViewById(R.id.tv_desc);
        mOk = findViewById(R.id.ok);
        mRlBottom = findViewById(R.id.rl_bottom);

        setupRecyclerView();

        // Reset goes through EventBus with the filter class matching this mode, so every
        // ResetFilterEvent subscriber sees it, including this activity.
        mReset.setOnClickListener(v -> EventBus.getDefault().post(new ResetFilterEvent(mType == 1 ? LeagueFilter.class : StartedLeagueFilter.class)));

        mOk.setOnClickListener(v -> {
            // OK is refused while the current mode's filtered list is empty: with 0 matches, a
            // toast asks for at least one and the screen stays open.
            int i;
            if (mType == 0) {
                i = mFilterManager.getStartedFilterList().size();
            } else {
                i = mFilterManager.getNotStartedFilterList().size();
            }
            if (i >= 1) {
                // The flag is set before finish so that onDestroy skips the rollback; the confirm
                // event carries mType for listeners.
                isChangeConfirm = true;
                EventBus.getDefault().post(new ConfirmFilterCompleteEvent(mType));
                finish();
            } else {
                showToast("请选择至少1场比赛的筛选条件");
            }

        });

    }

}
