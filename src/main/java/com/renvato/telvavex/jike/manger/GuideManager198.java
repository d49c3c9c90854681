/*
 * Shows a full-screen guide over an activity's content, stepping through a chosen subset of three
 * image resources and recording completion under a caller-supplied preference key. setIndex adds
 * the ImageView only if that key is still unset. The view's tag holds the index into
 * sGuideDrawableId of the image on screen. Each tap either shows the next index or calls
 * pageShowOff, which hides the view, stores false under the key and notifies the listener.
 */
package com.renvato.telvavex.jike.manger;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.utils.ScreenUtils;

/**
 * 1.9.8版本的引导页
 * 用到的图片id 在sGuideDrawableId 这里更改，调用setIndex 的时候传递 key=字符串
 */
public class GuideManager198 {
    //已经显示过的引导图片数量
    private static int sCount;
    //引导图片资源
    private static int[] sGuideDrawableId = {
            R.mipmap.guide_1_198,
            R.mipmap.guide_2_198,
            R.mipmap.guide_3_198};
    private SharedPreferences sp;
    private PageShowOffListener mPageShowOffListener;

    /**
     * sCount is static, so every instance shares it and nothing in this class resets it; this
     * check is true only when the count exactly equals the array length.
     */
    private boolean isAllDone() {
        return sCount == sGuideDrawableId.length;
    }

    public GuideManager198(PageShowOffListener pageShowOffListener) {

        mPageShowOffListener = pageShowOffListener;
    }

    private void pageShowOff(View view, String key) {
        view.setVisibility(View.GONE);
        sp.edit().putBoolean(key, false).apply();
        if (mPageShowOffListener != null) {
            mPageShowOffListener.onPageShowOff();
        }
    }

    private void setImageRes(ImageView imageView, int id) {
        imageView.setImageResource(sGuideDrawableId[id]);
        imageView.setTag(id);
        sCount++;
    }

    /**
     * 在activity显示的第一个界面初始化，为了显示引导界面
     */
    public void setIndex(int[] ids, Activity activity, String key) {

        sp = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean firstLaunch = sp.getBoolean(key, true);

        View rootView = activity.findViewById(android.R.id.content);
        if (rootView instanceof FrameLayout && firstLaunch) {
            ImageView guideView = new ImageView(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            guideView.setLayoutParams(lp);
            guideView.setScaleType(ImageView.ScaleType.FIT_XY);
            // ids holds indices into sGuideDrawableId, not resource ids; the first entry is shown
            // immediately and counted in sCount.
            setImageRes(guideView, ids[0]);
            guideView.setTag(ids[0]);
            guideView.setBackgroundColor(activity.getResources().getColor(R.color.guide_pic_back_ground));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                guideView.setPadding(0, ScreenUtils.dpToPxInt(activity.getApplicationContext(), 25), 0, 0);
            }

            guideView.setOnClickListener(view -> {
                int id = (int) view.getTag();
                // Example with ids {0,1,2}: taps move the tag from 0 to 1 to 2, and the tap on tag
                // 2 closes the guide. Each step shows the tag plus one, not the next entry of ids.
                if (id < ids.length - 1) {//还不是最后一张
                    if (isAllDone()) {
                        pageShowOff(view, key);
                    } else {
                        setImageRes(guideView, (int) view.getTag() + 1);
                    }
                } else {
                    //最后一张 关闭引导
                    pageShowOff(view, key);
                }
            });
            ((FrameLayout) rootView).addView(guideView);
        }
    }
    public interface PageShowOffListener {
        void onPageShowOff();
    }
}
