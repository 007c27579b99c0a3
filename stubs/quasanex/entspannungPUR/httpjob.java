package quasanex.entspannungPUR;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Replacement of the HttpUtils2 library's job: one download, handed to httputils2service; when it ends,
 * jobdone(job) is raised on the target module.
 */
public class httpjob {
    public String _jobname = "";
    /**
     * Unlike the library's HttpJob, this stub keeps no error message on the job, and a failure's
     * text only goes to the log.
     */
    public boolean _success = false;
    public String _username = "";
    public String _password = "";
    public Object _target = null;
    BA ba;
    java.io.File body;

    public String _initialize(BA ba, String name, Object target) throws Exception {
        this.ba = ba;
        _jobname = name;
        _target = target;
        return "";
    }

    /** Starts a GET of the link, with basic authentication when a user name is set. */
    public String _download(String link) throws Exception {
        httputils2service._submitjob(this, link);
        return "";
    }

    public File.InputStreamWrapper _getinputstream() throws Exception {
        File.InputStreamWrapper in = new File.InputStreamWrapper();
        in.setObject(new java.io.FileInputStream(body));
        return in;
    }

    public String _release() throws Exception {
        if (body != null)
            body.delete();
        body = null;
        return "";
    }
}
