// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a;

/** Implemented by the generated activities: the menu items that the module adds. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
