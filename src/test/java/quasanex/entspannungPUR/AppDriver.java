/*
 * Drives the app under Robolectric for tests, repeating Android's order of starting the service
 * and then the activities. reset sets the static state of every listed module, and the starter
 * helper's waiting list, back to what a fresh process has; start then creates the starter service
 * and launches main. launch, follow and idle advance the main looper in fixed steps, so that
 * posted work such as the layout poll runs. The other helpers read or press dialogs, menus, keys
 * and views through Robolectric shadows, idling afterwards.
 */
package quasanex.entspannungPUR;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the app under Robolectric as Android does: the starter service, then the activities it starts. */
public class AppDriver {
    /**
     * Only these classes have their statics reset; a module left out of this list keeps its state
     * from one test to the next.
     */
    static final Class<?>[] MODULES = { main.class, starter.class, zeigetitel.class, media.class, erfolge.class,
            downloadfiles.class, information.class, showpdf.class, httputils2service.class };

    /** Each test starts a new process: the modules' static state is set back. */
    public static void reset() throws Exception {
        // the generated code leaves its cursors to the garbage collector: no report for each of them
        Class.forName("dalvik.system.CloseGuard").getMethod("setEnabled", boolean.class).invoke(null, false);
        for (Class<?> c : MODULES) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Final fields such as fullScreen and includeTitle are skipped, as are instance
                // fields.
                if (!Modifier.isStatic(m) || Modifier.isFinal(m))
                    continue;
                f.setAccessible(true);
                Class<?> t = f.getType();
                // isFirst goes back to true so the next creation counts as the first one; other
                // booleans become false, ints become 0, and every other field, BA instances
                // included, becomes null.
                f.set(null, f.getName().equals("isFirst") ? Boolean.TRUE
                        : t == boolean.class ? Boolean.FALSE : t == int.class ? Integer.valueOf(0) : null);
            }
        }
        // The private static waiting list of StarterHelper is emptied, so that entries queued in
        // an earlier test do not carry over.
        Field waiting = Class.forName("anywheresoftware.b4a.objects.ServiceHelper$StarterHelper").getDeclaredField("waiting");
        waiting.setAccessible(true);
        ((List<?>) waiting.get(null)).clear();
    }

    /** Android's launch: the starter service is created, then main is created, resumed and laid out. */
    public static main start() throws Exception {
        reset();
        Robolectric.buildService(starter.class).create();
        launch(main.class, null);
        return main.mostCurrent;
    }

    /** A start after the first installation: Appversion.txt holds the installed versionCode. */
    public static main startInstalled() throws Exception {
        java.io.File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "Appversion.txt").toPath(), "2".getBytes());
        return start();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        // setup drives create, start, resume and visible; the idle that follows lets the layout
        // poll posted from onCreate run, so the activity is fully created by the time it is
        // returned.
        c.setup();
        idle();
        return c.get();
    }

    /** Starts the activity that the app asked for last, as Android would. */
    public static Activity follow() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void idle() {
        // Ten steps of 20 ms give 200 ms of looper time, which lets delayed posts such as the
        // repeated 5 ms layout poll run.
        for (int i = 0; i < 10; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the message loop until the condition holds (background work such as downloads posts to it). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The limit is 15 s of wall-clock time, not looper time. The condition is checked before
        // any idling, so one that already holds returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(10);
            idle();
        }
    }

    /** Presses a button of the dialog shown last: AlertDialog.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL. */
    public static AlertDialog answer(int button) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        d.getButton(button).performClick();
        idle();
        return d;
    }

    public static CharSequence dialogMessage() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage();
    }

    public static void click(Object view) {
        ((View) view).performClick();
        idle();
    }

    /** The category labels that main shows. */
    public static List<String> categories() {
        ViewGroup panel = (ViewGroup) main.mostCurrent._sv.getPanel().getObject();
        List<String> l = new ArrayList<String>();
        for (int i = 0; i < panel.getChildCount(); i++)
            l.add(((TextView) panel.getChildAt(i)).getText().toString());
        return l;
    }

    /** The options menu's items, as the activity made them when it was opened. */
    public static List<android.view.MenuItem> menu(Activity a) {
        android.view.Menu m = shadowOf(a).getOptionsMenu();
        List<android.view.MenuItem> l = new ArrayList<android.view.MenuItem>();
        // A menu that was never created is null and gives an empty list.
        for (int i = 0; m != null && i < m.size(); i++)
            l.add(m.getItem(i));
        return l;
    }

    /** Chooses the menu item with this title, as a tap on it does. */
    public static void chooseMenu(Activity a, String title) throws Exception {
        a.openOptionsMenu();
        idle();
        for (android.view.MenuItem mi : menu(a))
            if (mi.getTitle().toString().equals(title))
                mi.getClass().getMethod("invoke").invoke(mi);
        idle();
    }

    /** The Back key, as Android hands it to the activity. */
    public static void back(Activity a) {
        // Only the key-down is sent. On API 18 and later, showpdf posts its Back handling, and the
        // idle lets that run.
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Clicks the category label with this text. */
    public static void openCategory(String name) {
        ViewGroup panel = (ViewGroup) main.mostCurrent._sv.getPanel().getObject();
        for (int i = 0; i < panel.getChildCount(); i++)
            if (((TextView) panel.getChildAt(i)).getText().toString().equals(name))
                click(panel.getChildAt(i));
    }

    /** The rows of a list: each row's texts, joined by " | ". */
    public static List<String> rows(ListView lv) {
        List<String> l = new ArrayList<String>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) lv.getAdapter().getView(i, null, lv);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                // A row made of a TextView "A", an image and a TextView "B" gives "A | [picture] |
                // B"; a row that starts with an image begins with " | [picture]".
                if (row.getChildAt(j) instanceof TextView)
                    sb.append(sb.length() > 0 ? " | " : "").append(((TextView) row.getChildAt(j)).getText());
                else
                    sb.append(" | [picture]");
            }
            l.add(sb.toString());
        }
        return l;
    }
}
