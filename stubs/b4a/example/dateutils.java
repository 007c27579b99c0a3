package b4a.example;

/** Replacement of the DateUtils library module: the app only runs its process globals. */
public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
