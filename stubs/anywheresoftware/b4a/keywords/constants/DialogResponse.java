// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.keywords.constants;

/** The buttons of a message box: the values of Android's DialogInterface buttons. */
public class DialogResponse {
    public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
    public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
    public static final int NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
}
