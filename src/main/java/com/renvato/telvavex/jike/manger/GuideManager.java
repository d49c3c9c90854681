/*
 * Shows a full-screen, tap-through guide over an activity's content on first launch. init reads a
 * preference flag and, if it is still unset, adds an ImageView to the content FrameLayout. Each
 * tap advances through the drawable array via nextGuideImage. The tap after the last image hides
 * the view and stores false under FIRST_LAUNCH, so later launches skip the guide.
 */
package com.renvato.telvavex.jike.manger;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvato.telvavex.jike.R;

/**
 * 1.9.7版本的老引导页
 */
public class GuideManager {
    public static final String FIRST_LAUNCH = "firstLaunch 1.9.7";
    //示例图片，使用到第几个
    private int index = 0;
    //资源ID
    private static int[] guideDrawableId = {
            R.drawable.guide_1,
            R.drawable.guide_2,
    };
    private SharedPreferences sp;

    public GuideManager() {

    }

    //切换为下一个图片，并且更新状态
    private void nextGuideImage(ImageView view) {
        // index equals the array length only after every image has been shown. With two images,
        // init shows the first, one tap shows the second, and the next tap hides the guide.
        if (index == guideDrawableId.length) {
            view.setVisibility(View.GONE);
            sp.edit().putBoolean(FIRST_LAUNCH, false).apply();
        } else {
            view.setImageResource(guideDrawableId[index]);
            index++;
        }
    }

    /**
     * 在activity显示的第一个界面初始化，为了显示引导界面
     */
    public void init(Activity activity) {

        // sp must be assigned here before nextGuideImage runs, because the final tap writes the
        // flag through it.
        sp = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean firstLaunch = sp.getBoolean(FIRST_LAUNCH, true);

        View rootView = activity.findViewById(android.R.id.content);
        if (rootView instanceof FrameLayout && firstLaunch) {
            ImageView guideView = new ImageView(activity);
            //注意WRAP_CONTENT 要换成MATCH_PARENT
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            guideView.setLayoutParams(lp);
            guideView.setScaleType(ImageView.ScaleType.FIT_XY);

            ((FrameLayout) rootView).addView(guideView);
            //第一张引导图片
            nextGuideImage(guideView);
            guideView.setOnClickListener(v -> nextGuideImage(guideView));
        }
    }
}
