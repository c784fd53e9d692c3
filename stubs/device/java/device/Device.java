// Stand-in for the device: runs the app's launcher activity under Robolectric against the stub
// server, plays steps from a file (DEVICE_STEPS) and prints what the screen shows after each one.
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
import android.widget.TextView;

import com.obrodor.gamebox.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private CharSequence lastToast;

    @Test
    public void run() throws Exception {
        String file = System.getenv("DEVICE_STEPS");
        List<String> steps = file == null || file.isEmpty() ? Collections.emptyList() : Files.readAllLines(Paths.get(file));
        stack.add(Robolectric.buildActivity(MainActivity.class).setup());
        settle(1500);
        dump("start");
        for (String line : steps) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\s+", 3);
            switch (p[0]) {
                case "click":
                    View v = find(line.substring(6).trim());
                    while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                    if (v == null) System.out.println("! not found: " + line.substring(6).trim());
                    else v.performClick();
                    break;
                case "type":
                    ((EditText) find(p[1])).setText(p.length > 2 ? p[2] : "");
                    break;
                case "back":
                    Dialog d = ShadowDialog.getLatestDialog();
                    if (d != null && d.isShowing()) d.dismiss();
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

    /** Runs the main looper while the app's network calls come back, following started and finished activities. */
    private void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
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
                System.out.println("intent: " + next.getAction() + " " + next.getData());
            }
            if (stack.size() > 1 && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                while (stack.size() > 1 && top().isFinishing()) stack.remove(stack.size() - 1).destroy();
                stack.get(stack.size() - 1).restart().resume();
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) return d.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private View find(String key) {
        int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
        View v = id != 0 ? root().findViewById(id) : null;
        return v != null && v.isShown() ? v : findText(root(), key);
    }

    private View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void dump(String step) {
        System.out.println("=== " + step + " -> " + top().getClass().getSimpleName());
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) System.out.println("toast: " + toast);
        lastToast = toast;
        print(root());
    }

    private void print(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
            System.out.println(id + ": " + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }

    private void shot(String file) throws Exception {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file);
    }
}
