package anywheresoftware.b4a;

/** Implemented by the generated activities: the menu items that the module adds. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
