/*
 * Fills a forecaster header view from a Header: description, optional name and logo, specialty
 * labels, streak and profit-rate texts, and a follow button. The constructor binds the views and
 * creates the follow-tips dialog. It also registers with the default EventBus so follow events
 * toggle the tips area, which makes onDestroy required to unregister. setData may be called with a
 * null header and then does nothing. Each call builds a new FollowHandler, and onDestroy releases
 * the last one.
 */
package com.renvato.telvavex.jike.forecast;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.event.FollowEvent;
import com.renvato.telvavex.jike.forecast.ui.FollowTipsDialog;
import com.renvato.telvavex.jike.match.entity.result.Header;
import com.renvato.telvavex.jike.ui.follow.FollowButton;
import com.renvato.telvavex.jike.ui.follow.FollowHandler;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeaderHolder {
    /**
     * Logo and author are optional in the layout; the binding may leave them null, which is why
     * setData checks them.
     */
    @BindView(R.id.logo)
    @Nullable
    ImageView mLogo;

    @BindView(R.id.author)
    @Nullable
    TextView mAuthor;

    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    Disposable disposable;

    @BindView(R.id.tv_good_at)
    TextView mTvGoodAt;

    @BindView(R.id.label_view)
    LabelsView mLabelsView;


    @BindView(R.id.tv_recent_long_shoot)
    TextView mTvRecentLongShoot;
    @BindView(R.id.tv_history_long_shoot)
    TextView mTvHistoryLongShoot;
    @BindView(R.id.tv_last_3D_rate)
    TextView mTvLast3Drate;
    @BindView(R.id.ll_follow_tips)
    LinearLayout mLlFollowTips;
    @BindView(R.id.v_follow_button)
    FollowButton mVFollowButton;

    Context context;

    /**
     * Registration here means the holder stays reachable from EventBus until onDestroy unregisters
     * it.
     */
    public HeaderHolder(View headerView) {
        ButterKnife.bind(this, headerView);
        context = headerView.getContext();
        followTipsDialog = new FollowTipsDialog(context);
        EventBus.getDefault().register(this);
    }

    FollowHandler followHandler;

    //好专长
    private ArrayList<String> getGoodAtList(String goodAt) {
        ArrayList<String> lables = new ArrayList<>();
        // Each comma-separated part becomes one label with every "|" turned into a tab, so "a|b,c"
        // gives the labels "a\tb" and "c".
        String goodArray[] = goodAt.split(",");
        if (goodArray == null) {
            lables.add(goodAt);
        } else {
            for (String goodname : goodArray) {
                lables.add(goodname.replace("|", "\t"));
            }
        }
        return lables;
    }

    /**
     * Disposes the subscription, unregisters from EventBus and releases the follow handler; call
     * it once when the header goes away.
     */
    public void onDestroy() {
        if (disposable !=null) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        if (followHandler!=null) {
            followHandler.release();
        }
    }

    /**
     * Delivered on the main thread, so the view can be changed directly: following shows the tips
     * row, unfollowing makes it invisible but keeps its space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowEvent event) {
        //收到关注 和 取消关注
        mLlFollowTips.setVisibility(event.getIsFollow() ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.ll_follow_tips)
    void onFollowTipsClick(View view) {
        followTipsDialog.show();
    }

    //控制关注弹出帮助层
    FollowTipsDialog followTipsDialog;

    int layoutId = R.layout.header_forecast_chart_v2_1;


    public void setData(Header header) {
        setData(header, false);
    }

    /**
     * The flag only hides the author; passing false leaves its current visibility unchanged.
     */
    public void setData(Header header, boolean unVisibleNameRight) {
        if (header == null) {
            return;
        }
        if (unVisibleNameRight) {
            if (mAuthor != null) {
                mAuthor.setVisibility(View.INVISIBLE);
            }
        }
        mTvDesc.setText("介绍：" + header.getDescribe());
        if (mAuthor != null) {
            mAuthor.setText(header.getName());
        }
        if (mLogo != null) {
            Glide.with(context)
                    .load(header.getLogo())
                    .into(mLogo);

        }
        // A follow status of 1 counts as followed; the id is passed as text.
        followHandler = new FollowHandler(mVFollowButton, header.getFollowStatus() == 1, String.valueOf(header.getId()));

        mLabelsView.setLabels(getGoodAtList(header.getGoodAt()));
        // A streak of 5 shows "5连中"; zero or less shows a dash.
        mTvHistoryLongShoot.setText(header.getHistory_long_shoot() > 0 ? header.getHistory_long_shoot() + "连中" : "——");
        String status = header.getStatus();
        // An empty status string shows a dash instead of blank text.
        if (status.length() > 0) {
            mTvRecentLongShoot.setText(status);
        } else {
            mTvRecentLongShoot.setText("——");
        }
        // The cast truncates, so 12.7 shows "12%" and 0.5 shows "0%"; zero or negative values show
        // a dash.
        mTvLast3Drate.setText(header.getLast3D_profit_rate() > 0 ? (int)header.getLast3D_profit_rate() + "%" : "——");
    }
}
