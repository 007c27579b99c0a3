/*
 * Runs the generated modules' event model on the main looper: the first BA, built without a
 * processBA, sets applicationContext and the handler and creates the shared state and sub table
 * that later BAs of the same module reuse. raiseEvent2 lowercases the event, first resumes at most
 * one parked waiter whose event and sender filter match, and otherwise calls the static "_" sub of
 * that name by reflection, setting the sender for Sender and restoring it afterwards. waitFor and
 * returnFrom chain resumable subs through posts to the handler.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Replacement of the B4A runtime core, written from the calls of the generated modules: one BA per
 * module process (processBA) and one per activity instance (activityBA), sharing the module's subs,
 * its waiting resumable subs and the sender of the event being raised.
 */
public class BA {
    public static Context applicationContext;
    public static Handler handler;
    public static Locale cul = Locale.US;

    public final Context context;
    public final ViewGroup vg;
    public final SharedProcessBA sharedProcessBA;
    public Activity activity;
    public Service service;
    public Map<String, Method> htSubs;
    private final BA processBA;

    public BA(Context context, ViewGroup vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        if (processBA == null) {
            applicationContext = context.getApplicationContext();
            if (handler == null || handler.getLooper() != Looper.getMainLooper())
                handler = new Handler(Looper.getMainLooper());
            sharedProcessBA = new SharedProcessBA();
            htSubs = new HashMap<String, Method>();
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
        if (context instanceof Activity)
            activity = (Activity) context;
    }

    /** State shared by a module's process BA and the BA of its current activity instance. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
        Object sender;
    }

    static class Waiter {
        final String event;
        final Object filter;
        final ResumableSub rsub;
        final BA ba;

        Waiter(String event, Object filter, ResumableSub rsub, BA ba) {
            this.event = event;
            this.filter = filter;
            this.rsub = rsub;
            this.ba = ba;
        }
    }

    /** A sub that can wait: the generated code keeps its place in {@code state}. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        ResumableSub waiter;
        BA waiterBA;
        boolean completed;
        Object completeValue;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        /** Resumes the sub; a checked exception leaves as a RuntimeException. */
        public void resumeSafely(BA ba, Object[] result) {
            try {
                resume(ba, result);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    /** The BA that owns the module's subs. */
    public BA module() {
        return processBA == null ? this : processBA;
    }

    /** The activity of the module: its own, or the current instance's. */
    public Activity currentActivity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
            Object... params) {
        event = event.toLowerCase(cul);
        if (params == null)
            params = new Object[0];
        for (Iterator<Waiter> it = sharedProcessBA.waiters.iterator(); it.hasNext();) {
            Waiter w = it.next();
            if (w.event.equals(event) && (w.filter == null || w.filter == sender
                    || (w.filter instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) w.filter).getObjectOrNull() == sender))) {
                it.remove();
                w.rsub.resumeSafely(w.ba, params);
                return null;
            }
        }
        Method m = htSubs.get(event);
        if (m == null) {
            // A missing sub is only logged here even when throwErrorIfMissing is true; the B4A
            // runtime throws in that case.
            if (throwErrorIfMissing)
                LogInfo("Sub not found: " + event);
            return null;
        }
        if (m.getParameterTypes().length != params.length) {
            LogInfo("Sub " + event + " takes " + m.getParameterTypes().length + " arguments, raised with " + params.length);
            return null;
        }
        Object previous = sharedProcessBA.sender;
        sharedProcessBA.sender = sender;
        try {
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            sharedProcessBA.sender = previous;
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissing, params);
            }
        });
    }

    /** Parks {@code rsub} until {@code event} is raised on this module by {@code filter} (null: any sender). */
    public void waitFor(String event, ResumableSub rsub, Object filter) {
        Object target = filter instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) filter).getObjectOrNull() : filter;
        if (event.equals("complete") && target instanceof ResumableSub) {
            ResumableSub child = (ResumableSub) target;
            child.waiter = rsub;
            child.waiterBA = this;
            if (child.completed)
                returnFrom(child, child.completeValue);
            return;
        }
        sharedProcessBA.waiters.add(new Waiter(event.toLowerCase(cul), filter, rsub, this));
    }

    /** Hands a finished sub's value to the sub that waits on it, from the message loop. */
    public static void returnFrom(final ResumableSub rsub, final Object value) {
        rsub.completed = true;
        rsub.completeValue = value;
        handler.post(new Runnable() {
            public void run() {
                ResumableSub w = rsub.waiter;
                if (w != null) {
                    rsub.waiter = null;
                    w.resumeSafely(rsub.waiterBA, new Object[] { value });
                }
            }
        });
    }

    public Object getSender() {
        return sharedProcessBA.sender;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test.equals(values[i]))
                return i;
        }
        return -1;
    }

    public static String TypeToString(Object o, boolean clsType) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /** Events reach the module whether its activity is paused or not. */
    public void setActivityPaused(boolean paused) {
    }

    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void setLastException(Exception e) {
        // Only logged in this stub; the B4A runtime keeps the exception so that LastException can
        // return it.
        LogInfo("Caught: " + e);
    }
}
