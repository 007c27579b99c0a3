// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class PackageManagerWrapper {
    @SuppressWarnings("deprecation")
    public int GetVersionCode(String packageName) throws PackageManager.NameNotFoundException {
        return BA.applicationContext.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    }
}
