// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Files in a folder, or in the app's assets when the folder is {@link #getDirAssets()}. */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static boolean Exists(String dir, String fileName) {
        if (dir.equals(ASSETS)) {
            try {
                OpenInput(dir, fileName).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper o = new OutputStreamWrapper();
        o.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return o;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        InputStream in = OpenInput(dirSource, fileSource);
        try {
            OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
            try {
                Copy2(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0)
            out.write(buffer, 0, n);
        out.flush();
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        InputStream in = OpenInput(dir, fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Copy2(in, out);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        OutputStream out = new FileOutputStream(new java.io.File(dir, fileName));
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /** The names of the files in the folder; fails when the folder cannot be read. */
    public static List ListFiles(String dir) throws IOException {
        String[] names = new java.io.File(dir).list();
        if (names == null)
            throw new IOException("Cannot list " + dir);
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList((Object[]) names)));
        return l;
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }
}
