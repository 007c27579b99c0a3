package quasanex.entspannungPUR;

import static org.junit.Assert.assertEquals;
import static quasanex.entspannungPUR.AppDriver.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /** M1: defaults stored, catalogue copied to "dateien", one label per category in starter's colour. */
    @Test
    public void startShowsCategories() throws Exception {
        start();
        assertEquals("18", starter._cfgmanager.GetString("schriftgroesse"));
        assertEquals(starter._rps.GetSafeDirDefaultExternal(""), starter._cfgmanager.GetString("audioDir"));
        assertEquals(true, new java.io.File(anywheresoftware.b4a.objects.streams.File.getDirInternal(), "dateien").exists());
        assertEquals(Arrays.asList("Entspannung", "Inspiration", "Kurs Besser Schlafen", "Stille Meditation"), categories());
        android.widget.TextView first = (android.widget.TextView) ((android.view.ViewGroup) main.mostCurrent._sv.getPanel().getObject()).getChildAt(0);
        assertEquals(starter._farbe, first.getCurrentTextColor());
    }
}
