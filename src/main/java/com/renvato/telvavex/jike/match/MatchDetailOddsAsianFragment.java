/*
 * Shows a list of odds rows, one per company, for a single match. The rows come from a remote
 * request chosen by a type string. newInstance stores the match and type as arguments, and
 * onCreate reads them back. onCreateView binds the layout's views, and onActivityCreated builds
 * the RecyclerView and its adapter. lazyLoad then picks the request by type, runs it off the main
 * thread and hands the result list to the adapter on the main thread. The nested adapter formats
 * each row to two decimals and marks each current value as up, down or unchanged.
 */
package com.renvato.telvavex.jike.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseLoadingFragment;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.odds.AsianOdds;
import com.renvato.telvavex.jike.match.entity.odds.ExOdds;
import com.renvato.telvavex.jike.network.Network;
import com.telvavex.basketballmodule.ui.OddsTextView;
import com.renvato.telvavex.jike.ui.list.DividerItemDecoration;
import com.renvato.telvavex.jike.ui.list.FullyLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailOddsAsianFragment extends BaseLoadingFragment {

    /**
     * These three values are the only types lazyLoad acts on; TYPE_EUROPEAN also changes the
     * column headers.
     */
    public static final String TYPE_ASIAN = "Asian";
    public static final String TYPE_EUROPEAN = "European";
    public static final String TYPE_KELLY = "Kelly";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.odds1_title)
    TextView odds1Title;
    @BindView(R.id.odds2_title)
    TextView odds2Title;
    @BindView(R.id.odds3_title)
    TextView odds3Title;
    @BindView(R.id.empty)
    View empty;

    /**
     * Read back from the arguments in onCreate; its dataId is the key sent with every odds
     * request.
     */
    Match match;

    String matchType;
    /**
     * Created in onActivityCreated; every successful load writes its result list into it.
     */
    private OddsAsianAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_detail_odds_asian;
    }

    /**
     * The match goes in with putSerializable, so Match must be Serializable, and both values
     * survive fragment recreation through the argument bundle.
     */
    public static MatchDetailOddsAsianFragment newInstance(Match match, String type) {
        MatchDetailOddsAsianFragment fragment = new MatchDetailOddsAsianFragment();
        Bundle args = new Bundle();
        args.putSerializable("match", match);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The request runs on the IO scheduler and its callbacks run on the main thread because they
     * touch views. On success the empty view shows only for an empty list, yet the list is still
     * given to the adapter so old rows disappear. On failure the error view is shown and the
     * adapter keeps its previous rows.
     */
    private void loadAsian() {
        addSubscription(Network.getTelvaVexApi().getAsianOdds(match.dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showContent();
                    empty.setVisibility(result.data.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setExOddsList(result.data);
                }, throwable -> {
                    showErrorView();
                }));
    }

    /**
     * Same threading and display handling as loadAsian, against the euro odds call.
     */
    private void loadEuro() {
        addSubscription(Network.getTelvaVexApi().getEuroOdds(match.dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showContent();
                    empty.setVisibility(result.data.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setExOddsList(result.data);
                }, throwable -> {
                    showErrorView();
                }));
    }

    /**
     * Same subscribe and display flow as the two loaders above.
     */
    private void loadKelly() {
        addSubscription(Network.getTelvaVexApi().getAsianOdds(match.dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showContent();
                    empty.setVisibility(result.data.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setExOddsList(result.data);
                }, throwable -> {
                    showErrorView();
                }));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        switch (matchType) {
            case TYPE_ASIAN:
                loadAsian();
                break;
            case TYPE_EUROPEAN:
                loadEuro();
                break;
            case TYPE_KELLY:
                loadKelly();
                break;
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new OddsAsianAdapter();
        // The divider drawable is drawn between the rows.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), R.drawable.divider_dcdcdc_05);

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        // With nested scrolling off, the list does not start its own nested scroll with a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // Only the European type renames the three column headers to fixed labels; the other types
        // keep the titles from the layout.
        if (TYPE_EUROPEAN.equals(matchType)) {
            odds1Title.setText("胜");
            odds2Title.setText("平");
            odds3Title.setText("负");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both match and matchType stay null, and later loads depend on them.
        if (getArguments() != null) {
            match = (Match) getArguments().getSerializable("match");
            matchType = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated from
        // getContentLayoutId().
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getStatisticsName() {
        return "比赛细节 - 竞彩奖金 - 亚盘";
    }

    /**
     * Holds the current odds list and redraws everything whenever that list is replaced.
     */
    class OddsAsianAdapter extends RecyclerView.Adapter<OddsAsianAdapter.ViewHolder> {

        /**
         * Starts empty so getItemCount() is 0 until the first load arrives.
         */
        List<? extends ExOdds> exOddsList = new ArrayList<>();

        /**
         * Keeps the caller's list reference without copying it, and notifyDataSetChanged rebinds
         * every visible row.
         */
        public void setExOddsList(List<? extends ExOdds> exOddsList) {
            this.exOddsList = exOddsList;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_odds_asian, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ExOdds exOdds = exOddsList.get(position);

            holder.companyName.setText(exOdds.getCompanyName());
            // "%.2f" uses the default locale, so 0.9 shows as "0.90", or as "0,90" in a locale
            // with a comma decimal separator.
            holder.odds1Start.setText(String.format("%.2f", exOdds.getOdds1Start()));
            holder.odds3Start.setText(String.format("%.2f", exOdds.getOdds3Start()));
            holder.odds1.setText(String.format("%.2f", exOdds.getOdds1()));
            holder.odds3.setText(String.format("%.2f", exOdds.getOdds3()));

            // For AsianOdds the middle column shows the raw o3S and o3 strings unformatted; every
            // other ExOdds type gets its middle odds formatted to two decimals like the other
            // columns.
            if (exOdds instanceof AsianOdds) {
                holder.odds2Start.setText(((AsianOdds) exOdds).o3S);
                holder.odds2.setText(((AsianOdds) exOdds).o3);
            } else {
                holder.odds2Start.setText(String.format("%.2f", exOdds.getOdds2Start()));
                holder.odds2.setText(String.format("%.2f", exOdds.getOdds2()));
            }
            // Each current-value view gets an up or down icon id, or 0 when the change is neither.
            holder.odds1.setRightDrawableResId(getDrawableId(exOdds.getOdds1Change()));
            holder.odds2.setRightDrawableResId(getDrawableId(exOdds.getOdds2Change()));
            holder.odds3.setRightDrawableResId(getDrawableId(exOdds.getOdds3Change()));

            // Selected and enabled state is set on the three current-value views only; the
            // opening-value views are left untouched.
            setViewState(holder.odds1, exOdds.getOdds1Change());
            setViewState(holder.odds2, exOdds.getOdds2Change());
            setViewState(holder.odds3, exOdds.getOdds3Change());
        }

        /**
         * "down" sets selected and disables the view, and "up" sets selected and enables it. Any
         * other value, including null, clears selected and leaves enabled as it was.
         */
        private void setViewState(View view, String changeState) {
            if ("down".equals(changeState)) {
                view.setSelected(true);
                view.setEnabled(false);
            } else if ("up".equals(changeState)) {
                view.setEnabled(true);
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }

        /**
         * The string literal is the receiver of equals, so a null changeState safely falls through
         * to 0.
         */
        private int getDrawableId(String changeState) {
            if ("down".equals(changeState)) {
                return R.drawable.odds_down_icon;
            } else if ("up".equals(changeState)) {
                return R.drawable.odds_up_icon;
            }
            return 0;
        }

        @Override
        public int getItemCount() {
            return exOddsList.size();
        }

        /**
         * Binds its own fields in the constructor, so each inflated row is ready before
         * onBindViewHolder fills it.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.companyName)
            TextView companyName;
            @BindView(R.id.odds1_start)
            OddsTextView odds1Start;
            @BindView(R.id.odds1)
            OddsTextView odds1;
            @BindView(R.id.odds2_start)
            OddsTextView odds2Start;
            @BindView(R.id.odds2)
            OddsTextView odds2;
            @BindView(R.id.odds3_start)
            OddsTextView odds3Start;
            @BindView(R.id.odds3)
            OddsTextView odds3;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


    }

}
