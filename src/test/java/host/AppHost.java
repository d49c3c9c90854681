package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvato.telvavex.jike.LauncherActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;
import standin.UserRoutes;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's host here: runs the app under Robolectric on a phone's screen (360×640 dp). It
 * starts the API stand-in (which points the app at itself through jike.api.url), lets Robolectric
 * create the Application, launches LauncherActivity and follows every activity the app starts.
 * Steps come from the system property "steps", separated by ';': tap:TEXT_OR_ID_NAME[@N] (a
 * finger's tap), scroll[:TEXT_OR_ID_NAME] (a finger's swipe up), type:ID_NAME=TEXT (TEXT may be
 * {sms:PHONE}), wechat:CODE (WeChat's sign-in answer), back, start:ACTIVITY_CLASS (the host starts
 * a screen by its Intent), push:JSON (a push message delivered as the service would), wait. After
 * each step it prints the texts on screen; at the end it saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toasts;

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as on a phone whose user allowed storage: its DCIM folder is there
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        open(new Intent(app, LauncherActivity.class));
        print("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            perform(step);
            print(step);
        }
        saveScreen(new File("target/screen.png"));
    }

    private void perform(String step) throws Exception {
        Activity activity = top();
        if (step.startsWith("tap:")) {
            View view = find(step.substring(4));
            if (view == null) throw new IllegalArgumentException("nothing to tap: " + step);
            tap(view);
        } else if (step.startsWith("scroll")) {
            View view = step.startsWith("scroll:") ? find(step.substring(7)) : screen();
            if (view == null) throw new IllegalArgumentException("nothing to scroll: " + step);
            swipeUp(view);
        } else if (step.startsWith("type:")) {
            String[] idAndText = step.substring(5).split("=", 2);
            EditText field = (EditText) find(idAndText[0]);
            tap(field); // a finger on the field gives it focus
            String text = idAndText.length > 1 ? idAndText[1] : "";
            // {sms:PHONE} is the code the server last sent to that phone, read off the phone as a user does
            if (text.matches("\\{sms:\\d+}")) text = UserRoutes.sentCode(ApiServer.start(), text.substring(5, text.length() - 1));
            field.setText(text);
        } else if (step.startsWith("wechat:")) {
            open(TestSupport.weChatAnswer(step.substring(7)));
        } else if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.startsWith("start:")) {
            open(new Intent(RuntimeEnvironment.getApplication(), Class.forName(step.substring(6))));
        } else if (step.startsWith("push:")) {
            push(step.substring(5));
        } else if (!step.equals("wait")) {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
    }

    /** Delivers a push message as the service would: a custom one to the message handler, else a
     * tap on its notification to the click handler. "{jike.api.url}" stands for the stand-in's root. */
    private static void push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        UMessage msg = new Gson().fromJson(json.replace("{jike.api.url}", System.getProperty(ApiServer.URL_PROPERTY)), UMessage.class);
        if (msg.custom != null) {
            PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, msg);
        } else {
            PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        }
    }

    private void open(Intent intent) {
        Class<? extends Activity> type = loadActivity(intent);
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        stack.add(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper while the app works (network answers come back on it), follows the
     * activities it starts and closes the ones it finishes. */
    private void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            widenDialog(screen());
            drawFrame();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                return;
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The window on top of the screen (a popup or dialog the screen shows over it), else the screen itself. */
    private View screen() {
        return windows().get(0);
    }

    /**
     * The windows a finger reaches, top first: a window that takes no focus (such as a field's
     * error popup) lets touches beside it through to the windows under it, down to the screen.
     */
    private List<View> windows() {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> reached = new ArrayList<>();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            Context context = window.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
            if (!window.isShown() || context != top()) continue;
            reached.add(window);
            if ((((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) return reached;
        }
        reached.add(top().getWindow().getDecorView());
        return reached;
    }

    /**
     * A phone's dialog theme makes a dialog at least 95% of a portrait screen wide; the themes as
     * Robolectric resolves them here give none, so a dialog would shrink to its narrowest content.
     */
    private static void widenDialog(View window) {
        if (!window.getClass().getName().equals("com.android.internal.policy.DecorView")) return;
        Window dialog = ReflectionHelpers.getField(window, "mWindow");
        TypedValue minWidth = ReflectionHelpers.getField(dialog, "mMinWidthMinor");
        if (!dialog.isFloating() || minWidth.type != TypedValue.TYPE_NULL) return;
        minWidth.type = TypedValue.TYPE_DIMENSION;
        minWidth.data = TypedValue.createComplexDimension(window.getResources().getDisplayMetrics().widthPixels * 95 / 100, TypedValue.COMPLEX_UNIT_PX);
        window.requestLayout();
    }

    /**
     * A shown view whose text is the given one, else one whose id has that name. "TEXT@N" means
     * the N-th shown view with that text (counted from 1, in the screen's order).
     */
    private View find(String key) {
        for (View window : windows()) {
            View view = find(window, key);
            if (view != null) return view;
        }
        return null;
    }

    private static View find(View root, String key) {
        int nth = 1;
        int at = key.lastIndexOf('@');
        if (at > 0 && key.substring(at + 1).matches("\\d+")) {
            nth = Integer.parseInt(key.substring(at + 1));
            key = key.substring(0, at);
        }
        View byId = null;
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            if (view instanceof TextView && key.contentEquals(((TextView) view).getText()) && --nth == 0) return view;
            if (byId == null && view.getId() != View.NO_ID && key.equals(idName(view))) byId = view;
        }
        return byId;
    }

    /** A finger's tap: a touch down and up on the middle of the part of the view that the screen shows. */
    private void tap(View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        touch(view.getRootView(), MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY());
        touch(view.getRootView(), MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY());
    }

    /** A finger's slow swipe up from the middle of the view, over half the window: it brings the content below into view. */
    private void swipeUp(View view) {
        View window = view.getRootView();
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX();
        float from = shown.exactCenterY();
        float to = from - window.getHeight() / 2f;
        touch(window, MotionEvent.ACTION_DOWN, x, from);
        for (int i = 1; i <= 10; i++) touch(window, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10);
        touch(window, MotionEvent.ACTION_MOVE, x, to); // held still before lifting: no fling
        touch(window, MotionEvent.ACTION_UP, x, to);
    }

    private long touchDown;

    /** Delivers one touch event to the window at (x, y), then lets 100 ms pass. */
    private void touch(View window, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) touchDown = now;
        MotionEvent event = MotionEvent.obtain(touchDown, now, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The views the screen shows: visible and at least in part within the window, not clipped away. */
    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private void print(String step) {
        Activity activity = top();
        System.out.println("== after " + step + ": " + activity.getClass().getName());
        List<View> views = new ArrayList<>();
        for (View window : windows()) collect(window, views);
        for (View view : views) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                String id = view.getId() == View.NO_ID ? "" : "[" + idName(view) + "] ";
                System.out.println("  " + id + ((TextView) view).getText());
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
        }
    }

    private Bitmap frame;

    /** Draws the screen and the window over it once, as a phone does each frame: views that scroll on their own move on as they are drawn. */
    private void drawFrame() {
        View root = top().getWindow().getDecorView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(frame);
        root.draw(canvas);
        View over = screen();
        if (over != root) over.draw(canvas);
    }

    private void saveScreen(File file) throws Exception {
        drawFrame();
        if (frame == null) return;
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + file);
    }
}
