/*
 * Places the views of a layout from the screen width, height and density factor scale, after the
 * layout-wide scaling step. A full-width header image takes the top 15%. Two overlapping list
 * views hang from that image's bottom edge down to 80% of the height. A full-width lautowahl strip
 * lies between 80% and 90% less 2*scale, and a bottom bar with an icon row fills the last 10%.
 * Several list bounds are read back from imageview1, so its lines must run before them.
 */
package quasanex.entspannungPUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_mainquick{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
// The header image spans the full width from the top down to 15% of the height; height 1000 gives
// height 150.
views.get("imageview1").vw.setLeft((int)(0));
views.get("imageview1").vw.setWidth((int)(1d*width-0));
views.get("imageview1").vw.setTop((int)(0));
views.get("imageview1").vw.setHeight((int)(0.15d*height-0));
views.get("pnlauswahl").vw.setLeft((int)(0));
views.get("pnlauswahl").vw.setWidth((int)(1d*width-0));
// Reads imageview1's top and height as set just above; moving those lines below this one would
// chain the list to imageview1's scaled bounds instead. With height 1000, top is 0+150 = 150 and
// height is 800-150 = 650.
views.get("pnlauswahl").vw.setTop((int)(views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight()));
views.get("pnlauswahl").vw.setHeight((int)(0.8d*height-(views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight())));
// lvdateien copies pnlauswahl's bounds, so both views cover the same area.
views.get("lvdateien").vw.setLeft((int)(0));
views.get("lvdateien").vw.setWidth((int)(1d*width-0));
views.get("lvdateien").vw.setTop((int)(views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight()));
views.get("lvdateien").vw.setHeight((int)(0.8d*height-(views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight())));
views.get("teilen").vw.setLeft((int)(0.9d*width));
views.get("teilen").vw.setWidth((int)(1d*width-0.9d*width));
views.get("teilen").vw.setTop((int)(0d*height));
views.get("teilen").vw.setHeight((int)(0.1d*height-0d*height));
views.get("panelbottom").vw.setLeft((int)(0d*width));
views.get("panelbottom").vw.setWidth((int)(1d*width-0d*width));
views.get("panelbottom").vw.setTop((int)(0.9d*height));
views.get("panelbottom").vw.setHeight((int)(1d*height-0.9d*height));
// Full-width strip from 80% of the height to 2*scale short of 90%; height 1000 and scale 2 give
// top 800, height 96, leaving 4 pixels above panelbottom.
views.get("lautowahl").vw.setLeft((int)(0d*width));
views.get("lautowahl").vw.setWidth((int)(1d*width-0d*width));
views.get("lautowahl").vw.setTop((int)(0.8d*height));
views.get("lautowahl").vw.setHeight((int)(0.9d*height-2*scale-0.8d*height));
// Icons use 10% of the width and the full height, stepping every 15%: width 1000 gives bands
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
views.get("einstellungen").vw.setLeft((int)(0.45d*width));
views.get("einstellungen").vw.setWidth((int)(0.55d*width-0.45d*width));
views.get("einstellungen").vw.setTop((int)(0d*height));
views.get("einstellungen").vw.setHeight((int)(0.1d*height-0d*height));
// These later calls set teilen's final bounds, 600–700 for width 1000.
views.get("teilen").vw.setLeft((int)(0.6d*width));
views.get("teilen").vw.setWidth((int)(0.7d*width-0.6d*width));
views.get("teilen").vw.setTop((int)(0d*height));
views.get("teilen").vw.setHeight((int)(0.1d*height-0d*height));
views.get("hilfe").vw.setLeft((int)(0.75d*width));
views.get("hilfe").vw.setWidth((int)(0.85d*width-0.75d*width));
views.get("hilfe").vw.setTop((int)(0d*height));
views.get("hilfe").vw.setHeight((int)(0.1d*height-0d*height));
views.get("menu").vw.setLeft((int)(0.9d*width));
views.get("menu").vw.setWidth((int)(1d*width-0.9d*width));
views.get("menu").vw.setTop((int)(0d*height));
views.get("menu").vw.setHeight((int)(0.1d*height-0d*height));

}
}
