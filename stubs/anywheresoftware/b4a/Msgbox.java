// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a;

import android.app.Dialog;

/** The modal message box that is showing, if any. */
public class Msgbox {
    public static boolean isDismissing;
    static Dialog visible;

    public static void dismiss(boolean closeIfVisible) {
        if (closeIfVisible && visible != null && visible.isShowing()) {
            isDismissing = true;
            visible.dismiss();
        }
        visible = null;
    }

    public static void setVisible(Dialog dialog) {
        visible = dialog;
    }
}
