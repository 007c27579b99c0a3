/*
 * Starts the app under Robolectric through AppDriver, then prints each category label the main
 * screen lists, indented, under a heading line.
 */
package quasanex.entspannungPUR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric: prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() throws Exception {
        AppDriver.start();
        System.out.println("Entspannung PUR – Kategorien:");
        for (String c : AppDriver.categories())
            System.out.println("  " + c);
    }
}
