package quasanex.entspannungPUR;

import static org.junit.Assert.*;
import static quasanex.entspannungPUR.AppDriver.*;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZeigetitelTest {
    /** Z3: bought, file missing: downloaded with the job's credentials, saved, then media. */
    @Test
    public void startDownloadsMissingFile() throws Exception {
        start();
        answer(android.content.DialogInterface.BUTTON_POSITIVE);
        try (TestServer s = new TestServer("user@kurse.example", "YOUR_PASSWORD")
                .serve("kurse.example/meditationen/tiefenentspannung.mp3", new byte[] { 1, 2, 3 })) {
            openCategory("Entspannung");
            ListView lv = main.mostCurrent._lvdateien.getObject();
            lv.performItemClick(null, 1, 1);
            idle();
            zeigetitel z = (zeigetitel) follow();
            click(z._sprachdatei.getObject());
            java.io.File f = new java.io.File(starter._sounddir, "tiefenentspannung.mp3");
            idleUntil(() -> f.exists() && f.length() == 3);
            assertEquals(media.class.getName(), nextStarted().getComponent().getClassName());
        }
    }
}
