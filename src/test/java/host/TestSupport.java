package host;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.jike.wxapi.WXEntryActivity;
import com.squareup.timessquare.CalendarCellView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of every area and the host share: waiting for the app's answers, WeChat's answer, finding a calendar day. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs the main looper (the stand-in's answers come back on it from the io threads) until the
     * condition holds, 15 s at most, and fails if it never does.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * WeChat's sign-in answer (an auth code) to the app's WXEntryActivity, sent from WeChat's
     * package as its SDK channel does: the Intent that starts it.
     */
    public static Intent weChatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }

    /** The calendar cell of this day (yyyy-MM-dd) in its own month, or null. */
    public static View findCell(View root, String day) throws Exception {
        if (root instanceof CalendarCellView && root.getTag() != null) {
            // the cell's MonthCellDescriptor (package-private in times-square)
            Object cell = root.getTag();
            Method date = cell.getClass().getMethod("getDate");
            Method ofMonth = cell.getClass().getMethod("isCurrentMonth");
            date.setAccessible(true);
            ofMonth.setAccessible(true);
            String cellDay = new SimpleDateFormat("yyyy-MM-dd").format((Date) date.invoke(cell));
            return day.equals(cellDay) && (Boolean) ofMonth.invoke(cell) ? root : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findCell(((ViewGroup) root).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }
}
