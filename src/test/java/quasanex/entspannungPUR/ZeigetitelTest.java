/*
 * Drives the zeigetitel screen under Robolectric, reached by clicking a row of main's _lvdateien
 * list, and checks by its effects what it shows and does: category header and entries, walking the
 * list to its ends, fetching a missing audio file or PDF from TestServer before media or showpdf
 * starts, the purchase flow, deleting a file and the heilseminare link. The helpers read results
 * from view visibility, the HTML last loaded into the WebView, the latest toast, the "B4A" log tag
 * and starter's meditationen table. Each test begins with startInstalled() before it touches
 * starter's fields.
 */
package quasanex.entspannungPUR;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static quasanex.entspannungPUR.AppDriver.*;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZeigetitelTest {
    /**
     * TestServer answers 401 unless the Authorization header matches USER and PASSWORD, so the
     * download tests succeed only if the app sends these credentials; LOAD_FAILED is the toast
     * expected while the file is not yet served (404).
     */
    static final String USER = "user@kurse.example", PASSWORD = "YOUR_PASSWORD", LOAD_FAILED = "Fehler beim Laden, evtl. kein Internet?";
    /** Views of zeigetitel.layout that have no field: ids count the layout's views from 1. */
    static final int HEILSEMINARE = 1, DATEILOESCHEN = 2;

    /** Opens the row at this position of a category's list on main in zeigetitel. */
    static zeigetitel open(String category, int position) {
        openCategory(category);
        ((ListView) main.mostCurrent._lvdateien.getObject()).performItemClick(null, position, position);
        idle();
        return (zeigetitel) follow();
    }

    static File put(String name) throws Exception {
        // One byte is enough: the screen checks only that the file exists in starter._sounddir;
        // the File is returned so a test can check it later.
        return Files.write(new File(starter._sounddir, name).toPath(), new byte[] { 1 }).toFile();
    }

    static boolean shown(anywheresoftware.b4a.objects.ViewWrapper<?> v) {
        // INVISIBLE and GONE both count as not shown.
        return v.getObject().getVisibility() == View.VISIBLE;
    }

    static String title(zeigetitel z) {
        return z._lbltitel.getObject().getText().toString();
    }

    static String html(zeigetitel z) {
        // Only the most recent loadDataWithBaseURL call is seen, so after naechste or vor this
        // gives the new entry's page.
        return shadowOf((WebView) z._textwebview.getObject()).getLastLoadDataWithBaseURL().data;
    }

    static void waitForToast(String text) throws InterruptedException {
        // String.valueOf turns a missing toast into "null", so the comparison never throws and the
        // wait simply goes on.
        idleUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    static boolean logged(String message) {
        // The whole message must match, not a part of it.
        return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals(message));
    }

    static String bought(String where) {
        // The Gekauft values of all matching rows are joined with no separator, e.g. two unbought
        // rows give "nn"; where is pasted into the SQL text as it is.
        return starter._sql1.ExecQuerySingleResult2("select group_concat(Gekauft, '') from meditationen where " + where, null);
    }

    /** The store reports a purchase, as the billing library does. */
    static void purchased(String sku, String signature) throws Exception {
        // Response code 0 is OK in the billing library.
        BillingResultWrapper ok = (BillingResultWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingResultWrapper(),
                BillingResult.newBuilder().setResponseCode(0).build());
        // purchaseState 0 means purchased; acknowledged false marks it as not yet acknowledged,
        // which the app's handling may act on.
        String json = "{\"orderId\":\"o1\",\"productId\":\"" + sku + "\",\"purchaseState\":0,\"purchaseToken\":\"t1\",\"acknowledged\":false}";
        // The event is handled at once on starter's process BA with the result and a one-element
        // list; idle() then runs the work it posted.
        starter.processBA.raiseEvent(null, "billing_purchasesupdated", ok, Common.ArrayToList(new Object[] { new Purchase(json, signature) }));
        idle();
    }

    /** Header text only; bought and missing "Starten"; not bought the buy icon; pictures; font size. */
    @Test
    public void showsEntry() throws Exception {
        startInstalled();
        // Set before the screen opens; the WebView's default font size of 24 is checked below.
        starter._cfgmanager.SetString("schriftgroesse", "24");
        put("tiefenentspannung.png");
        zeigetitel z = open("Entspannung", 0);
        assertEquals("Entspannungsübungen", title(z));
        assertFalse(shown(z._panelbottom));
        click(z._naechste.getObject());
        assertEquals("Tiefenentspannung", title(z));
        // Tiefenentspannung is bought and its audio is missing: the bottom panel shows "Starten"
        // and hides the buy button.
        assertTrue(shown(z._panelbottom) && shown(z._sprachdatei) && !shown(z._kaufen));
        assertTrue(html(z).contains("<img src=File://" + starter._sounddir + "/tiefenentspannung.png"));
        assertTrue(html(z).contains("<p>Eine geführte Tiefenentspannung für den Abend.</p>"));
        assertEquals(24, ((WebView) z._textwebview.getObject()).getSettings().getDefaultFontSize());
        click(z._naechste.getObject());
        // Abendruhe is not bought: only the buy button shows.
        assertTrue(shown(z._kaufen) && !shown(z._sprachdatei) && !shown(z._dokument));
        assertTrue(html(z).contains("<img src=File:///android_asset/abendruhe.png"));
    }

    /** A row whose Laenge is not a number closes the screen. */
    @Test
    public void lengthNotANumberCloses() throws Exception {
        startInstalled();
        // Opening position 2 afterwards must finish the activity instead of showing the entry.
        starter._sql1.ExecNonQuery("update meditationen set Laenge='x' where ListId=3");
        assertTrue(open("Entspannung", 2).isFinishing());
    }

    /** vor / naechste walk the list it came from; the ends give a toast. */
    @Test
    public void previousAndNext() throws Exception {
        startInstalled();
        // Position 3 is the last row, so naechste stays on Meeresrauschen and shows a toast.
        zeigetitel z = open("Entspannung", 3);
        click(z._naechste.getObject());
        assertEquals("Letzter Eintrag erreicht!", ShadowToast.getTextOfLatestToast());
        assertEquals("Meeresrauschen", title(z));
        click(z._vor.getObject());
        assertEquals("Abendruhe", title(z));
        // From Abendruhe (2) two steps back pass Tiefenentspannung (1) to the header (0); one more
        // vor gives the first-entry toast.
        click(z._vor.getObject());
        click(z._vor.getObject());
        assertEquals("Entspannungsübungen", title(z));
        click(z._vor.getObject());
        assertEquals("Erster Eintrag erreicht!", ShadowToast.getTextOfLatestToast());
    }

    /** Bought and missing: a failed download gives a toast; then it is fetched, saved, media; present: media at once. */
    @Test
    public void startDownloadsMissingFile() throws Exception {
        startInstalled();
        try (TestServer s = new TestServer(USER, PASSWORD)) {
            zeigetitel z = open("Entspannung", 1);
            click(z._sprachdatei.getObject());
            // Nothing is served yet, so the download fails with 404: a toast and no activity
            // started.
            waitForToast(LOAD_FAILED);
            assertNull(nextStarted());
            File f = new File(starter._sounddir, "tiefenentspannung.mp3");
            s.serve("kurse.example/meditationen/tiefenentspannung.mp3", new byte[] { 1, 2, 3 });
            click(z._sprachdatei.getObject());
            // While the download runs a progress dialog names the file.
            ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals("Download von \ntiefenentspannung.mp3 läuft\nBitte etwas Geduld...", shadowOf(d).getMessage().toString());
            // Waits until all 3 bytes are saved and the dialog is dismissed.
            idleUntil(() -> f.exists() && f.length() == 3 && !d.isShowing());
            assertEquals(media.class.getName(), nextStarted().getComponent().getClassName());
            int requests = s.requests;
            click(z._sprachdatei.getObject());
            assertEquals(media.class.getName(), nextStarted().getComponent().getClassName());
            // With the file present media starts without a new request.
            assertEquals(requests, s.requests);
        }
    }

    /** A course lesson present shows "Dokument"; a missing PDF: failure toast, then fetched and showpdf. */
    @Test
    public void documentDownloadedThenShown() throws Exception {
        startInstalled();
        put("schlafen1.mp3");
        put("kursschlafen.png");
        try (TestServer s = new TestServer(USER, PASSWORD)) {
            zeigetitel z = open("Kurs Besser Schlafen", 0);
            assertTrue(shown(z._sprachdatei) && shown(z._dokument));
            // A course lesson's picture comes from android_asset even though kursschlafen.png is
            // in the sound directory.
            assertTrue(html(z).contains("<img src=File:///android_asset/kursschlafen.png"));
            click(z._dokument.getObject());
            waitForToast(LOAD_FAILED);
            assertNull(nextStarted());
            s.serve("kurse.example/meditationen/kursschlafen.pdf", new byte[] { 1, 2 });
            click(z._dokument.getObject());
            File pdf = new File(starter._sounddir, "kursschlafen.pdf");
            // The PDF is saved next to the audio files before showpdf starts.
            idleUntil(() -> pdf.length() == 2);
            assertEquals(showpdf.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    /** A course's product is bought as kursschlafen, ended unpaid; an unverified purchase is rejected; an android.test one is marked bought and shows "Starten". */
    @Test
    public void buy() throws Exception {
        startInstalled();
        zeigetitel z = open("Kurs Besser Schlafen", 0);
        click(z._kaufen.getObject());
        // The buy button of a course lesson starts the flow for the course's product, not for the
        // lesson's file.
        assertTrue(logged("Purchase flow for kursschlafen"));
        purchased("kursschlafen", "c2lnbmF0dXJl");
        // A signature that does not verify is rejected: both course rows stay "n" and the buy
        // button stays.
        assertTrue(logged("Invalid purchase"));
        assertEquals("nn", bought("Interpret='Kurs Besser Schlafen'"));
        assertTrue(shown(z._kaufen) && !shown(z._sprachdatei));
        // Google's test product stands for the lesson's file
        starter._sql1.ExecNonQuery("update meditationen set Dateiname = 'android.test.purchased' where Dateiname = 'schlafen1.mp3'");
        purchased("android.test.purchased", "");
        // After the accepted test purchase the renamed row is "j" and the other stays "n", so
        // "jn"; the screen updates without being reopened.
        assertEquals("jn", bought("Interpret='Kurs Besser Schlafen'"));
        assertTrue(shown(z._sprachdatei) && !shown(z._kaufen));
        assertEquals("Starten", z._sprachdatei.getObject().getText().toString());
    }

    /** A single entry's product is "1" + its file name. */
    @Test
    public void singleEntryProductName() throws Exception {
        startInstalled();
        click(open("Entspannung", 2)._kaufen.getObject());
        assertTrue(logged("Purchase flow for 1abendruhe.mp3"));
    }

    /** No file: a toast; a file: the dialog, "Ja" deletes it and the screen closes. */
    @Test
    public void deleteFile() throws Exception {
        startInstalled();
        zeigetitel z = open("Entspannung", 1);
        click(z.findViewById(DATEILOESCHEN));
        // No file: only a toast, and the screen stays open.
        assertEquals("Die Audiodatei existiert nicht physisch, daher kann nichts gelöscht werden.", ShadowToast.getTextOfLatestToast());
        assertFalse(z.isFinishing());
        File f = put("tiefenentspannung.mp3");
        click(z.findViewById(DATEILOESCHEN));
        // The confirmation names the full path in the sound directory.
        assertTrue(dialogMessage().toString().contains(starter._sounddir + "/tiefenentspannung.mp3 wirklich löschen"));
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(f.exists());
        assertTrue(z.isFinishing());
    }

    /** heilseminare opens https://kurse.example/. */
    @Test
    public void heilseminare() throws Exception {
        startInstalled();
        openCategory("Inspiration");
        // HEILSEMINARE is looked up on the activity that opening the Inspiration category started.
        click(follow().findViewById(HEILSEMINARE));
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://kurse.example/", i.getDataString());
    }
}
