package quasanex.entspannungPUR.designerscripts;

public class LS_mainentspannungpur {
/**
 * Places each named view as a fraction of the width and height, with a few offsets in multiples of
 * scale. A name missing from views makes the .vw access throw NullPointerException.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
// Scaling must come first, because every setter below overwrites what it produced.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("labeltermine").vw.setLeft((int)((0.01d) * width));
views.get("labeltermine").vw.setWidth((int)((0.99d) * width - ((0.01d) * width)));
views.get("labeltermine").vw.setTop((int)((0.01d) * height));
// This label sits inside imageview2's band, from 1% to 14% of the height.
views.get("labeltermine").vw.setHeight((int)((0.14d) * height - ((0.01d) * height)));
views.get("imageview2").vw.setLeft((int)((0d) * width));
views.get("imageview2").vw.setWidth((int)((1d) * width - ((0d) * width)));
views.get("imageview2").vw.setTop((int)((0d) * height));
// The image stops 2*scale short of 15% of the height. At height 1000 and scale 2 that gives 150 -
// 4 = 146 px.
views.get("imageview2").vw.setHeight((int)((0.15d) * height - ((2d) * (scale)) - ((0d) * height)));
views.get("pnlauswahl").vw.setLeft((int)(0d));
views.get("pnlauswahl").vw.setWidth((int)((1d) * width - (0d)));
views.get("pnlauswahl").vw.setTop((int)((0.15d) * height));
// The panel ends where dickelinie2 begins. At height 1000 and scale 2 its height is 900 - 4 - 150
// = 746, so it ends at 896.
views.get("pnlauswahl").vw.setHeight((int)((0.9d) * height - ((2d) * (scale)) - ((0.15d) * height)));
views.get("lvdateien").vw.setLeft((int)(0d));
views.get("lvdateien").vw.setWidth((int)((1d) * width - (0d)));
views.get("lvdateien").vw.setTop((int)((0.15d) * height));
views.get("lvdateien").vw.setHeight((int)((0.9d) * height - ((2d) * (scale)) - ((0.15d) * height)));
views.get("dickelinie2").vw.setLeft((int)(0d));
views.get("dickelinie2").vw.setWidth((int)((1d) * width - (0d)));
views.get("dickelinie2").vw.setTop((int)((0.9d) * height - ((2d) * (scale))));
// This height reduces to 2*scale, which fills the gap up to panelbottom's top at 90% of the
// height. At scale 2 that is 4 px, from 896 to 900.
views.get("dickelinie2").vw.setHeight((int)((0.9d) * height - (((0.9d) * height - (((2d) * (scale)))))));
views.get("panelbottom").vw.setLeft((int)((0d) * width));
views.get("panelbottom").vw.setWidth((int)((1d) * width - ((0d) * width)));
views.get("panelbottom").vw.setTop((int)((0.9d) * height));
views.get("panelbottom").vw.setHeight((int)((1d) * height - ((0.9d) * height)));
views.get("ikategorie").vw.setLeft((int)(0d));
views.get("ikategorie").vw.setWidth((int)((0.1d) * width - (0d)));
views.get("ikategorie").vw.setTop((int)((0d) * height));
views.get("ikategorie").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
// Top-row icons are each a tenth of the width, starting every 15%. At width 1000 this one spans
// 150 to 250.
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
