// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
