/*
 * Builds the main screen from fractions of width and height without calling scaleAll. gifheader
 * covers the top 20%, pnlauswahl and lvdateien get identical bounds in the middle, and panelbottom
 * covers the last 10%. Seven icons sit in a row at 15% steps of the width, each 10% wide, with a
 * 5% gap between them.
 */
package quasanex.entspannungPUR.designerscripts;

public class LS_mainform{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPane, anywheresoftware.b4a.keywords.LayoutValues keyValues, java.util.Map keyCols, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		views.get("gifheader").vw.setLeft((int)((0)));
		views.get("gifheader").vw.setWidth((int)((0 + width * 1.0d) - (0)));
		views.get("gifheader").vw.setTop((int)((0)));
		views.get("gifheader").vw.setHeight((int)((0d + height * 0.2d) - (0)));
		views.get("pnlauswahl").vw.setLeft((int)((0)));
		views.get("pnlauswahl").vw.setWidth((int)((0 + width * 1.0d) - (0)));
		// Starts 4*scale above the header's bottom and ends 2*scale above panelbottom, so it
		// overlaps the header slightly and leaves a small gap below; with height 1000 and scale 2
		// that gives top 192 and height 898 minus 192, which is 706.
		views.get("pnlauswahl").vw.setTop((int)((0d + height * 0.2d - 4 * scale)));
		views.get("pnlauswahl").vw.setHeight((int)((0 + height * 0.9d - 2 * scale) - (0d + height * 0.2d - 4 * scale)));
		// lvdateien repeats pnlauswahl's bounds exactly, so both occupy the same area, and editing
		// the numbers of one alone makes them differ.
		views.get("lvdateien").vw.setLeft((int)((0)));
		views.get("lvdateien").vw.setWidth((int)((0 + width * 1.0d) - (0)));
		views.get("lvdateien").vw.setTop((int)((0d + height * 0.2d - 4 * scale)));
		views.get("lvdateien").vw.setHeight((int)((0 + height * 0.9d - 2 * scale) - (0d + height * 0.2d - 4 * scale)));
		views.get("panelbottom").vw.setLeft((int)((0 + width * 0)));
		views.get("panelbottom").vw.setWidth((int)((0 + width * 1.0d) - (0 + width * 0)));
		views.get("panelbottom").vw.setTop((int)((0 + height * 0.9d)));
		views.get("panelbottom").vw.setHeight((int)((0 + height * 1.0d) - (0 + height * 0.9d)));
		// Each icon has top 0 and a height of 10% of the screen height, the same as panelbottom's
		// height; left edges run 0, 0.15, 0.3, 0.45, 0.6, 0.75 and 0.9 of the width, so with width
		// 1000 each is 100 wide with 50 between.
		views.get("ikategorie").vw.setLeft((int)((0)));
		views.get("ikategorie").vw.setWidth((int)((0 + width * 0.1d) - (0)));
		views.get("ikategorie").vw.setTop((int)((0 + height * 0d)));
		views.get("ikategorie").vw.setHeight((int)((0 + height * 0.1d) - (0 + height * 0d)));
		views.get("iaudio").vw.setLeft((int)((0 + width * 0.15d)));
		views.get("iaudio").vw.setWidth((int)((0 + width * 0.25d) - (0 + width * 0.15d)));
		views.get("iaudio").vw.setTop((int)((0 + height * 0d)));
		views.get("iaudio").vw.setHeight((int)((0 + height * 0.1d) - (0 + height * 0d)));
		views.get("sterne").vw.setLeft((int)((0 + width * 0.3d)));
		views.get("sterne").vw.setWidth((int)((0 + width * 0.4d) - (0 + width * 0.3d)));
		views.get("sterne").vw.setTop((int)((0 + height * 0d)));
		views.get("sterne").vw.setHeight((int)((0 + height * 0.1d) - (0 + height * 0d)));
		views.get("menu").vw.setLeft((int)((0 + width * 0.45d)));
		views.get("menu").vw.setWidth((int)((0 + width * 0.55d) - (0 + width * 0.45d)));
		views.get("menu").vw.setTop((int)((0 + height * 0d)));
		views.get("menu").vw.setHeight((int)((0 + height * 0.1d) - (0 + height * 0d)));
		views.get("teilen").vw.setLeft((int)((0 + width * 0.6d)));
		views.get("teilen").vw.setWidth((int)((0 + width * 0.7d) - (0 + width * 0.6d)));
		views.get("teilen").vw.setTop((int)((0 + height * 0d)));
		views.get("teilen").vw.setHeight((int)((0 + height * 0.1d) - (0 + height * 0d)));
		views.get("hilfe").vw.setLeft((int)((0 + width * 0.75d)));
		views.get("hilfe").vw.setWidth((int)((0 + width * 0.85d) - (0 + width * 0.75d)));
		views.get("hilfe").vw.setTop((int)((0 + height * 0d)));
		views.get("hilfe").vw.setHeight((int)((0 + height * 0.1d) - (0 + height * 0d)));
		views.get("lautowahl").vw.setLeft((int)((0 + width * 0.9d)));
		views.get("lautowahl").vw.setWidth((int)((0 + width * 1.0d) - (0 + width * 0.9d)));
		views.get("lautowahl").vw.setTop((int)((0 + height * 0d)));
		views.get("lautowahl").vw.setHeight((int)((0 + height * 0.1d) - (0 + height * 0d)));
//End of generated code

}
}
