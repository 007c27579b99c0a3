// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

/** What the designer scripts call: the scale rate and scaling every view of a layout. */
public class LayoutBuilder {
    /** The size the designer's bounds are drawn for, in dip. */
    static final double DESIGN_DIAGONAL = Math.sqrt(320 * 320 + 480 * 480);
    static double scaleRate;
    static LayoutValues screen;

    /** The screen of the layout that is being loaded. */
    public static void setScreen(LayoutValues values) {
        screen = values;
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Grows or shrinks each view by the rate's share of how far the screen is from the design size. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        if (screen == null)
            return;
        double diagonal = Math.sqrt((double) screen.Width * screen.Width + (double) screen.Height * screen.Height)
                / screen.Scale;
        double factor = 1 + scaleRate * (diagonal / DESIGN_DIAGONAL - 1);
        // Only position and size change here, each cut down to whole pixels; B4A's AutoScaleAll
        // scales text sizes as well.
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> vw = v.vw;
            vw.setLeft((int) (vw.getLeft() * factor));
            vw.setTop((int) (vw.getTop() * factor));
            vw.setWidth((int) (vw.getWidth() * factor));
            vw.setHeight((int) (vw.getHeight() * factor));
        }
    }

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }
}
