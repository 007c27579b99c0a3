/*
 * Runs the app's main screen. Android lifecycle callbacks are passed to a process-wide BA object,
 * which raises named events such as activity_create, activity_resume, keypress and permission
 * results into the static underscore handlers further down. Those handlers share state through the
 * starter module's fields: category filter, current cursor, chosen sound file, the sql1 database
 * and the config manager. They also share the view wrappers reached through mostCurrent. The
 * screen switches between a scroll panel of category labels and a two-line list of entries from
 * the meditationen table. The longer flows (terms dialog, audio-directory move, catalogue merge,
 * rating and share prompts) are resumable state machines that return at each WaitFor or Sleep and
 * carry on when the awaited event calls resume again.
 */
package quasanex.entspannungPUR;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.whatsapp.Whatssapp;

import de.amberhome.objects.preferenceactivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. It is set in onCreate and onResume, and onPause
	 * clears it unless dontPause is set. Every static handler reaches its views and activityBA
	 * through this field, so they only work while it is non-null.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false on every onCreate. WaitForLayout stops polling once afterFirstLayout sets it
	 * to true.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised, and passed to it as
	 * FirstTime. Later re-creations of the activity get false.
	 */
	static boolean isFirst = true;
    /**
     * Set before the module initialisers run, so initializeProcessGlobals runs them at most once
     * per process, even when one of them throws.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by the whole process and created only by the first onCreate that finds it null, so it
	 * outlives re-created activity instances.
	 */
	public static BA processBA;
	/**
	 * Built per instance in afterFirstLayout and null until then. onResume uses that null to tell
	 * a first start from a return to the screen.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and does not mark
     * the process as paused.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether the key handlers exist. Null means not looked up yet, and the
     * first key event fills the cache once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static Map _gifscache = null;
public Common __c = null;
/**
 * Name of the HTML file chosen in _ueberapp_click right before the Information activity is
 * started.
 */
public static String _infodatei = "";
/**
 * Runtime-permission helper created in _process_globals. loadNewContent uses it for the safe
 * external directory and the write-permission request, whose answer comes back through
 * onRequestPermissionsResult.
 */
public static RuntimePermissions _rp = null;
public dateutils _dateutils = null;
public zeigetitel _zeigetitel = null;
public media _media = null;
public starter _starter = null;
public erfolge _erfolge = null;
public downloadfiles _downloadfiles = null;
public information _information = null;
public hintergrund _hintergrund = null;
public showpdf _showpdf = null;
public utils _utils = null;
public httputils2service _httputils2service = null;

	/**
	 * Creates processBA on the first start, ends any stale earlier instance, and installs an empty
	 * BALayout. Handler events are not raised here: they wait until the layout has a real size,
	 * which WaitForLayout detects.
	 */
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "quasanex.entspannungPUR", "quasanex.entspannungPUR.main");
            // Registers this class's handler methods with processBA, so that later event names can
            // be matched to them.
            processBA.loadHtSubs(this.getClass());
	        // The display density is stored for later dip-to-pixel conversions. Only the first
	        // onCreate sets it.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout raises the first resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a false constant, so the title feature is always removed. Android
		// requires requestFeature before setContentView, which is why this comes before the layout
		// is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        // Drops the old activity BA reference. afterFirstLayout stores the new one once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true. wl is handed to
        // that call as well.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has been measured with a non-zero width. It then pins
     * the measured width and height into the layout params, sets afterFirstLayout and runs the
     * activity setup exactly once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Polling stops if setup has already happened, or if no instance is current because
            // the activity was paused meanwhile.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds the activity-level BA bound to the layout, wraps the activity, and runs the global
     * initialisers. It then raises activity_create with isFirst, followed by activity_resume. The
     * second mostCurrent check is needed because activity_create may finish this activity or start
     * another one, and onPause has then already cleared mostCurrent, so no resume may be raised.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "quasanex.entspannungPUR", "quasanex.entspannungPUR.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids are counted again from zero for the views created for this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: it sends the SHELL event on the first run, then a CREATE event carrying
        // the BA objects and the density, and then re-binds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "quasanex.entspannungPUR.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals such as _rp come first, then per-instance view
        // wrappers in _globals, and only then activity_create, whose handler uses all of them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt through reflection, so menu items added during
        // activity_create appear. This only happens on SDK 11 and later.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Menu items are only collected here, in call order. The list is created lazily on the first
	 * add, and onCreateOptionsMenu turns the items into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
					    MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// The click event name is lower-cased, so the item registered as UeberApp raises
			// ueberapp_click, which reaches _ueberapp_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action-bar home button is reported as activity_actionbarhomeclick and consumed. Every
    // other item goes to the default handling.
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
    // The hook may change the menu, and the method always returns true so the menu is always
    // shown.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	public static Class<?> getObject() {
		return main.class;
	}
    /**
     * A hook may consume the key first. If an activity_keypress handler exists, Back on SDK 18 and
     * later is consumed at once and handled on a posted runnable. Other keys are handled directly,
     * and only a false result lets the default key handling run.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
	/**
	 * Raises activity_keypress for one key code. A null or true result means the key was consumed.
	 * A false result for Back finishes the activity here, and a false result for any other key is
	 * passed back as not handled.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, as from a handler that returns nothing, counts as consumed.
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
    /**
     * Same pattern as onKeyDown for activity_keyup, without a delayed path for Back. A null or
     * true result consumes the release.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls see it instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before the first layout or for an instance that is no longer current. Otherwise
     * it dismisses open message boxes and raises activity_pause, with isFinishing passed as
     * UserClosed. It clears mostCurrent unless dontPause is set, and remembers an unfinished
     * instance in previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// The weak reference is dropped once this instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, and raises activity_resume only if that same instance is still
     * current when the message runs. A resume posted before a quick pause or replacement is
     * therefore dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected  void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to processBA first. The hook receives only the request and result codes,
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and creates fresh view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Permissions and grant results are paired by index. For example, a denied write-storage
        // request becomes the pair (permission name, false), which the permission-result state
        // machine sends to its catalogue-only branch.
        for (int i = 0;i < permissions.length;i++) {
            // Each permission is raised as its own event.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Raises the lower-cased event name with _click appended, passing the item title as sender. It
     * returns true so Android treats the click as handled.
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
     * Uses non-short-circuit ORs over the mostCurrent of each listed activity. The result is true
     * when any of them is non-null, and the literal false does not change it.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null | false | zeigetitel.mostCurrent != null | media.mostCurrent != null
                | erfolge.mostCurrent != null | downloadfiles.mostCurrent != null | information.mostCurrent != null
                | showpdf.mostCurrent != null;
    }
    /**
     * Runs each module's _process_globals in a fixed order. A checked exception from any of them
     * is rethrown unchecked, and because the flag is already set the initialisers are not tried
     * again.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                dateutils._process_globals();
                _process_globals();
                zeigetitel._process_globals();
                media._process_globals();
                starter._process_globals();
                erfolge._process_globals();
                downloadfiles._process_globals();
                information._process_globals();
                hintergrund._process_globals();
                showpdf._process_globals();
                utils._process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

/**
 * These view wrappers are recreated empty in _globals and filled when _loadlayout loads mainform.
 * Whether _pnlauswahl is initialised is the test used elsewhere for whether the layout is loaded.
 */
public B4XViewWrapper.XUI _xui = null;
public ScrollViewWrapper _sv = null;
public ListViewWrapper _lvdateien = null;
public LabelWrapper _lautowahl = null;
public PanelWrapper _pnlauswahl = null;
/**
 * Row spacing and label height in pixels for the category panel. They are set in _loadlayout from
 * the screen size and are 0 until then; on a screen of at most 5 inches they are 60 dip and 59
 * dip.
 */
public static int _height = 0;
public static int _height1 = 0;
public ImageViewWrapper _einstellungen = null;
public ImageViewWrapper _menu = null;
public ImageViewWrapper _iaudio = null;
public ImageViewWrapper _ikategorie = null;
public PanelWrapper _panelbottom = null;
public ImageViewWrapper _hilfe = null;
public ImageViewWrapper _sterne = null;
public ImageViewWrapper _teilen = null;
public ImageViewWrapper _gifheader = null;

/**
 * Loads the layout only on the first creation in the process. Later creations get fresh,
 * uninitialised wrappers from _globals and rely on _fillkategorien or _listedateien to load the
 * layout. It also copies the bundled database, builds the settings screen, adds menu items, runs
 * the rating counter, and starts either the first-install flow or marks updates as done.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) {
_loadlayout(mostCurrent._starter._version);
}
// The bundled database is copied from the assets to the internal directory on every creation.
// EinlesenDateien opens that copy to merge it into sql1.
File.Copy(File.getDirAssets(),mostCurrent._starter._databasename,File.getDirInternal(),mostCurrent._starter._databasename);
_createpreferencescreen();
mostCurrent._starter._ph.SetScreenOrientation(processBA,1);
// Each second argument becomes an event name with _click appended. For example, einstellungen
// reaches _einstellungen_click and sterne reaches _sterne_click.
mostCurrent._activity.AddMenuItem2(BA.ObjectToCharSequence("Einstellungen"),"einstellungen",Common.LoadBitmap(File.getDirAssets(),"config.png").getObject());
mostCurrent._activity.AddMenuItem2(BA.ObjectToCharSequence("meditation-portal.example"),"homepage",Common.LoadBitmap(File.getDirAssets(),"liste.png").getObject());
mostCurrent._activity.AddMenuItem2(BA.ObjectToCharSequence("Audiodateien laden"),"audioladen",Common.LoadBitmap(File.getDirAssets(),"download.png").getObject());
mostCurrent._activity.AddMenuItem2(BA.ObjectToCharSequence("App bewerten"),"sterne",Common.LoadBitmap(File.getDirAssets(),"stern.png").getObject());
mostCurrent._activity.AddMenuItem2(BA.ObjectToCharSequence("App empfehlen"),"teilen",Common.LoadBitmap(File.getDirAssets(),"share.png").getObject());
mostCurrent._activity.AddMenuItem2(BA.ObjectToCharSequence("Hilfe"),"UeberApp",Common.LoadBitmap(File.getDirAssets(),"help32.png").getObject());
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Alle Lumora Apps"),"chitaoapp");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u00dcber mich"),"UeberUns");
// Until the user has rated (or declined), count the starts and ask for a rating on every seventh one
if (!File.Exists(mostCurrent._starter._sounddir,"rating.txt")) {
// The counter is kept as text in the config manager. An empty value means no earlier start and is
// treated as 1. On the first start 1 becomes 2, which leaves remainder 2 and shows no prompt. The
// prompt appears when the incremented value is 8, 15, 22 and so on.
String _counter = mostCurrent._starter._cfgmanager.GetString("rateCounter");
if (_counter.equals("")) {
_counter = BA.NumberToString(1);
}
// Parsed through a double, so stored values such as 8.0 are read correctly as well.
mostCurrent._starter._ratecounter = (int) Double.parseDouble(_counter);
mostCurrent._starter._ratecounter++;
mostCurrent._starter._cfgmanager.SetString("rateCounter",BA.NumberToString(mostCurrent._starter._ratecounter));
if (mostCurrent._starter._ratecounter % 7 == 1) {
_sterne_click();
}
}
// On a first install loadNewContent eventually sets updatesfertig through EinlesenDateien.
// Otherwise the flag is set here at once.
if (mostCurrent._starter._ersteinstallation) {
_loadnewcontent();
}else {
mostCurrent._starter._updatesfertig = true;
}
mostCurrent._starter._restorepurchases();
return "";
}
/**
 * Back while the entry list is showing returns to the categories, unless the filter is already the
 * all-entries value %, in which case the app exits. Back while the category panel is visible
 * exits. It returns true to consume Back, and false for any other key, so those keys get the
 * default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode == KeyEvent.KEYCODE_BACK) {
if (mostCurrent._pnlauswahl.getVisible()==Common.False) {
if ((mostCurrent._starter._kategorie).equals("%")) {
Common.ExitApplication();
}else {
_fillkategorien();
};
return true;
}else {
Common.ExitApplication();
};
};
return false;
}
/**
 * Runs the permission-result state machine at once, with no parent instance.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
ResumableSub_Activity_PermissionResult rsub = new ResumableSub_Activity_PermissionResult(null,_permission,_result);
rsub.resume(processBA, null);
}
/**
 * Reacts only to the write-storage permission. If granted, it lists the old audio directory and
 * moves its files behind a progress dialog, then reads the catalogue. If the listing throws, it
 * reads the catalogue without moving anything. If denied, it reads the catalogue directly. Other
 * permissions are only logged.
 */
public static class ResumableSub_Activity_PermissionResult extends BA.ResumableSub {
public ResumableSub_Activity_PermissionResult(main parent,String _permission,boolean _result) {
this.parent = parent;
this._permission = _permission;
this._result = _result;
}
main parent;
String _permission;
boolean _result;
List _l = null;
boolean _notaccessible = false;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        // state chooses the next step. Each case sets the step that follows, and a return leaves
        // the loop until resume is called again.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_l = new List();
_notaccessible = false;
Common.LogImpl("8524292","Permission: "+Common.SmartStringFormatter("",(Object)(_permission))+" Result: "+Common.SmartStringFormatter("",(Object)(_result)),0);
break;

case 1:
this.state = 14;
if (_result && (_permission).equals("android.permission.WRITE_EXTERNAL_STORAGE")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_l.Initialize();
break;

case 4:
this.state = 9;
// catchState 8 arms the handler for the listing step. The catch block below jumps there when
// ListFiles throws.
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
// The old audio directory may not be readable
_l = File.ListFiles(mostCurrent._starter._altesaudioverzeichnis);
break;

case 8:
this.state = 9;
this.catchState = 0;
// If the old directory cannot be listed, nothing is moved and the catalogue is read at once.
_notaccessible = true;
_einlesendateien();
break;

case 9:
this.state = 10;
this.catchState = 0;
// The log shows whether the list was initialised. It stays initialised even after a failed
// listing, because Initialize already ran.
Common.LogImpl("8524300","Liste von Dateien zum Umkopieren initialisiert "+BA.ObjectToString(_l.IsInitialized()),0);
break;

case 10:
this.state = 13;
if (!_notaccessible) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Ihre Inhalte werden in das neue Verzeichnis verschoben, bitte etwas Geduld"));
// copyOldFiles runs until its first Sleep and returns a wrapper. WaitFor suspends this machine
// until that wrapper raises complete, and resume then continues at state 18.
Common.WaitFor("complete", processBA, this, _copyoldfiles(mostCurrent._starter._altesaudioverzeichnis,mostCurrent._starter._sounddir,_l));
this.state = 18;
return;

case 18:
this.state = 13;
// result[0] is copyOldFiles's return value: false when a copy failed and the loop stopped, true
// when every entry was handled.
_success = (Boolean) result[0];
Common.ProgressDialogHide();
_einlesendateien();
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 17;
if (!_result && (_permission).equals("android.permission.WRITE_EXTERNAL_STORAGE")) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
_einlesendateien();
break;

case 17:
this.state = -1;
break;

            }
        } catch (Exception e) {
            // catchState 0 means no handler is armed, so the exception propagates. Otherwise
            // control jumps to the handler state, and the exception is recorded as the last
            // exception.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Reloads the font-size setting and empties the starter's file list. It then shows either every
 * entry or the category panel, depending on zeigealle. The item click and long-click handlers also
 * call it to rebuild the view.
 */
public static String  _activity_resume() throws Exception{
_handleconfigsettings();
mostCurrent._starter._listdateien.Initialize();
if (mostCurrent._starter._zeigealle==Common.True) { 
_listedateien();
 }else {
_fillkategorien();
 };
return "";
}
public static String  _audioladen_click() throws Exception{
// updatesfertig is cleared before the download activity starts. EinlesenDateien sets it to true
// again.
mostCurrent._starter._updatesfertig = Common.False;
Common.StartActivity(processBA,"downloadfiles");
return "";
}
/**
 * Opens a store search intent, through ACTION_VIEW, for a fixed publisher query.
 */
public static String  _chitaoapp_click() throws Exception{
IntentWrapper _inew = null;
_inew = new IntentWrapper();
_inew.Initialize(_inew.ACTION_VIEW,"market://search?q=pub:Lumora");
Common.StartActivity(processBA,(Object)(_inew.getObject()));
return "";
}
/**
 * Starts the move immediately. It runs until the first Sleep, or to the end for an empty list, and
 * returns a wrapper that callers can WaitFor on for complete.
 */
public static Common.ResumableSubWrapper  _copyoldfiles(String _verzeichnisalt,String _verzeichnisneu,List _l) throws Exception{
ResumableSub_copyOldFiles rsub = new ResumableSub_copyOldFiles(null,_verzeichnisalt,_verzeichnisneu,_l);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Walks the listed names in order. A name containing .mp3 is copied to the new directory, Sleep(0)
 * yields to the message loop, and the original is deleted. Every other name is deleted without
 * copying. A failed copy logs, returns false and stops, so later files stay where they are.
 * Reaching the end returns true.
 */
public static class ResumableSub_copyOldFiles extends BA.ResumableSub {
public ResumableSub_copyOldFiles(main parent,String _verzeichnisalt,String _verzeichnisneu,List _l) {
this.parent = parent;
this._verzeichnisalt = _verzeichnisalt;
this._verzeichnisneu = _verzeichnisneu;
this._l = _l;
}
main parent;
String _verzeichnisalt;
String _verzeichnisneu;
List _l;
int _i = 0;
String _datei = "";
int step1;
int limit1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
break;

case 1:
this.state = 16;
this.step1 = 1;
// The loop bound is size minus one, so 3 names give i = 0, 1, 2. An empty list gives limit -1,
// skips the loop and returns true.
this.limit1 = _l.getSize()-1;
_i = 0;
this.state = 17;
break;

case 17:
this.state = 16;
if ((this.step1 > 0 && _i <= this.limit1) || (this.step1 < 0 && _i >= this.limit1)) {
this.state = 3;
}
break;

case 18:
this.state = 17;
_i = _i + 0 + this.step1;
break;

case 3:
this.state = 4;
_datei = "";
_datei = BA.ObjectToString(_l.Get(_i));
break;

case 4:
this.state = 15;
// Only audio files are moved, everything else in the old directory is deleted
if (_datei.contains(".mp3")) { 
this.state = 6;
}else {
this.state = 14;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
File.Copy(_verzeichnisalt,_datei,_verzeichnisneu,_datei);
// Sleep(0) suspends this machine for one pass of the message loop, so the UI stays responsive
// between files. Resume continues at state 19.
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 19;
return;

case 19:
this.state = 12;
Common.LogImpl("8589832",_datei+" verschoben von "+_verzeichnisalt+" nach "+_verzeichnisneu,0);
break;

case 11:
this.state = 12;
this.catchState = 0;
Common.LogImpl("8589834",_datei+" nicht verschoben von "+_verzeichnisalt+" nach "+_verzeichnisneu,0);
// Copy failure ends the whole move with false. The failing file and all later ones stay in the old
// directory.
Common.ReturnFromResumableSub(this,false);
return;

case 12:
this.state = 15;
this.catchState = 0;
// State 12 is reached only after a successful copy, because the failure path returns. An original
// audio file is therefore deleted only once its copy exists.
File.Delete(_verzeichnisalt,_datei);
break;

case 14:
this.state = 15;
Common.LogImpl("8589839","Datei "+_datei+" wird gel\u00f6scht!",0);
File.Delete(_verzeichnisalt,_datei);
break;

case 15:
this.state = 18;
break;

case 16:
this.state = -1;
Common.ReturnFromResumableSub(this,true);
return;

            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Builds the settings screen, with a font-size list of values 12 to 30 in steps of 2 and a default
 * of 22. Version 12 adds a checkbox for the voice of the end announcement. _handleconfigsettings
 * reads the chosen size back through the config manager.
 */
public static String  _createpreferencescreen() throws Exception{
preferenceactivity.PreferenceCategoryWrapper _cat = null;
mostCurrent._starter._cfgscreen.Initialize("Einstellungen","");
_cat = new preferenceactivity.PreferenceCategoryWrapper();
_cat.Initialize("Auswahl");
_cat.AddList("schriftgroesse","Schriftgr\u00f6\u00dfe","Textanzeige","22","",Common.ArrayToList(new String[]{"12","14","16","18","20","22","24","26","28","30"}));
if (mostCurrent._starter._version==12) { 
_cat.AddCheckBox("endansagemaennlich","Endeansage","m\u00e4nnliche Stimme","weibliche Stimme",Common.False,"");
 };
mostCurrent._starter._cfgscreen.AddPreferenceCategory(_cat);
return "";
}
/**
 * Starts the catalogue merge with no parent instance, and does not wait for it.
 */
public static void  _einlesendateien() throws Exception{
ResumableSub_EinlesenDateien rsub = new ResumableSub_EinlesenDateien(null);
rsub.resume(processBA, null);
}
/**
 * Opens the bundled database copied in activity_create and reads all meditationen rows
 * asynchronously. Each row is matched by file name against sql1: unknown files are inserted and
 * known ones updated. It then inserts any direct-purchase codes sql1 lacks and finally sets
 * updatesfertig. If opening the database fails, it logs and stops without setting the flag.
 */
public static class ResumableSub_EinlesenDateien extends BA.ResumableSub {
public ResumableSub_EinlesenDateien(main parent) {
this.parent = parent;
}
main parent;
SQL _sqln = null;
SQL.CursorWrapper _cursorn = null;
int _treffer = 0;
Object _senderfilter = null;
boolean _success = false;
int _i = 0;
SQL.CursorWrapper _rcodes = null;
int step14;
int limit14;
int step38;
int limit38;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sqln = new SQL();
_cursorn = new SQL.CursorWrapper();
_treffer = 0;
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
_sqln.Initialize(File.getDirInternal(),mostCurrent._starter._databasename,Common.False);
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("8655370","Ausstieg bei EinlesenDateien beim Initialisieren der APP Version Datenbank in file.dirinternal?",0);
return;

case 6:
this.state = 7;
this.catchState = 0;
// The query runs asynchronously with event prefix SQL. WaitFor waits for sql_querycomplete from
// this sender, and result[0] and result[1] then hold the success flag and the cursor.
_senderfilter = _sqln.ExecQueryAsync(processBA,"SQL","Select * from meditationen",(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
Common.WaitFor("sql_querycomplete", processBA, this, _senderfilter);
this.state = 38;
return;

case 38:
this.state = 7;
_success = (Boolean) result[0];
_cursorn = (SQL.CursorWrapper) result[1];
break;

case 7:
this.state = 23;
// A failed query only logs. The direct-purchase step and the final flag still run.
if (_success) { 
this.state = 9;
}else {
this.state = 22;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 20;
this.step14 = 1;
// The loop runs over every row of the bundled table, from row 0 to the row count minus one.
this.limit14 = _cursorn.getRowCount()-1;
_i = 0;
this.state = 39;
break;

case 39:
this.state = 20;
if ((this.step14 > 0 && _i <= this.limit14) || (this.step14 < 0 && _i >= this.limit14)) {
this.state = 12;
}
break;

case 40:
this.state = 39;
_i = _i + 0 + this.step14;
break;

case 12:
this.state = 13;
_cursorn.setPosition(_i);
// Merge the bundled catalogue into starter.sql1: insert unknown files, update known ones
_treffer = (int)(Double.parseDouble(mostCurrent._starter._sql1.ExecQuerySingleResult2("select count(*) from meditationen where Dateiname = ?",new String[]{BA.ObjectToString(_cursorn.GetString("Dateiname"))})));
break;

case 13:
this.state = 16;
// A count of 0 leads to an insert and a count of 1 to an update. A count of 2 or more changes
// nothing for that file.
if (_treffer==0) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
// The insert copies all twelve columns, including Gekauft and AnzahlGespielt from the bundled row.
mostCurrent._starter._sql1.ExecNonQuery2("insert into meditationen (ListId,Interpret,Titel,Laenge,Beschreibung,Dateiname,Gekauft,StartPosition,Grafik,AnzahlGespielt,Dokument,Preis) values (?,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{_cursorn.GetInt("ListId"),_cursorn.GetString("Interpret"),_cursorn.GetString("Titel"),_cursorn.GetString("Laenge"),_cursorn.GetString("Beschreibung"),_cursorn.GetString("Dateiname"),_cursorn.GetString("Gekauft"),_cursorn.GetInt("StartPosition"),_cursorn.GetString("Grafik"),_cursorn.GetInt("AnzahlGespielt"),_cursorn.GetString("Dokument"),_cursorn.GetString("Preis")}));
break;

case 16:
this.state = 19;
if (_treffer==1) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
// The update rewrites nine catalogue fields and leaves Gekauft and AnzahlGespielt as they are in
// sql1, so purchase marks and play counts survive an update.
mostCurrent._starter._sql1.ExecNonQuery2("update meditationen set Laenge = ?,Titel = ?,Beschreibung = ?,ListId = ?,StartPosition = ?,Interpret = ?,Grafik = ?,Dokument = ?,Preis = ? where Dateiname = ?",Common.ArrayToList(new Object[]{_cursorn.GetInt("Laenge"),_cursorn.GetString("Titel"),_cursorn.GetString("Beschreibung"),_cursorn.GetInt("ListId"),_cursorn.GetInt("StartPosition"),_cursorn.GetString("Interpret"),_cursorn.GetString("Grafik"),_cursorn.GetString("Dokument"),_cursorn.GetString("Preis"),_cursorn.GetString("Dateiname")}));
break;

case 19:
this.state = 40;
break;

case 20:
this.state = 23;
_cursorn.Close();
break;

case 22:
this.state = 23;
Common.LogImpl("8655398","Starter.sql1 Tabelle Meditationen kann nicht gelesen werden",0);
break;

case 23:
// The bundled database is closed and reopened before the direct-purchase table is read with a
// synchronous query.
this.state = 24;
_sqln.Close();
_sqln.Initialize(File.getDirInternal(),mostCurrent._starter._databasename,Common.False);
break;

case 24:
this.state = 37;
// From here a failure is caught by state 36. That state only logs, and control falls through to
// 37, so updatesfertig is still set.
this.catchState = 36;
this.state = 26;
break;

case 26:
this.state = 27;
this.catchState = 36;
_rcodes = new SQL.CursorWrapper();
_rcodes = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sqln.ExecQuery("Select * from direktkauf"));
break;

case 27:
this.state = 34;
this.step38 = 1;
this.limit38 = _rcodes.getRowCount()-1;
_i = 0;
this.state = 41;
break;

case 41:
this.state = 34;
if ((this.step38 > 0 && _i <= this.limit38) || (this.step38 < 0 && _i >= this.limit38)) {
this.state = 29;
}
break;

case 42:
this.state = 41;
_i = _i + 0 + this.step38;
break;

case 29:
this.state = 30;
_rcodes.setPosition(_i);
// Codes are matched by their Code value. A missing code is inserted, and an existing code keeps
// its local Reserviert and Monat values.
_treffer = (int)(Double.parseDouble(mostCurrent._starter._sql1.ExecQuerySingleResult2("select count(*) from direktkauf where Code = ?",new String[]{BA.ObjectToString(_rcodes.GetString("Code"))})));
break;

case 30:
this.state = 33;
if (_treffer==0) { 
this.state = 32;
}
break;

case 32:
this.state = 33;
mostCurrent._starter._sql1.ExecNonQuery2("insert into direktkauf (Code,Reserviert,Monat) values (?,?,?)",Common.ArrayToList(new Object[]{_rcodes.GetString("Code"),_rcodes.GetInt("Reserviert"),_rcodes.GetInt("Monat")}));
break;

case 33:
this.state = 42;
break;

case 34:
this.state = 37;
_rcodes.Close();
break;

case 36:
this.state = 37;
this.catchState = 0;
Common.LogImpl("8655418","Codes konnten nicht aus Tabelle direktkauf gelesen werden",0);
break;

case 37:
this.state = -1;
this.catchState = 0;
_sqln.Close();
// Signals that the merge has finished. Every path through this machine except a failed open
// reaches this line.
mostCurrent._starter._updatesfertig = Common.True;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Opens the preference screen built in _createpreferencescreen through its own intent.
 */
public static String  _einstellungen_click() throws Exception{
Common.StartActivity(processBA,mostCurrent._starter._cfgscreen.CreateIntent());
return "";
}
public static String  _erfolge_click() throws Exception{
Common.StartActivity(processBA,erfolge.getObject());
return "";
}
/**
 * Resets the filter to the all-entries value % and loads the layout if it is not yet loaded. It
 * shows the category panel in front of the hidden list and fills the scroll panel with one bold,
 * centred label for each distinct Interpret value in sql1. Each label's tag holds its category for
 * _kat_click.
 */
public static String  _fillkategorien() throws Exception{
StringBuilderWrapper _sb = new StringBuilderWrapper();
int _count = 0;
mostCurrent._starter._kategorie = "%";
if (!mostCurrent._pnlauswahl.IsInitialized()) {
_loadlayout(mostCurrent._starter._version);
}
mostCurrent._pnlauswahl.setVisible(true);
mostCurrent._pnlauswahl.BringToFront();
mostCurrent._lvdateien.setVisible(false);
mostCurrent._sv.getPanel().RemoveAllViews();
_sb.Initialize();
_sb.Append("select Interpret from meditationen group by Interpret");
if (!mostCurrent._starter._sql1.IsInitialized()) {
// If sql1 is not yet open, it is opened here on the internal file named dateien.
mostCurrent._starter._sql1.Initialize(File.getDirInternal(),"dateien",false);
}
mostCurrent._starter._cursorresult = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._sql1.ExecQuery(BA.ObjectToString(_sb)));
final int limit = mostCurrent._starter._cursorresult.getRowCount()-1;
// One clickable label per category, stacked in the scroll view
for (int _row = 0; _row <= limit; _row++) {
mostCurrent._starter._cursorresult.setPosition(_row);
LabelWrapper _label = new LabelWrapper();
// The event prefix KAT makes a tap on any of these labels raise kat_click, which reaches
// _kat_click.
_label.Initialize(mostCurrent.activityBA,"KAT");
_label.setText(BA.ObjectToCharSequence(mostCurrent._starter._cursorresult.GetString("Interpret")));
if (mostCurrent._starter._version==10) {
_label.setTextColor(mostCurrent._starter._farbe);
}else {
_label.setTextColor(mostCurrent._starter._farbe);
}
_label.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.SANS_SERIF,Typeface.BOLD));
_label.setGravity(Gravity.CENTER);
_label.setTextSize(22.0F);
_label.setTag(mostCurrent._starter._cursorresult.GetString("Interpret"));
// The top is _height plus (count minus 1) times _height, so with _height of 60 dip the labels
// start at 0, 60 and 120 dip. Each label is _height1 high, one dip less than the spacing.
mostCurrent._sv.getPanel().AddView(_label.getObject(),0,_height+(_count-1)*_height,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_height1);
_count++;
// The inner panel grows with every label to (count plus 2) times _height1. After 3 labels at 59
// dip that is 295 dip, enough room to scroll past the last label.
mostCurrent._sv.getPanel().setHeight((_count+2)*_height1);
}
return "";
}
/**
 * Only logs whether the asynchronous query succeeded.
 */
public static String  _filtermedi_sql_querycomplete(boolean _success,SQL.CursorWrapper _cursor) throws Exception{
Common.LogImpl("8720897","filtermedi_SQL_QueryComplete.success="+BA.ObjectToString(_success),0);
return "";
}
/**
 * A tap on the header image does the same as the homepage menu item.
 */
public static String  _gifheader_click() throws Exception{
_homepage_click();
return "";
}
/**
 * Creates empty view wrappers and resets the heights for each new activity instance. Afterwards
 * _pnlauswahl reports not initialised until _loadlayout runs.
 */
public static String  _globals() throws Exception{
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._sv = new ScrollViewWrapper();
mostCurrent._lvdateien = new ListViewWrapper();
mostCurrent._lautowahl = new LabelWrapper();
mostCurrent._pnlauswahl = new PanelWrapper();
_height = 0;
_height1 = 0;
mostCurrent._einstellungen = new ImageViewWrapper();
mostCurrent._menu = new ImageViewWrapper();
mostCurrent._iaudio = new ImageViewWrapper();
mostCurrent._ikategorie = new ImageViewWrapper();
mostCurrent._panelbottom = new PanelWrapper();
mostCurrent._hilfe = new ImageViewWrapper();
mostCurrent._sterne = new ImageViewWrapper();
mostCurrent._teilen = new ImageViewWrapper();
mostCurrent._gifheader = new ImageViewWrapper();
return "";
}
/**
 * An empty preference leaves cfgschriftgroesse unchanged. A stored 22 becomes the integer 22
 * through a double parse.
 */
public static String  _handleconfigsettings() throws Exception{
String _s = mostCurrent._starter._cfgmanager.GetString("schriftgroesse");
if ((_s).equals("") == false) { 
mostCurrent._starter._cfgschriftgroesse = (int) (Double.parseDouble(_s));};
return "";
}
/**
 * Opens a fixed contact page in the browser.
 */
public static String  _hilfe_click() throws Exception{
Phone.PhoneIntents _urlopen = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_urlopen.OpenBrowser("https://meditation-portal.example/kontakt/")));
return "";
}
/**
 * The version is matched against 1, 2, 3 and 12 in that order, and the case number is its
 * position. Version 12 is position 3 and opens its own sub-page. Any other version matches no case
 * and opens nothing.
 */
public static String  _homepage_click() throws Exception{
Phone.PhoneIntents _urlopen = new Phone.PhoneIntents();
switch (BA.switchObjectToInt(mostCurrent._starter._version,1,2,3,12)) {
case 0: {
Common.StartActivity(processBA,(Object)(_urlopen.OpenBrowser("https://meditation-portal.example/")));
break;
}
case 1: {
Common.StartActivity(processBA,(Object)(_urlopen.OpenBrowser("https://meditation-portal.example/")));
break;
}
case 2: {
Common.StartActivity(processBA,(Object)(_urlopen.OpenBrowser("https://meditation-portal.example/")));
break;
}
case 3: {
Common.StartActivity(processBA,(Object)(_urlopen.OpenBrowser("https://meditation-portal.example/entspannungstraining/")));
break;
}
}
;
return "";
}
public static String  _iaudio_click() throws Exception{
_audioladen_click();
return "";
}
/**
 * Toggles between the category panel and the full list. Switching to the full list also resets the
 * filter to %.
 */
public static String  _ikategorie_click() throws Exception{
if (mostCurrent._starter._zeigealle==Common.True) { 
mostCurrent._starter._zeigealle = Common.False;
_fillkategorien();
 }else {
mostCurrent._starter._zeigealle = Common.True;
mostCurrent._starter._kategorie = "%";
_listedateien();
 };
return "";
}
/**
 * The tapped label's tag becomes the category. Two categories open their first matching entry
 * directly in zeigetitel. For the silent meditation, the two assets stille.mp3 and gong.mp3 are
 * first copied into the sound directory if they are missing. Every other category shows its
 * entries in the list.
 */
public static String  _kat_click() throws Exception{
LabelWrapper _sl = null;
_sl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._starter._kategorie = BA.ObjectToString(_sl.getTag());
// These categories hold a single entry that is opened directly
if ((mostCurrent._starter._kategorie).equals("Inspiration")) { 
// The category is passed to like without wildcards, so only rows whose Interpret equals it match,
// ignoring ASCII case as SQLite's like does.
mostCurrent._starter._cursorresult = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._sql1.ExecQuery2("select * from meditationen where Interpret like ?",new String[]{mostCurrent._starter._kategorie}));
mostCurrent._starter._cursorresult.setPosition(0);
mostCurrent._starter._soundfile = mostCurrent._starter._cursorresult.GetString("Dateiname");
Common.StartActivity(processBA,(Object)(zeigetitel.getObject()));
return "";
 };
if ((mostCurrent._starter._kategorie).equals("Stille Meditation")) { 
mostCurrent._starter._cursorresult = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._sql1.ExecQuery2("select * from meditationen where Interpret like ?",new String[]{mostCurrent._starter._kategorie}));
mostCurrent._starter._cursorresult.setPosition(0);
mostCurrent._starter._soundfile = mostCurrent._starter._cursorresult.GetString("Dateiname");
if (File.Exists(mostCurrent._starter._sounddir,"stille.mp3")==Common.False) { 
File.Copy(File.getDirAssets(),"stille.mp3",mostCurrent._starter._sounddir,"stille.mp3");
 };
if (File.Exists(mostCurrent._starter._sounddir,"gong.mp3")==Common.False) { 
File.Copy(File.getDirAssets(),"gong.mp3",mostCurrent._starter._sounddir,"gong.mp3");
 };
Common.StartActivity(processBA,(Object)(zeigetitel.getObject()));
return "";
 };
_listedateien();
return "";
}
/**
 * Starts the random-pick state machine at once, with no parent instance.
 */
public static void  _lautowahl_click() throws Exception{
ResumableSub_LAutoWahl_Click rsub = new ResumableSub_LAutoWahl_Click(null);
rsub.resume(processBA, null);
}
/**
 * Shows a version-specific prompt for versions 1, 2, 3 and 12 and waits for the answer. Only a
 * positive answer continues. A course category is refused with a toast. Otherwise it picks a
 * random entry of the current category, or of all entries if the category has none, and rolls
 * again until the entry is not a course part. That file is then opened in zeigetitel.
 */
public static class ResumableSub_LAutoWahl_Click extends BA.ResumableSub {
public ResumableSub_LAutoWahl_Click(main parent) {
this.parent = parent;
}
main parent;
StringBuilderWrapper _sqls = null;
Object _sf = null;
int _result = 0;
int _anz = 0;
int _auswahl = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sqls = new StringBuilderWrapper();
_sf = new Object();
break;

case 1:
this.state = 6;
if (mostCurrent._starter._version==1) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("'Ich bitte mein h\u00f6heres Selbst um die Auswahl der jetzigen Meditation'"),BA.ObjectToCharSequence("Denke / Sprich"),"Jetzt ausw\u00e4hlen","","Zur\u00fcck",Common.LoadBitmap(File.getDirAssets(),"hoeheresselbst2.png"));
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
if (mostCurrent._starter._version==2) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("'Ich bitte meine innere F\u00fchrung um die Auswahl der jetzigen Entspannung'"),BA.ObjectToCharSequence("Denke / Sprich"),"Jetzt ausw\u00e4hlen","","Zur\u00fcck",Common.LoadBitmap(File.getDirAssets(),"hoeheresselbst2.png"));
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
if (mostCurrent._starter._version==3) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("'Ich bitte mein h\u00f6heres Selbst um die Auswahl der jetzigen Meditation'"),BA.ObjectToCharSequence("Denke / Sprich"),"Jetzt ausw\u00e4hlen","","Zur\u00fcck",Common.LoadBitmap(File.getDirAssets(),"hoeheresselbst2.png"));
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 24;
if (mostCurrent._starter._version==12) { 
this.state = 21;
}
break;

case 21:
this.state = 24;
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("'Ich bitte meine innere F\u00fchrung um die Auswahl der jetzigen Meditation'"),BA.ObjectToCharSequence("Denke / Sprich"),"Jetzt ausw\u00e4hlen","","Zur\u00fcck",Common.LoadBitmap(File.getDirAssets(),"hoeheresselbst2.jpg"));
break;

case 24:
this.state = 25;
// Waits for msgbox_result from the dialog object in _sf. Resume then continues at state 45 with
// the pressed button in result[0].
Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 45;
return;

case 45:
this.state = 25;
_result = (Integer) result[0];
break;

case 25:
this.state = 44;
if (_result==DialogResponse.POSITIVE) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 31;
if (mostCurrent._starter._kategorie.contains("Kurs")) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
Common.ToastMessageShow(BA.ObjectToCharSequence("Kurse m\u00fcssen in der Reihenfolge geh\u00f6rt werden!"),Common.True);
return;

case 31:
this.state = 32;
_sqls.Initialize();
// Rows with Laenge 0, which _listedateien shows as text-only lines, are never picked.
_sqls.Append("select * from meditationen where Laenge <> 0 and Interpret like ?");
mostCurrent._starter._cursorresult = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._sql1.ExecQuery2(BA.ObjectToString(_sqls),new String[]{mostCurrent._starter._kategorie}));
_anz = 0;
break;

case 32:
this.state = 35;
if (mostCurrent._starter._cursorresult.getRowCount()==0) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
// Nothing found in the current category: choose from all entries
mostCurrent._starter._kategorie = "%";
_sqls.Initialize();
_sqls.Append("select * from meditationen where Laenge <> 0 and Interpret like ?");
mostCurrent._starter._cursorresult = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._sql1.ExecQuery2(BA.ObjectToString(_sqls),new String[]{mostCurrent._starter._kategorie}));
break;

case 35:
this.state = 36;
// _anz is the last row index, for example 4 when five rows were found.
_anz = mostCurrent._starter._cursorresult.getRowCount()-1;
_auswahl = 0;
break;

case 36:
this.state = 43;
this.state = 38;
break;

case 38:
this.state = 39;
// The upper bound of Rnd is exclusive, so Rnd(0, _anz + 1) yields 0 to _anz inclusive. With five
// rows that is 0 to 4.
_auswahl = Common.Rnd(0,_anz+1);
mostCurrent._starter._cursorresult.setPosition(_auswahl);
break;

case 39:
this.state = 42;
// Course parts must be played in order, so they are skipped
if (!mostCurrent._starter._cursorresult.GetString("Interpret").contains("Kurs")) { 
this.state = 41;
}
break;

case 41:
this.state = 42;
mostCurrent._starter._soundfile = mostCurrent._starter._cursorresult.GetString("Dateiname");
this.state = 43;
break;

case 42:
// A course row sends control back to state 36 for another random roll.
this.state = 36;
break;

case 43:
this.state = 44;
Common.StartActivity(processBA,(Object)(zeigetitel.getObject()));
break;

case 44:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Loads the layout if needed, hides the category panel and styles the two list row types according
 * to screen size. It queries sql1 by the current category and adds exactly one list item per
 * cursor row, in ListId order. The item position therefore equals the cursor row, which
 * _lvdateien_itemclick and the long-click handler rely on.
 */
public static String  _listedateien() throws Exception{
StringBuilderWrapper _sb = null;
_lvdata _entry = null;
String[] _args = null;
String _grafik = "";
String _interpret = "";
String _dateiname = "";
String _preis = "";
String _gekauft = "";
String _laenge = "";
int _anzahlgespielt = 0;
int _i = 0;
_entry = new _lvdata();
if (mostCurrent._pnlauswahl.IsInitialized()==Common.False) { 
_loadlayout(mostCurrent._starter._version);};
mostCurrent._pnlauswahl.setVisible(Common.False);
mostCurrent._lvdateien.Clear();
mostCurrent._lvdateien.setVisible(Common.True);
mostCurrent._lvdateien.BringToFront();
_entry.Initialize();
mostCurrent._lvdateien.getTwoLinesLayout().Label.setTextSize((float) (14));
mostCurrent._lvdateien.getTwoLinesLayout().SecondLabel.setTextSize((float) (12));
mostCurrent._lvdateien.getTwoLinesLayout().Label.setLeft((int) (0));
mostCurrent._lvdateien.getTwoLinesLayout().SecondLabel.setLeft((int) (0));
mostCurrent._lvdateien.getTwoLinesLayout().Label.setTextColor(mostCurrent._starter._farbe);
mostCurrent._lvdateien.getTwoLinesLayout().SecondLabel.setTextColor(Colors.Gray);
mostCurrent._lvdateien.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
mostCurrent._lvdateien.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (12));
mostCurrent._lvdateien.getTwoLinesAndBitmap().Label.setLeft(Common.DipToCurrent((int) (2)));
mostCurrent._lvdateien.getTwoLinesAndBitmap().SecondLabel.setLeft(Common.DipToCurrent((int) (2)));
// The row image takes the right-hand fifth of the list width: it starts at 80 percent and is 20
// percent wide.
mostCurrent._lvdateien.getTwoLinesAndBitmap().ImageView.setLeft((int) (mostCurrent._lvdateien.getWidth()*0.8));
mostCurrent._lvdateien.getTwoLinesAndBitmap().ImageView.setWidth((int) (mostCurrent._lvdateien.getWidth()*0.2));
mostCurrent._lvdateien.getTwoLinesAndBitmap().ImageView.setGravity(Gravity.FILL);
mostCurrent._lvdateien.getTwoLinesAndBitmap().Label.setTextColor(mostCurrent._starter._farbe);
mostCurrent._lvdateien.getTwoLinesAndBitmap().SecondLabel.setTextColor(Colors.Gray);
mostCurrent._lvdateien.setScrollingBackgroundColor(Colors.Transparent);
// Screens of at most 5 inches keep the smaller text and the 80/20 image split. Larger screens use
// a 90/10 split and text sizes 16 and 14.
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<=5) { 
mostCurrent._lvdateien.getTwoLinesLayout().setItemHeight(Common.DipToCurrent((int) (60)));
mostCurrent._lvdateien.getTwoLinesAndBitmap().setItemHeight(Common.DipToCurrent((int) (60)));
mostCurrent._lvdateien.getTwoLinesAndBitmap().ImageView.setLeft((int) (mostCurrent._lvdateien.getWidth()*0.8));
mostCurrent._lvdateien.getTwoLinesAndBitmap().ImageView.setWidth((int) (mostCurrent._lvdateien.getWidth()*0.2));
 }else {
mostCurrent._lvdateien.getTwoLinesLayout().setItemHeight(Common.DipToCurrent((int) (60)));
mostCurrent._lvdateien.getTwoLinesAndBitmap().setItemHeight(Common.DipToCurrent((int) (60)));
mostCurrent._lvdateien.getTwoLinesAndBitmap().ImageView.setLeft((int) (mostCurrent._lvdateien.getWidth()*0.9));
mostCurrent._lvdateien.getTwoLinesAndBitmap().ImageView.setWidth((int) (mostCurrent._lvdateien.getWidth()*0.1));
mostCurrent._lvdateien.getTwoLinesAndBitmap().Label.setTextSize((float) (16));
mostCurrent._lvdateien.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (14));
mostCurrent._lvdateien.getTwoLinesLayout().Label.setTextSize((float) (16));
mostCurrent._lvdateien.getTwoLinesLayout().SecondLabel.setTextSize((float) (14));
 };
_sb = new StringBuilderWrapper();
_sb.Initialize();
// An empty category counts as %.
if ((mostCurrent._starter._kategorie).equals("")) { 
mostCurrent._starter._kategorie = "%";};
// With %, rows with Laenge 0 are left out and no parameters are bound, because _args stays null. A
// specific category is bound to like and also includes Laenge 0 rows.
if ((mostCurrent._starter._kategorie).equals("%")) { 
_sb.Append("select * from meditationen where Laenge <> 0 order by ListId");
 }else {
_sb.Append("select * from meditationen where Interpret like ?");
_sb.Append(" order by ").Append("ListId");
_args = new String[]{mostCurrent._starter._kategorie};
 };
mostCurrent._starter._cursorresult = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._sql1.ExecQuery2(BA.ObjectToString(_sb),_args));
{
final int step60 = 1;
final int limit60 = (int) (mostCurrent._starter._cursorresult.getRowCount()-1);
for (_i = (int) (0); (step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60); _i = ((int)(0 + _i + step60))) {
mostCurrent._starter._cursorresult.setPosition(_i);
_laenge = mostCurrent._starter._cursorresult.GetString("Laenge");
_gekauft = mostCurrent._starter._cursorresult.GetString("Gekauft");
_grafik = mostCurrent._starter._cursorresult.GetString("Grafik");
_entry.FirstRow = mostCurrent._starter._cursorresult.GetString("Titel");
_interpret = mostCurrent._starter._cursorresult.GetString("Interpret");
_dateiname = mostCurrent._starter._cursorresult.GetString("Dateiname");
// The play count is stored as text and parsed through a double, for example 3.0 becomes 3.
_anzahlgespielt = (int) (Double.parseDouble(mostCurrent._starter._cursorresult.GetString("AnzahlGespielt")));
_preis = mostCurrent._starter._cursorresult.GetString("Preis");
// Lengths are compared as text. A Laenge of 0 gives a title with a blank second line, and no file
// or purchase checks are made.
if ((_laenge).equals(BA.NumberToString(0))) { 
mostCurrent._lvdateien.AddTwoLines(BA.ObjectToCharSequence(_entry.FirstRow),BA.ObjectToCharSequence(" "));
 }else if (File.Exists(mostCurrent._starter._sounddir,_dateiname)) { 
// A length of 1 or 10000 marks a loop audio
if (!(_laenge).equals(BA.NumberToString(1)) && !(_laenge).equals(BA.NumberToString(10000))) { 
// A course part that has been played at least once gets a heart icon. One never played gets no
// image, and entries that are not courses show their own graphic.
if (!_interpret.contains("Kurs")) { 
mostCurrent._lvdateien.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_entry.FirstRow),BA.ObjectToCharSequence(_laenge+" min"),Common.LoadBitmapResize(File.getDirAssets(),_grafik,mostCurrent._lvdateien.getTwoLinesAndBitmap().ImageView.getWidth(),mostCurrent._lvdateien.getTwoLinesAndBitmap().getItemHeight(),Common.True).getObject());
 }else if (_anzahlgespielt > 0) { 
mostCurrent._lvdateien.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_entry.FirstRow),BA.ObjectToCharSequence(_laenge+" min"),Common.LoadBitmap(File.getDirAssets(),"herz.png").getObject());
 }else {
mostCurrent._lvdateien.AddTwoLines(BA.ObjectToCharSequence(_entry.FirstRow),BA.ObjectToCharSequence(_laenge+" min"));
 };
 }else {
mostCurrent._lvdateien.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_entry.FirstRow),BA.ObjectToCharSequence("LOOP Meditation"),Common.LoadBitmapResize(File.getDirAssets(),_grafik,mostCurrent._lvdateien.getTwoLinesAndBitmap().ImageView.getWidth(),mostCurrent._lvdateien.getTwoLinesAndBitmap().getItemHeight(),Common.True).getObject());
 };
 }else if ((_gekauft).equals("j")) { 
switch (BA.switchObjectToInt(_laenge,BA.NumberToString(0),BA.NumberToString(1))) {
case 0: {
mostCurrent._lvdateien.AddTwoLines(BA.ObjectToCharSequence(_entry.FirstRow),BA.ObjectToCharSequence(" "));
break;
}
case 1: {
mostCurrent._lvdateien.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_entry.FirstRow),BA.ObjectToCharSequence("LOOP-Audio wird bei erster Nutzung geladen"),Common.LoadBitmapResize(File.getDirAssets(),_grafik,mostCurrent._lvdateien.getTwoLinesAndBitmap().ImageView.getWidth(),_height,Common.True).getObject());
break;
}
default: {
if (mostCurrent._utils._inhaltistvideo(mostCurrent.activityBA,_dateiname)) { 
_entry.SecondRow = _laenge+" min, kostenloses Streaming";
mostCurrent._lvdateien.AddTwoLines(BA.ObjectToCharSequence(_entry.FirstRow),BA.ObjectToCharSequence(_entry.SecondRow));
 }else {
_entry.SecondRow = _laenge+" min, wird bei erster Nutzung geladen";
mostCurrent._lvdateien.AddTwoLines(BA.ObjectToCharSequence(_entry.FirstRow),BA.ObjectToCharSequence(_entry.SecondRow));
 };
break;
}
}
;
 }else {
// An entry that is neither present nor purchased shows its price. Course and Enneagramm entries
// instead show their length with the complete-course price in euros.
_entry.SecondRow = "F\u00fcr "+_preis+" netto kaufen";
if (_interpret.contains("Kurs") || _interpret.contains("Enneagramm")) { 
_entry.SecondRow = _laenge+" min, kompletter Kurs "+_preis+"\u20ac netto";};
mostCurrent._lvdateien.AddTwoLines(BA.ObjectToCharSequence(_entry.FirstRow),BA.ObjectToCharSequence(_entry.SecondRow));
 };
 }
};
return "";
}
/**
 * Loads the mainform layout and sets the title, header image and backgrounds for versions 1, 2, 3
 * and 12. Other versions keep the layout's defaults. It then sizes the category rows from the
 * screen size and places a new scroll view over the top 80 percent of the category panel.
 */
public static String  _loadlayout(int _version) throws Exception{
mostCurrent._activity.LoadLayout("mainform",mostCurrent.activityBA);
switch (_version) {
case 1: {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("F\u00fcr die Seele"));
mostCurrent._gifheader.setBitmap(Common.LoadBitmap(File.getDirAssets(),"headerfuerdieseele.png").getObject());
mostCurrent._pnlauswahl.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"hintergrundfuerdieseele.png").getObject());
break;
}
case 2: {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Entspannung PUR"));
mostCurrent._gifheader.setBitmap(Common.LoadBitmap(File.getDirAssets(),"headerentspannungpur.png").getObject());
mostCurrent._pnlauswahl.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"hintergrundentspannungpur.png").getObject());
mostCurrent._lvdateien.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"hintergrundentspannungpur.png").getObject());
break;
}
case 3: {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Heilseminare"));
mostCurrent._gifheader.setBitmap(Common.LoadBitmap(File.getDirAssets(),"headerliebevollebeziehungen.png").getObject());
break;
}
case 12: {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Meditationstrainer"));
mostCurrent._gifheader.setBitmap(Common.LoadBitmap(File.getDirAssets(),"headermeditationstrainer.png").getObject());
mostCurrent._pnlauswahl.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"hintergrundmeditationstrainer.png").getObject());
mostCurrent._lvdateien.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"hintergrundmeditationstrainer.png").getObject());
break;
}
}
;
// Screens of at most 5 inches get 60 and 59 dip, over 5 up to 7 inches get 80 and 79, and larger
// screens get 120 and 119. A 7-inch tablet therefore spaces its labels 80 dip apart.
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<=5) { 
_height = Common.DipToCurrent((int) (60));
_height1 = Common.DipToCurrent((int) (59));
 }else if(Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()>5 && Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<=7) { 
_height = Common.DipToCurrent((int) (80));
_height1 = Common.DipToCurrent((int) (79));
 }else {
_height = Common.DipToCurrent((int) (120));
_height1 = Common.DipToCurrent((int) (119));
 };
mostCurrent._sv.Initialize(mostCurrent.activityBA,0);
mostCurrent._pnlauswahl.AddView((View)(mostCurrent._sv.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
return "";
}
/**
 * Starts the first-install flow at once, with no parent instance.
 */
public static void  _loadnewcontent() throws Exception{
ResumableSub_loadNewContent rsub = new ResumableSub_loadNewContent(null);
rsub.resume(processBA, null);
}
/**
 * When Appversion.txt is missing from the sound directory, the terms from the assets are shown,
 * and declining finishes the activity. Existing files are then marked as bought. If the sound
 * directory is not the safe external directory, it is switched and saved, and the user chooses
 * between moving the old files and downloading again. Finally the app version is written to
 * Appversion.txt and the free content can be downloaded.
 */
public static class ResumableSub_loadNewContent extends BA.ResumableSub {
public ResumableSub_loadNewContent(main parent) {
this.parent = parent;
}
main parent;
int _appversn = 0;
int _result = 0;
String _nutzungsbed = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_appversn = 0;
break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 15;
break;

case 4:
// Everything up to the terms answer runs under catch state 15. A failure, such as a permission
// error while checking the file, is logged and the flow continues at state 16.
this.state = 13;
if (File.Exists(mostCurrent._starter._sounddir,"Appversion.txt")==Common.False) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_result = (int) (0);
_nutzungsbed = "";
_nutzungsbed = File.ReadString(File.getDirAssets(),"nutzung.txt");
Common.Msgbox2Async(BA.ObjectToCharSequence(_nutzungsbed),BA.ObjectToCharSequence("Nutzungsbedingungen"),"Muss halt sein","","Raus aus der APP",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 41;
return;

case 41:
this.state = 7;
_result = (Integer) result[0];
break;

case 7:
this.state = 12;
if (_result==DialogResponse.NEGATIVE) { 
this.state = 9;
}
break;

// Declining the terms ends the machine before Appversion.txt is written, so the terms are shown
// again on the next first-install run.
case 9:
this.state = -1;
mostCurrent._activity.Finish();
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
break;

case 15:
this.state = 16;
this.catchState = 0;
Common.LogImpl("8458765","Berechtigungsfehler bei Update auf > Android 6 Ger\u00e4t, wird in EinlesenDateien behandelt",0);
break;

case 16:
this.state = 17;
this.catchState = 0;
mostCurrent._utils._vorhandenedateienalsgekauftmarkieren(mostCurrent.activityBA);
break;

case 17:
this.state = 28;
// The current sound directory is compared with the app's safe external directory, obtained with an
// empty subfolder name.
if ((mostCurrent._starter._sounddir).equals(_rp.GetSafeDirDefaultExternal(""))==Common.False) { 
this.state = 19;
}else {
this.state = 27;
}
break;

case 19:
this.state = 20;
// Audio files now live in the app's safe external directory
Common.LogImpl("8458772","Altes Audioverzeichnis:"+mostCurrent._starter._altesaudioverzeichnis,0);
mostCurrent._starter._sounddir = _rp.GetSafeDirDefaultExternal("");
Common.LogImpl("8458774","Neues Audioverzeichnis:"+mostCurrent._starter._sounddir,0);
// The new directory is saved under audioDir, so later starts use it.
mostCurrent._starter._cfgmanager.SetString("audioDir",mostCurrent._starter._sounddir);
Common.Msgbox2Async(BA.ObjectToCharSequence("Audiodateien d\u00fcrfen nach neuen Android Richtlinien nur noch im sicheren Anwendungsverzeichnis gespeichert werden. Wenn Sie mir Schreibzugriff gew\u00e4hren, k\u00f6nnen ihre bisherigen Inhalte in das neue Verzeichnis kopiert werden. Ansonsten werden ihre Inhalte einfach neu heruntergeladen"),BA.ObjectToCharSequence("Ich m\u00f6chte etwas bereinigen!"),"Ok, verschiebe meine Dateien","","Lade Sie erneut",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 42;
return;

case 42:
this.state = 20;
_result = (Integer) result[0];
break;

case 20:
this.state = 25;
if (_result==DialogResponse.POSITIVE) {
this.state = 22;
}else if (_result==DialogResponse.NEGATIVE) {
this.state = 24;
}
break;

case 22:
this.state = 25;
// Moving the files needs the write permission. The catalogue read then happens in the
// permission-result machine, not here.
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
break;

case 24:
this.state = 25;
_einlesendateien();
break;

case 25:
this.state = 28;
break;

case 27:
this.state = 28;
_einlesendateien();
break;

case 28:
this.state = 29;
_appversn = mostCurrent._utils._givepackagenumber(mostCurrent.activityBA,mostCurrent._utils._givepackage(mostCurrent.activityBA));
break;

case 29:
this.state = 32;
// Checked again after a possible directory switch. On a fresh install the file is missing in the
// new directory as well, so the download question follows the terms.
if (File.Exists(mostCurrent._starter._sounddir,"Appversion.txt")==Common.False) { 
this.state = 31;
}
break;

case 31:
this.state = 32;
Common.Msgbox2Async(BA.ObjectToCharSequence("Die kostenlosen Inhalte jetzt gleich laden ?\nDie Inhalte k\u00f6nnen auch einzeln vor der ersten Nutzung geladen werden!"),BA.ObjectToCharSequence("Audiodateien laden ?"),"Ja","Nein, erst mal reinschauen","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 43;
return;

case 43:
this.state = 32;
_result = (Integer) result[0];
break;

case 32:
this.state = 37;
// A failed write of the version file is only logged, and the flow continues to the download
// decision.
this.catchState = 36;
this.state = 34;
break;

case 34:
this.state = 37;
this.catchState = 36;
File.WriteString(mostCurrent._starter._sounddir,"Appversion.txt",BA.NumberToString(_appversn));
break;

case 36:
this.state = 37;
this.catchState = 0;
Common.LogImpl("8458799","Konnte Appversion.txt nicht schreiben in "+mostCurrent._starter._sounddir,0);
break;

case 37:
this.state = 40;
this.catchState = 0;
// When _result is positive, the download screen opens through the same path as the menu item.
if (_result==DialogResponse.POSITIVE) {
this.state = 39;
}
break;

case 39:
this.state = 40;
_audioladen_click();
break;

case 40:
this.state = -1;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Forces the full-list mode. If the shared cursor has not been opened yet, the list is rebuilt
 * first. The tapped position is used directly as the cursor row, because _listedateien adds one
 * item per row.
 */
public static String  _lvdateien_itemclick(int _position,Object _value) throws Exception{
mostCurrent._starter._zeigealle = Common.True;
if (mostCurrent._starter._cursorresult.IsInitialized()==Common.False) { 
_activity_resume();};
mostCurrent._starter._cursorresult.setPosition(_position);
mostCurrent._starter._soundfile = mostCurrent._starter._cursorresult.GetString("Dateiname");
Common.StartActivity(processBA,(Object)(zeigetitel.getObject()));
return "";
}
public static void  _lvdateien_itemlongclick(int _position,Object _value) throws Exception{
ResumableSub_lvDateien_ItemlongClick rsub = new ResumableSub_lvDateien_ItemlongClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Moves the shared cursor to the long-pressed row and asks before deleting that entry's file from
 * the sound directory. Yes deletes it. With either answer the list is rebuilt, so the entry shows
 * its not-present state.
 */
public static class ResumableSub_lvDateien_ItemlongClick extends BA.ResumableSub {
public ResumableSub_lvDateien_ItemlongClick(main parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
main parent;
int _position;
Object _value;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._starter._cursorresult.setPosition(_position);
mostCurrent._starter._soundfile = mostCurrent._starter._cursorresult.GetString("Dateiname");
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Datei "+mostCurrent._starter._soundfile+" wirklich l\u00f6schen ? \n\nL\u00f6schen kann sinnvoll sein, wenn die Datei unvollst\u00e4ndig \u00fcbertragen wurde. Nach dem L\u00f6schen kann Sie erneut geladen werden!"),BA.ObjectToCharSequence("Datei l\u00f6schen"),"Ja, l\u00f6schen","","Nein, zur\u00fcck",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 5;
return;

case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) {
this.state = 3;
}
break;

case 3:
this.state = 4;
File.Delete(mostCurrent._starter._sounddir,mostCurrent._starter._soundfile);
break;

case 4:
this.state = -1;
_activity_resume();
break;

            }
        }
    }
}
/**
 * Opens the options menu from the menu icon.
 */
public static String  _menu_click() throws Exception{
Common.LogImpl("82031617","Men\u00fcsymbol wurde geclickt!",0);
mostCurrent._activity.OpenMenu();
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. It creates the GIF cache map and the
 * permission helper and clears _infodatei.
 */
public static String  _process_globals() throws Exception{
_gifscache = new Map();
_infodatei = "";
_rp = new RuntimePermissions();
return "";
}
/**
 * Only logs whether the asynchronous non-query succeeded.
 */
public static String  _senderfilter_sql_nonquerycomplete(boolean _success,SQL.ResultSetWrapper _resultset) throws Exception{
Common.LogImpl("8786433","Senderfilter_SQL_NonQueryComplete.success="+BA.ObjectToString(_success),0);
return "";
}
/**
 * Walks a panel's children. A child that is a ViewGroup is handled by recursion first, and any
 * other TextView, including subclasses such as buttons, gets the typeface. Other views are left
 * alone.
 */
public static String  _settypeface(PanelWrapper _pnl,TypefaceWrapper _tv) throws Exception{
ConcreteViewWrapper _cv = null;
int _index = 0;
LabelWrapper _lbl = null;
_cv = new ConcreteViewWrapper();
_index = 0;
_lbl = new LabelWrapper();
{
final int step5 = 1;
final int limit5 = (int) (_pnl.getSize()-1);
for (_index = (int) (0); (step5 > 0 && _index <= limit5) || (step5 < 0 && _index >= limit5); _index = ((int)(0 + _index + step5))) {
_cv.setObject((View)(_pnl.Get(_index)));
// Recurse into nested panels, apply the typeface to every text view
if (_cv.getObjectOrNull() instanceof ViewGroup) { 
_settypeface((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_cv.getObject())),_tv);
 }else if(_cv.getObjectOrNull() instanceof TextView) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_cv.getObject()));
_lbl.setTypeface((Typeface)(_tv.getObject()));
 };
 }
};
return "";
}
/**
 * Only the option Google Play Link builds anything, using a store URL chosen by version. When the
 * messenger wrapper reports its app as installed, the text goes to a contact through it. Otherwise
 * an email intent with the URL as body is wrapped in a chooser. Any other option string leaves the
 * method doing nothing.
 */
public static String  _share_app(String _option) throws Exception{
Whatssapp _whapp = null;
String _url = "";
Phone.Email _email = null;
IntentWrapper _share = null;
_whapp = new Whatssapp();
_url = "";
if ((_option).equals("Google Play Link")) { 
if (mostCurrent._starter._version==1) { 
_url = "https://play.google.com/store/apps/details?id=quasanex.isismeditationen";};
if (mostCurrent._starter._version==2) { 
_url = "https://play.google.com/store/apps/details?id=quasanex.entspannungPUR";};
if (mostCurrent._starter._version==3) { 
_url = "https://play.google.com/store/apps/details?id=quasanex.heilseminare";};
if (mostCurrent._starter._version==4) { 
_url = "https://play.google.com/store/apps/details?id=quasanex.EntspannungKinder";};
if (mostCurrent._starter._version==10) { 
_url = "https://play.google.com/store/apps/details?id=quasanex.quick";};
if (mostCurrent._starter._version==12) { 
_url = "https://play.google.com/store/apps/details?id=quasanex.meditationen";};
if (_whapp.isInstalled(processBA)) { 
_whapp.shareTextWithContact(processBA,"Ich empfehle dir diese wunderbare App: \n"+_url);
 }else {
_email = new Phone.Email();
_email.Body = _url;
_email.Subject = "Ich empfehle dir diese App";
_share = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_email.GetIntent()));
_share.WrapAsIntentChooser("Empfehle die App per Email");
Common.StartActivity(processBA,(Object)(_share.getObject()));
 };
 };
return "";
}
/**
 * Starts the rating prompt at once. activity_create also calls it on the counter's prompt starts.
 */
public static void  _sterne_click() throws Exception{
ResumableSub_sterne_click rsub = new ResumableSub_sterne_click(null);
rsub.resume(processBA, null);
}
/**
 * Shows a rating request for versions 1, 2, 3, 4, 10 and 12. Positive opens the store page for
 * that version and writes rating.txt. Negative, the Nie bewerten button, writes rating.txt with
 * another text. The cancel button, Jetzt nicht, writes nothing, so activity_create keeps counting
 * and will ask again.
 */
public static class ResumableSub_sterne_click extends BA.ResumableSub {
public ResumableSub_sterne_click(main parent) {
this.parent = parent;
}
main parent;
String _furi = "";
Object _sf = null;
int _result = 0;
IntentWrapper _market = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_furi = "";
_sf = new Object();
break;

case 1:
this.state = 6;
if (mostCurrent._starter._version==1) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Bitte helfen Sie uns mit ihrer 5 Sterne Bewertung, dass mehr Menschen 'F\u00fcr die Seele' finden k\u00f6nnen !"),BA.ObjectToCharSequence("Gef\u00e4llt Ihnen die App ?"),"Ja","Jetzt nicht","Nie bewerten",Common.LoadBitmap(File.getDirAssets(),"stern.png"));
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
if (mostCurrent._starter._version==2) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Bitte helfen Sie uns mit ihrer 5 Sterne Bewertung, dass mehr Menschen 'Entspannung PUR' finden k\u00f6nnen !"),BA.ObjectToCharSequence("Gef\u00e4llt Ihnen die App ?"),"Ja","Jetzt nicht","Nie bewerten",Common.LoadBitmap(File.getDirAssets(),"stern.png"));
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
if (mostCurrent._starter._version==3) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Bitte helfen Sie uns mit ihrer 5 Sterne Bewertung, dass mehr Menschen 'Heileminare' finden k\u00f6nnen !"),BA.ObjectToCharSequence("Gef\u00e4llt Ihnen die App ?"),"Ja","Jetzt nicht","Nie bewerten",Common.LoadBitmap(File.getDirAssets(),"stern.png"));
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 24;
if (mostCurrent._starter._version==4) { 
this.state = 21;
}
break;

case 21:
this.state = 24;
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Bitte helfen Sie uns mit ihrer 5 Sterne Bewertung, dass mehr Menschen 'Entspannung Kinder' finden k\u00f6nnen !"),BA.ObjectToCharSequence("Gef\u00e4llt Ihnen die App ?"),"Ja","Jetzt nicht","Nie bewerten",Common.LoadBitmap(File.getDirAssets(),"stern.png"));
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 30;
if (mostCurrent._starter._version==10) { 
this.state = 27;
}
break;

case 27:
this.state = 30;
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Bitte helfen Sie uns mit ihrer 5 Sterne Bewertung, dass mehr Menschen 'Entspannen im B\u00fcro' finden k\u00f6nnen !"),BA.ObjectToCharSequence("Gef\u00e4llt Ihnen die App ?"),"Ja","Jetzt nicht","Nie bewerten",Common.LoadBitmap(File.getDirAssets(),"stern.png"));
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 36;
if (mostCurrent._starter._version==12) { 
this.state = 33;
}
break;

case 33:
this.state = 36;
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Bitte helfen Sie uns mit ihrer 5 Sterne Bewertung, dass mehr Menschen den 'Meditation Trainer' finden k\u00f6nnen !"),BA.ObjectToCharSequence("Gef\u00e4llt Ihnen die App ?"),"Ja","Jetzt nicht","Nie bewerten",Common.LoadBitmap(File.getDirAssets(),"stern.png"));
break;

case 36:
this.state = 37;
// The pressed button arrives in result[0] when resume continues at state 80.
Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 80;
return;

case 80:
this.state = 37;
_result = (Integer) result[0];
break;

case 37:
this.state = 76;
if (_result==DialogResponse.POSITIVE) { 
this.state = 39;
}
break;

case 39:
this.state = 40;
break;

case 40:
this.state = 45;
if (mostCurrent._starter._version==1) { 
this.state = 42;
}
break;

case 42:
this.state = 45;
_furi = "market://details?id=quasanex.isismeditationen";
break;

case 45:
this.state = 46;
break;

case 46:
this.state = 51;
if (mostCurrent._starter._version==2) { 
this.state = 48;
}
break;

case 48:
this.state = 51;
_furi = "market://details?id=quasanex.entspannungPUR";
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 57;
if (mostCurrent._starter._version==3) { 
this.state = 54;
}
break;

case 54:
this.state = 57;
_furi = "market://details?id=quasanex.heilseminare";
break;

case 57:
this.state = 58;
break;

case 58:
this.state = 63;
if (mostCurrent._starter._version==4) { 
this.state = 60;
}
break;

case 60:
this.state = 63;
_furi = "market://details?id=quasanex.EntspannungKinder";
break;

case 63:
this.state = 64;
break;

case 64:
this.state = 69;
if (mostCurrent._starter._version==10) { 
this.state = 66;
}
break;

case 66:
this.state = 69;
_furi = "market://details?id=quasanex.quick";
break;

case 69:
this.state = 70;
break;

case 70:
this.state = 75;
if (mostCurrent._starter._version==12) { 
this.state = 72;
}
break;

case 72:
this.state = 75;
_furi = "market://details?id=quasanex.meditationen";
break;

case 75:
this.state = 76;
// The store intent uses the market URI picked for the version in states 40 to 72.
_market = new IntentWrapper();
_market.Initialize(_market.ACTION_VIEW,_furi);
Common.StartActivity(processBA,(Object)(_market.getObject()));
// rating.txt stops further rating prompts
File.WriteString(mostCurrent._starter._sounddir,"rating.txt","Ging zum Playstore zum Bewerten!");
break;

case 76:
this.state = 79;
if (_result==DialogResponse.NEGATIVE) {
this.state = 78;
}
break;

case 78:
this.state = 79;
// The file's existence alone stops further prompts in activity_create. The text inside only
// records which choice was made.
File.WriteString(mostCurrent._starter._sounddir,"rating.txt","Will nie bewerten!");
break;

case 79:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Starts the share prompt at once, with no parent instance.
 */
public static void  _teilen_click() throws Exception{
ResumableSub_teilen_Click rsub = new ResumableSub_teilen_Click(null);
rsub.resume(processBA, null);
}
/**
 * The dialog text mentions email only when the messenger wrapper reports its app as missing. A
 * positive answer shares the store link through _share_app. A CANCEL result calls _share_app with
 * a different option string, and any other answer does nothing.
 */
public static class ResumableSub_teilen_Click extends BA.ResumableSub {
public ResumableSub_teilen_Click(main parent) {
this.parent = parent;
}
main parent;
Whatssapp _whapp = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_whapp = new Whatssapp();
_sf = new Object();
break;

case 1:
this.state = 6;
if (_whapp.isInstalled(processBA)) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Link zur APP \nAndroid -> Google Play"),BA.ObjectToCharSequence("App weiterempfehlen"),"Google Play Link","","jetzt nicht",Common.LoadBitmap(File.getDirAssets(),"share.png"));
break;

case 5:
this.state = 6;
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Link zur APP \nAndroid -> Google Play\nper Email mit Freunden teilen"),BA.ObjectToCharSequence("App weiterempfehlen"),"Google Play Link","","jetzt nicht",Common.LoadBitmap(File.getDirAssets(),"share.png"));
break;

case 6:
this.state = 7;
Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 13;
return;

case 13:
this.state = 7;
_result = (Integer) result[0];
break;

case 7:
this.state = 12;
if (_result==DialogResponse.CANCEL) {
this.state = 9;
}else if (_result==DialogResponse.POSITIVE) {
this.state = 11;
}
break;

case 9:
this.state = 12;
_share_app("Istore Link");
break;

case 11:
this.state = 12;
_share_app("Google Play Link");
break;

case 12:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Picks the about-page HTML file for versions 1, 2, 3, 10 and 12. Other versions keep the previous
 * value, initially empty, before the Information activity starts.
 */
public static String  _ueberapp_click() throws Exception{
if (mostCurrent._starter._version==1) { 
_infodatei = "ueberAppFuerdieSeele.html";};
if (mostCurrent._starter._version==2) { 
_infodatei = "UeberAppEntspannungPur.html";};
if (mostCurrent._starter._version==3) { 
_infodatei = "UeberAppHeilseminare.html";};
if (mostCurrent._starter._version==10) { 
_infodatei = "Ueberquick.html";};
if (mostCurrent._starter._version==12) { 
_infodatei = "UeberAppMeditationPraxis.html";};
Common.StartActivity(processBA,"Information");
return "";
}
/**
 * Opens a fixed about page in the browser.
 */
public static String  _ueberuns_click() throws Exception{
Phone.PhoneIntents _urlopen = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_urlopen.OpenBrowser("https://meditation-portal.example/ueber-mich/")));
return "";
}
/**
 * Nothing happens on pause. The event is raised by onPause all the same.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Empty handlers named after the events that the state machines above wait for: complete,
 * msgbox_result and sql_querycomplete.
 */
public static void  _complete(boolean _success) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _sql_querycomplete(boolean _success,SQL.CursorWrapper _cursor) throws Exception{
}
/**
 * Holds the two text lines of one list entry. Initialize sets both lines to empty strings and
 * marks the object as initialised. _listedateien reuses one instance for every row.
 */
public static class _lvdata {
public boolean IsInitialized;
public String FirstRow;
public String SecondRow;
public void Initialize() {
IsInitialized = true;
FirstRow = "";
SecondRow = "";
}
/**
 * Text form of the holder, built with BA.TypeToString.
 */
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
