package com.renvato.telvavex.jike.user;

import android.Manifest;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.user.recommend.code_recommend.CodeRecommendActivity;
import com.renvato.telvavex.jike.user.recommend.mvp.RecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecommendTest extends UserScreens {

    @Test
    public void inviteCodeIsShownAndItsShareImageSaved() {
        logIn("13800138000", "123456");
        MainActivity main = userTab();
        waitUntil(() -> main.findViewById(R.id.iv_recommend) != null);
        main.findViewById(R.id.iv_recommend).performClick();
        RecommendActivity recommend = next(RecommendActivity.class);
        assertTrue(((TextView) recommend.findViewById(R.id.tv_invite_link)).getText().toString().endsWith("/invite/10004"));

        recommend.findViewById(R.id.btn_invite_code).performClick();
        CodeRecommendActivity code = next(CodeRecommendActivity.class);
        assertNotNull(((ImageView) code.findViewById(R.id.iv_code)).getDrawable());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs()); // as on a device
        code.findViewById(R.id.bt_save_img).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/shareImage").length() > 0);
    }
}
