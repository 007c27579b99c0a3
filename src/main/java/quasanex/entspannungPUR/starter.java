/*
 * Runs as the app's starter service and holds all process-wide state in static fields. A broadcast
 * receiver forwards intents into the service, and onCreate builds the single BA context once per
 * process, runs the main class's process-global setup and loads the event-sub table before raising
 * service_create. service_create fixes the app version, opens the SQLite database copied from
 * assets and decides whether this counts as a first installation. Start requests reach
 * handleStart, either at once or deferred until layouts are ready. Purchases arrive through
 * billing_purchasesupdated or RestorePurchases, and both pass each purchase to handlepurchase, a
 * resumable state machine that checks it, acknowledges it and marks the bought titles in the
 * meditationen table.
 */
package quasanex.entspannungPUR;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends  android.app.Service{
	/**
	 * Turns any broadcast into a start of this service. The received intent is nested under
	 * "b4a_internal_intent", so the start helper can later hand the original to service_start.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
    /**
     * Reassigned on every onCreate, so it points at the newest instance, while processBA outlives
     * individual instances.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // processBA is static, so this one-time setup runs only on the first create in a process.
        // A re-created service reuses the existing context, globals and sub table.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "quasanex.entspannungPUR", "quasanex.entspannungPUR.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		    
            }
            try {
                // The main class is found from the runtime package name. Any reflection failure is
                // rethrown unchecked, so onCreate fails instead of continuing without globals.
                Class<?> jc = Class.forName(BA.applicationContext.getPackageName() + ".main");
                jc.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs from this class's methods, and handleStart looks up
            // service_start in it.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Each instance gets its own helper, but it is attached to the shared processBA.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "quasanex.entspannungPUR.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);		
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When runWaitForLayouts returns false, the service stops itself right after creation.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy callback is forwarded with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper does not take the start (it returns false), the work is queued with
    	// addWaitForLayout instead of running now.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }))
	        ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
	            public void run() {        
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
		            handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
	            }
	        });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not restart the service after killing it unless new start intents are
		// pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
  
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// A missing entry means there is no start handler, and nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is wrapped only when the handler declares a parameter. _service_start
    		// below takes one IntentWrapper.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs. processBA and all static globals stay in place.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not offered, so this returns null.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Created in _process_globals and initialized in _service_create with the prefix "billing". The
 * resumable subs wait on events carrying that prefix.
 */
public static anywheresoftware.b4a.objects.BillingClientWrapper _billing = null;
/**
 * Passed to VerifyPurchase for every SKU that does not start with "android.test".
 */
public static String _publickey = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _rps = null;
public static String _altesaudioverzeichnis = "";
public static String _soundfile = "";
public static String _sounddir = "";
public static String _gekauft = "";
public static int _quickstartpos = 0;
public static String _grafik = "";
public static int _laenge = 0;
public static String _beschreibung = "";
public static String _kursordner = "";
public static int _anzgespielt = 0;
public static boolean _zeigealle = false;
public static int _farbe = 0;
public static de.amberhome.objects.preferenceactivity.PreferenceManager _cfgmanager = null;
public static de.amberhome.objects.preferenceactivity.PreferenceScreenWrapper _cfgscreen = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorresult = null;
/**
 * Set in _service_create. It selects the bundled database in _loaddatabase and the defaults branch
 * in _setdefaults.
 */
public static int _version = 0;
public static String _dokument = "";
public static int _cfgschriftgroesse = 0;
/**
 * Opened by _loaddatabase. handlepurchase writes purchase flags through it.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static String _databasename = "";
/**
 * Set by _service_create from the Appversion.txt comparison.
 */
public static boolean _ersteinstallation = false;
public static anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _mp = null;
public static anywheresoftware.b4a.objects.collections.List _listdateien = null;
public static String _kategorie = "";
public static anywheresoftware.b4a.phone.Phone _ph = null;
public static int _ratecounter = 0;
public static boolean _updatesfertig = false;
public b4a.example.dateutils _dateutils = null;
public quasanex.entspannungPUR.main _main = null;
public quasanex.entspannungPUR.zeigetitel _zeigetitel = null;
public quasanex.entspannungPUR.media _media = null;
public quasanex.entspannungPUR.erfolge _erfolge = null;
public quasanex.entspannungPUR.downloadfiles _downloadfiles = null;
public quasanex.entspannungPUR.information _information = null;
public quasanex.entspannungPUR.hintergrund _hintergrund = null;
public quasanex.entspannungPUR.showpdf _showpdf = null;
public quasanex.entspannungPUR.utils _utils = null;
public quasanex.entspannungPUR.httputils2service _httputils2service = null;
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
/**
 * Passing a null result starts at state 0. resume returns at the first WaitFor, so the caller does
 * not block.
 */
public static void  _restorepurchases() throws Exception{
ResumableSub_restorepurchases rsub = new ResumableSub_restorepurchases(null);
rsub.resume(processBA, null);
}
/**
 * Each case is one step, and state names the next step. Returning after WaitFor suspends the sub,
 * and the framework calls resume again with the event arguments in result.
 */
public static class ResumableSub_restorepurchases extends BA.ResumableSub {
public ResumableSub_restorepurchases(quasanex.entspannungPUR.starter parent) {
this.parent = parent;
}
quasanex.entspannungPUR.starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
/**
 * The loop cursor lives in fields because every loop step is a separate case of the switch.
 */
BA.IterableList group6;
int index6;
int groupLen6;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
// Resumes at state 13 with the connection's BillingResult in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, (java.lang.Object)(starter._billing.ConnectIfNeeded(processBA)));
this.state = 13;
return;
case 13:
//C
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
//if
this.state = 12;
// A failed connection goes to state 12, which ends the sub without querying.
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Queries in-app purchases. It resumes at state 14 with the result and the purchase list.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, (java.lang.Object)(starter._billing.QueryPurchases(processBA,"inapp")));
this.state = 14;
return;
case 14:
//C
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("84915204","RestorePurchases query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 4:
//if
this.state = 11;
// A failed query goes through states 11 and 12 to the end.
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//for
this.state = 10;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
group6 = _purchases;
index6 = 0;
// The size is read once. For example, 3 purchases run the cycle 15, 9, 16 three times; then index6
// = 3 fails the test and state 10 leads to the end.
groupLen6 = group6.getSize();
this.state = 15;
if (true) break;

case 9:
//C
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("84915207","Restore Purchase "+_p.getOrderId()+" "+_p.getSku(),0);
// With restored=true, titles are marked in the database without the purchase log line and the
// zeigetitel call.
_handlepurchase(_p,true);
 if (true) break;

case 10:
//C
this.state = 11;
 if (true) break;

case 11:
//C
this.state = 12;
 if (true) break;

case 12:
//C
this.state = -1;
if (true) break;

case 15:
//C
this.state = 10;
if (index6 < groupLen6) {
this.state = 9;
// Each raw billing Purchase is wrapped before handling.
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(group6.Get(index6))));}
if (true) break;

case 16:
//C
this.state = 15;
index6++;
if (true) break;

default:
break;
    }
}
}
}
/**
 * These handlers have empty bodies. The values of these events are read by the resumable subs that
 * WaitFor them by the same names.
 */
public static void  _billing_acknowledgecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _br) throws Exception{
}
public static void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _br) throws Exception{
}
public static void  _billing_purchasesquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
}
/**
 * On success every purchase is handled with restored=false. On failure only a log line is written.
 */
public static String  _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
int _i = 0;
if (_result.getIsSuccess()) { 
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
{
final int step3 = 1;
// The bound is size minus one, so an empty list gives limit -1 and no iterations.
final int limit3 = (int) (_purchases.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(_purchases.Get(_i))));
// handlepurchase returns at its first WaitFor, so acknowledgements for several purchases can be
// pending at once.
_handlepurchase(_p,false);
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("84980742","Produkt nicht vorhanden!",0);
 };
return "";
}
/**
 * Each call builds its own state machine holding the purchase and the restored flag.
 */
public static void  _handlepurchase(anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p,boolean _restored) throws Exception{
ResumableSub_handlepurchase rsub = new ResumableSub_handlepurchase(null,_p,_restored);
rsub.resume(processBA, null);
}
public static class ResumableSub_handlepurchase extends BA.ResumableSub {
public ResumableSub_handlepurchase(quasanex.entspannungPUR.starter parent,anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p,boolean _restored) {
this.parent = parent;
this._p = _p;
this._restored = _restored;
}
quasanex.entspannungPUR.starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p;
boolean _restored;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sqls = null;
String _dateiname = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
// 1 = purchased
if (_p.getPurchaseState()!=1) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
// Any state other than 1 ends the sub, with nothing acknowledged or marked.
return;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
// test SKUs skip the signature check
if (anywheresoftware.b4a.keywords.Common.Not(_p.getSku().startsWith("android.test"))==true && anywheresoftware.b4a.keywords.Common.Not(starter._billing.VerifyPurchase(_p,starter._publickey))==true) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
// A failed signature check ends the sub before acknowledging or marking.
anywheresoftware.b4a.keywords.Common.LogImpl("85046275","Invalid purchase",0);
return;

case 10:
//if
this.state = 13;
// Purchases that are already acknowledged go straight to the SKU selection in state 13.
if (anywheresoftware.b4a.keywords.Common.Not(_p.getIsAcknowledged())) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
// Sent with an empty payload. After resuming, the flow continues to state 13 whatever _result
// holds.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", processBA, this, (java.lang.Object)(starter._billing.AcknowledgePurchase(processBA,_p.getPurchaseToken(),"")));
this.state = 32;
return;
case 32:
//C
this.state = 13;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
 if (true) break;

case 13:
//select
this.state = 31;
// switchObjectToInt returns the index of the first argument equal to true. The three course SKUs
// map to 0 to 2, and any other SKU takes the default. For example, "1kursachtsamkeit" yields 1,
// which leads to state 17.
switch (BA.switchObjectToInt(true,_p.getSku().equals("kursschlafen"),_p.getSku().equals("1kursachtsamkeit"),_p.getSku().equals("kursliebevollebeziehungen"))) {
case 0: {
this.state = 15;
if (true) break;
}
case 1: {
this.state = 17;
if (true) break;
}
case 2: {
this.state = 19;
if (true) break;
}
default: {
this.state = 21;
if (true) break;
}
}
if (true) break;

case 15:
//C
this.state = 31;
_sqls = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sqls.Initialize();
// A course purchase marks every row with that Interpret at once, not a single file.
_sqls.Append(("update meditationen set gekauft='j' where Interpret ='Kurs Besser Schlafen'"));
starter._sql1.ExecNonQuery(_sqls.ToString());
if (true) break;

case 17:
//C
this.state = 31;
_sqls = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sqls.Initialize();
_sqls.Append(("update meditationen set gekauft='j' where Interpret ='Kurs Achtsamkeit'"));
starter._sql1.ExecNonQuery(_sqls.ToString());
if (true) break;

case 19:
//C
this.state = 31;
_sqls = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sqls.Initialize();
_sqls.Append(("update meditationen set gekauft='j' where Interpret ='Kurs Liebevolle Beziehungen'"));
starter._sql1.ExecNonQuery(_sqls.ToString());
 if (true) break;

case 21:
//C
this.state = 22;
// The builder starts empty here and receives only the parameterized statement in state 30.
_sqls = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sqls.Initialize();
 if (true) break;

case 22:
//if
this.state = 27;
// a leading "1" in the SKU is not part of the file name
if (_p.getSku().substring((int) (0),(int) (1)).equals("1")) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
//C
this.state = 27;
// For example, SKU "1abc" gives the file name "abc", while SKU "abc" stays "abc".
_dateiname = _p.getSku().substring((int) (1));
 if (true) break;

case 26:
//C
this.state = 27;
_dateiname = _p.getSku();
 if (true) break;

case 27:
//if
this.state = 30;
// Only fresh purchases log the title and call zeigetitel's jetztgekauft. Restores stay silent.
if (_restored==false) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
anywheresoftware.b4a.keywords.Common.LogImpl("85046309","Gekaufter Titel: "+_dateiname,0);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(quasanex.entspannungPUR.zeigetitel.getObject()),"jetztgekauft");
 if (true) break;

case 30:
//C
this.state = 31;
_sqls.Append("update meditationen set gekauft='j' where Dateiname = ?");
// The file name is bound as a parameter rather than placed in the SQL text.
starter._sql1.ExecNonQuery2(_sqls.ToString(), anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_dateiname}));
 if (true) break;

case 31:
//C
this.state = -1;
if (true) break;

default:
break;
}
}
}
}
public static String  _loaddatabase() throws Exception{
// the app version selects which bundled database is copied
switch (BA.switchObjectToInt(_version,(int) (1),(int) (2),(int) (3),(int) (12))) {
case 0: {
_databasename = "dateienfuerdieseele";
 break; }
case 1: {
_databasename = "dateienentspannungpur";
 break; }
case 2: {
_databasename = "dateienheilseminare";
 break; }
case 3: {
_databasename = "dateienmeditationen";
 break; }
}
;
// The copy happens only while internal "dateien" is missing, so an existing database is kept
// across starts and version changes.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dateien")==false) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_databasename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dateien");
anywheresoftware.b4a.keywords.Common.LogImpl("84784137","loaddatabase:Neue Datenbank 'dateien' in File.Dirinternal angelegt",0);
 };
// The last argument asks not to create the file. It exists because of the copy above.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dateien",false);
anywheresoftware.b4a.keywords.Common.LogImpl("84784141","Starter.sql1 ist initialisiert",0);
return "";
}
/**
 * Resets every global and constructs the wrapper objects. Initialization, such as billing's,
 * happens later in _service_create.
 */
public static String  _process_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_billing = new anywheresoftware.b4a.objects.BillingClientWrapper();
_publickey = "YOUR_PLAY_LICENSE_PUBLIC_KEY";
_rps = new anywheresoftware.b4a.objects.RuntimePermissions();
_altesaudioverzeichnis = "";
_soundfile = "";
_sounddir = "";
_gekauft = "";
_quickstartpos = 0;
_grafik = "";
_beschreibung = "";
_kursordner = "";
_laenge = 0;
_anzgespielt = 0;
_zeigealle = false;
_farbe = 0;
_cfgmanager = new de.amberhome.objects.preferenceactivity.PreferenceManager();
_cfgscreen = new de.amberhome.objects.preferenceactivity.PreferenceScreenWrapper();
_cursorresult = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_version = 0;
_dokument = "";
_cfgschriftgroesse = 0;
_sql1 = new anywheresoftware.b4a.sql.SQL();
_databasename = "";
_ersteinstallation = false;
_mp = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_listdateien = new anywheresoftware.b4a.objects.collections.List();
_kategorie = "";
_ph = new anywheresoftware.b4a.phone.Phone();
_ratecounter = (int) (0);
_updatesfertig = false;
return "";
}
public static String  _service_create() throws Exception{
int _altversion = 0;
int _neuversion = 0;
// The version is fixed before _setdefaults and _loaddatabase read it.
_version = (int) (2);
_farbe = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (243),(int) (166),(int) (192));
_billing.Initialize(processBA,"billing");
// An empty preference store is taken as a first run, so defaults are written before audioDir is
// read.
if (_cfgmanager.GetAll().getSize()==0) { 
_setdefaults();
 };
_sounddir = _cfgmanager.GetString("audioDir");
anywheresoftware.b4a.keywords.Common.LogImpl("84456484","Neuer Start -------------------------------------------------------------------------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("84456485","Audioverzeichnis:"+_sounddir,0);
// Keeps the directory that was in effect at start.
_altesaudioverzeichnis = _sounddir;
_loaddatabase();
// a stored version differing from the installed package counts as a first installation
try { if (anywheresoftware.b4a.keywords.Common.File.Exists(_sounddir,"Appversion.txt")) { 
// The stored text is parsed as a double and then truncated, so "12" and "12.0" both give 12.
_altversion = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(_sounddir,"Appversion.txt")));
_neuversion = utils._givepackagenumber(processBA,utils._givepackage(processBA));
anywheresoftware.b4a.keywords.Common.LogImpl("84456498","Starter:Version neu:"+BA.NumberToString(_neuversion)+" Bisher:"+BA.NumberToString(_altversion),0);
if (_altversion!=_neuversion) { 
_ersteinstallation = true;}
else {
_ersteinstallation = false;};
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("84456505","Neuinstallation, keine Appversion.txt beim Erststart der APP vorhanden",0);
_ersteinstallation = true;
 };
 } 
       catch (Exception e49) {
			// Any exception in the block, such as an unreadable file or text that does not parse,
			// is recorded and treated as a first installation.
			processBA.setLastException(e49);
anywheresoftware.b4a.keywords.Common.LogImpl("84456509","Appversion.txt Permission denied",0);
_ersteinstallation = true;
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static String  _setdefaults() throws Exception{
String _sdcard = "";
// The font size is stored as the text "18".
_cfgmanager.SetString("schriftgroesse",BA.NumberToString(18));
// The default audio directory comes from GetSafeDirDefaultExternal with an empty subfolder name.
_sdcard = _rps.GetSafeDirDefaultExternal("");
_cfgmanager.SetString("audioDir",_sdcard);
// Both branches store "ListId". Only version 12 also writes endansagemaennlich = false.
if (_version!=12) { 
_cfgmanager.SetString("Sortierung","ListId");
 }else {
_cfgmanager.SetString("Sortierung","ListId");
_cfgmanager.SetBoolean("endansagemaennlich",false);
 };
return "";
}
}
