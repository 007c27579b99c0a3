// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.keywords;

/** The screen a layout is loaded on: pixels and the device scale. */
public class LayoutValues {
    public int Width, Height;
    public float Scale;

    public LayoutValues(int width, int height, float scale) {
        Width = width;
        Height = height;
        Scale = scale;
    }

    /** The diagonal in inches, taking 160 dip as one inch. */
    public double getApproximateScreenSize() {
        return Math.sqrt((double) Width * Width + (double) Height * Height) / (160 * Scale);
    }
}
