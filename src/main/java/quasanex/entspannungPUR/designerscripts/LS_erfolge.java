/*
 * After scaleAll scales every view, imageview1 is stretched across the full width over the top 15%
 * of the height, and menu is placed in the bottom-right cell, 10% of width and height.
 */
package quasanex.entspannungPUR.designerscripts;

public class LS_erfolge{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPane, anywheresoftware.b4a.keywords.LayoutValues keyValues, java.util.Map keyCols, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("imageview1").vw.setLeft((int)((0)));
		views.get("imageview1").vw.setWidth((int)((0 + width * 1.0d) - (0)));
		views.get("imageview1").vw.setTop((int)((0)));
		views.get("imageview1").vw.setHeight((int)((0d + height * 0.15d) - (0)));
		// With width 720 and height 1280, menu gets left 648, width 72, top 1152 and height 128.
		views.get("menu").vw.setLeft((int)((0 + width * 0.9d)));
		views.get("menu").vw.setWidth((int)((0 + width * 1.0d) - (0 + width * 0.9d)));
		views.get("menu").vw.setTop((int)((0 + height * 0.9d)));
		views.get("menu").vw.setHeight((int)((0 + height * 1.0d) - (0 + height * 0.9d)));
//End of generated code

}
}
