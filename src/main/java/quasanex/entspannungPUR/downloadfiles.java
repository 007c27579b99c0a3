/*
 * Shows a screen that downloads, one at a time, every file named in the meditationen table with
 * Gekauft = 'j' and nonzero Laenge that is missing from starter._sounddir, while an asset web page
 * and a ticking counter are displayed. Android lifecycle callbacks are forwarded to the B4A
 * runtime through processBA and activityBA, which raise subs such as activity_create,
 * activity_pause and activity_keypress by name. Creation happens in two steps: onCreate installs
 * an empty layout, WaitForLayout polls until it has a width, and afterFirstLayout then builds
 * activityBA, initializes globals and raises create and resume. The download loop is a
 * ResumableSub state machine that yields while each HTTP job runs. It shares the static flag
 * starter._updatesfertig with the back-key handler: the handler sets the flag to stop after the
 * current file, and the loop sets it again and closes the activity when it ends.
 */
package quasanex.entspannungPUR;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class downloadfiles extends Activity implements B4AActivity {
    /**
     * Counts _timercount ticks and is shown in the _count label; activity_create never resets it,
     * so it keeps counting across re-creations within one process.
     */
    public static int _counter;
    /**
     * Counts every matching database row seen by _downloaddateien, including files that are
     * already present.
     */
    public static int _countfiles;
    public static Phone.PhoneWakeState _pw;
    public static SQL.CursorWrapper _result;
    public static SQL _sql1;
    public static Timer _timercount;
    public static B4XViewWrapper.XUI _xui;
    /**
     * Becomes true once WaitForLayout has handed control to afterFirstLayout; each onCreate resets
     * it so a new instance waits for its own layout.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps the runtime marked active and
     * mostCurrent set.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Stays true until the first activity_create in this process has been raised, and is passed to
     * it as firstTime.
     */
    static boolean isFirst = true;
    /**
     * The instance that lifecycle events and static subs act on; it is set in onCreate and
     * onResume, cleared in onPause unless dontPause, and checked so that stale instances ignore
     * late callbacks.
     */
    public static downloadfiles mostCurrent;
    /**
     * Holds a paused instance that was not finishing, so a later onCreate can finish it and leave
     * one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime created by the first onCreate and reused by later instances; static
     * subs use it to raise events and initialize the timer.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether activity_keypress exists; null means it has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public LabelWrapper _count = null;
    public WebViewWrapper _webview1 = null;
    public WebViewSettings _wvs = null;
    public LabelWrapper _lbldownload = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public zeigetitel _zeigetitel = null;
    public media _media = null;
    public starter _starter = null;
    public erfolge _erfolge = null;
    public information _information = null;
    public hintergrund _hintergrund = null;
    public showpdf _showpdf = null;
    public utils _utils = null;
    public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process creates the runtime and loads its sub table; later
        // instances close any leftover previous instance instead.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "quasanex.entspannungPUR",
                    "quasanex.entspannungPUR.downloadfiles");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (downloadfiles).");
                activity.finish();
            }
        }
        // The activity stays marked paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must run before setContentView, otherwise Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Stays cleared until afterFirstLayout publishes this instance's activityBA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Polling for the layout starts here only when startFromActivity returns true; when it
        // returns false, this method schedules nothing.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending, so only
        // mostCurrent continues.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "quasanex.entspannungPUR",
                "quasanex.entspannungPUR.downloadfiles");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives the CREATE event with all objects and the activity
        // wrapper is reinitialized; SHELL is raised only on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "quasanex.entspannungPUR.downloadfiles", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before the activity's globals sub, so activity_create runs with
        // both initialized.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (downloadfiles) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have replaced this instance, so resume is raised only if it is still
        // current.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (downloadfiles) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is invoked by reflection on API 11 and later, which makes Android
        // call onCreateOptionsMenu again with any items added during create; failures are printed
        // and ignored.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created lazily; while it is null, onCreateOptionsMenu returns false and no
        // menu is shown.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, and the item list is skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // Items flagged addToBar are shown in the action bar when there is room.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased with BA.cul, so a click raises the lowercase name
            // followed by _click.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A home tap is reported to activity_actionbarhomeclick and consumed.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return downloadfiles.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        // The sub lookup runs once per instance.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // back key is handled asynchronously on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // onKeyDown returns true at once, and the posted runnable raises activity_keypress
                // later; if that sub returns false, the runnable finishes the activity.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are handled synchronously; a key left unhandled falls through to
            // Android's default handling.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result counts as handled, the same as true.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause that arrives before afterFirstLayout has no _activity, and nothing is raised.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Any open message box is closed before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (downloadfiles) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (downloadfiles) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // activity_pause receives isFinishing as userClosed; on this screen it releases the
            // wake locks and the timer only after the download flag is set.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // With dontPause the instance stays current and the runtime is not marked paused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On first creation activityBA is still null and afterFirstLayout raises resume itself;
        // later resumes are posted so they run after this callback returns.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The runtime gets the full result first; the hook receives only the two codes, not the
        // Intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // One event is raised per permission, and grantResults is indexed as if it has the
            // same length as permissions.
            Object[] args = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Loads the class named by the package plus ".main" and calls its static
            // initializeProcessGlobals; any failure, including a missing class or method, is
            // rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        // The layout is loaded before anything else touches the views.
        mostCurrent._activity.LoadLayout("downloadFiles", mostCurrent.activityBA);
        utils._settitle(mostCurrent.activityBA, mostCurrent._activity);
        // Raises timercount_tick every 1000 ms, so the counter label advances once per second.
        _timercount.Initialize(processBA, "timercount", 1000L);
        _timercount.setEnabled(true);
        // A keep-alive and a partial wake lock keep the device awake while files download;
        // activity_pause releases them only once the download flag is set.
        Phone.PhoneWakeState.KeepAlive(processBA, true);
        Phone.PhoneWakeState.PartialLock(processBA);
        mostCurrent._webview1.setJavaScriptEnabled(true);
        mostCurrent._webview1.setZoomEnabled(false);
        WebViewSettings.setLoadsImagesAutomatically(mostCurrent._webview1.getObject(), true);
        _xui = new B4XViewWrapper.XUI();
        mostCurrent._webview1.LoadUrl(B4XViewWrapper.XUI.FileUri(File.getDirAssets(), "heilseminare.html"));
        // Each activity_create queries the database again and starts a new download loop.
        _downloaddateien();
        return "";
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // Back opens a dialog whose positive button is "Ja, abbrechen" and whose negative button
        // is "Fortsetzen". Choosing the positive button sets starter._updatesfertig, which the
        // loop checks after the current file, so the screen closes only then. Back always returns
        // true, so runDirectly never finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int answer = Common.Msgbox2(BA.ObjectToCharSequence("Wollen Sie den Download jetzt abbrechen ?\nKein Problem, sie k\u00f6nnen ihn mit dem Download Button (unten 2. von links) jederzeit sp\u00e4ter fortsetzen oder nur einzelne Inhalte bei Aufruf laden."),
                    BA.ObjectToCharSequence("Download beenden"), "Ja, abbrechen", "", "Fortsetzen",
                    (Bitmap) Common.Null, mostCurrent.activityBA);
            if (answer == DialogResponse.POSITIVE) {
                Common.LogImpl("85963781", "Downloadseite wird verlassen, Download sollte beenden!", 0);
                starter._updatesfertig = true;
                Common.ToastMessageShow(BA.ObjectToCharSequence("Geduld, Seite wird nach Download dieses Inhalts verlassen ..."),
                        false);
            }
            return true;
        }
        // For any other key false is returned, runDirectly reports the key unhandled, and
        // Android's default handling applies.
        return false;
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        // While a download runs, the locks and the timer stay active even when the activity is
        // paused.
        if (starter._updatesfertig) {
            Phone.PhoneWakeState.ReleaseKeepAlive();
            Phone.PhoneWakeState.ReleasePartialLock();
            _timercount.setEnabled(false);
        }
        return "";
    }

    public static String _downloaddateien() throws Exception {
        List list = new List();
        int row = 0;
        // The flag is cleared at the start so an earlier cancel does not stop this run
        // immediately.
        starter._updatesfertig = false;
        _countfiles = 0;
        // The database file "dateien" in the internal directory is opened only the first time,
        // with create set to false.
        if (!_sql1.IsInitialized()) {
            _sql1.Initialize(File.getDirInternal(), "dateien", false);
        }
        _result = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql1.ExecQuery("Select Dateiname from meditationen where Gekauft = 'j' and Laenge <> 0"));
        _result.setPosition(0);
        list.Initialize();
        // With zero rows lastRow is -1, the loop is skipped, and the empty list makes the download
        // loop close the activity at once.
        int lastRow = _result.getRowCount() - 1;
        // collect purchased files that are not yet present locally
        for (; row <= lastRow; row++) {
            _result.setPosition(row);
            // Example: 3 matching rows with one file already in the sound directory leave
            // _countfiles at 3 and 2 names in the list.
            _countfiles++;
            String fileName = _result.GetString("Dateiname");
            if (!File.Exists(starter._sounddir, fileName)) {
                list.Add(fileName);
            }
        }
        // The cursor is closed before the loop starts, because the loop continues asynchronously
        // after this method returns.
        _result.Close();
        _downloadmany(list);
        return "";
    }

    public static void _downloadmany(List list) throws Exception {
        // Starts at state 0 and runs synchronously until the first WaitFor, then returns control
        // to the caller.
        new ResumableSub_DownloadMany(null, list).resume(processBA, null);
    }

    public static String _globals() throws Exception {
        // Sets the background color and creates fresh view wrappers for each activity instance;
        // initializeGlobals raises this sub before activity_create.
        mostCurrent._activity.setColor(Color.LTGRAY);
        mostCurrent._count = new LabelWrapper();
        mostCurrent._webview1 = new WebViewWrapper();
        mostCurrent._wvs = new WebViewSettings();
        mostCurrent._lbldownload = new LabelWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _countfiles = 0;
        _result = new SQL.CursorWrapper();
        _sql1 = new SQL();
        _pw = new Phone.PhoneWakeState();
        _timercount = new Timer();
        _counter = 0;
        return "";
    }

    public static String _timercount_tick() throws Exception {
        // Runs once per second while the timer is enabled.
        _counter++;
        mostCurrent._count.setText(BA.ObjectToCharSequence(_counter));
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * The body is empty: WaitFor hands the finished job to the waiting ResumableSub_DownloadMany,
     * which reads it from result[0].
     */
    public static void _jobdone(httpjob job) throws Exception {}

    /**
     * Downloads the given files one after another; stops on a failed download or when the user cancels.
     */
    public static class ResumableSub_DownloadMany extends BA.ResumableSub {
        /**
         * The iteration state lives in fields because resume returns at each wait and continues
         * later from the saved state.
         */
        BA.IterableList group3;
        int groupLen3;
        int index3;
        String _url = "";
        String _link = "";
        httpjob _j = null;
        File.OutputStreamWrapper _o = null;
        downloadfiles parent;
        List _links;

        public ResumableSub_DownloadMany(downloadfiles parent, List list) {
            this.parent = parent;
            _links = list;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // Each case sets the next state and either continues the loop or returns to wait;
                // state -1 ends the sub.
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Each file is fetched from this prefix followed by its name.
                        _url = "https://downloads.example/meditationen/";
                        continue;
                    // Prepares iteration over the list and moves to the loop test in state 17.
                    case 1:
                        {
                            state = 16;
                            group3 = _links;
                            index3 = 0;
                            groupLen3 = group3.getSize();
                            state = 17;
                            continue;
                        }
                    // Starts the HTTP download for _link, shows its name in _lbldownload, and
                    // waits for jobdone; resume later re-enters at state 19.
                    case 3:
                        {
                            state = 4;
                            _j = new httpjob();
                            _j._initialize(processBA, "", getObject());
                            _j._username = "<USERNAME>";
                            _j._password = "<PASSWORD>";
                            _j._jobname = _link;
                            _j._download(_url + _j._jobname);
                            mostCurrent._lbldownload.setText(BA.ObjectToCharSequence("Download von "
                                    + _j._jobname));
                            Common.LogImpl("86160397", "Download von " + _j._jobname + " gestartet", 0);
                            Common.WaitFor("jobdone", processBA, this, _j);
                            state = 19;
                            return;
                        }
                    // A successful job goes on to be saved in state 6; a failed one goes to state
                    // 8.
                    case 4:
                        state = 9;
                        if (_j._success) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    // Writes the response body to a file with the job's name in starter._sounddir;
                    // with append set to false, an existing file is overwritten.
                    case 6:
                        {
                            state = 9;
                            _o = new File.OutputStreamWrapper();
                            Common.LogImpl("86160401", "Download von: " + _j._jobname + " beendet", 0);
                            _o = File.OpenOutput(starter._sounddir, _j._jobname, false);
                            File.Copy2(_j._getinputstream().getObject(), _o.getObject());
                            _o.Close();
                            continue;
                        }
                    // A failed download releases its job and jumps to state 16, skipping every
                    // remaining file.
                    case 8:
                        state = 9;
                        _j._release();
                        state = 16;
                        continue;
                    // The job is released after its data has been saved.
                    case 9:
                        {
                            state = 10;
                            _j._release();
                            continue;
                        }
                    // If the back-key dialog has set starter._updatesfertig, the loop ends through
                    // state 12; otherwise it advances to the next file.
                    case 10:
                        {
                            state = 15;
                            if (starter._updatesfertig) {
                                state = 12;
                            }
                            continue;
                        }
                    case 12:
                        state = 15;
                        state = 16;
                        continue;
                    case 15:
                        state = 18;
                        continue;
                    // Sets the flag so activity_pause releases the locks and timer, then finishes
                    // the activity; state -1 makes the next loop turn return.
                    case 16:
                        {
                            state = -1;
                            starter._updatesfertig = true;
                            mostCurrent._activity.Finish();
                            continue;
                        }
                    // Example: with 2 names, indexes 0 and 1 each go through state 3, and at index
                    // 2 the loop reaches state 16.
                    case 17:
                        state = 16;
                        if (index3 < groupLen3) {
                            state = 3;
                            _link = BA.ObjectToString(group3.Get(index3));
                        }
                        continue;
                    case 18:
                        state = 17;
                        index3++;
                        continue;
                    // Takes the completed job delivered by the jobdone event.
                    case 19:
                        state = 4;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Raises activity_resume only if the instance that posted this message is still current when
     * it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            downloadfiles current = mostCurrent;
            if (current != null && current == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (downloadfiles) Resume **");
                // mostCurrent is checked again right before the event is raised.
                if (current != mostCurrent) {
                    return;
                }
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises activity_keypress either from a posted run or directly, and finishes the activity
     * when back is left unhandled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // Only an explicit false counts as unhandled; null or true means the sub handled the
            // key.
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has been measured, then starts afterFirstLayout once per
     * instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout) {
                return;
            }
            if (mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The layout params are pinned to the measured height and width before
            // afterFirstLayout builds the activity.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
