/*
 * Robolectric tests that drive the app's main screen through AppDriver's static helpers and check
 * what the user sees and what gets stored. Tests of the first-installation dialogs begin with
 * start(), and the others begin with startInstalled(). State is shared through starter's static
 * fields, the default SharedPreferences read by starter._cfgmanager, the database behind
 * starter._sql1 and the app's external files folder. A test seeds preferences, files or rows
 * before starting, answers dialogs in the order the app raises them, and reads each started intent
 * with nextStarted().
 */
package quasanex.entspannungPUR;

import static org.junit.Assert.*;
import static quasanex.entspannungPUR.AppDriver.*;

import android.content.Intent;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Process;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /** Defaults stored, catalogue copied to "dateien", one label per category in starter's colour. */
    @Test
    public void startShowsCategories() throws Exception {
        // A first start with no stored preferences; the checks below read what it wrote before any
        // dialog is answered.
        start();
        assertEquals("18", starter._cfgmanager.GetString("schriftgroesse"));
        // The default audioDir is what starter._rps.GetSafeDirDefaultExternal gives for an empty
        // subfolder.
        assertEquals(starter._rps.GetSafeDirDefaultExternal(""), starter._cfgmanager.GetString("audioDir"));
        // The catalogue database lives in the internal folder under the name dateien, the same
        // file firstInstallationMergesTheCatalogue seeds before starting.
        assertTrue(new java.io.File(anywheresoftware.b4a.objects.streams.File.getDirInternal(), "dateien").exists());
        assertEquals(Arrays.asList("Entspannung", "Inspiration", "Kurs Besser Schlafen", "Stille Meditation"), categories());
        // The inner panel of _sv holds the category labels in list order, so child 0 is the
        // Entspannung label.
        android.widget.TextView first = (android.widget.TextView) ((android.view.ViewGroup) main.mostCurrent._sv.getPanel().getObject()).getChildAt(0);
        assertEquals(starter._farbe, first.getCurrentTextColor());
    }

    /** The menu icon opens the options menu with its eight items. */
    @Test
    public void menuIconOpensMenu() throws Exception {
        main m = startInstalled();
        // Clicking the icon opens the options menu, and menu(m) then yields its items in display
        // order, which the list below fixes.
        click(m._menu.getObject());
        List<String> titles = new ArrayList<String>();
        for (MenuItem mi : menu(m))
            titles.add(mi.getTitle().toString());
        assertEquals(Arrays.asList("Einstellungen", "meditation-portal.example", "Audiodateien laden", "App bewerten",
                "App empfehlen", "Hilfe", "Alle Lumora Apps", "Über mich"), titles);
    }

    /** The header, hilfe and the link menu items open their pages. */
    @Test
    public void linksOpenPages() throws Exception {
        main m = startInstalled();
        click(m._gifheader.getObject());
        // Each click starts one view intent, and nextStarted() is read right after it, so every
        // check pairs with the click just before.
        assertEquals("https://meditation-portal.example/", nextStarted().getDataString());
        click(m._hilfe.getObject());
        assertEquals("https://meditation-portal.example/kontakt/", nextStarted().getDataString());
        chooseMenu(m, "meditation-portal.example");
        assertEquals("https://meditation-portal.example/", nextStarted().getDataString());
        chooseMenu(m, "Über mich");
        assertEquals("https://meditation-portal.example/ueber-mich/", nextStarted().getDataString());
        chooseMenu(m, "Alle Lumora Apps");
        // This item differs from the others: it starts a view intent on a store search rather than
        // a web page.
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://search?q=pub:Lumora", i.getDataString());
    }

    /**
     * The app's external files folder, which is the sound folder the app ends up using; it is
     * created if missing so files can be written into it at once.
     */
    static File soundDir() {
        File d = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        d.mkdirs();
        return d;
    }

    /**
     * Writes a one-byte file, creating the folder first; only its existence matters, and its
     * length of 1 tells it apart from a real copy.
     */
    static File touch(File dir, String name) throws Exception {
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), new byte[] { 1 }).toFile();
    }

    /**
     * Runs a one-value query on the app's own connection starter._sql1, binding args to the ?
     * marks in order; tests join several columns with '|' to compare them in one string.
     */
    static String db(String query, String... args) {
        return starter._sql1.ExecQuerySingleResult2(query, args);
    }

    /**
     * Editor on the default SharedPreferences; values committed before starting are what
     * starter._cfgmanager reads, as the audioDir checks show.
     */
    static SharedPreferences.Editor prefs() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    /**
     * Title of the most recent alert dialog, used to see which step of a dialog chain is showing.
     */
    static String title() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /** The terms show nutzung.txt; "Raus aus der APP" closes the app and goes no further. */
    @Test
    public void firstInstallationTermsCanCloseTheApp() throws Exception {
        // Stores a different audioDir, so the old-folder question would follow the terms.
        File old = oldFolder();
        main m = start();
        assertEquals("Nutzungsbedingungen", title());
        assertEquals(anywheresoftware.b4a.objects.streams.File.ReadString("AssetsDir", "nutzung.txt"), dialogMessage().toString());
        // The negative button of the terms dialog is the one that leaves the app.
        answer(BUTTON_NEGATIVE);
        assertTrue(m.isFinishing());
        // audioDir still names the old folder, which shows that no later installation step ran.
        assertEquals(old.getPath(), starter._cfgmanager.GetString("audioDir"));
    }

    /** Files present are marked bought; the merge inserts, updates and keeps; Appversion.txt; "Ja" opens downloads. */
    @Test
    public void firstInstallationMergesTheCatalogue() throws Exception {
        // Seeds the catalogue database before starting, so the merge meets three cases: a missing
        // row, an altered row and a missing direktkauf row.
        File dateien = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dateien");
        dateien.getParentFile().mkdirs();
        Files.copy(RuntimeEnvironment.getApplication().getAssets().open("dateienentspannungpur"), dateien.toPath());
        SQLiteDatabase d = SQLiteDatabase.openDatabase(dateien.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Deleted row: the merge must insert it again from the catalogue, as not bought.
        d.execSQL("delete from meditationen where Dateiname = 'abendruhe.mp3'");
        // Altered row: the merge restores Titel but keeps the stored Gekauft and AnzahlGespielt,
        // giving Tiefenentspannung|n|5.
        d.execSQL("update meditationen set Titel = 'Alt', Gekauft = 'n', AnzahlGespielt = 5 where Dateiname = 'tiefenentspannung.mp3'");
        // Deleted code: the merge inserts it again with Reserviert 1 and Monat 2.
        d.execSQL("delete from direktkauf where Code = 'CODE-B2'");
        d.close();
        // A file already in the sound folder makes its row bought ('j') during the merge.
        touch(soundDir(), "schlafen1.mp3");
        start();
        // No audioDir is stored, so accepting the terms leads straight to the merge and then to
        // the download question.
        answer(BUTTON_POSITIVE);
        assertEquals("Audiodateien laden ?", title());
        assertEquals("Tiefenentspannung|n|5", db("select Titel || '|' || Gekauft || '|' || AnzahlGespielt from meditationen where Dateiname = ?", "tiefenentspannung.mp3"));
        assertEquals("Abendruhe|n", db("select Titel || '|' || Gekauft from meditationen where Dateiname = ?", "abendruhe.mp3"));
        assertEquals("j", db("select Gekauft from meditationen where Dateiname = ?", "schlafen1.mp3"));
        // The count of 8 includes the reinserted row, so a merge that added rows twice would fail
        // here.
        assertEquals("8", db("select count(*) from meditationen"));
        assertEquals("1|2", db("select Reserviert || '|' || Monat from direktkauf where Code = ?", "CODE-B2"));
        // Answering yes to the download question writes Appversion.txt into the sound folder and
        // then starts downloadfiles.
        answer(BUTTON_POSITIVE);
        assertEquals("2", new String(Files.readAllBytes(new File(soundDir(), "Appversion.txt").toPath())));
        assertEquals(downloadfiles.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * An old sound folder holding one .mp3 and one other file, stored as audioDir together with a
     * font size, so that start() finds an earlier installation's settings.
     */
    static File oldFolder() throws Exception {
        File old = new File(RuntimeEnvironment.getApplication().getFilesDir(), "alt");
        touch(old, "tiefenentspannung.mp3");
        touch(old, "notiz.txt");
        prefs().putString("audioDir", old.getPath()).putString("schriftgroesse", "18").commit();
        return old;
    }

    /** Another stored folder: "Ok, verschiebe meine Dateien", write access granted: .mp3 moved, the rest deleted. */
    @Test
    public void firstInstallationMovesTheOldFolder() throws Exception {
        File old = oldFolder();
        main m = start();
        // Accepting the terms leads to the cleanup question, because the stored audioDir differs
        // from the default folder.
        answer(BUTTON_POSITIVE);
        assertEquals("Ich möchte etwas bereinigen!", title());
        // Positive is the move choice, and the app asks for write access before moving anything.
        answer(BUTTON_POSITIVE);
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
        // The dialog shown next is answered with its neutral button; at this point audioDir
        // already names the new folder, before any file has moved.
        answer(BUTTON_NEUTRAL);
        assertEquals(soundDir().getPath(), starter._cfgmanager.GetString("audioDir"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Delivers the result by hand, with request code 1 and result 0
        // (PackageManager.PERMISSION_GRANTED); idle() then runs the move.
        m.onRequestPermissionsResult(1, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, new int[] { 0 });
        idle();
        assertTrue(new File(soundDir(), "tiefenentspannung.mp3").exists());
        // The old folder ends up empty: the .mp3 was moved and notiz.txt deleted.
        assertEquals(0, old.list().length);
        // _updatesfertig marks the catalogue merge as finished after the move.
        assertTrue(starter._updatesfertig);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An old folder that cannot be listed: nothing is moved, the catalogue is still merged. */
    @Test
    public void firstInstallationMergesWhenTheOldFolderIsGone() throws Exception {
        // A path that does not exist, so listing the old folder fails.
        prefs().putString("audioDir", "/nicht/vorhanden").putString("schriftgroesse", "18").commit();
        main m = start();
        // The same answers as in the move test: terms, move, the neutral dialog, then a granted
        // result, here without granting the permission to the shadow application.
        answer(BUTTON_POSITIVE);
        answer(BUTTON_POSITIVE);
        answer(BUTTON_NEUTRAL);
        m.onRequestPermissionsResult(1, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, new int[] { 0 });
        idle();
        // The merge still finishes although nothing could be moved.
        assertTrue(starter._updatesfertig);
    }

    /** "Lade Sie erneut" reads the catalogue at once and leaves the old folder alone. */
    @Test
    public void firstInstallationCanLeaveTheOldFolder() throws Exception {
        File old = oldFolder();
        start();
        answer(BUTTON_POSITIVE);
        // Negative is Lade Sie erneut: the merge runs at once, with no permission request.
        answer(BUTTON_NEGATIVE);
        assertTrue(starter._updatesfertig);
        // Both files stay in the old folder, and none is copied to the new one.
        assertEquals(2, old.list().length);
        assertFalse(new File(soundDir(), "tiefenentspannung.mp3").exists());
    }

    /** The eighth start asks for a rating; "Ja" opens the store page and writes rating.txt. */
    @Test
    public void ratingPromptOnTheEighthStart() throws Exception {
        // With rateCounter at 7, this start raises it to 8, the start on which the prompt shows;
        // audioDir is set to soundDir() so that rating.txt lands there.
        prefs().putString("audioDir", soundDir().getPath()).putString("rateCounter", "7").commit();
        startInstalled();
        assertEquals("8", starter._cfgmanager.GetString("rateCounter"));
        assertEquals("Gefällt Ihnen die App ?", title());
        // Yes opens the package's store page and writes rating.txt, which ratingCounterAndAnswers
        // shows stops the counting.
        answer(BUTTON_POSITIVE);
        assertEquals("market://details?id=quasanex.entspannungPUR", nextStarted().getDataString());
        assertTrue(new File(soundDir(), "rating.txt").exists());
    }

    /** Starts are counted until rating.txt exists; "Jetzt nicht" writes nothing, "Nie bewerten" writes it. */
    @Test
    public void ratingCounterAndAnswers() throws Exception {
        main m = startInstalled();
        // After startInstalled() the counter reads 2, below the prompt threshold, so no dialog
        // shows.
        assertEquals("2", starter._cfgmanager.GetString("rateCounter"));
        assertNull(ShadowAlertDialog.getLatestDialog());
        // The star icon opens the same rating dialog; neutral is Jetzt nicht, which leaves no
        // rating.txt, so the counting goes on.
        click(m._sterne.getObject());
        answer(BUTTON_NEUTRAL);
        assertFalse(new File(soundDir(), "rating.txt").exists());
        startInstalled();
        assertEquals("3", starter._cfgmanager.GetString("rateCounter"));
        chooseMenu(main.mostCurrent, "App bewerten");
        // Negative is Nie bewerten: no page opens, but rating.txt is written.
        answer(BUTTON_NEGATIVE);
        assertNull(nextStarted());
        assertTrue(new File(soundDir(), "rating.txt").exists());
        startInstalled();
        // With rating.txt present, the next start leaves the counter at 3.
        assertEquals("3", starter._cfgmanager.GetString("rateCounter"));
    }

    /** A category opens its list; the rows tell header, downloaded, loop and not bought apart. */
    @Test
    public void categoryListRows() throws Exception {
        // Rows are built when a category is opened, so files are placed before openCategory, and
        // the category is reopened after every change.
        main m = startInstalled();
        touch(soundDir(), "tiefenentspannung.mp3");
        touch(soundDir(), "meeresrauschen.mp3");
        openCategory("Entspannung");
        ListView lv = m._lvdateien.getObject();
        // Each expected row lists its texts separated by ' | ', with [picture] where the row shows
        // an image; the header row has a blank detail text.
        assertEquals(Arrays.asList("Entspannungsübungen |  ", "Tiefenentspannung | 20 min | [picture]",
                "Abendruhe | Für 2,49 € netto kaufen", "Meeresrauschen | LOOP Meditation | [picture]"), rows(lv));
        // With the files gone, the downloaded rows switch to the load-on-first-use texts.
        new File(soundDir(), "tiefenentspannung.mp3").delete();
        new File(soundDir(), "meeresrauschen.mp3").delete();
        // A bought .mp4 entry is inserted to bring out the streaming text; it comes fifth in the
        // reopened list.
        starter._sql1.ExecNonQuery("insert into meditationen (ListId,Interpret,Titel,Laenge,Dateiname,Gekauft,AnzahlGespielt)"
                + " values (9,'Entspannung','Vortrag',30,'vortrag.mp4','j',0)");
        // back() returns to the categories, so that openCategory rebuilds the list.
        back(m);
        openCategory("Entspannung");
        assertEquals("Tiefenentspannung | 20 min, wird bei erster Nutzung geladen", rows(lv).get(1));
        assertEquals("Meeresrauschen | LOOP-Audio wird bei erster Nutzung geladen | [picture]", rows(lv).get(3));
        assertEquals("Vortrag | 30 min, kostenloses Streaming", rows(lv).get(4));
    }

    /** Course rows: the full course price, then once downloaded no picture, and the heart once played. */
    @Test
    public void courseRows() throws Exception {
        main m = startInstalled();
        // Nothing is downloaded yet, so each lesson row shows the price of the whole course.
        openCategory("Kurs Besser Schlafen");
        ListView lv = m._lvdateien.getObject();
        assertEquals(Arrays.asList("Lektion 1: Ankommen | 12 min, kompletter Kurs 19,99€ netto",
                "Lektion 2: Loslassen | 14 min, kompletter Kurs 19,99€ netto"), rows(lv));
        touch(soundDir(), "schlafen1.mp3");
        touch(soundDir(), "schlafen2.mp3");
        // Lesson 2, counted as played once, gets the picture; lesson 1, downloaded but unplayed,
        // gets none.
        starter._sql1.ExecNonQuery("update meditationen set AnzahlGespielt = 1 where Dateiname = 'schlafen2.mp3'");
        back(m);
        openCategory("Kurs Besser Schlafen");
        assertEquals(Arrays.asList("Lektion 1: Ankommen | 12 min", "Lektion 2: Loslassen | 14 min | [picture]"), rows(lv));
    }

    /** Inspiration and Stille Meditation open their one entry; Stille copies its audio first. */
    @Test
    public void singleEntryCategoriesOpenTheEntry() throws Exception {
        startInstalled();
        // Inspiration holds one entry, so opening it starts zeigetitel with that file in
        // starter._soundfile instead of showing a list.
        openCategory("Inspiration");
        assertEquals(zeigetitel.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("inspiration.mp3", starter._soundfile);
        openCategory("Stille Meditation");
        assertEquals(zeigetitel.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("stille.mp3", starter._soundfile);
        // Stille copies stille.mp3 and gong.mp3 into the sound folder; more than 1000 bytes tells
        // a real copy from a one-byte touch() file.
        assertTrue(new File(soundDir(), "stille.mp3").length() > 1000);
        assertTrue(new File(soundDir(), "gong.mp3").length() > 1000);
    }

    /** The category icon switches list and categories; Back goes to the categories, then closes the app. */
    @Test
    public void categoryIconAndBack() throws Exception {
        main m = startInstalled();
        // From the categories panel, the icon switches to a list of seven rows and hides the
        // panel.
        click(m._ikategorie.getObject());
        assertEquals(7, rows(m._lvdateien.getObject()).size());
        assertFalse(m._pnlauswahl.getVisible());
        // Back from that list closes the app, and the shadow records the process kill.
        back(m);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Clears the recorded kill so that the later wasKilled checks see only new ones.
        ShadowProcess.clearKilledProcesses();
        // The icon switches back to the categories panel.
        click(m._ikategorie.getObject());
        assertTrue(m._pnlauswahl.getVisible());
        openCategory("Entspannung");
        // Back from an opened category returns to the panel without ending the process; a second
        // Back from the panel does end it.
        back(m);
        assertTrue(m._pnlauswahl.getVisible());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        back(m);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** A row opens in zeigetitel; a long click asks, and "Ja, löschen" deletes the file. */
    @Test
    public void rowOpensAndLongClickDeletes() throws Exception {
        main m = startInstalled();
        File f = touch(soundDir(), "tiefenentspannung.mp3");
        openCategory("Entspannung");
        ListView lv = m._lvdateien.getObject();
        // Position 1 is the first entry, because row 0 is the category header; idle() runs the
        // posted click work.
        lv.performItemClick(null, 1, 1);
        idle();
        assertEquals(zeigetitel.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("tiefenentspannung.mp3", starter._soundfile);
        // The long click asks before deleting, and negative keeps the file.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
        idle();
        assertTrue(dialogMessage().toString().startsWith("Datei tiefenentspannung.mp3 wirklich löschen ?"));
        answer(BUTTON_NEGATIVE);
        assertTrue(f.exists());
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
        idle();
        // Positive deletes the file and refreshes the list, so the row shows the load-on-first-use
        // text again.
        answer(BUTTON_POSITIVE);
        assertFalse(f.exists());
        assertEquals("Tiefenentspannung | 20 min, wird bei erster Nutzung geladen", rows(lv).get(1));
    }

    /** "Jetzt auswählen" opens a random entry of the category; in a course a toast. */
    @Test
    public void randomChoice() throws Exception {
        main m = startInstalled();
        openCategory("Entspannung");
        // Jetzt auswählen opens the Denke / Sprich dialog, and positive makes the pick.
        click(m._lautowahl.getObject());
        assertEquals("Denke / Sprich", title());
        answer(BUTTON_POSITIVE);
        assertEquals(zeigetitel.class.getName(), nextStarted().getComponent().getClassName());
        // The pick is random, so any of the three entries of the category passes, but never the
        // header.
        assertTrue(Arrays.asList("tiefenentspannung.mp3", "abendruhe.mp3", "meeresrauschen.mp3").contains(starter._soundfile));
        // Rebuilds the categories panel so that another category can be opened while the list is
        // showing.
        m._fillkategorien();
        openCategory("Kurs Besser Schlafen");
        click(m._lautowahl.getObject());
        answer(BUTTON_POSITIVE);
        // In a course no entry is started; a toast shows instead, since lessons must be played in
        // order.
        assertNull(nextStarted());
        assertEquals("Kurse müssen in der Reihenfolge gehört werden!", ShadowToast.getTextOfLatestToast());
    }

    /** The settings screen offers 12 … 30; the size chosen is the one zeigetitel's text uses. */
    @Test
    public void settingsFontSize() throws Exception {
        main m = startInstalled();
        chooseMenu(m, "Einstellungen");
        // The menu item starts the preference activity; the icon below starts it again, so that
        // follow() gives an instance to inspect.
        assertEquals(de.amberhome.objects.preferenceactivity.class.getName(), nextStarted().getComponent().getClassName());
        click(m._einstellungen.getObject());
        PreferenceActivity p = (PreferenceActivity) follow();
        ListPreference size = (ListPreference) p.findPreference("schriftgroesse");
        // Ten sizes from 12 to 30 in steps of 2, with 18 as the stored default.
        assertEquals(Arrays.asList("12", "14", "16", "18", "20", "22", "24", "26", "28", "30"), Arrays.asList(size.getEntryValues()));
        assertEquals("18", size.getValue());
        // Setting 26 writes the preference, and a zeigetitel opened afterwards reads it into its
        // web view's default font size.
        size.setValue("26");
        openCategory("Entspannung");
        m._lvdateien.getObject().performItemClick(null, 1, 1);
        zeigetitel z = (zeigetitel) follow();
        assertEquals(26, z._textwebview.getObject().getSettings().getDefaultFontSize());
    }

    /** "Google Play Link" goes by email where WhatsApp is missing, else to WhatsApp. */
    @Test
    public void recommendTheApp() throws Exception {
        main m = startInstalled();
        String link = "https://play.google.com/store/apps/details?id=quasanex.entspannungPUR";
        click(m._teilen.getObject());
        // Positive in the share dialog is the store-link choice; without the messenger package
        // installed, it goes to a chooser whose inner intent carries the link as EXTRA_TEXT.
        answer(BUTTON_POSITIVE);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registers the package com.whatsapp with the shadow package manager; the same choice made
        // from the menu then targets that package directly, with text ending in the link.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        chooseMenu(m, "App empfehlen");
        answer(BUTTON_POSITIVE);
        Intent i = nextStarted();
        assertEquals("com.whatsapp", i.getPackage());
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
    }

    /** "Hilfe" shows the help page. */
    @Test
    public void helpPage() throws Exception {
        chooseMenu(startInstalled(), "Hilfe");
        information i = (information) follow();
        // The information screen's web view loads the help page from the bundled assets.
        assertEquals("file:///android_asset/UeberAppEntspannungPur.html", shadowOf(i._textwebview.getObject()).getLastLoadedUrl());
    }

    /** The achievements list the entries played, with how often. */
    @Test
    public void achievements() throws Exception {
        main m = startInstalled();
        // Only played entries are listed, so one entry played 3 times gives a single row.
        starter._sql1.ExecNonQuery("update meditationen set AnzahlGespielt = 3 where Dateiname = 'tiefenentspannung.mp3'");
        // the third view of mainform.layout: the erfolge icon
        click(((android.view.ViewGroup) m._gifheader.getObject().getParent()).getChildAt(2));
        erfolge e = (erfolge) follow();
        assertEquals(Arrays.asList("Tiefenentspannung | 3 mal gespielt"), rows(e._lverfolge.getObject()));
    }

    /** Purchases are restored at start; the stand-in has none, so nothing is marked bought. */
    @Test
    public void restorePurchasesChangesNothing() throws Exception {
        startInstalled();
        // idle() runs the purchase restore started at launch; the count of bought rows stays at
        // the catalogue's 5.
        idle();
        assertEquals("5", db("select count(*) from meditationen where Gekauft = 'j'"));
    }
}
