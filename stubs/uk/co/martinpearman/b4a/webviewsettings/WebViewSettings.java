package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebView;

/** Replacement of the WebViewSettings library, over the web view's WebSettings. */
public class WebViewSettings {
    public void setDefaultFontSize(WebView webView, int size) {
        webView.getSettings().setDefaultFontSize(size);
    }

    public static void setLoadsImagesAutomatically(WebView webView, boolean load) {
        webView.getSettings().setLoadsImagesAutomatically(load);
    }
}
