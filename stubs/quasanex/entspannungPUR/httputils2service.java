package quasanex.entspannungPUR;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement of the HttpUtils2 library's service: runs each job's request through OkHttp, keeps the
 * body in a temporary file and raises jobdone on the job's target module from the message loop.
 */
public class httputils2service {
    public static OkHttpClient _hc = null;
    private static int taskCounter;

    public static String _process_globals() throws Exception {
        if (_hc == null)
            _hc = new OkHttpClient();
        return "";
    }

    static void _submitjob(final httpjob job, String link) throws Exception {
        _process_globals();
        Request.Builder request = new Request.Builder().url(link);
        if (job._username.length() > 0)
            request.header("Authorization", Credentials.basic(job._username, job._password));
        final java.io.File temp = new java.io.File(BA.applicationContext.getCacheDir(), "httpjob" + (++taskCounter));
        _hc.newCall(request.build()).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                done(job, false, e.toString(), null);
            }

            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        done(job, false, response.code() + " " + response.message(), null);
                        return;
                    }
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(temp);
                    try {
                        anywheresoftware.b4a.objects.streams.File.Copy2(in, out);
                    } finally {
                        out.close();
                    }
                    done(job, true, "", temp);
                } catch (IOException e) {
                    temp.delete();
                    done(job, false, e.toString(), null);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void done(final httpjob job, final boolean success, final String error, final java.io.File body) {
        // Here jobdone is raised as soon as the posted runnable runs on the main thread, while the
        // library calls CallSubDelayed2, which holds the call until a paused activity resumes.
        BA.handler.post(new Runnable() {
            public void run() {
                job._success = success;
                if (!success)
                    BA.LogInfo("Download of " + job._jobname + " failed: " + error);
                job.body = body;
                BA target = job.ba;
                if (job._target instanceof Class) {
                    try {
                        target = (BA) ((Class<?>) job._target).getField("processBA").get(null);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                target.raiseEvent(job, "jobdone", job);
            }
        });
    }
}
