// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Gray = 0xFF888888;
    public static final int Transparent = 0;

    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }
}
