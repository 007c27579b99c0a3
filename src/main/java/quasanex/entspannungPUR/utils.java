/*
 * Static helpers that mostly read the starter module through mostCurrent. Its version picks the
 * activity title, its course folder name decides _istkurs, and its database and sound directory
 * drive marking files already present as bought. Other helpers read a package's version code and
 * test whether a content string denotes video.
 */
package quasanex.entspannungPUR;

import anywheresoftware.b4a.BA;

public class utils {
	/**
	 * Instance whose fields, such as _starter, the static methods read.
	 */
	private static utils mostCurrent = new utils();
	public static Object getObject() {
		// Always throws, whatever the caller.
		throw new RuntimeException("Code module does not support this method.");
	}
	public anywheresoftware.b4a.keywords.Common __c = null;
	public b4a.example.dateutils _dateutils = null;
	public quasanex.entspannungPUR.main _main = null;
	public quasanex.entspannungPUR.zeigetitel _zeigetitel = null;
	public quasanex.entspannungPUR.media _media = null;
	public quasanex.entspannungPUR.starter _starter = null;
	public quasanex.entspannungPUR.erfolge _erfolge = null;
	public quasanex.entspannungPUR.downloadfiles _downloadfiles = null;
	public quasanex.entspannungPUR.information _information = null;
	public quasanex.entspannungPUR.hintergrund _hintergrund = null;
	public quasanex.entspannungPUR.showpdf _showpdf = null;
	public quasanex.entspannungPUR.httputils2service _httputils2service = null;
	/**
	 * Reads the named package's version code through a new PackageManagerWrapper.
	 */
	public static int  _givepackagenumber(anywheresoftware.b4a.BA _ba,String _paketname) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pmw = null;
_pmw = new anywheresoftware.b4a.phone.PackageManagerWrapper();
return _pmw.GetVersionCode(_paketname);
}
public static String  _givepackage(anywheresoftware.b4a.BA _ba) throws Exception{
// The package name, whose versionCode _givepackagenumber reads.
return anywheresoftware.b4a.BA.applicationContext.getPackageName();
}
/**
 * Case-sensitive substring tests: "a.mp4" or any text containing "http" counts as video, while
 * "a.mp3" does not; a null argument would throw.
 */
public static boolean  _inhaltistvideo(anywheresoftware.b4a.BA _ba,String _datei_inhalt) throws Exception{
if (_datei_inhalt.indexOf(".mp4")!=-1) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return _datei_inhalt.indexOf("http")!=-1;
 }
}
/**
 * True when the starter's course folder name contains "Kurs" or "Enneagramm" anywhere,
 * case-sensitive.
 */
public static boolean  _istkurs(anywheresoftware.b4a.BA _ba) throws Exception{
return mostCurrent._starter._kursordner.contains("Kurs") || mostCurrent._starter._kursordner.contains("Enneagramm");
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * switchObjectToInt maps versions 1, 2, 3 and 12 to cases 0 to 3; any other version leaves the
 * title unchanged.
 */
public static String  _settitle(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
// the activity title depends on the app version (1, 2, 3 or 12)
switch (BA.switchObjectToInt(mostCurrent._starter._version,1,2,3,12)) {
case 0: {
_act.setTitle(BA.ObjectToCharSequence("Für die Seele"));
 break; }
case 1: {
_act.setTitle(BA.ObjectToCharSequence("Entspannung PUR"));
 break; }
case 2: {
_act.setTitle(BA.ObjectToCharSequence("Heilseminare"));
 break; }
case 3: {
_act.setTitle(BA.ObjectToCharSequence("Meditationstrainer"));
 break; }
}
return "";
}
/**
 * Selects rows with non-zero Laenge and, for each whose Dateiname exists in the starter's sound
 * directory, sets gekauft to 'j'; rows whose file is missing are left as they are.
 */
public static String  _vorhandenedateienalsgekauftmarkieren(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _i = 0;
String _dateiname = "";
_sql = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql.Initialize();
_sql.Append("Select * from meditationen where Laenge <> 0");
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._sql1.ExecQuery(_sql.ToString()));
// every file that already exists in the sound directory is marked as bought
{
final int step7 = 1;
// With no rows the limit is -1, so the loop body never runs.
final int limit7 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
_cursor1.setPosition(_i);
_dateiname = _cursor1.GetString("Dateiname");
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._sounddir,_dateiname)) { 
// Initialize resets the builder, so the update text replaces the select text instead of being
// appended to it.
_sql.Initialize();
_sql.Append("update meditationen set gekauft='j' where Dateiname = ?");
anywheresoftware.b4a.keywords.Common.LogImpl("88519694","Datei "+_dateiname+" als gekauft markiert",0);
mostCurrent._starter._sql1.ExecNonQuery2(_sql.ToString(), anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_dateiname}));
 }
 }
}
_cursor1.Close();
return "";
}
}
