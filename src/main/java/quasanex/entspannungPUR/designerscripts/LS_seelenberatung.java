/*
 * Stretches the single view webview1 over the whole screen after scaling: left and top 0, width
 * and height equal to those passed in.
 */
package quasanex.entspannungPUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_seelenberatung{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("webview1").vw.setLeft((int)(0));
views.get("webview1").vw.setWidth((int)(width*1.0d-0));
views.get("webview1").vw.setTop((int)(height*0.0d));
views.get("webview1").vw.setHeight((int)(height*1.0d-height*0.0d));

}
}
