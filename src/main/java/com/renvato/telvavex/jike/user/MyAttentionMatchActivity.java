/*
 * Shows the signed-in user's followed matches as a paged list with pull-to-refresh, loads more
 * when scrolled to the end, and has an edit mode for unfollowing several matches at once. load()
 * fetches a page through the network API and either replaces or appends to the adapter's list. The
 * loading and hasMore flags let only one request run at a time and stop paging after an empty
 * page. The menu item and the back key both toggle edit mode, which shows the delete bar; delete()
 * sends the checked ids and then reloads from page one. The activity is registered on the default
 * EventBus between onCreate and onDestroy to receive Boolean events.
 */
package com.renvato.telvavex.jike.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.user.data.AttentionMatch;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.google.gson.annotations.SerializedName;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAttentionMatchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;



    /**
     * Page last requested: load() sets it to 1 for a refresh or increments it for the next page,
     * and restores the previous value when the request fails.
     */
    int pageNumber = 1;

    AttentionMatchAdapter attentionMatchAdapter;

    /**
     * Becomes false once a page comes back empty; load() then does nothing until onRefresh sets it
     * back to true.
     */
    boolean hasMore = true;
    /**
     * True while a request is in flight, so scrolling and refresh cannot start a second,
     * overlapping load.
     */
    boolean loading = false;

    /**
     * When true, the adapter shows selection state and the delete bar is visible; only
     * changeEditStatus flips it.
     */
    boolean editMode = false;

    /**
     * Opens the login screen instead when no user is signed in, since the list and the unfollow
     * call both use the current user.
     */
    public static void start(Context context) {
        User user = User.getCurrentUser();
        if (user == null) {
            LoginActivity.start(context);
        } else {
            Intent starter = new Intent(context, MyAttentionMatchActivity.class);
            context.startActivity(starter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention_match);
        ButterKnife.bind(this);
        setTitle("关注比赛");
        setHomeAsUpEnabled(true);

        setupRecyclerView();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red_theme);
        // The first page is loaded with refresh=true, so the adapter list is replaced rather than
        // appended to.
        load(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        // While editing, back leaves edit mode and clears the checks instead of closing the
        // screen.
        if (editMode) {
            changeEditStatus();
        } else {
            super.onBackPressed();
        }
    }


    private void setupRecyclerView() {
        attentionMatchAdapter = new AttentionMatchAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(attentionMatchAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            // Asks for the next page only when the last laid-out child ends exactly at the padded
            // bottom edge and is the adapter's final item; for example, with 20 items the child at
            // position 19 must be the last one laid out and flush with that edge.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                if (lastChild != null) {
                    int lastChildBottom = lastChild.getBottom();
                    int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    int lastPosition = layoutManager.getPosition(lastChild);
                    //判断lastChildView的bottom值跟recyclerBottom
                    //判断lastPosition是不是最后一个position
                    if (lastChildBottom == recyclerBottom && lastPosition == layoutManager.getItemCount() - 1) {
                        load(false);
                    }
                }
            }
        });
    }

    private void load(boolean refresh) {
        // Guards against overlapping requests and against paging past the end; this also blocks a
        // refresh while hasMore is false, which is why onRefresh resets the flag first.
        if (loading || !hasMore) {
            return;
        }
        // Kept so a failed request can roll pageNumber back: if loading page 3 fails, pageNumber
        // returns to 2, so the next scroll asks for page 3 again.
        final int previousPageNumber = pageNumber;
        if (refresh) {
            pageNumber = 1;
        } else {
            pageNumber += 1;
        }
        loading = true;
        // Setting the indicator through post() defers it to the view's message queue, so it also
        // applies when load() runs from onCreate before the first layout pass.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        // The request runs on the IO scheduler, and its result is handled on the main thread,
        // where the adapter and views may be touched; the disposable is handed to addSubscription.
        Disposable subscription = Network.getTelvaVexApi().getAttentionMatch(pageNumber).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe((result) -> {
                    List<AttentionMatch> attentionMatchList = result.attentionMatchList;
                    LogUtils.e(attentionMatchList);
                    if (refresh) {
                        attentionMatchAdapter.setAttentionMatchList(attentionMatchList);
                    } else {
                        attentionMatchAdapter.addAttentionMatchList(attentionMatchList);
                    }
                    // An empty page ends paging; after a refresh, an empty result also stops
                    // scroll loading until the next pull-to-refresh.
                    hasMore = attentionMatchList.size() > 0;
                    mSwipeRefreshLayout.setRefreshing(false);
                    loading = false;

                }, (e) -> {
                    LogUtils.e(e);
                    showErrorToast(e);
                    mSwipeRefreshLayout.setRefreshing(false);
                    loading = false;
                    pageNumber = previousPageNumber;
                });
        addSubscription(subscription);
    }

    @Override
    public void onRefresh() {
        // Resetting hasMore first lets load(true) pass its guard after the list had reached its
        // end.
        hasMore = true;
        load(true);
    }

    /**
     * Kept so changeEditStatus can retitle the single menu item; it is set only in
     * onCreateOptionsMenu.
     */
    Menu optionsMenu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_just_one_item, menu);
        optionsMenu = menu;
        // The title follows editMode so that a re-created menu shows the matching label for the
        // current mode.
        optionsMenu.findItem(R.id.item).setTitle(editMode ? "取消" : "编辑");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item) {
            changeEditStatus();
        }
        return super.onOptionsItemSelected(item);
    }

    private void changeEditStatus() {
        editMode = !editMode;
        // Leaving edit mode unchecks every item, so the next edit session starts with nothing
        // selected.
        if (!editMode) {
            for (int i = 0; i < attentionMatchAdapter.getAttentionMatchList().size(); i++) {
                attentionMatchAdapter.getAttentionMatchList().get(i).isCheck = false;
            }
        }
        optionsMenu.findItem(R.id.item).setTitle(editMode ? "取消" : "编辑");

        attentionMatchAdapter.setEdit(editMode);
        llDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Collects the ids of checked items and asks the server to unfollow them; with nothing checked
     * it only shows a toast and sends nothing.
     */
    @OnClick(R.id.ll_delete)
    void delete() {
        List<AttentionMatch> attentionMatchList = attentionMatchAdapter.getAttentionMatchList();
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < attentionMatchList.size(); i++) {
            if (attentionMatchList.get(i).isCheck) {
                idList.add(attentionMatchList.get(i).id);
            }
        }
        if (idList.isEmpty()) {
            showToast("请至少选择一个选项");
            return;
        }
        // The body carries the action, the current user's token and the id list as a map;
        // DeleteData below has the same three fields.
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", "delete");
        map.put("token", User.getCurrentUser().getToken());
        map.put("id_list", idList);
        showProgressDialog();
        Disposable subscription = Network.getTelvaVexApi().unFollowMatch(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe((result) -> {
                    LogUtils.e(result);
                    dismissProgressDialog();
                    // On success the list is reloaded from page one and an UpdateUserEvent(1) is
                    // posted on the default bus.
                    onRefresh();
                    EventBus.getDefault().post(new UpdateUserEvent(1));
                }, (e) -> {
                    LogUtils.e(e);
                    showErrorToast(e);
                    dismissProgressDialog();
                });

        addSubscription(subscription);
    }

    /**
     * Recounts the checked items on every Boolean event and marks the delete bar selected when at
     * least one is checked; the event's value itself is not read.
     */
    @Subscribe
    public void onEvent(Boolean status) {
        int count = 0;
        for (AttentionMatch i : attentionMatchAdapter.getAttentionMatchList()){
            count += i.isCheck ? 1 : 0;
        }
        llDelete.setSelected(count > 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Has the same fields that delete() puts in its map, with the id list serialized under the
     * id_list key.
     */
    class DeleteData extends Model {
        String action = "delete";
        String token;
        @SerializedName("id_list")
        List<Integer> idList;

        public DeleteData(String token, List<Integer> idList) {
            this.token = token;
            this.idList = idList;
        }
    }
}
