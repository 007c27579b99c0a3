// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface SANS_SERIF = Typeface.SANS_SERIF;

    public static Typeface CreateNew(Typeface typeface, int style) {
        return Typeface.create(typeface, style);
    }
}
