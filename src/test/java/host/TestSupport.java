package host;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.timessquare.CalendarCellView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of every area share: waiting for the app's answers and finding a calendar day. */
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
