/*
 * Places the views of a layout from the screen width, height and density factor scale, after the
 * layout-wide scaling step. An inset title occupies the top 15% of the height, two overlapping
 * list views fill the space down to a 2*scale line just above 90%, and a bottom bar with an icon
 * row takes the last 10%. Each view is looked up by name in views, so a missing name makes the .vw
 * access throw NullPointerException.
 */
package quasanex.entspannungPUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_mainmeditationpraxis{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
// Inset by 1% of the width and height on each side; width and height 1000 give left 10, width 980,
// top 10, height 130, leaving 10 pixels free above the list at 150.
views.get("labeltermine").vw.setLeft((int)(0.01d*width));
views.get("labeltermine").vw.setWidth((int)(0.99d*width-0.01d*width));
views.get("labeltermine").vw.setTop((int)(0.01d*height));
views.get("labeltermine").vw.setHeight((int)(0.14d*height-0.01d*height));
// pnlauswahl and lvdateien get identical bounds; with height 1000 and scale 2 both run from 150 to
// 896, height 746.
views.get("pnlauswahl").vw.setLeft((int)(0));
views.get("pnlauswahl").vw.setWidth((int)(1d*width-0));
views.get("pnlauswahl").vw.setTop((int)(0.15d*height));
views.get("pnlauswahl").vw.setHeight((int)(0.9d*height-2*scale-0.15d*height));
views.get("lvdateien").vw.setLeft((int)(0));
views.get("lvdateien").vw.setWidth((int)(1d*width-0));
views.get("lvdateien").vw.setTop((int)(0.15d*height));
views.get("lvdateien").vw.setHeight((int)(0.9d*height-2*scale-0.15d*height));
views.get("dickelinie2").vw.setLeft((int)(0));
views.get("dickelinie2").vw.setWidth((int)(1d*width-0));
// Top is 2*scale above the 90% mark and height is exactly 2*scale, so the line ends where
// panelbottom starts; height 1000, scale 2 give top 896, height 4.
views.get("dickelinie2").vw.setTop((int)(0.9d*height-2*scale));
views.get("dickelinie2").vw.setHeight((int)(0.9d*height-(0.9d*height-2*scale)));
views.get("panelbottom").vw.setLeft((int)(0d*width));
views.get("panelbottom").vw.setWidth((int)(1d*width-0d*width));
views.get("panelbottom").vw.setTop((int)(0.9d*height));
views.get("panelbottom").vw.setHeight((int)(1d*height-0.9d*height));
// Icons are 10% of the width and of the full height, spaced every 15%: width 1000 gives bands
// 0–100, 150–250, 300–400, 450–550, 600–700, 750–850 and 900–1000.
views.get("ikategorie").vw.setLeft((int)(0));
views.get("ikategorie").vw.setWidth((int)(0.1d*width-0));
views.get("ikategorie").vw.setTop((int)(0d*height));
views.get("ikategorie").vw.setHeight((int)(0.1d*height-0d*height));
views.get("iaudio").vw.setLeft((int)(0.15d*width));
views.get("iaudio").vw.setWidth((int)(0.25d*width-0.15d*width));
views.get("iaudio").vw.setTop((int)(0d*height));
views.get("iaudio").vw.setHeight((int)(0.1d*height-0d*height));
views.get("sterne").vw.setLeft((int)(0.3d*width));
views.get("sterne").vw.setWidth((int)(0.4d*width-0.3d*width));
views.get("sterne").vw.setTop((int)(0d*height));
views.get("sterne").vw.setHeight((int)(0.1d*height-0d*height));
views.get("menu").vw.setLeft((int)(0.45d*width));
views.get("menu").vw.setWidth((int)(0.55d*width-0.45d*width));
views.get("menu").vw.setTop((int)(0d*height));
views.get("menu").vw.setHeight((int)(0.1d*height-0d*height));
views.get("teilen").vw.setLeft((int)(0.6d*width));
views.get("teilen").vw.setWidth((int)(0.7d*width-0.6d*width));
views.get("teilen").vw.setTop((int)(0d*height));
views.get("teilen").vw.setHeight((int)(0.1d*height-0d*height));
views.get("hilfe").vw.setLeft((int)(0.75d*width));
views.get("hilfe").vw.setWidth((int)(0.85d*width-0.75d*width));
views.get("hilfe").vw.setTop((int)(0d*height));
views.get("hilfe").vw.setHeight((int)(0.1d*height-0d*height));
views.get("lautowahl").vw.setLeft((int)(0.9d*width));
views.get("lautowahl").vw.setWidth((int)(1d*width-0.9d*width));
views.get("lautowahl").vw.setTop((int)(0d*height));
views.get("lautowahl").vw.setHeight((int)(0.1d*height-0d*height));

}
}
