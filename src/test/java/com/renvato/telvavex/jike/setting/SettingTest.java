/*
 * Opens the about, help center, option service and customer service screens directly, as the user
 * tab would, and checks what each one shows or copies. The about screen shows the app version, and
 * tapping a WeChat id on the about or option service screen puts it on the clipboard. The customer
 * service screen hosts a WebViewFragment in its container.
 */
package com.renvato.telvavex.jike.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.WebViewFragment;
import com.renvato.telvavex.jike.user.CustomerServiceActivity;
import com.renvato.telvavex.jike.user.HelpCenterActivity;
import com.renvato.telvavex.jike.user.OptionServiceActivity;
import com.renvato.telvavex.jike.user.UserScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends UserScreens {

    /**
     * Reads the text of the first item of the primary clip; if nothing was copied, getPrimaryClip
     * returns null and this throws a NullPointerException.
     */
    private static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aboutAndHelpScreens() {
        AboutActivity about = open(AboutActivity.class); // as the user tab's 关于 starts it
        assertEquals("1.0", ((TextView) about.findViewById(R.id.aboutInfoAppVersion)).getText().toString());
        about.findViewById(R.id.aboutItemWeChatId).performClick();
        assertEquals("sample_wechat01", clipboard());

        HelpCenterActivity help = open(HelpCenterActivity.class); // as the user tab's 帮助中心 starts it
        help.findViewById(R.id.ll_service).performClick();
        // The option service screen is reached by the help center's ll_service tap, not opened
        // directly.
        OptionServiceActivity service = next(OptionServiceActivity.class);
        service.findViewById(R.id.tv_weChat).performClick();
        assertEquals("example_service01", clipboard());

        CustomerServiceActivity customer = open(CustomerServiceActivity.class);
        // Only the type of the hosted fragment is checked, not what its web view loads.
        assertTrue(customer.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof WebViewFragment);
    }
}
