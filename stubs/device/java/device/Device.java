// Stand-in for the device: runs the app's launcher activity under Robolectric against the stub
// server, plays steps from a file (DEVICE_STEPS, read a line at a time, so it may be the user's typing)
// and prints what the screen shows after each one. The main looper's clock moves with each step's wait.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obrodor.gamebox.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toasts;

    @Test
    public void run() throws Exception {
        String file = System.getenv("DEVICE_STEPS");
        BufferedReader steps = new BufferedReader(file == null || file.isEmpty() ? new StringReader("")
                : new FileReader(file, StandardCharsets.UTF_8));
        stack.add(Robolectric.buildActivity(MainActivity.class).setup());
        settle(1500);
        dump("start");
        for (String line; (line = steps.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\s+", 3);
            switch (p[0]) {
                case "click":
                    View f = find(line.substring(6).trim()), v = f;
                    while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                    if (v != null && !v.isClickable()) { // the clickable child under its centre
                        int[] at = new int[2];
                        f.getLocationOnScreen(at);
                        int centre = at[0] + f.getWidth() / 2;
                        v = first(f, x -> {
                            x.getLocationOnScreen(at);
                            return x.isClickable() && at[0] <= centre && centre < at[0] + x.getWidth();
                        });
                    }
                    if (v == null) System.out.println("! not found: " + line.substring(6).trim());
                    else v.performClick();
                    break;
                case "type":
                    View field = find(p[1]);
                    if (field == null) System.out.println("! not found: " + p[1]);
                    else ((EditText) field).setText(p.length > 2 ? p[2] : "");
                    break;
                case "scroll":
                    View list = find(p[1]);
                    if (list == null) System.out.println("! not found: " + p[1]);
                    else list.scrollBy(100000, 100000);
                    break;
                case "back":
                    Dialog d = ShadowDialog.getLatestDialog();
                    if (popup() != null) popup().dismiss();
                    else if (d != null && d.isShowing()) d.dismiss();
                    else top().onBackPressed();
                    break;
                case "wait":
                    settle(Long.parseLong(p[1]));
                    break;
                case "shot":
                    shot(p[1]);
                    break;
                case "dump":
                    break;
                default:
                    System.out.println("! unknown step: " + line);
            }
            settle(800);
            dump(line);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Moves the main looper's clock on by ms in steps of 50 ms, each also waited in real time while the app's
     * network calls come back, following started and finished activities.
     */
    private void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // a frame: drawing is what moves a pager's scroll and a view's animation on
            View decor = top().getWindow().getDecorView(), shown = root();
            draw(decor);
            if (shown != decor) draw(shown);
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.get(stack.size() - 1).pause().stop();
                    stack.add(Robolectric.buildActivity(c, next).setup());
                } catch (ClassNotFoundException e) {
                    System.out.println("! no activity " + next.getComponent().getClassName());
                }
            } else if (next != null) {
                // An intent without a component is only printed; nothing resolves it to another
                // app as the system would.
                System.out.println("intent: " + next.getAction() + " " + next.getData());
            }
            if (stack.size() > 1 && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                while (stack.size() > 1 && top().isFinishing()) stack.remove(stack.size() - 1).destroy();
                stack.get(stack.size() - 1).restart().resume();
            }
            Thread.sleep(50);
        }
    }

    private static PopupWindow popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w != null && w.isShowing() ? w : null;
    }

    private View root() {
        if (popup() != null) return popup().getContentView().getRootView();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) return d.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    /** The view on screen with the id key, else the one showing the text key. */
    private View find(String key) {
        int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
        View v = id != 0 ? first(root(), x -> x.getId() == id) : null;
        return v != null ? v : first(root(), x -> x instanceof TextView && key.contentEquals(((TextView) x).getText()));
    }

    /** The first view on screen in v's tree, v included, that matches p. */
    private static View first(View v, Predicate<View> p) {
        if (!onScreen(v)) return null;
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Shown, and not on a page scrolled off to the side (a pager's other pages). */
    private static boolean onScreen(View v) {
        if (!v.isShown()) return false;
        float left = 0;
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            View parent = (View) c.getParent();
            left += c.getLeft() + c.getTranslationX() - parent.getScrollX();
            if (left + v.getWidth() <= 0 || left >= parent.getWidth()) return false;
        }
        return true;
    }

    private void dump(String step) {
        System.out.println("=== " + step + " -> " + top().getClass().getSimpleName());
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        while (toasts < shown.size()) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts++)), "text"));
        }
        print(root());
    }

    private void print(View v) {
        if (!onScreen(v)) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
            System.out.println(id + ": " + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }

    private static Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        return bitmap;
    }

    private void shot(String file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            draw(root()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file);
    }
}
