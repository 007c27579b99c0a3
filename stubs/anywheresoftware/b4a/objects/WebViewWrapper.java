// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
    public void Initialize(BA ba, String eventName) {
        WebView wv = new WebView(ba.context);
        wv.setWebViewClient(new WebViewClient());
        setObject(wv);
        innerInitialize(ba, "");
    }

    /** Shows the HTML; relative paths and pictures are looked up among the assets. */
    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }

    public void setZoomEnabled(boolean enabled) {
        getObject().getSettings().setBuiltInZoomControls(enabled);
        getObject().getSettings().setSupportZoom(enabled);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        getObject().getSettings().setJavaScriptEnabled(enabled);
    }
}
