// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/** The B4A keywords that the modules call. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1;
    public static final File File = new File();
    public static final Colors Colors = new Colors();
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    /** A resumable sub as the value of the sub that started it. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void LogImpl(String id, String message, int color) {
        // The id and color are ignored: only the message is written, at info level under the tag
        // "B4A".
        Log.i("B4A", message);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    /** Calls a sub of another module when that module's activity is the current one. */
    public static Object CallSubNew(BA ba, Object module, String sub) throws Exception {
        Class<?> cls = module instanceof Class ? (Class<?>) module : module.getClass();
        try {
            if (cls.getField("mostCurrent").get(null) == null)
                return null;
        } catch (NoSuchFieldException e) {
            // a code module or service: always there
        }
        BA target = (BA) cls.getField("processBA").get(null);
        return target == null ? null : target.raiseEvent(null, sub);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * (ba.vg != null ? ba.vg.getWidth() : metrics().widthPixels));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * (ba.vg != null ? ba.vg.getHeight() : metrics().heightPixels));
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    /** Ends the app's process. */
    public static void ExitApplication() {
        Process.killProcess(Process.myPid());
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics m = metrics();
        return new LayoutValues(m.widthPixels, m.heightPixels, m.density);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName);
        try {
            Bitmap bmp = BitmapFactory.decodeStream(in);
            if (bmp == null)
                throw new java.io.IOException("Not an image: " + fileName);
            b.setObject(bmp);
        } finally {
            in.close();
        }
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
            boolean keepAspectRatio) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = LoadBitmap(dir, fileName);
        Bitmap bmp = b.getObject();
        if (width > 0 && height > 0) {
            if (keepAspectRatio) {
                float f = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
                width = Math.max(1, (int) (bmp.getWidth() * f));
                height = Math.max(1, (int) (bmp.getHeight() * f));
            }
            b.setObject(Bitmap.createScaledBitmap(bmp, width, height, true));
        }
        return b;
    }

    private static AlertDialog.Builder dialog(BA ba, CharSequence message, CharSequence title, String positive,
            String cancel, String negative, Bitmap icon, DialogInterface.OnClickListener listener) {
        Activity a = ba.currentActivity();
        AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setTitle(title);
        if (positive.length() > 0)
            b.setPositiveButton(positive, listener);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, listener);
        if (negative.length() > 0)
            b.setNegativeButton(negative, listener);
        if (icon != null)
            b.setIcon(new BitmapDrawable(a.getResources(), icon));
        return b;
    }

    /** A modal message box: the message loop runs on until a button is pressed. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) throws Exception {
        final int[] answer = { DialogResponse.CANCEL };
        final boolean[] done = { false };
        AlertDialog d = dialog(ba, message, title, positive, cancel, negative, icon, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
            }
        }).create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                done[0] = true;
            }
        });
        Msgbox.setVisible(d);
        d.show();
        MessageQueue queue = Looper.myQueue();
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        while (!done[0]) {
            Message m = (Message) next.invoke(queue);
            if (m == null)
                break;
            m.getTarget().dispatchMessage(m);
        }
        Msgbox.setVisible(null);
        return answer[0];
    }

    /** Shows the message box and raises msgbox_result on {@code ba} with the button, the returned object as sender. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final Object sender = new Object();
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ba.raiseEvent(sender, "msgbox_result", which);
            }
        };
        AlertDialog.Builder b = dialog(ba, message, title, positive, cancel, negative,
                icon == null ? null : icon.getObjectOrNull(), listener).setCancelable(cancelable);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ba.raiseEvent(sender, "msgbox_result", DialogResponse.CANCEL);
            }
        });
        b.show();
        return sender;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.currentActivity(), "", text, true, false);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored and the value printed with String.valueOf, so 5.0 gives "5.0";
        // B4A's formatter with an empty format prints numbers in its own number style, which gives
        // "5".
        return String.valueOf(value);
    }

    /** Starts an activity given as its module class, its module name (any case) or an Intent. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context context = ba.currentActivity();
        if (context == null)
            context = BA.applicationContext;
        Intent intent;
        if (activity instanceof Intent) {
            intent = (Intent) activity;
        } else {
            Class<?> cls = activity instanceof Class ? (Class<?>) activity
                    : Class.forName(BA.applicationContext.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul));
            intent = new Intent(context, cls);
        }
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        ba.waitFor(event, rsub, senderFilter);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        BA.returnFrom(rsub, value);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                rsub.resumeSafely(ba, null);
            }
        }, milliseconds);
    }
}
