// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** The activity's root panel, its layouts, menu and title. */
public class ActivityWrapper extends ViewWrapper<ViewGroup> {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    /**
     * Loads the asset {@code <name in lower case>.layout}: one view a line, tab separated: name, type, parent
     * ("-" for the activity), event name ("-" for none), left, top, width, height in dip, then any of image=,
     * text=, color=, textcolor=, textsize=, visible=. Each view is bound to the module's field {@code _<name>}; then the layout's
     * designer script runs.
     */
    public LayoutValues LoadLayout(String name, BA ba) throws Exception {
        // B4A itself reads the designer's binary .bal file; this tab-separated text format exists
        // only here. Each view's parent must appear on an earlier line, because it is looked up
        // among the views already loaded.
        String lower = name.toLowerCase(BA.cul);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        for (String line : File.ReadString(File.getDirAssets(), lower + ".layout").split("\n")) {
            if (line.trim().length() == 0 || line.startsWith("#"))
                continue;
            String[] c = line.split("\t");
            ViewWrapper<?> vw = create(c[1], ba, c[3].equals("-") ? "" : c[3], dip(c[7]));
            View v = vw.getObject();
            for (int i = 8; i < c.length; i++)
                apply(v, c[i].substring(0, c[i].indexOf('=')), c[i].substring(c[i].indexOf('=') + 1));
            ViewGroup parent = c[2].equals("-") ? ba.vg : (ViewGroup) views.get(c[2]).vw.getObject();
            parent.addView(v, new BALayout.LayoutParams(dip(c[4]), dip(c[5]), dip(c[6]), dip(c[7])));
            views.put(c[0], new LayoutBuilder.ViewWrapperAndAnchor(vw));
            bind(ba.activity, c[0], v);
        }
        // Each view has one set of bounds here. B4A would first pick the layout variant closest to
        // these device values, while here the values only reach the designer script and go back to
        // the caller.
        LayoutValues lv = Common.GetDeviceLayoutValues(ba);
        LayoutBuilder.setScreen(lv);
        Class<?> script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + lower);
        for (Method m : script.getMethods()) {
            if (!m.getName().equals("LS_general"))
                continue;
            if (m.getParameterTypes().length == 8)
                m.invoke(null, ba, ba.vg, lv, new HashMap<String, Object>(), views, ba.vg.getWidth(), ba.vg.getHeight(), Common.Density);
            else
                m.invoke(null, views, ba.vg.getWidth(), ba.vg.getHeight(), Common.Density);
        }
        return lv;
    }

    private static int dip(String value) {
        return Common.DipToCurrent(Integer.parseInt(value));
    }

    /** A view of the given type: the wrapper {@code <type>Wrapper} creates it. */
    private static ViewWrapper<?> create(String type, BA ba, String eventName, int height) throws Exception {
        ViewWrapper<?> w = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + type + "Wrapper")
                .getDeclaredConstructor().newInstance();
        if (w instanceof ScrollViewWrapper)
            ((ScrollViewWrapper) w).Initialize(ba, height);
        else
            w.getClass().getMethod("Initialize", BA.class, String.class).invoke(w, ba, eventName);
        if (w.getObject() instanceof ImageView)
            ((ImageView) w.getObject()).setScaleType(ImageView.ScaleType.FIT_XY);
        return w;
    }

    private static void apply(View v, String key, String value) throws java.io.IOException {
        if (key.equals("image"))
            ((ImageView) v).setImageBitmap(Common.LoadBitmap(File.getDirAssets(), value).getObject());
        else if (key.equals("text"))
            ((TextView) v).setText(value);
        else if (key.equals("color"))
            v.setBackgroundColor(Color.parseColor(value));
        else if (key.equals("textcolor"))
            ((TextView) v).setTextColor(Color.parseColor(value));
        else if (key.equals("textsize"))
            ((TextView) v).setTextSize(Float.parseFloat(value));
        else if (key.equals("visible"))
            v.setVisibility(Boolean.parseBoolean(value) ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("unchecked")
    private static void bind(Object module, String name, View v) throws Exception {
        Field f;
        try {
            f = module.getClass().getField("_" + name.toLowerCase(BA.cul));
        } catch (NoSuchFieldException e) {
            return;
        }
        if (!AbsObjectWrapper.class.isAssignableFrom(f.getType()))
            return;
        if (f.get(module) == null)
            f.set(module, f.getType().getDeclaredConstructor().newInstance());
        ((AbsObjectWrapper<View>) f.get(module)).setObject(v);
    }

    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
    }

    public void AddMenuItem2(CharSequence title, String eventName, Bitmap bitmap) {
        ((B4AActivity) ba.activity).addMenuItem(
                new B4AMenuItem(title, new BitmapDrawable(ba.activity.getResources(), bitmap), eventName, false));
    }

    public void OpenMenu() {
        ba.activity.openOptionsMenu();
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
