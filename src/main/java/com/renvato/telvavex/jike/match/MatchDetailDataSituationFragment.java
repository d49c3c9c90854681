/*
 * Shows a match's live event timeline and team statistics in two recycler lists, and refreshes
 * them while the match is running. The Match arrives through the arguments bundle that newInstance
 * fills. onViewCreated builds both adapters, and then onActivityCreated loads once and starts a
 * timer that messages the handler every 10 seconds. That order matters, because update writes into
 * eventAdapter and statsAdapter. The handler reloads only when the page is visible, kickoff has
 * passed and the match is not over. Each result goes through update into the two adapters, and
 * onDestroy cancels the timer.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseLoadingFragment;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.match.entity.Event;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.result.LiveResult;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.ui.LoadingProgressDialog;
import com.renvato.telvavex.jike.ui.list.FullyLinearLayoutManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MatchDetailDataSituationFragment extends BaseLoadingFragment {

    @BindView(R.id.eventRecyclerView)
    RecyclerView eventRecyclerView;
    @BindView(R.id.statRecyclerView)
    RecyclerView statRecyclerView;

    Match match;
    private LiveEventAdapter eventAdapter;
    private StatsAdapter statsAdapter;
    private List<List<Event>> eventData;

    // Reloads live data while the match is running and the page is visible
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            // The handler uses the looper of the thread that constructs the fragment, so the timer
            // thread only posts a message and the reload runs there. Before kickoff, or once isEnd
            // is true, every tick does nothing. Returning false lets the Handler's own
            // handleMessage run as well.
            if (isVisibleToUser && new Date().getTime() > match.datetime.getTime() && !match.isEnd()) {
                Log.i("live", "reload");
                loadData(false);
            }
            return false;
        }
    });


    /**
     * The match is read again from the arguments on each call. When there is none, the empty state
     * is shown and no request is made. showDialog only decides whether the progress dialog
     * appears: the first load and the timed reloads both pass false.
     */
    private void loadData(boolean showDialog) {
        this.match = (Match) getArguments().getSerializable("match");

        if (match == null) {
            showEmpty();
            return;
        }

        // The dialog is built on every call even when it is not shown, so both callbacks check
        // isShowing before dismissing it.
        final LoadingProgressDialog progressDialog = new LoadingProgressDialog(getActivity());
        if (showDialog)
            progressDialog.show();

        // The request runs on an io thread and its result is delivered on the main thread, so the
        // callbacks can touch views. The subscription is handed to addSubscription.
        addSubscription(
                Network.getTelvaVexApi().getMatchLive(match.dataId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(liveResult -> {
                            showContent();
                            update(liveResult);
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }, throwable -> {
                            // A response that fails JSON parsing shows the empty state rather than
                            // the error view. Every other failure shows the error view.
                            if (throwable instanceof JsonParseException) {
                                showEmpty();
                            } else {
                                showErrorView();
                            }
                            throwable.printStackTrace();

                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        })
        );
    }

    /**
     * The Match is stored as Serializable under "match", the key that onCreate and loadData read
     * back.
     */
    public static MatchDetailDataSituationFragment newInstance(Match match) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        MatchDetailDataSituationFragment fragment = new MatchDetailDataSituationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When event is present it replaces the whole timeline; when it is absent, the previous
     * timeline stays on screen. The statistics are always replaced whenever data exists. A null
     * result or null data switches the page to the empty state.
     */
    private void update(LiveResult liveResult) {
        LogUtils.e("update");

        if (liveResult != null && liveResult.data != null) {
            if (liveResult.data.event != null) {
                eventAdapter.getEvent().clear();
                eventAdapter.setData(liveResult.data.event);
            }

            statsAdapter.setLiveResult(liveResult.data);
            return;
        }

        showEmpty();
    }

    /**
     * This override only defers to the base class. Loading here is started by onActivityCreated
     * and the timer, not by lazy loading.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * The first load runs right away with no dialog, before the polling begins.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData(false);

        // Poll every 10 seconds
        if (timer != null) {
            // A timer left from an earlier call is cancelled first, so a repeated
            // onActivityCreated does not leave two timers posting.
            timer.cancel();
        }
        timer = new Timer();
        // TimerTask runs on the Timer's own thread, so it only sends message 0 to the handler. The
        // first tick comes after 10000 ms, and then every 10000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 10000, 10000);
    }

    /**
     * The timer stays null until the first onActivityCreated, which is why both cancel sites check
     * for null.
     */
    private Timer timer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        match = (Match) getArguments().getSerializable("match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the root view, and binding it here fills eventRecyclerView and
        // statRecyclerView before onViewCreated uses them.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        eventRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        eventRecyclerView.setNestedScrollingEnabled(false);

        eventData = new ArrayList<>();
        // The adapter gets its own empty list, and update clears and refills that list in place.
        eventAdapter = new LiveEventAdapter(getContext(), new ArrayList<>());
        eventRecyclerView.setAdapter(eventAdapter);

        statRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        statRecyclerView.setNestedScrollingEnabled(false);

        statsAdapter = new StatsAdapter(getContext());
        // The empty view is inflated against statRecyclerView but not attached, and is handed to
        // the adapter.
        statsAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty, statRecyclerView, false));
        statRecyclerView.setAdapter(statsAdapter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_data_situation;
    }


    @Override
    public String getStatisticsName() {
        return "比赛细节 - 常规数据 - 比分";
    }

    /**
     * Each item is one list of events shown as a row: the minute comes from the first event,
     * events whose isHa is "h" go to the home column, and all others go to the away column. For
     * example, [{minute 23, isHa "h"}, {minute 23, isHa "a"}] gives a row "23 '" with one view on
     * each side. Each inner list needs at least one event, because the time is read from index 0.
     */
    class LiveEventAdapter extends RecyclerView.Adapter<LiveEventAdapter.ViewHolder> {

        private Context mContext;
        List<List<Event>> events;

        public LiveEventAdapter(Context context, List<List<Event>> events) {
            this.mContext = context;
            this.events = events;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_event, parent, false);
            return new ViewHolder(view);
        }

        View createEventView(Event event, View parentView) {
            // The view is inflated against the row so it gets matching layout params, but it is
            // not attached; onBindViewHolder adds it to the chosen column.
            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_event_info, (ViewGroup) parentView, false);
            TextView tvHomeName = (TextView) view.findViewById(R.id.home_player_name);
            tvHomeName.setText(event.person);

            ImageView img = (ImageView) view.findViewById(R.id.event_action_img);
            img.setImageResource(getEventIconRes(event.code));
            return view;
        }

        public List<List<Event>> getEvent() {
            return events;
        }

        @Override
        public int getItemCount() {
            return events.size();
        }

        /**
         * The data is copied into the list the adapter already holds instead of swapping the
         * reference, so getEvent keeps returning the same list object.
         */
        public void setData(List<List<Event>> data) {
            this.events.clear();
            this.events.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(LiveEventAdapter.ViewHolder holder, int position) {

            final List<Event> listEvents = events.get(position);
            holder.time.setText(listEvents.get(0).minute + " '");
            // Recycled holders still hold the event views from their last binding. Without these
            // calls, events from earlier rows would pile up in the columns.
            holder.homeEventLayout.removeAllViews();
            holder.awayEventLayout.removeAllViews();

            for (int i = 0; i < listEvents.size(); i++) {
                if ("h".equals(listEvents.get(i).isHa)) {
                    holder.homeEventLayout.addView(createEventView(listEvents.get(i), holder.itemView));
                } else {
                    holder.awayEventLayout.addView(createEventView(listEvents.get(i), holder.itemView));
                }
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.home_event_layout)
            LinearLayout homeEventLayout;

            @BindView(R.id.time)
            TextView time;

            @BindView(R.id.away_event_layout)
            LinearLayout awayEventLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @DrawableRes
        int getEventIconRes(String code) {
            switch (code) {
                case "G":
                    return R.drawable.ft_16_icon;
                case "Y2C":
                case "RC":
                    return R.drawable.rc_16_icon;
                case "YC":
                    return R.drawable.yc_16_icon;
                case "PG":
                    return R.drawable.ft02_14_icon;
                case "OG":
                    return R.drawable.ft03_14_icon;
                case "SI":
                    return R.drawable.upper_icon;
                case "SO":
                    return R.drawable.lower_icon;
                case "AS":
                    return R.drawable.shoes_16_icon;

                default:
                    return R.drawable.ft03_14_icon;
            }
        }
    }

    /**
     * One row per entry of LiveResult.keys. Each row shows the label from LiveResult.map plus the
     * home and away values from the statistics JSON object, with two bars sized in proportion to
     * the values.
     */
    class StatsAdapter extends BaseRecyclerAdapter<String> {

        @Nullable
        private LiveResult.Data liveResult;

        public StatsAdapter(Context context) {
            super(context, LiveResult.keys);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.item_stats;
        }

        @Override
        protected void convert(BaseViewHolder helper, String code) {

            // Rows are filled only when statistics is a JSON object. An array or any other JSON
            // form leaves each row as it was inflated.
            if (liveResult == null || liveResult.statistics == null)
                return;

            if (!liveResult.statistics.isJsonArray()) {
                if (!liveResult.statistics.isJsonObject())
                    return;
            } else {
                return;
            }


            JsonObject jsonObject = liveResult.statistics.getAsJsonObject();

            helper.setText(R.id.stats_name, LiveResult.map.get(code));

            // A key missing from the object shows "0" on both sides.
            String strHome = "0";
            String strAway = "0";
            if (jsonObject.get(code) != null) {
                strHome = jsonObject.get(code).getAsJsonObject().get("team_h_data").getAsString();
            }
            if (jsonObject.get(code) != null) {
                strAway = jsonObject.get(code).getAsJsonObject().get("team_a_data").getAsString();
            }
            String precentSign = "";
            // Only the "possession" value gets a "%" suffix, for example "55%" against "45%".
            if (code.equals("possession"))
                precentSign = "%";

            helper.setText(R.id.home_stats_data, strHome + precentSign);
            helper.setText(R.id.away_stats_data, strAway + precentSign);

            int iHome = Integer.parseInt(strHome);
            int iAway = Integer.parseInt(strAway);

            View homeBar = helper.getView(R.id.home_stats_bar);
            View awayBar = helper.getView(R.id.away_stats_bar);

            // The larger value gets the "more" color. On a tie, including 0 against 0, the away
            // bar gets the "more" color.
            if (iHome > iAway) {
                homeBar.setBackgroundColor(getResources().getColor(R.color.match_data_stats_more));
                awayBar.setBackgroundColor(getResources().getColor(R.color.match_data_stats_less));
            } else {
                homeBar.setBackgroundColor(getResources().getColor(R.color.match_data_stats_less));
                awayBar.setBackgroundColor(getResources().getColor(R.color.match_data_stats_more));
            }

            // post defers the work until the view has been laid out, so getWidth is measured. The
            // first measured width is cached in a tag, so later binds scale from the full width
            // and not from the width already shrunk. For example, with a full width of 300 and
            // values 6 and 4, the home bar becomes 180.
            homeBar.post(() -> {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) homeBar.getLayoutParams();
                if (homeBar.getTag(R.id.home_stats_bar) == null)
                    homeBar.setTag(R.id.home_stats_bar, homeBar.getWidth());
                int fullWidth = (Integer) homeBar.getTag(R.id.home_stats_bar);
                // A total of zero sets the bar to zero width, and this also avoids dividing by
                // zero.
                if ((iHome + iAway) == 0)
                    layoutParams.width = 0;
                else
                    layoutParams.width = (int) ((double) fullWidth * ((double) iHome * 1.0 / (double) (iHome + iAway)));

                homeBar.setLayoutParams(layoutParams);
            });

            awayBar.post(() -> {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) awayBar.getLayoutParams();
                if (awayBar.getTag(R.id.away_stats_bar) == null)
                    awayBar.setTag(R.id.away_stats_bar, awayBar.getWidth());
                int fullWidth = (Integer) awayBar.getTag(R.id.away_stats_bar);
                if ((iHome + iAway) == 0)
                    layoutParams.width = 0;
                else
                    layoutParams.width = (int) ((double) fullWidth * ((double) iAway * 1.0 / (double) (iHome + iAway)));

                awayBar.setLayoutParams(layoutParams);
            });


        }

        /**
         * An empty statistics array, or an object with no entries, gives zero rows. Everything
         * else, including a null statistics or a non-empty array, uses the base count.
         */
        @Override
        public int getItemCount() {

            if (liveResult != null && liveResult.statistics != null) {

                if (liveResult.statistics.isJsonArray()) {
                    if (liveResult.statistics.getAsJsonArray().size() == 0)
                        return 0;
                } else if (liveResult.statistics.isJsonObject()) {
                    if (liveResult.statistics.getAsJsonObject().entrySet().size() == 0)
                        return 0;
                }
            }

            return super.getItemCount();
        }

        /**
         * Replaces the data and rebinds every row, so the bar widths are recomputed from the
         * cached full widths.
         */
        public void setLiveResult(LiveResult.Data liveResult) {
            this.liveResult = liveResult;

            notifyDataSetChanged();
        }

        /**
         * This constructor sets the data up front and does not call notifyDataSetChanged.
         */
        public StatsAdapter(Context context, LiveResult.Data liveResult) {
            super(context, LiveResult.keys);

            this.liveResult = liveResult;
        }
    }

}
