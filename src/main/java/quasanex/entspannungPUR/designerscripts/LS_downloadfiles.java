/*
 * Sizes the download screen from the screen width and height after scaleAll has scaled every view.
 * lbldownload and count share a top strip 5% of the height tall, split 90% to 10% of the width.
 * dickelinie is a full-width line scale units thick at the bottom of that strip, and webview1
 * fills everything below it.
 */
package quasanex.entspannungPUR.designerscripts;

public class LS_downloadfiles{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPane, anywheresoftware.b4a.keywords.LayoutValues keyValues, java.util.Map keyCols, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("lbldownload").vw.setTop((int)((0)));
		views.get("lbldownload").vw.setHeight((int)((0d + height * 0.05d) - (0)));
		views.get("lbldownload").vw.setLeft((int)((0)));
		views.get("lbldownload").vw.setWidth((int)((0d + width * 0.9d) - (0)));
		views.get("count").vw.setTop((int)((0)));
		views.get("count").vw.setHeight((int)((0d + height * 0.05d) - (0)));
		views.get("count").vw.setLeft((int)((0 + width * 0.9d)));
		views.get("count").vw.setWidth((int)((0 + width * 1.0d) - (0 + width * 0.9d)));
		// Top is the strip's bottom minus scale and height is scale, so with height 1000 and scale
		// 2 the line spans 48 to 50.
		views.get("dickelinie").vw.setTop((int)((0d + height * 0.05d) - (0 + scale * 1.0d)));
		views.get("dickelinie").vw.setHeight((int)((0d + height * 0.05d) - ((0d + height * 0.05d) - (0 + scale * 1.0d))));
		views.get("dickelinie").vw.setLeft((int)((0)));
		views.get("dickelinie").vw.setWidth((int)((0 + width * 1.0d) - (0)));
		views.get("webview1").vw.setTop((int)((0d + height * 0.05d)));
		views.get("webview1").vw.setHeight((int)((0 + height * 1.0d) - (0d + height * 0.05d)));
		views.get("webview1").vw.setLeft((int)((0 + width * 0)));
		views.get("webview1").vw.setWidth((int)((0 + width * 1.0d) - (0 + width * 0)));
//End of generated code

}
}
