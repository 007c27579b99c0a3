/*
 * Robolectric tests for playback in the media screen, the download run in downloadfiles and the
 * page view in showpdf, driven through AppDriver's helpers. sound() registers a file's duration
 * with ShadowMediaPlayer, so a player the app creates for that path behaves as that length.
 * clock() advances the main looper so that playback progress, timers and completion run. Downloads
 * come from a TestServer whose gate permits hold responses back, letting a test inspect the screen
 * mid-run before releasing them, and ShadowPdfProcessor replaces the native PDF engine so
 * PdfRenderer can open and draw a small hand-written PDF.
 */
package quasanex.entspannungPUR;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static quasanex.entspannungPUR.AppDriver.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayDownloadTest {
    /**
     * Path in the external files folder, which is the sound folder the app plays from and
     * downloads into.
     */
    static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
    }

    /** Puts an audio file of this duration into the sound folder. */
    static void sound(String name, int durationMs) throws Exception {
        File f = file(name);
        java.nio.file.Files.write(f.toPath(), new byte[] { 1 });
        // One byte is enough: the shadow player takes its length from the MediaInfo keyed by this
        // exact absolute path, and 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Opens a row of a category's list in zeigetitel. */
    static zeigetitel show(String category, int position) {
        // position counts the category's rows as listed, including a header row where the category
        // has one.
        openCategory(category);
        ListView lv = main.mostCurrent._lvdateien.getObject();
        lv.performItemClick(null, position, position);
        idle();
        return (zeigetitel) follow();
    }

    /** "Starten" in zeigetitel: media follows; returns its player. */
    static MediaPlayer start(zeigetitel z) {
        // A one-element array lets the create listener lambda hand back the player; it stays null
        // if the click creates none.
        MediaPlayer[] p = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> p[0] = player);
        click(z._sprachdatei.getObject());
        // The player is created while the media screen started by the click comes up under
        // follow().
        follow();
        return p[0];
    }

    static int played(String file) {
        // Reads AnzahlGespielt through the app's own connection and parses it to an int.
        return Integer.parseInt(starter._sql1.ExecQuerySingleResult2("select AnzahlGespielt from meditationen where Dateiname = ?", new String[] { file }));
    }

    static void clock(int seconds) {
        // Advances the main looper's clock and runs the delayed tasks due in that span, among them
        // the shadow player's progress and completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lektion 2 plays from its StartPosition (30 s); at its end it counts once more and the screen closes. */
    @Test
    public void mediaPlaysFromStartPositionAndCountsAtEnd() throws Exception {
        // 60 s of audio; starting at 30 s leaves 30 s to play.
        sound("schlafen2.mp3", 60000);
        startInstalled();
        MediaPlayer p = start(show("Kurs Besser Schlafen", 1));
        assertEquals("Lektion 2: Loslassen", ((TextView) media.mostCurrent._lbltitel.getObject()).getText().toString());
        assertTrue(p.isPlaying());
        // A one-second window allows for time that passed since the start.
        assertTrue(p.getCurrentPosition() >= 30000 && p.getCurrentPosition() < 31000);
        media m = media.mostCurrent;
        // After 29 s the end is not reached and nothing is counted; 2 s more passes the 30 s left,
        // so completion counts the play and closes the screen.
        clock(29);
        assertEquals(0, played("schlafen2.mp3"));
        clock(2);
        assertEquals(1, played("schlafen2.mp3"));
        assertTrue(m.isFinishing());
    }

    /** A loop entry starts again at its end, uncounted; Back closes the screen and releases the player. */
    @Test
    public void loopRepeatsAndBackStopsPlayer() throws Exception {
        // A 5 s loop, so 12 s covers two full passes and part of a third.
        sound("meeresrauschen.mp3", 5000);
        startInstalled();
        MediaPlayer p = start(show("Entspannung", 3));
        media m = media.mostCurrent;
        clock(12);
        // The entry is still playing and uncounted after passing its end.
        assertTrue(p.isPlaying());
        assertEquals(0, played("meeresrauschen.mp3"));
        assertFalse(m.isFinishing());
        // Back is sent as a full press, down then up, through dispatchKeyEvent.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(m.isFinishing());
        // Pausing the finishing activity by hand lets its pause handling release the player, which
        // leaves the shadow in State.END.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(m);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
    }

    static TestServer server() throws Exception {
        return new TestServer("<USERNAME>", "<PASSWORD>");
    }

    static List<String> fetched(TestServer s) throws Exception {
        List<String> l = new ArrayList<String>();
        // Takes only as many requests as are already recorded, since takeRequest waits when none
        // is queued; the paths come back in arrival order.
        for (int i = s.server.getRequestCount(); i > 0; i--)
            l.add(s.server.takeRequest().getUrl().encodedPath());
        return l;
    }

    static String text(Object label) {
        return ((TextView) label).getText().toString();
    }

    /**
     * From the download icon, every bought entry with a length that the sound folder lacks is fetched in turn
     * and saved (not the present one, nor headers or entries not bought); a seconds counter and heilseminare.html
     * show meanwhile; at the end the screen closes.
     */
    @Test
    public void downloadFetchesMissingBoughtFiles() throws Exception {
        // This file is already present, so it must not be fetched again, and its single byte stays
        // as it was.
        sound("tiefenentspannung.mp3", 1000);
        startInstalled();
        try (TestServer s = server()) {
            for (String f : new String[] { "meeresrauschen.mp3", "inspiration.mp3", "stille.mp3" })
                s.serve("downloads.example/meditationen/" + f, f.getBytes());
            // With gate drained, the server holds its responses, so the run stays on its first
            // file while the screen is checked.
            s.gate.drainPermits();
            click(main.mostCurrent._iaudio.getObject());
            downloadfiles d = (downloadfiles) follow();
            // After 2 s the seconds counter shows 2, and the label names the first missing bought
            // file.
            clock(2);
            assertEquals("Download von meeresrauschen.mp3", text(d._lbldownload.getObject()));
            assertEquals("2", text(d._count.getObject()));
            assertEquals("file:///android_asset/heilseminare.html", shadowOf((android.webkit.WebView) d._webview1.getObject()).getLastLoadedUrl());
            // Enough permits for all remaining responses; idleUntil runs the looper until the
            // screen finishes.
            s.gate.release(10);
            idleUntil(d::isFinishing);
            // Fetched in list order, three requests in all.
            assertEquals(Arrays.asList("/meditationen/meeresrauschen.mp3", "/meditationen/inspiration.mp3", "/meditationen/stille.mp3"), fetched(s));
            assertEquals("stille.mp3", new String(java.nio.file.Files.readAllBytes(file("stille.mp3").toPath())));
            assertEquals(1, file("tiefenentspannung.mp3").length());
        }
    }

    /** A failed download (404) stops the run and closes the screen; later files are not fetched. */
    @Test
    public void failedDownloadStopsRun() throws Exception {
        startInstalled();
        // meeresrauschen.mp3 is not served, so the second request fails with 404.
        try (TestServer s = server().serve("downloads.example/meditationen/tiefenentspannung.mp3", new byte[] { 1 })
                .serve("downloads.example/meditationen/inspiration.mp3", new byte[] { 1 })) {
            click(main.mostCurrent._iaudio.getObject());
            downloadfiles d = (downloadfiles) follow();
            idleUntil(d::isFinishing);
            // The requests end at the failed file, and inspiration.mp3 is never asked for,
            // although it is served.
            assertEquals(Arrays.asList("/meditationen/tiefenentspannung.mp3", "/meditationen/meeresrauschen.mp3"), fetched(s));
            assertTrue(file("tiefenentspannung.mp3").exists());
            assertFalse(file("meeresrauschen.mp3").exists());
        }
    }

    /** Back during a download: answers the modal "Download beenden" with this button. */
    static void back(Activity a, int button) {
        // onKeyDown raises the Download beenden dialog; the answer is posted to the main looper
        // and run by idle() after the work onKeyDown queued.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            assertEquals("Download beenden", shadowOf(ShadowAlertDialog.getLatestDialog()).getTitle().toString());
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        });
        idle();
    }

    /** "Fortsetzen" goes on; "Ja, abbrechen" shows the toast and stops the run after the current file. */
    @Test
    public void backDuringDownloadAsksToStop() throws Exception {
        startInstalled();
        try (TestServer s = server()) {
            for (String f : new String[] { "tiefenentspannung.mp3", "meeresrauschen.mp3", "inspiration.mp3" })
                s.serve("downloads.example/meditationen/" + f, new byte[] { 1 });
            // With gate drained, the first file's response waits until a release.
            s.gate.drainPermits();
            main.mostCurrent.openOptionsMenu();
            android.view.Menu menu = shadowOf(main.mostCurrent).getOptionsMenu();
            for (int i = 0; i < menu.size(); i++)
                if (menu.getItem(i).getTitle().toString().equals("Audiodateien laden"))
                    ((com.android.internal.view.menu.MenuItemImpl) menu.getItem(i)).invoke();
            idle();
            downloadfiles d = (downloadfiles) follow();
            // Negative is Fortsetzen, so the run goes on.
            back(d, AlertDialog.BUTTON_NEGATIVE);
            // One permit completes the first file; the run then asks for the second, which makes
            // two requests.
            s.gate.release(1);
            idleUntil(() -> s.server.getRequestCount() == 2);
            assertTrue(file("tiefenentspannung.mp3").exists());
            assertFalse(d.isFinishing());
            // Positive is Ja, abbrechen: a toast shows, and the screen stays until the current
            // file is done.
            back(d, AlertDialog.BUTTON_POSITIVE);
            assertEquals("Geduld, Seite wird nach Download dieses Inhalts verlassen ...", ShadowToast.getTextOfLatestToast());
            assertFalse(d.isFinishing());
            s.gate.release(10);
            idleUntil(d::isFinishing);
            assertTrue(file("meeresrauschen.mp3").exists());
            // Still two requests, because the run stopped after the file that was in progress.
            assertEquals(2, s.server.getRequestCount());
        }
    }

    /** Stands in for the native PDF engine behind PdfRenderer: counts the pages of the file, each A4 (595 x 842). */
    @Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
    public static class ShadowPdfProcessor {
        /**
         * Page count found by create and returned by getNumPages.
         */
        int pages;

        /**
         * Left empty, so no native engine is set up.
         */
        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected void create(ParcelFileDescriptor fd, LoadParams params) throws java.io.IOException {
            // ISO-8859-1 maps every byte to exactly one char, so binary bytes cannot break the
            // text search.
            String pdf = new String(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), "ISO-8859-1");
            // Splits on /Type /Page markers, with optional whitespace, that are not followed by s,
            // so the /Pages tree node is left out; limit -1 keeps a trailing piece, so pieces
            // minus one is the count. The test PDF gives 3 pieces, hence 2 pages.
            pages = pdf.split("/Type\\s*/Page(?!s)", -1).length - 1;
        }

        @Implementation
        protected int getNumPages() {
            return pages;
        }

        @Implementation
        protected int getPageWidth(int page) {
            return 595;
        }

        @Implementation
        protected int getPageHeight(int page) {
            return 842;
        }

        @Implementation
        protected void renderPage(int page, Bitmap bitmap, android.graphics.Rect clip, android.graphics.Matrix m, RenderParams p, boolean b) {
            // Fills the page with opaque black plus the page index, so page 0 is 0xFF000000 and
            // page 1 is 0xFF000001, and the test can tell which page was drawn where.
            bitmap.eraseColor(0xFF000000 + page);
        }

        /**
         * There is no native page state, so retain, release and destroy do nothing.
         */
        @Implementation
        protected void retainPage(int page) {
        }

        @Implementation
        protected void releasePage(int page) {
        }

        @Implementation
        protected void ensurePdfDestroyed() {
        }
    }

    /** "Dokument" of a course lesson whose audio and PDF are present shows each page, drawn, in the scroll panel. */
    @Test
    @Config(shadows = ShadowPdfProcessor.class)
    public void documentShowsPages() throws Exception {
        sound("schlafen1.mp3", 1000);
        // Two page objects, the second written as /Type /Page with a space, which exercises the
        // pattern's optional whitespace.
        java.nio.file.Files.write(file("kursschlafen.pdf").toPath(), ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R>>endobj\n"
                + "4 0 obj<</Type /Page/Parent 2 0 R>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes());
        startInstalled();
        zeigetitel z = show("Kurs Besser Schlafen", 0);
        // Dokument shows because both the lesson's audio and the course PDF are present.
        assertEquals(View.VISIBLE, ((View) z._dokument.getObject()).getVisibility());
        click(z._dokument.getObject());
        showpdf p = (showpdf) follow();
        ViewGroup panel = (ViewGroup) p._svseiten.getPanel().getObject();
        // One child view per page.
        assertEquals(2, panel.getChildCount());
        for (int i = 0; i < 2; i++) {
            Bitmap b = ((android.graphics.drawable.BitmapDrawable) ((ImageView) panel.getChildAt(i)).getDrawable()).getBitmap();
            assertEquals(0xFF000000 + i, b.getPixel(0, 0));
            // The height follows the page ratio with integer division: a width of 1080 gives 1080
            // * 842 / 595 = 1528.
            assertEquals(b.getWidth() * 842 / 595, b.getHeight());
        }
        // The pages are stacked, so the second starts at or below the bottom of the first.
        assertTrue(panel.getChildAt(1).getTop() >= panel.getChildAt(0).getBottom());
    }
}
