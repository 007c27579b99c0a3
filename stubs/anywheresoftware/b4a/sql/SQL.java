// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** A SQLite database file, over Android's SQLiteDatabase. */
public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0)));
    }

    public Cursor ExecQuery(String query) {
        return ExecQuery2(query, null);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return getObject().rawQuery(query, args);
    }

    public void ExecNonQuery(String statement) {
        getObject().execSQL(statement);
    }

    public void ExecNonQuery2(String statement, List args) {
        getObject().execSQL(statement, args.getObject().toArray());
    }

    /** The first column of the first row, or null when there is no row. */
    public String ExecQuerySingleResult2(String query, String[] args) {
        Cursor c = ExecQuery2(query, args);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public void Close() {
        getObject().close();
    }

    /** Runs the query and raises {@code <event>_querycomplete(success, cursor)} on {@code ba} from the message loop. */
    public Object ExecQueryAsync(final BA ba, String eventName, String query, List args) {
        final Object sender = new Object();
        final String event = eventName.toLowerCase(BA.cul) + "_querycomplete";
        final CursorWrapper cursor = new CursorWrapper();
        boolean success;
        try {
            String[] a = null;
            if (args.IsInitialized()) {
                a = new String[args.getSize()];
                for (int i = 0; i < a.length; i++)
                    a[i] = String.valueOf(args.Get(i));
            }
            cursor.setObject(ExecQuery2(query, a));
            success = true;
        } catch (RuntimeException e) {
            ba.setLastException(e);
            success = false;
        }
        final boolean ok = success;
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent(sender, event, ok, cursor);
            }
        });
        return sender;
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        public int getPosition() {
            return getObject().getPosition();
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public int GetInt(String column) {
            return getObject().getInt(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }

    public static class ResultSetWrapper extends CursorWrapper {
    }
}
