package quasanex.entspannungPUR.designerscripts;

public class LS_mainheilseminare {
/**
 * Places each named view from fractions of the width and height, plus offsets in multiples of
 * scale. A name absent from views makes .vw throw NullPointerException.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
// Scaling must come first, because the explicit setters below overwrite its output.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Only left and top are set, so imageview1 keeps the size scaleAll gave it. The offset is
// 20*scale, which is 40 px at scale 2.
views.get("imageview1").vw.setLeft((int)((20d) * (scale)));
views.get("imageview1").vw.setTop((int)((20d) * (scale)));
// The label starts at 20% of the width and ends at 99%. At width 1080 it runs from 216 and is
// (int)(1069.2 - 216) = 853 px wide.
views.get("labeltermine").vw.setLeft((int)((0.2d) * width));
views.get("labeltermine").vw.setWidth((int)((0.99d) * width - ((0.2d) * width)));
views.get("labeltermine").vw.setTop((int)((0.01d) * height));
views.get("labeltermine").vw.setHeight((int)((0.14d) * height - ((0.01d) * height)));
views.get("dickelinie").vw.setLeft((int)(0d));
views.get("dickelinie").vw.setWidth((int)((1d) * width - (0d)));
// This line fills the 2*scale band that ends at 15% of the height, where pnlauswahl starts. At
// height 1000 and scale 2 its top is 146 and its height 4.
views.get("dickelinie").vw.setTop((int)((0.15d) * height - ((2d) * (scale))));
views.get("dickelinie").vw.setHeight((int)((0.15d) * height - (((0.15d) * height - (((2d) * (scale)))))));
views.get("pnlauswahl").vw.setLeft((int)(0d));
views.get("pnlauswahl").vw.setWidth((int)((1d) * width - (0d)));
views.get("pnlauswahl").vw.setTop((int)((0.15d) * height));
// The panel ends 2*scale above 90% of the height, where dickelinie2 begins. At height 1000 and
// scale 2 that is 746 px, ending at 896.
views.get("pnlauswahl").vw.setHeight((int)((0.9d) * height - ((2d) * (scale)) - ((0.15d) * height)));
views.get("lvdateien").vw.setLeft((int)(0d));
views.get("lvdateien").vw.setWidth((int)((1d) * width - (0d)));
views.get("lvdateien").vw.setTop((int)((0.15d) * height));
views.get("lvdateien").vw.setHeight((int)((0.9d) * height - ((2d) * (scale)) - ((0.15d) * height)));
views.get("dickelinie2").vw.setLeft((int)(0d));
views.get("dickelinie2").vw.setWidth((int)((1d) * width - (0d)));
views.get("dickelinie2").vw.setTop((int)((0.9d) * height - ((2d) * (scale))));
// The height reduces to 2*scale, so the line ends at 90% of the height, where panelbottom starts.
views.get("dickelinie2").vw.setHeight((int)((0.9d) * height - (((0.9d) * height - (((2d) * (scale)))))));
views.get("panelbottom").vw.setLeft((int)((0d) * width));
views.get("panelbottom").vw.setWidth((int)((1d) * width - ((0d) * width)));
views.get("panelbottom").vw.setTop((int)((0.9d) * height));
views.get("panelbottom").vw.setHeight((int)((1d) * height - ((0.9d) * height)));
views.get("ikategorie").vw.setLeft((int)(0d));
views.get("ikategorie").vw.setWidth((int)((0.1d) * width - (0d)));
views.get("ikategorie").vw.setTop((int)((0d) * height));
views.get("ikategorie").vw.setHeight((int)((0.1d) * height - ((0d) * height)));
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
