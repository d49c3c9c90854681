/*
 * Lets the user narrow the match list through several filter sections and shows how many tickets
 * would remain. onCreate builds one sub-view manager per section, restores each one from
 * MatchListFragment.sCurrentFilterList, and gathers their Filter objects into filters in the same
 * order. Each selection change calls onChange, which counts the tickets in
 * MatchListFragment.sTicketDataClone that pass every filter's rule on a computation thread and
 * shows the result on the main thread. The confirm button posts that filter list in a FilterEvent,
 * and reset selects everything and posts a ClearFilterEvent.
 */
package com.renvato.telvavex.jike.match.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.match.MatchListFragment;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.match.filter.event.ClearFilterEvent;
import com.renvato.telvavex.jike.match.filter.event.FilterEvent;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 赛事筛选
 */
public class FilterMatchActivity extends BaseActivity implements FilterSubViewManger.SelectChangeListener {
    /**
     * Intent extra key for the list type. A missing value reads back as -1, which closes the
     * screen.
     */
    private static final String EXTRA_TYPE = "type";
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    int type;
    /**
     * One manager per filter section, and index i here matches index i in filters.
     */
    List<FilterSubViewManger> subViewManagers = new ArrayList<>();

    private List<Filter> filters = new ArrayList<>();
    private int source_type;

    /**
     * Opens the screen with the list type and source_type as extras. Both are read back in
     * onCreate and passed on unchanged in the FilterEvent.
     */
    public static void start(Context context, int type, int source_type) {
        Intent intent = new Intent(context, FilterMatchActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("source_type",source_type);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread from onChange's subscriber. It stores the count for ok() and renders
     * it as HTML so the number is drawn in the #ba4732 colour.
     */
    private void changeCountText(Long count) {
        this.ticketCount = count;
        tvDesc.setText(Html.fromHtml(String.format("共<font color='#ba4732'>%d</font>场比赛",count)));
    }

    /**
     * Collects the names of sections that are not fully selected and returns them as a JSON array.
     * For example, narrowing only the odds section gives ["奖金"]. Returns null when every section
     * selects all, so nothing is logged.
     */
    private String createAnalyticsInfo() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < subViewManagers.size(); i++) {
            if (!subViewManagers.get(i).isSelectAll()) {
                names.add(subViewManagers.get(i).getFilter().getName());
            }
        }
        if (names.isEmpty()) {
            return null;
        }
        return new Gson().toJson(names);
    }

    @OnClick(R.id.ok)
    void ok() {
        // ticketCount holds the latest onChange result, so a selection that leaves no match is
        // refused. Before the first count arrives it is still 0, and the click is refused then
        // too.
        if (ticketCount == 0){
            Toast.makeText(this,"请选择至少1场比赛的筛选条件",Toast.LENGTH_SHORT).show();
            return;
        }
        // Posts the live Filter objects held by the section managers, not snapshots of their
        // selections.
        EventBus.getDefault().post(new FilterEvent(type,source_type,filters));
        FilterMatchActivity.this.finish();
        String desc = createAnalyticsInfo();
        if (desc != null) {
            AnalyticsManager.onEvent(this, "赛事筛选", desc);
        }
    }

    @Override
    public void onChange() {
        // Shared snapshot that is cleared in onDestroy. Without it there is nothing to count, and
        // the text keeps its last value.
        List<TicketInfo> matchData = MatchListFragment.sTicketDataClone;
        if (matchData == null) {
            return;
        }
        Observable.fromIterable(matchData)
                .filter(ticket -> {
                            // A ticket survives only if every filter's rule accepts it. The odds
                            // section supplies FilterAll when all its items are selected.
                            for (int i = 0; i < filters.size(); i++) {
                                if (!filters.get(i).getFilterRule().filter(ticket)) {
                                    return false;
                                }
                            }
                            return true;
                        }
                )
                .count()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> changeCountText(count));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_match);
        ButterKnife.bind(this);
        setTitle("筛选");
        // Missing extras fall back to -1 for type, which finishes the screen, and to 0 for
        // source_type.
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        source_type = getIntent().getIntExtra("source_type",0);
        if (type == -1) {
            this.finish();
        }
        // Sections are added to container in this order: type, then match (built from the ticket
        // snapshot), then odds.
        subViewManagers.add(new FilterSubViewManger(container, new FilterType()));
        subViewManagers.add(new FilterSubViewManger(container, new FilterMatch(MatchListFragment.sTicketDataClone)));
        subViewManagers.add(new FilterSubView2Manger(container, new FilterOdds()));

        for (int i = 0; i < subViewManagers.size(); i++) {
            FilterSubViewManger subViewManger = subViewManagers.get(i);
            subViewManger.setSelectChangeListener(this);
            // Each section restores the previous choices by looking for the filter with its own
            // name in the last list.
            subViewManger.initLastFilter(MatchListFragment.sCurrentFilterList);
        }
        for (int i = 0; i < subViewManagers.size(); i++) {
            Filter filter = subViewManagers.get(i).getFilter();
            filters.add(filter);
        }
        // Shows the first count only after all filters are collected, since onChange walks the
        // filters list.
        onChange();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shared snapshot and the previous filters once the screen is closed. A later
        // onChange() then returns early. A screen destroyed only to be recreated keeps them.
        if (isFinishing()) {
            MatchListFragment.sTicketDataClone = null;
            MatchListFragment.sCurrentFilterList = null;
        }
    }

    @OnClick(R.id.reset)
    void reset() {

        for (int i = 0; i < subViewManagers.size(); i++) {
            // The odds section's selectAll also calls onChange, so the count is refreshed as
            // sections reset.
            subViewManagers.get(i).selectAll();
        }
        // The lists drop their filters and show all their matches again.
        EventBus.getDefault().post(new ClearFilterEvent());

        AnalyticsManager.onEvent(this, "赛事筛选", "重置");
    }

    /**
     * Last counted number of matching tickets. It stays 0 until the first count arrives.
     */
    long ticketCount = 0;

}
