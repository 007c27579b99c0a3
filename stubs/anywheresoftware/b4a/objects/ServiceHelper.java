// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** Joins the starter service and the activities: an activity goes on once the starter has been created. */
public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    public static class StarterHelper {
        static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        private static boolean starterCreated(Context context) {
            try {
                return Class.forName(context.getPackageName() + ".starter").getField("processBA").get(null) != null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        /** True when the starter is there; else the layout waits and the starter service is started. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean b) {
            if (starterCreated(activity))
                return true;
            waiting.add(waitForLayout);
            try {
                activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return false;
        }

        /** Called when the starter has been created: lets the waiting activities go on. */
        public static boolean runWaitForLayouts() {
            for (Runnable r : waiting)
                BA.handler.postDelayed(r, 5);
            waiting.clear();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean b, Class<?> cls) {
            context.startService(intent);
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(inner != null ? inner : intent);
            return iw;
        }
    }
}
