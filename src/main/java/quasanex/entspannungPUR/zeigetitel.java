/*
 * Shows one meditation or course entry from the starter module's shared cursor: its title, its
 * description as HTML in a WebView, and buttons to play it, buy it, open its document or move to a
 * neighbouring row. The Android lifecycle part builds a BALayout in onCreate and polls with
 * WaitForLayout until the layout has a width. It then runs afterFirstLayout, which creates the
 * activity-level BA, initializes globals and raises activity_create and activity_resume; later
 * resumes are posted through ResumeMessage. Android callbacks are forwarded as named events or
 * hooks through the static processBA, and handlers reach views through the static mostCurrent.
 * Download, purchase and delete actions are resumable subs: state machines that return at each
 * WaitFor and are resumed with the awaited event's arguments.
 */
package quasanex.entspannungPUR;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class zeigetitel extends Activity implements B4AActivity{
	/**
	 * The instance that events act on. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. The static handlers below dereference it, so they assume a current
	 * instance exists.
	 */
	public static zeigetitel mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a measured layout. Each onCreate resets it so that a
	 * new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; that event receives it
	 * as its firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and reused by later instances. It is static so
	 * that event handlers and runnables can reach it without an instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA that stays null until afterFirstLayout runs; onResume uses that null to tell
	 * a first creation from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; while it is null, onCreateOptionsMenu reports that there is no
     * menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps processBA marked active and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process creates processBA, loads its handler subs and
        // records the display density for layout scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "quasanex.entspannungPUR", "quasanex.entspannungPUR.zeigetitel");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (zeigetitel).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a false constant, so the title bar is always removed; requestFeature
		// must run before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Drops the link to the previous activity BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; wl is also
        // passed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the handler until the layout has a width, then pins the layout params to
	 * the measured size and calls afterFirstLayout once. It stops early if the work is already
	 * done or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the measured size as explicit layout params, so later views are laid out
			// against this size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime once the layout has a size, then raises create followed by
	 * resume. The order matters: the globals must exist before activity_create loads the layout
	 * into them.
	 */
	private void afterFirstLayout() {
        // An older instance whose poll fires after a newer instance was created does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "quasanex.entspannungPUR", "quasanex.entspannungPUR.zeigetitel");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The shell runtime check receives extra SHELL and CREATE events, and the activity wrapper
        // is rebuilt afterwards for it.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			
            processBA.raiseEvent2(null, true, "CREATE", true, "quasanex.entspannungPUR.zeigetitel", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals of the main class run first, then this activity's globals, which create
        // the view wrappers that activity_create binds.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (zeigetitel) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or replaced this one; in that case the
		// resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (zeigetitel) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during create appear. Reflection keeps the
        // call off builds older than API 11.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists, and it is enabled through reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime culture, so a click raises
			// "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // A home button press becomes activity_actionbarhomeclick; other items fall back to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       // The event is raised only when a handler exists, so the lookup avoids raising events that
       // have no handler.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handle passed to HTTP jobs so that their completion is routed back to this activity.
     */
    public static Class<?> getObject() {
		return zeigetitel.class;
	}
    /**
     * Caches whether the key handlers exist; null means not yet checked, so each instance looks
     * them up once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and the handler runs later from the
			// handler queue. There, a false result can still finish the activity, but it can no
			// longer pass the key to the default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress. A null or true result consumes the key. A false result on Back
		 * finishes the activity; for example, KEYCODE_BACK with false leads to finish() and a
		 * return of true. A false result on any other key returns false, so the default handling
		 * runs.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with keypress, a null or true result consumes the key; false passes it to the
			// default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance that never reached afterFirstLayout, or that was replaced, skips the pause
        // event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before pausing.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (zeigetitel) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (zeigetitel) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause, the event is raised but the activity stays marked active and stays
        // current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not a finish remembers this instance, so a newly created instance can
        // close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted instead of raised directly, so it runs after the current
        // callback returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
          // The result goes to the runtime first; the hook receives only the request and result
          // codes, not the data.
          processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Posted by onResume. Another instance may become current between posting and running, so the
	 * weak reference is compared with mostCurrent before anything is raised.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			zeigetitel current = mostCurrent;
			if (current == null || current != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (zeigetitel) Resume **");
            // mostCurrent is checked again just before the event, after the pause flag and the log
            // line.
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}
	/**
	 * Raises the globals sub of this activity, which recreates its view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// The permission at index i is paired with grantResults[i], turned into a granted flag.
		for (int i = 0;i < permissions.length;i++) {
			// One event is raised per requested permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null,0, "activity_permissionresult", true, o);
		}
			
	}
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, such
     * as a missing class, is rethrown unchecked and stops the activity's creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * View wrappers created empty by _globals and bound when the ZeigeTitel layout is loaded.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _sprachdatei = null;
public anywheresoftware.b4a.objects.ButtonWrapper _dokument = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _kaufen = null;
public quasanex.entspannungPUR.utils _utils = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vor = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _naechste = null;
public anywheresoftware.b4a.objects.WebViewWrapper _textwebview = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _textviewsetting = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbottom = null;
public b4a.example.dateutils _dateutils = null;
public quasanex.entspannungPUR.main _main = null;
public quasanex.entspannungPUR.media _media = null;
public quasanex.entspannungPUR.starter _starter = null;
public quasanex.entspannungPUR.erfolge _erfolge = null;
public quasanex.entspannungPUR.downloadfiles _downloadfiles = null;
public quasanex.entspannungPUR.information _information = null;
public quasanex.entspannungPUR.hintergrund _hintergrund = null;
public quasanex.entspannungPUR.showpdf _showpdf = null;
public quasanex.entspannungPUR.httputils2service _httputils2service = null;
/**
 * Loads the layout, sets the title through utils and colours the title label and start button with
 * the starter's colour.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ZeigeTitel",mostCurrent.activityBA);
mostCurrent._utils._settitle(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._lbltitel.setTextColor(mostCurrent._starter._farbe);
mostCurrent._sprachdatei.setTextColor(mostCurrent._starter._farbe);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Closes any download progress dialog left open when the screen pauses.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _activity_resume() throws Exception{
// The current cursor row is read again on every resume, so the screen shows whatever row the
// shared cursor points to.
_meditation_lesen();
return "";
}
/**
 * True only for the folders "Kurs Achtsamkeit" and "Kurs Liebevolle Beziehungen".
 */
public static boolean  _allgemeinerkaufkurs() throws Exception{
if ((mostCurrent._starter._kursordner).equals("Kurs Achtsamkeit") || (mostCurrent._starter._kursordner).equals("Kurs Liebevolle Beziehungen")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static void  _dateiloeschen_click() throws Exception{
// Runs the state machine until its first WaitFor; the dialog result resumes it later.
ResumableSub_dateiLoeschen_Click rsub = new ResumableSub_dateiLoeschen_Click(null);
rsub.resume(processBA, null);
}
/**
 * Each case is one step; state holds the next step, and -1 ends the sub. Cases reached after a
 * WaitFor (such as 17) read the awaited event's arguments from result.
 */
public static class ResumableSub_dateiLoeschen_Click extends BA.ResumableSub {
public ResumableSub_dateiLoeschen_Click(quasanex.entspannungPUR.zeigetitel parent) {
this.parent = parent;
}
quasanex.entspannungPUR.zeigetitel parent;
String _filedel = "";
Object _sf = null;
int _dialogresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_filedel = "";
_sf = new Object();
if (true) break;

case 1:
this.state = 16;
// If the sound file exists, a confirmation is asked; if not, only a toast is shown.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._sounddir,mostCurrent._starter._soundfile)) {
this.state = 3;
}else {
this.state = 15;
}
if (true) break;

case 3:
this.state = 4;
// The file to delete is named by the cursor's Dateiname column, the same column that
// meditation_lesen copied into soundfile.
_filedel = mostCurrent._starter._cursorresult.GetString("Dateiname");
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Die Datei "+mostCurrent._starter._sounddir+"/"+_filedel+" wirklich löschen, z.B. weil Sie unvollständig geladen wurde? Datei kann anschliessend neu geladen werden"),BA.ObjectToCharSequence("Datei löschen"),"Ja","Abbruch","Nein",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
// Returns from the sub; the msgbox_result event resumes it in state 17 with the chosen
// DialogResponse in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, (_sf));
this.state = 17;
return;
case 17:
this.state = 4;
_dialogresult = (Integer) result[0];
;
 if (true) break;

case 4:
this.state = 13;
// Only "Ja" (POSITIVE) deletes. Abbruch and Nein skip to state 13, which still closes the screen.
if (_dialogresult==DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 12;
// If the first delete reports failure, state 9 calls Delete once more and ignores its outcome.
if (anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._sounddir,_filedel)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._sounddir,_filedel);
 if (true) break;

case 12:
this.state = 13;
;
 if (true) break;

case 13:
this.state = 16;
;
// Finishes the activity after any dialog answer; the toast path in state 15 does not finish it.
mostCurrent._activity.Finish();
 if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Die Audiodatei existiert nicht physisch, daher kann nichts gelöscht werden."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 16:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _dokument_click() throws Exception{
// Opens the entry's document, downloading it first when it is not in the sound folder.
ResumableSub_dokument_click rsub = new ResumableSub_dokument_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_dokument_click extends BA.ResumableSub {
public ResumableSub_dokument_click(quasanex.entspannungPUR.zeigetitel parent) {
this.parent = parent;
}
quasanex.entspannungPUR.zeigetitel parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// If the document is already present, the flow goes straight to state 8 and opens showpdf.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._sounddir,mostCurrent._starter._dokument)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// _inhaltladen returns a wrapper that WaitFor("complete") watches; its boolean result arrives in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (_inhaltladen(mostCurrent._starter._dokument)));
this.state = 9;
return;
case 9:
this.state = 4;
_success = (Boolean) result[0];
;
if (true) break;

case 4:
this.state = 7;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Fehler beim Laden, evtl. kein Internet?"),anywheresoftware.b4a.keywords.Common.False);
// After a failed download, the sub ends here without opening showpdf.
if (true) return ;
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("showpdf"));
if (true) break;

            }
        }
    }
}
public static String  _globals() throws Exception{
// Recreates every view wrapper of this activity as an empty object before a layout binds it.
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._sprachdatei = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dokument = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._kaufen = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vor = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._naechste = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._textwebview = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._textviewsetting = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
mostCurrent._panelbottom = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _heilseminare_click() throws Exception{
// Opens the course site in the browser through a view intent.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(new Phone.PhoneIntents().OpenBrowser("https://kurse.example/")));
return "";
}
/**
 * Starts the download sub and returns its wrapper at the first WaitFor. Callers wait for
 * "complete" on that wrapper to get the success flag.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _inhaltladen(String _sdatei) throws Exception{
ResumableSub_inhaltladen rsub = new ResumableSub_inhaltladen(null,_sdatei);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_inhaltladen extends BA.ResumableSub {
public ResumableSub_inhaltladen(quasanex.entspannungPUR.zeigetitel parent,String _sdatei) {
this.parent = parent;
this._sdatei = _sdatei;
}
quasanex.entspannungPUR.zeigetitel parent;
String _sdatei;
quasanex.entspannungPUR.httpjob _j = null;
String _url = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _o = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
// Ending through state -1 completes the sub with a null result.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_j = new quasanex.entspannungPUR.httpjob();
_url = "https://kurse.example/meditationen/";
// The job reports back to this activity. The file name serves as the job name, which the download
// URL appends to the base path and which also names the saved file.
_j._initialize(processBA,"",zeigetitel.getObject());
_j._username /*String*/  = "user@kurse.example";
_j._password /*String*/  = "YOUR_PASSWORD";
_j._jobname /*String*/  = _sdatei;
_j._download(_url+_j._jobname /*String*/ );
// A progress dialog blocks the screen until state 4 hides it, on success or on failure.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Download von "+anywheresoftware.b4a.keywords.Common.CRLF+_j._jobname /*String*/ +" läuft"+anywheresoftware.b4a.keywords.Common.CRLF+"Bitte etwas Geduld..."));
// The jobdone event resumes the sub in state 5 with the finished job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (quasanex.entspannungPUR.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Only a successful job writes a file; a failure goes straight to the cleanup in state 4.
if (_j._success /*boolean*/ ) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_o = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
anywheresoftware.b4a.keywords.Common.LogImpl("83538960","downloadfiles.download: "+_j._jobname /*String*/ +" geladen",0);
// Append is false, so an existing file with the same name in the sound folder is overwritten.
_o = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._sounddir,_j._jobname /*String*/ ,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_o.getObject()));
_o.Close();
 if (true) break;

case 4:
this.state = -1;
;
// The job is released and the dialog hidden on both paths before the job's success flag is
// returned.
_j._release /*String*/ ();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_j._success /*boolean*/ );return;}
if (true) break;

            }
        }
    }
}
/**
 * These subs are empty and share their names with the events awaited by WaitFor in this file.
 */
public static void  _jobdone(quasanex.entspannungPUR.httpjob _j) throws Exception{
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Updates the screen after a purchase: the buy image is hidden, the start button is shown and the
 * starter's gekauft flag becomes "j".
 */
public static String  _jetztgekauft() throws Exception{
mostCurrent._kaufen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sprachdatei.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._starter._gekauft = "j";
mostCurrent._sprachdatei.setText(BA.ObjectToCharSequence("Starten"));
return "";
}
public static void  _kaufen_click() throws Exception{
// Starts the purchase flow, which pauses first while the billing client connects.
ResumableSub_Kaufen_Click rsub = new ResumableSub_Kaufen_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Kaufen_Click extends BA.ResumableSub {
public ResumableSub_Kaufen_Click(quasanex.entspannungPUR.zeigetitel parent) {
this.parent = parent;
}
quasanex.entspannungPUR.zeigetitel parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Connects the starter's billing client if needed; billing_connected resumes the sub in state 27
// with the connection result.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, (Object)(mostCurrent._starter._billing.ConnectIfNeeded(processBA)));
this.state = 27;
return;
case 27:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 1:
this.state = 26;
// A failed connection ends with a toast in state 25.
if (_result.getIsSuccess()) { 
this.state = 3;
}else {
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 19;
// Courses choose a product by folder; single entries use "1" followed by the sound file name. For
// example, soundfile "abc" queries product "1abc".
if (mostCurrent._utils._istkurs(mostCurrent.activityBA)) { 
this.state = 6;
}else {
this.state = 18;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// the product to buy depends on the course folder
this.state = 16;
// switchObjectToInt returns the index of the first argument that equals True. For example, "Kurs
// Achtsamkeit" gives index 1 and state 11. If no folder matches, state stays 16 and _sf keeps its
// earlier value.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(mostCurrent._starter._kursordner).equals("Kurs Besser Schlafen"),(mostCurrent._starter._kursordner).equals("Kurs Achtsamkeit"),(mostCurrent._starter._kursordner).equals("Kurs Liebevolle Beziehungen"),(mostCurrent._starter._kursordner).contains("Enneagramm"))) {
case 0: {
this.state = 9;
break; }
case 1: {
this.state = 11;
break; }
case 2: {
this.state = 13;
break; }
case 3: {
this.state = 15;
break; }
}
if (true) break;

case 9:
this.state = 16;
_sf = mostCurrent._starter._billing.QuerySkuDetails(processBA,"inapp",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("kursschlafen")}));
 if (true) break;

case 11:
this.state = 16;
_sf = mostCurrent._starter._billing.QuerySkuDetails(processBA,"inapp",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("1kursachtsamkeit")}));
 if (true) break;

case 13:
this.state = 16;
_sf = mostCurrent._starter._billing.QuerySkuDetails(processBA,"inapp",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("kursliebevollebeziehungen")}));
 if (true) break;

case 15:
this.state = 16;
_sf = mostCurrent._starter._billing.QuerySkuDetails(processBA,"inapp",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("enneagramm")}));
 if (true) break;

case 16:
this.state = 19;
;
 if (true) break;

case 18:
this.state = 19;
_sf = mostCurrent._starter._billing.QuerySkuDetails(processBA,"inapp",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("1"+mostCurrent._starter._soundfile)}));
 if (true) break;

case 19:
this.state = 20;
// billing_skuquerycompleted resumes the sub in state 28 with the result in result[0] and the list
// of product details in result[1].
anywheresoftware.b4a.keywords.Common.WaitFor("billing_skuquerycompleted", processBA, this, (_sf));
this.state = 28;
return;
case 28:
this.state = 20;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
;
if (true) break;

case 20:
this.state = 23;
// The purchase starts only when the query succeeded and returned exactly one product.
if (_result.getIsSuccess() && _skudetails.getSize()==1) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// The purchase flow is launched with that single product.
_result = mostCurrent._starter._billing.LaunchBillingFlow(processBA,(anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper(), (com.android.billingclient.api.ProductDetails)(_skudetails.Get((int) (0))))));
 if (true) break;

case 23:
this.state = 26;
;
 if (true) break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Fehler beim Starten des Bezahlprozesses"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 26:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_skuquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _skudetails) throws Exception{
}
/**
 * Returns true if any row of the folder in meditationen has ListId equal to _id, checking rows in
 * ListId order and logging each row read. An empty result gives a loop limit of -1, so the loop is
 * skipped and false is returned. The cursor is closed on both paths.
 */
public static boolean  _lektiondarfspielen(String _kursordner,int _id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _readsql = null;
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_readsql = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_readsql.Initialize();
_readsql.Append("Select Dateiname,ListId,AnzahlGespielt from meditationen where Interpret=? order by ListId");
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._sql1.ExecQuery2(_readsql.ToString(), new String[]{_kursordner}));
{
final int step12 = 1;
final int limit12 = (int) (_c.getRowCount()-1);
// The loop steps from 0 up to rowCount-1; step12 is always 1.
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12))) {
_c.setPosition(_i);
anywheresoftware.b4a.keywords.Common.LogImpl("83014667","Titel:"+_c.GetString("Dateiname")+" ID:"+BA.NumberToString(_c.GetInt("ListId"))+" Gespielt: "+BA.NumberToString(_c.GetInt("AnzahlGespielt")),0);
if (_c.GetInt("ListId")==_id) { 
_c.Close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
_c.Close();
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Copies the current cursor row into the starter's shared fields, then sets up the buttons and
 * loads the text. If reading or parsing a column throws, the activity finishes and the rest is
 * skipped.
 */
public static String  _meditation_lesen() throws Exception{
try {
mostCurrent._starter._soundfile = mostCurrent._starter._cursorresult.GetString("Dateiname");
// Laenge is parsed as a double and truncated, so "12.7" becomes 12.
mostCurrent._starter._laenge = (int) (Double.parseDouble(mostCurrent._starter._cursorresult.GetString("Laenge")));
mostCurrent._starter._beschreibung = mostCurrent._starter._cursorresult.GetString("Beschreibung");
mostCurrent._starter._kursordner = mostCurrent._starter._cursorresult.GetString("Interpret");
mostCurrent._starter._anzgespielt = mostCurrent._starter._cursorresult.GetInt("AnzahlGespielt");
mostCurrent._starter._gekauft = mostCurrent._starter._cursorresult.GetString("Gekauft");
// StartPosition is read as text and truncated the same way.
mostCurrent._starter._quickstartpos = (int) (Double.parseDouble(mostCurrent._starter._cursorresult.GetString("StartPosition")));
mostCurrent._starter._grafik = mostCurrent._starter._cursorresult.GetString("Grafik");
mostCurrent._starter._dokument = mostCurrent._starter._cursorresult.GetString("Dokument");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._activity.Finish();
if (true) return "";
 };
// Every button is hidden first; the cases below show only those that apply.
mostCurrent._sprachdatei.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sprachdatei.setText(BA.ObjectToCharSequence("Starten"));
mostCurrent._kaufen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelbottom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dokument.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A nonzero length marks a playable entry; a zero length shows the text alone.
if (mostCurrent._starter._cursorresult.GetInt("Laenge")!=0) { 
{
// The index of the first true test picks the case: 0 when the file exists, 1 when it is missing
// and bought ("j"), 2 when it is missing and not bought ("n"). Any other gekauft value matches
// none, so no button is shown.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._sounddir,mostCurrent._starter._soundfile),(anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._sounddir,mostCurrent._starter._soundfile)==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._starter._gekauft).equals("j")),(anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._sounddir,mostCurrent._starter._soundfile)==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._starter._gekauft).equals("n")))) {
case 0:
mostCurrent._sprachdatei.BringToFront();
mostCurrent._sprachdatei.setVisible(anywheresoftware.b4a.keywords.Common.True);
// For courses, the document button is shown only when Dokument is not blank after trimming.
if (mostCurrent._utils._istkurs(mostCurrent.activityBA)) { 
mostCurrent._starter._dokument = mostCurrent._starter._dokument.trim();
if ((mostCurrent._starter._dokument).equals("") == false) { 
mostCurrent._dokument.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._dokument.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._starter._anzgespielt==0) { 
// Only runs for lessons never played (AnzahlGespielt 0); it checks whether the lesson's ListId
// appears in its course folder.
if (_lektiondarfspielen(mostCurrent._starter._kursordner,mostCurrent._starter._cursorresult.GetInt("ListId"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("82818091","Kursordner:"+mostCurrent._starter._kursordner,0);
mostCurrent._sprachdatei.BringToFront();
mostCurrent._sprachdatei.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._sprachdatei.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
 break;
case 1:
mostCurrent._sprachdatei.BringToFront();
mostCurrent._sprachdatei.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
case 2:
// Versions 1, 2, 10, 12 and 3 map to indices 0 to 4, and each of them shows the buy image. Any
// other version leaves it hidden.
switch (BA.switchObjectToInt(mostCurrent._starter._version,1,2,10,12,3)) {
case 0:
case 1:
mostCurrent._kaufen.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._kaufen.BringToFront();
 break;
case 2:
case 3:
mostCurrent._kaufen.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._kaufen.BringToFront();
 break;
case 4:
mostCurrent._kaufen.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._kaufen.BringToFront();
 break;
}
 break;
}
}
;
 }else {
// without a length no player is needed, only the text is shown
mostCurrent._textwebview.SetLayout((int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._panelbottom.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._textwebview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._textwebview.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
// A failure while building the text is only logged; the buttons set above stay as they are.
try {
_settext();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("82818138","SetText konnte nicht laden!, vermutlich wg. Getstring!",0);
 };
return "";
}
public static String  _menu_click() throws Exception{
mostCurrent._activity.OpenMenu();
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _naechste_click() throws Exception{
// Moves forward only while a later row exists. For example, with 5 rows and position 4, the toast
// is shown instead.
if (mostCurrent._starter._cursorresult.getPosition()<mostCurrent._starter._cursorresult.getRowCount()-1) { 
mostCurrent._starter._cursorresult.setPosition((int) (mostCurrent._starter._cursorresult.getPosition()+1));
_meditation_lesen();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Letzter Eintrag erreicht!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds the entry's HTML: an optional centred picture followed by the description. The font size
 * comes from the saved "schriftgroesse" setting, or 22 when that setting is empty; a non-numeric
 * value throws and is caught by meditation_lesen.
 */
public static String  _settext() throws Exception{
String _groesse = "";
String _text = "";
String _grafik = "";
_groesse = mostCurrent._starter._cfgmanager.GetString("schriftgroesse");
if ((_groesse).equals("") == false) { 
mostCurrent._starter._cfgschriftgroesse = (int) (Double.parseDouble(_groesse));
 }else {
mostCurrent._starter._cfgschriftgroesse = (int) (22);
 };
_text = mostCurrent._starter._cursorresult.GetString("Beschreibung");
mostCurrent._lbltitel.setText(BA.ObjectToCharSequence(mostCurrent._starter._cursorresult.GetString("Titel")));
_grafik = "";
// The comparison with Null is by reference, so only an actual null skips the column.
if (mostCurrent._starter._cursorresult.GetString("Grafik")!= anywheresoftware.b4a.keywords.Common.Null) { 
_grafik = mostCurrent._starter._cursorresult.GetString("Grafik");
 };
// The text "null" is also treated as no picture.
if ((_grafik).equals("null")) { 
_grafik = "";};
mostCurrent._textviewsetting.setDefaultFontSize((android.webkit.WebView)(mostCurrent._textwebview.getObject()),mostCurrent._starter._cfgschriftgroesse);
// Outside courses, the picture test chooses between the assets folder and the sound folder;
// courses always take the picture from the assets.
if (mostCurrent._utils._istkurs(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
if ((_grafik).equals("") == false) { 
// a picture missing in the sound folder is taken from the assets
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._sounddir,_grafik)==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._sounddir,_grafik)==anywheresoftware.b4a.keywords.Common.False) { 
_text = "<center><img src=File:///android_asset/"+_grafik+" width='100%' height='auto'/></br></br></center>"+_text;
 }else {
_text = "<center><img src=File://"+mostCurrent._starter._sounddir+"/"+_grafik+" width='100%' height='auto'/></br></br></center>"+_text;
 };
 };
 }else {
if ((_grafik).equals("") == false) { 
_text = "<center><img src=File:///android_asset/"+_grafik+" width='100%' height='auto'/></br></br></center>"+_text;
 };
 };
// The title label was set from the Titel column above; the WebView receives the page as one HTML
// string.
mostCurrent._textwebview.LoadHtml("<html><body>"+_text+"</body></html>");
return "";
}
public static void  _sprachdatei_click() throws Exception{
// Plays the entry, downloading the sound file first when it is missing but bought.
ResumableSub_Sprachdatei_Click rsub = new ResumableSub_Sprachdatei_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Sprachdatei_Click extends BA.ResumableSub {
public ResumableSub_Sprachdatei_Click(quasanex.entspannungPUR.zeigetitel parent) {
this.parent = parent;
}
quasanex.entspannungPUR.zeigetitel parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// A missing file that is not bought skips the download and still opens the media activity.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._sounddir,mostCurrent._starter._soundfile)==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._starter._gekauft).equals("j")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (_inhaltladen(mostCurrent._starter._soundfile)));
this.state = 9;
return;
case 9:
this.state = 4;
_success = (Boolean) result[0];
;
 if (true) break;

case 4:
this.state = 7;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Fehler beim Laden, evtl. kein Internet?"),anywheresoftware.b4a.keywords.Common.False);
// After a failed download, the sub ends without opening the media activity.
if (true) return ;
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = -1;
;
// The media activity is started and reads the starter's fields that meditation_lesen filled.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("media"));
if (true) break;

            }
        }
    }
}
public static String  _vor_click() throws Exception{
// Moves back only while the position is above 0; at row 0 a toast is shown instead.
if (mostCurrent._starter._cursorresult.getPosition()>0) { 
mostCurrent._starter._cursorresult.setPosition((int) (mostCurrent._starter._cursorresult.getPosition()-1));
_meditation_lesen();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erster Eintrag erreicht!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
