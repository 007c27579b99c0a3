// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A vertical scroll view holding one panel of the given height. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public void Initialize(BA ba, int innerHeight) {
        ScrollView sv = new ScrollView(ba.context);
        BALayout panel = new BALayout(ba.context);
        sv.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
        setObject(sv);
        innerInitialize(ba, "");
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((BALayout) getObject().getChildAt(0));
        return p;
    }
}
