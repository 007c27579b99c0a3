// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class B4XViewWrapper {
    public static class XUI {
        public Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
                String negative, CanvasWrapper.BitmapWrapper icon) {
            return Common.Msgbox2Async(message, title, positive, cancel, negative, icon, ba, true);
        }

        public static String FileUri(String dir, String fileName) {
            if (dir.equals(File.getDirAssets()))
                return "file:///android_asset/" + fileName;
            return android.net.Uri.fromFile(new java.io.File(dir, fileName)).toString();
        }
    }
}
