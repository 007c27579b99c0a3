// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** One options menu item as the module adds it. */
public class B4AMenuItem {
    public final CharSequence title;
    public final Drawable drawable;
    public final boolean addToBar;
    public final String eventName;

    public B4AMenuItem(CharSequence title, Drawable drawable, String eventName, boolean addToBar) {
        this.title = title;
        this.drawable = drawable;
        this.eventName = eventName;
        this.addToBar = addToBar;
    }
}
