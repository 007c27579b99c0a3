/*
 * Sets a scale rate of 0.3 and scales every view of the layout through scaleAll, without placing
 * any single view by hand.
 */
package quasanex.entspannungPUR.designerscripts;

public class LS_pdf{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPane, anywheresoftware.b4a.keywords.LayoutValues keyValues, java.util.Map keyCols, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
