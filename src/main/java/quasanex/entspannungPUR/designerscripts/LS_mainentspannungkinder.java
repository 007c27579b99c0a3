package quasanex.entspannungPUR.designerscripts;

public class LS_mainentspannungkinder {
/**
 * Places each named view as a fraction of the width and height passed in. Every key looked up must
 * be in views, because a missing name returns null and the .vw access throws NullPointerException.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
// Scaling runs before the placements below, because those setters overwrite the left, top, width
// and height it produced.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setLeft((int)(0d));
views.get("imageview1").vw.setWidth((int)((1d) * width - (0d)));
views.get("imageview1").vw.setTop((int)((0d)));
views.get("imageview1").vw.setHeight((int)((0.25d) * height - ((0d))));
views.get("pnlauswahl").vw.setLeft((int)(0d));
views.get("pnlauswahl").vw.setWidth((int)((1d) * width - (0d)));
// This reads imageview1 back, so it must stay after imageview1 is set. At height 1001 the image is
// (int)250.25 = 250 px tall, so this panel starts at 250 and gets (int)(820.82 - 250) = 570 px.
views.get("pnlauswahl").vw.setTop((int)((views.get("imageview1").vw.getTop()) + (views.get("imageview1").vw.getHeight())));
views.get("pnlauswahl").vw.setHeight((int)((0.82d) * height - ((((views.get("imageview1").vw.getTop()) + (views.get("imageview1").vw.getHeight())))) ));
views.get("lvdateien").vw.setLeft((int)(0d));
views.get("lvdateien").vw.setWidth((int)((1d) * width - (0d)));
// It takes the same rectangle as pnlauswahl, so the two overlap exactly.
views.get("lvdateien").vw.setTop((int)((views.get("imageview1").vw.getTop()) + (views.get("imageview1").vw.getHeight())));
views.get("lvdateien").vw.setHeight((int)((0.82d) * height - ((((views.get("imageview1").vw.getTop()) + (views.get("imageview1").vw.getHeight())))) ));
views.get("panelbottom").vw.setLeft((int)((0d) * width));
views.get("panelbottom").vw.setWidth((int)((1d) * width - ((0d) * width)));
views.get("panelbottom").vw.setTop((int)((0.9d) * height));
views.get("panelbottom").vw.setHeight((int)((1d) * height - ((0.9d) * height)));
views.get("lautowahl").vw.setLeft((int)((0d) * width));
views.get("lautowahl").vw.setWidth((int)((1d) * width - ((0d) * width)));
// This band runs from 82% to 90% of the height and ends where panelbottom starts.
views.get("lautowahl").vw.setTop((int)((0.82d) * height));
views.get("lautowahl").vw.setHeight((int)((0.9d) * height - ((0.82d) * height)));
views.get("ikategorie").vw.setLeft((int)(0d));
views.get("ikategorie").vw.setWidth((int)((0.1d) * width - (0d)));
views.get("ikategorie").vw.setTop((int)((0d) * height));
views.get("ikategorie").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
// Top-row icons are a tenth of the width each, with 5% gaps between them. At width 1080 this one
// starts at 162 and is (int)(270 - 162) = 108 px wide.
views.get("iaudio").vw.setLeft((int)((0.15d) * width));
views.get("iaudio").vw.setWidth((int)((0.25d) * width - ((0.15d) * width)));
views.get("iaudio").vw.setTop((int)((0d) * height));
views.get("iaudio").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
views.get("sterne").vw.setLeft((int)((0.3d) * width));
views.get("sterne").vw.setWidth((int)((0.4d) * width - ((0.3d) * width)));
views.get("sterne").vw.setTop((int)((0d) * height));
views.get("sterne").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
views.get("einstellungen").vw.setLeft((int)((0.45d) * width));
views.get("einstellungen").vw.setWidth((int)((0.55d) * width - ((0.45d) * width)));
views.get("einstellungen").vw.setTop((int)((0d) * height));
views.get("einstellungen").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
views.get("teilen").vw.setLeft((int)((0.6d) * width));
views.get("teilen").vw.setWidth((int)((0.7d) * width - ((0.6d) * width)));
views.get("teilen").vw.setTop((int)((0d) * height));
views.get("teilen").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
views.get("hilfe").vw.setLeft((int)((0.75d) * width));
views.get("hilfe").vw.setWidth((int)((0.85d) * width - ((0.75d) * width)));
views.get("hilfe").vw.setTop((int)((0d) * height));
views.get("hilfe").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
views.get("menu").vw.setLeft((int)((0.9d) * width));
views.get("menu").vw.setWidth((int)((1d) * width - ((0.9d) * width)));
views.get("menu").vw.setTop((int)((0d) * height));
views.get("menu").vw.setHeight((int)((0.1d) * height - ((0d) * height)));

}
}
