// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public void SetScreenOrientation(BA ba, int orientation) {
        ba.currentActivity().setRequestedOrientation(orientation);
    }

    public static class Email {
        public String Subject = "";
        public String Body = "";

        public Object GetIntent() {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            i.putExtra(Intent.EXTRA_TEXT, Body);
            return i;
        }
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String uri) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
    }

    /** Keeps the screen on (while the activity is shown) and the processor awake. */
    public static class PhoneWakeState {
        private static Activity keptOn;
        private static PowerManager.WakeLock partialLock;

        public static void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            keptOn = ba.currentActivity();
            keptOn.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        public static void ReleaseKeepAlive() {
            if (keptOn != null)
                keptOn.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            keptOn = null;
        }

        public static void PartialLock(BA ba) {
            ReleasePartialLock();
            PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
            partialLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:partial");
            partialLock.acquire();
        }

        public static void ReleasePartialLock() {
            if (partialLock != null && partialLock.isHeld())
                partialLock.release();
            partialLock = null;
        }
    }
}
