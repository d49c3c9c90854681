/*
 * Checks that a logged-in user's recommend screen shows an invite link ending in the user's id. It
 * also checks that the invite-code button opens CodeRecommendActivity with its image drawn.
 * Finally, it checks that tapping save there without storage permission only requests read and
 * write storage access and shows no toast.
 */
package com.renvato.telvavex.jike.user;

import android.Manifest;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.user.recommend.code_recommend.CodeRecommendActivity;
import com.renvato.telvavex.jike.user.recommend.mvp.RecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest extends UserScreens {

    @Test
    public void inviteCodeIsShownAndSavingAsksForStorageFirst() {
        // Logs in through the API call and User.changeCurrentUser, skipping the login screen. The
        // 10004 expected in the link is the id this account logs in as.
        logIn("13800138000", "123456");
        RecommendActivity recommend = open(RecommendActivity.class); // as the home header and the user tab start it
        assertTrue(((TextView) recommend.findViewById(R.id.tv_invite_link)).getText().toString().endsWith("/invite/10004"));

        recommend.findViewById(R.id.btn_invite_code).performClick();
        // next() asserts that the Intent started by the click targets CodeRecommendActivity before
        // opening it.
        CodeRecommendActivity code = next(CodeRecommendActivity.class);
        assertNotNull(((ImageView) code.findViewById(R.id.iv_code)).getDrawable());

        // without the storage permission the tap only asks for it
        code.findViewById(R.id.bt_save_img).performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(code).getLastRequestedPermission().requestedPermissions);
        // A null latest toast shows that the tap produced no message while the permission request
        // is pending.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
