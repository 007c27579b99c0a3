package de.amberhome.objects;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Replacement of the PreferenceActivity library: the settings screen that a PreferenceScreenWrapper
 * describes, over the app's default SharedPreferences, which PreferenceManager reads and writes.
 */
@SuppressWarnings("deprecation")
public class preferenceactivity extends android.preference.PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreenWrapper screen = (PreferenceScreenWrapper) getIntent().getSerializableExtra("screen");
        setTitle(screen.title);
        PreferenceScreen ps = getPreferenceManager().createPreferenceScreen(this);
        setPreferenceScreen(ps);
        for (PreferenceCategoryWrapper cw : screen.categories) {
            PreferenceCategory pc = new PreferenceCategory(this);
            pc.setTitle(cw.title);
            ps.addPreference(pc);
            for (HashMap<String, Object> e : cw.entries) {
                Preference p;
                if (e.containsKey("entries")) {
                    ListPreference lp = new ListPreference(this);
                    String[] values = ((ArrayList<?>) e.get("entries")).toArray(new String[0]);
                    lp.setEntries(values);
                    lp.setEntryValues(values);
                    lp.setDialogTitle((String) e.get("title"));
                    p = lp;
                } else {
                    CheckBoxPreference cp = new CheckBoxPreference(this);
                    cp.setSummaryOn((String) e.get("summaryOn"));
                    cp.setSummaryOff((String) e.get("summaryOff"));
                    p = cp;
                }
                p.setKey((String) e.get("key"));
                p.setTitle((String) e.get("title"));
                p.setSummary((String) e.get("summary"));
                p.setDefaultValue(e.get("default"));
                pc.addPreference(p);
            }
        }
    }

    private static SharedPreferences preferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
    }

    public static class PreferenceManager {
        public Map GetAll() {
            Map m = new Map();
            m.setObject(new HashMap<Object, Object>(preferences().getAll()));
            return m;
        }

        /** The stored text, or "" when the key has no value. */
        public String GetString(String key) {
            // Any stored type is turned into text here, so a boolean set by SetBoolean reads back
            // as "true" or "false", whereas SharedPreferences.getString throws ClassCastException
            // for a non-string value.
            Object v = preferences().getAll().get(key);
            return v == null ? "" : String.valueOf(v);
        }

        public void SetString(String key, String value) {
            preferences().edit().putString(key, value).commit();
        }

        public void SetBoolean(String key, boolean value) {
            preferences().edit().putBoolean(key, value).commit();
        }
    }

    public static class PreferenceScreenWrapper implements Serializable {
        String title;
        final ArrayList<PreferenceCategoryWrapper> categories = new ArrayList<PreferenceCategoryWrapper>();

        /**
         * Only the title is used here; the summary argument is ignored, where the library's
         * PreferenceScreen also shows that summary.
         */
        public void Initialize(String title, String summary) {
            this.title = title;
            categories.clear();
        }

        public void AddPreferenceCategory(PreferenceCategoryWrapper category) {
            categories.add(category);
        }

        public Intent CreateIntent() {
            return new Intent(BA.applicationContext, preferenceactivity.class).putExtra("screen", this);
        }
    }

    public static class PreferenceCategoryWrapper implements Serializable {
        String title;
        final ArrayList<HashMap<String, Object>> entries = new ArrayList<HashMap<String, Object>>();

        public void Initialize(String title) {
            this.title = title;
            entries.clear();
        }

        private HashMap<String, Object> add(String key, String title, String summary, Object defaultValue) {
            HashMap<String, Object> e = new HashMap<String, Object>();
            e.put("key", key);
            e.put("title", title);
            e.put("summary", summary);
            e.put("default", defaultValue);
            entries.add(e);
            return e;
        }

        /** A choice among the values of the list. */
        public void AddList(String key, String title, String summary, String defaultValue, String dependency, List values) {
            ArrayList<String> v = new ArrayList<String>();
            for (int i = 0; i < values.getSize(); i++)
                v.add(String.valueOf(values.Get(i)));
            add(key, title, summary, defaultValue).put("entries", v);
        }

        public void AddCheckBox(String key, String title, String summaryOn, String summaryOff, boolean defaultValue,
                String dependency) {
            HashMap<String, Object> e = add(key, title, summaryOn, defaultValue);
            e.put("summaryOn", summaryOn);
            e.put("summaryOff", summaryOff);
        }
    }
}
