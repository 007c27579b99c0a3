// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;

    public void Initialize(String action, String uri) {
        setObject(uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}
