package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's host here: runs the app under Robolectric. It starts the API stand-in (which
 * points the app at itself through jike.api.url), lets Robolectric create the Application,
 * launches LauncherActivity and follows every activity the app starts. Steps come from the
 * system property "steps", separated by ';':
 * tap:TEXT_OR_ID_NAME, type:ID_NAME=TEXT, back, start:ACTIVITY_CLASS (the host starts a screen by
 * its Intent), push:JSON (a push message delivered as the service would), wait. After each step
 * it prints the texts on screen; at the end it saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toasts;

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    @Test
    public void run() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class));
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
            View view = find(screen(), step.substring(4));
            if (view == null) throw new IllegalArgumentException("nothing to tap: " + step);
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        } else if (step.startsWith("type:")) {
            String[] idAndText = step.substring(5).split("=", 2);
            EditText field = (EditText) find(screen(), idAndText[0]);
            field.setText(idAndText.length > 1 ? idAndText[1] : "");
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
            shadowOf(Looper.getMainLooper()).idle();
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

    /** The dialog shown over the screen, if one is up, else the screen itself. */
    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** A shown view whose text is the given one, else one whose id has that name. */
    private static View find(View root, String key) {
        View byId = null;
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
            if (byId == null && view.getId() != View.NO_ID && key.equals(idName(view))) byId = view;
        }
        return byId;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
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
        collect(screen(), views);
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

    private void saveScreen(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + file);
    }
}
