/*
 * Shows a row of TopNews items as pages in a ViewPager, each page with a title, a Glide-loaded
 * picture and a new flag, plus one indicator dot per item. After construction, setData builds the
 * pages and dots and starts a Handler timer. The timer moves the pager one page every five
 * seconds. Each page selection marks its dot and restarts the timer, so the loop runs through
 * onPageSelected. The adapter reports Integer.MAX_VALUE pages when there is more than one, so the
 * pager keeps moving forward while positions wrap modulo the list size. The host should call
 * onPause and onResume to stop and restart the timer.
 */
package com.renvato.telvavex.jike.ui;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.home.entity.TopNews;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    /**
     * Set by the page-change listener. While true, the timer task reposts itself instead of
     * turning the page.
     */
    boolean isDragging;
    private Handler handler = new Handler();
    private ViewPager mPager;
    private LinearLayout indicator;
    private List<TopNews> bannerList;

    private static final long INTERVAL_MS = 5000;

    private OnBannerClickListener onBannerClickListener;

    /**
     * Advancing the pager fires onPageSelected, which schedules the next run. When the task cannot
     * advance (one banner, or a drag in progress), it reposts itself to check again after
     * INTERVAL_MS. A null list ends the loop, because nothing is rescheduled.
     */
    private Runnable showNextPageTask = new Runnable() {
        @Override
        public void run() {
            if (bannerList == null) return;

            if (bannerList.size() > 1 && !isDragging) {
                int currItem = mPager.getCurrentItem();
                mPager.setCurrentItem(currItem + 1, true);
            } else {
                handler.postDelayed(showNextPageTask, INTERVAL_MS);
            }
        }
    };

    private void init() {
        removeAllViews();
        addView(View.inflate(getContext(), R.layout.view_banner, null), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPager = (ViewPager) findViewById(R.id.viewpager);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Auto-advance is held off while a finger is on the pager.
                isDragging = (state == ViewPager.SCROLL_STATE_DRAGGING);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (bannerList == null) return;
                // Maps the virtual position to a list index, e.g. position 7 with 3 banners
                // selects dot 1.
                final int cnt = position % bannerList.size();
                selectDot(cnt);
                // Removing before posting keeps a single pending run, so a manual swipe restarts
                // the five-second countdown instead of adding a second timer.
                handler.removeCallbacks(showNextPageTask);
                handler.postDelayed(showNextPageTask, INTERVAL_MS);
            }
        });
        indicator = (LinearLayout) findViewById(R.id.indicator);

    }

    /**
     * Clears every dot, then selects one. An index with no child leaves all dots unselected, since
     * getChildAt returns null.
     */
    private void selectDot(int index) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            View dot = indicator.getChildAt(i);
            dot.setSelected(false);
        }

        View dot = indicator.getChildAt(index);
        if (dot != null) {
            dot.setSelected(true);
        }
    }

    public BannerView(Context context) {
        super(context);
        init();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ViewPager getPager() {
        return mPager;
    }

    /**
     * Drops any pending timer run so no page turns happen while paused.
     */
    public void onPause() {
        handler.removeCallbacks(showNextPageTask);
    }

    /**
     * Queues one timer run. The chain then continues through onPageSelected.
     */
    public void onResume() {
        handler.postDelayed(showNextPageTask, INTERVAL_MS);
    }

    /**
     * A null list is stored and the method returns, so the old pages and dots stay on screen and
     * the next timer run stops the loop. Otherwise each item gets one page and one dot.
     */
    public void setData(List<TopNews> banners) {
        bannerList = banners;
        if (bannerList == null) {
            return;
        }

        indicator.removeAllViews();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            View itemView = View.inflate(getContext(), R.layout.item_banner, null);
            // Captured per item, so the listener receives the list index, not the pager's virtual
            // position.
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerClickListener != null) {
                        onBannerClickListener.onAdClick(BannerView.this, itemView, position);
                    }
                }
            });
            TopNews banner = banners.get(i);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.banner_item_title);
            tvTitle.setText(banner.title);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.banner_item_pic);
            Glide.with(getContext()).load(banner.picUrl).into(imageView);
            View newFlag = (View) itemView.findViewById(R.id.img_new_flag);
            newFlag.setVisibility(banner.isNew() ? VISIBLE : INVISIBLE);

            views.add(itemView);

            ImageView dot = new ImageView(getContext());
            dot.setImageDrawable(getResources().getDrawable(R.drawable.selector_page_indicator));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, ScreenUtils.dpToPxInt(getContext(), 8.0F), 0);
            // The last dot keeps default layout params, so the 8dp right margin appears only
            // between dots.
            if (i < banners.size() - 1) {
                dot.setLayoutParams(lp);
            }
            indicator.addView(dot);
        }
        final ViewPagerAdapter mPagerAdapter = new ViewPagerAdapter(views);
        mPager.setAdapter(mPagerAdapter);
        selectDot(0);

        handler.postDelayed(showNextPageTask, INTERVAL_MS);
    }


    /**
     * Reuses the same view objects for every virtual position. destroyItem leaves views in the
     * container, and instantiateItem ignores the exception addView raises, for example when that
     * view already has a parent.
     */
    static class ViewPagerAdapter extends PagerAdapter {


        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // With 0 or 1 views the count is the real size, so a single banner never scrolls and
            // the timer only reposts itself.
            if (views.size() > 1) {
                return Integer.MAX_VALUE;
            }
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity works because instantiateItem returns the page view itself as its key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                container.addView(views.get(position % views.size()), 0);
            } catch (Exception e) {
            }
            return views.get(position % views.size());
        }


    }

    /**
     * Receives the BannerView as parent, the clicked page view, and that page's index in the
     * banner list.
     */
    public interface OnBannerClickListener {
        void onAdClick(ViewGroup parent, View adView, int position);
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }
}
