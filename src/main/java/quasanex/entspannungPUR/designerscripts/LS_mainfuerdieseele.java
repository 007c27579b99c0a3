package quasanex.entspannungPUR.designerscripts;

public class LS_mainfuerdieseele {
/**
 * Places each named view from fractions of the width and height and from 2*scale offsets. Every
 * name used must exist in views, or .vw throws NullPointerException.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
// Scaling runs first, because the setters below replace its results.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("labeltermine").vw.setLeft((int)((0.01d) * width));
views.get("labeltermine").vw.setWidth((int)((0.99d) * width - ((0.01d) * width)));
views.get("labeltermine").vw.setTop((int)((0.01d) * height));
// The label ends at 14% of the height, which leaves a 1% strip above pnlauswahl at 15%.
views.get("labeltermine").vw.setHeight((int)((0.14d) * height - ((0.01d) * height)));
views.get("pnlauswahl").vw.setLeft((int)(0d));
views.get("pnlauswahl").vw.setWidth((int)((1d) * width - (0d)));
views.get("pnlauswahl").vw.setTop((int)((0.15d) * height));
// The panel stops 2*scale above 90% of the height, so dickelinie2 fits under it. At height 1000
// and scale 2 its height is 900 - 4 - 150 = 746.
views.get("pnlauswahl").vw.setHeight((int)((0.9d) * height - ((2d) * (scale)) - ((0.15d) * height)));
views.get("lvdateien").vw.setLeft((int)(0d));
views.get("lvdateien").vw.setWidth((int)((1d) * width - (0d)));
views.get("lvdateien").vw.setTop((int)((0.15d) * height));
views.get("lvdateien").vw.setHeight((int)((0.9d) * height - ((2d) * (scale)) - ((0.15d) * height)));
views.get("dickelinie2").vw.setLeft((int)(0d));
views.get("dickelinie2").vw.setWidth((int)((1d) * width - (0d)));
views.get("dickelinie2").vw.setTop((int)((0.9d) * height - ((2d) * (scale))));
// This works out to 2*scale, from 0.9*height - 2*scale down to panelbottom's top. At scale 2 the
// line is 4 px.
views.get("dickelinie2").vw.setHeight((int)((0.9d) * height - (((0.9d) * height - (((2d) * (scale)))))));
views.get("panelbottom").vw.setLeft((int)((0d) * width));
views.get("panelbottom").vw.setWidth((int)((1d) * width - ((0d) * width)));
views.get("panelbottom").vw.setTop((int)((0.9d) * height));
views.get("panelbottom").vw.setHeight((int)((1d) * height - ((0.9d) * height)));
views.get("ikategorie").vw.setLeft((int)(0d));
views.get("ikategorie").vw.setWidth((int)((0.1d) * width - (0d)));
views.get("ikategorie").vw.setTop((int)((0d) * height));
views.get("ikategorie").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
// Each top-row icon is a tenth of the width, with a new one starting every 15%. At width 1000 this
// one covers 150 to 250.
views.get("iaudio").vw.setLeft((int)((0.15d) * width));
views.get("iaudio").vw.setWidth((int)((0.25d) * width - ((0.15d) * width)));
views.get("iaudio").vw.setTop((int)((0d) * height));
views.get("iaudio").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
views.get("sterne").vw.setLeft((int)((0.3d) * width));
views.get("sterne").vw.setWidth((int)((0.4d) * width - ((0.3d) * width)));
views.get("sterne").vw.setTop((int)((0d) * height));
views.get("sterne").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
views.get("menu").vw.setLeft((int)((0.45d) * width));
views.get("menu").vw.setWidth((int)((0.55d) * width - ((0.45d) * width)));
views.get("menu").vw.setTop((int)((0d) * height));
views.get("menu").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
views.get("teilen").vw.setLeft((int)((0.6d) * width));
views.get("teilen").vw.setWidth((int)((0.7d) * width - ((0.6d) * width)));
views.get("teilen").vw.setTop((int)((0d) * height));
views.get("teilen").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
views.get("hilfe").vw.setLeft((int)((0.75d) * width));
views.get("hilfe").vw.setWidth((int)((0.85d) * width - ((0.75d) * width)));
views.get("hilfe").vw.setTop((int)((0d) * height));
views.get("hilfe").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
views.get("lautowahl").vw.setLeft((int)((0.9d) * width));
views.get("lautowahl").vw.setWidth((int)((1d) * width - ((0.9d) * width)));
views.get("lautowahl").vw.setTop((int)((0d) * height));
views.get("lautowahl").vw.setHeight((int)((0.1d) * height - ((0d) * height)));

}
}
