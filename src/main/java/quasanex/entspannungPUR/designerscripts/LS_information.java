/*
 * Stacks two full-width views, gifheader over the top 18% of the height and textwebview from there
 * to the bottom; there is no scaleAll call, so only these two views are changed here.
 */
package quasanex.entspannungPUR.designerscripts;

public class LS_information{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPane, anywheresoftware.b4a.keywords.LayoutValues keyValues, java.util.Map keyCols, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		views.get("gifheader").vw.setLeft((int)((0)));
		views.get("gifheader").vw.setWidth((int)((0 + width * 1.0d) - (0)));
		views.get("gifheader").vw.setTop((int)((0)));
		views.get("gifheader").vw.setHeight((int)((0d + height * 0.18d) - (0)));
		views.get("textwebview").vw.setLeft((int)((0)));
		views.get("textwebview").vw.setWidth((int)((0 + width * 1.0d) - (0)));
		// Top equals gifheader's bottom, so with height 1000 the text starts at 180 and is 820
		// tall, leaving no gap.
		views.get("textwebview").vw.setTop((int)((0d + height * 0.18d)));
		views.get("textwebview").vw.setHeight((int)((0 + height * 1.0d) - (0d + height * 0.18d)));
//End of generated code

}
}
