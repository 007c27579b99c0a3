// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import android.widget.Button;
import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {
    public void Initialize(BA ba, String eventName) {
        setObject(new Button(ba.context));
        innerInitialize(ba, eventName);
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }
}
