// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /** The app's own folder on the external storage, which needs no permission. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        if (subFolder.length() > 0) {
            dir = new java.io.File(dir, subFolder);
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Raises activity_permissionresult at once when granted, else asks the user through the current activity. */
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[] { permission, true });
            return;
        }
        Activity a = ba.currentActivity();
        a.requestPermissions(new String[] { permission }, 1);
    }
}
