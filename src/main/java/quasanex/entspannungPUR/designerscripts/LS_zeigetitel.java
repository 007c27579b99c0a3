/*
 * Places the views of a layout from the screen width, height and density factor scale, after the
 * layout-wide scaling step. A header holds a logo and a title above a 2*scale line at 15% of the
 * height. A text web view fills the area down to a second line at 90%, and a bottom bar of
 * navigation buttons takes the last 10%. Each view is looked up by name in views, so a missing
 * name makes the .vw access throw NullPointerException.
 */
package quasanex.entspannungPUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_zeigetitel{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
// Only left and top are set, 20*scale from the corner, so heilseminare keeps its scaled size;
// scale 2 places it at (40,40).
views.get("heilseminare").vw.setLeft((int)(20d*scale));
views.get("heilseminare").vw.setTop((int)(20d*scale));
views.get("dickelinie").vw.setLeft((int)(0));
views.get("dickelinie").vw.setWidth((int)(1d*width-0));
views.get("dickelinie").vw.setTop((int)(0.15d*height-2*scale));
views.get("dickelinie").vw.setHeight((int)(0.15d*height-(0.15d*height-2*scale)));
// Title spans from 30% of the width to the right edge and from 4% to 15% of the height; width and
// height 1000 give left 300, width 700, top 40, height 110.
views.get("lbltitel").vw.setLeft((int)(0.3*width));
views.get("lbltitel").vw.setWidth((int)(1d*width-0.3*width));
views.get("lbltitel").vw.setTop((int)(0.04d*height));
views.get("lbltitel").vw.setHeight((int)(0.15d*height-0.04d*height));
views.get("textwebview").vw.setLeft((int)(0));
views.get("textwebview").vw.setWidth((int)(1d*width-0));
// Starts at 17%, leaving 2% of the height free below the line; height 1000 and scale 2 give top
// 170, height 900-4-170 = 726.
views.get("textwebview").vw.setTop((int)(0.17d*height));
views.get("textwebview").vw.setHeight((int)(0.9d*height-2*scale-0.17d*height));
views.get("dickelinie2").vw.setLeft((int)(0));
views.get("dickelinie2").vw.setWidth((int)(1d*width-0));
views.get("dickelinie2").vw.setTop((int)(0.9d*height-2*scale));
views.get("dickelinie2").vw.setHeight((int)(0.9d*height-(0.9d*height-2*scale)));
views.get("panelbottom").vw.setLeft((int)(0d*width));
views.get("panelbottom").vw.setWidth((int)(1d*width-0d*width));
views.get("panelbottom").vw.setTop((int)(0.9d*height));
views.get("panelbottom").vw.setHeight((int)(1d*height-0.9d*height));
// Buttons span the bar's full 10% height. For width 1000 they are vor 0–200, kaufen 200–350,
// sprachdatei 350–650, reinhoeren 400–600, dokument 700–800 and naechste 800–1000, so reinhoeren
// lies inside sprachdatei's band.
views.get("vor").vw.setLeft((int)(0d*width));
views.get("vor").vw.setWidth((int)(0.2d*width-0d*width));
views.get("vor").vw.setTop((int)(0d*height));
views.get("vor").vw.setHeight((int)(0.1d*height-0d*height));
views.get("sprachdatei").vw.setLeft((int)(0.35d*width));
views.get("sprachdatei").vw.setWidth((int)(0.65d*width-0.35d*width));
views.get("sprachdatei").vw.setTop((int)(0d*height));
views.get("sprachdatei").vw.setHeight((int)(0.1d*height-0d*height));
views.get("naechste").vw.setLeft((int)(0.8d*width));
views.get("naechste").vw.setWidth((int)(1d*width-0.8d*width));
views.get("naechste").vw.setTop((int)(0d*height));
views.get("naechste").vw.setHeight((int)(0.1d*height-0d*height));
views.get("kaufen").vw.setLeft((int)(0.2d*width));
views.get("kaufen").vw.setWidth((int)(0.35d*width-0.2d*width));
views.get("kaufen").vw.setTop((int)(0d*height));
views.get("kaufen").vw.setHeight((int)(0.1d*height-0d*height));
views.get("reinhoeren").vw.setLeft((int)(0.4d*width));
views.get("reinhoeren").vw.setWidth((int)(0.6d*width-0.4d*width));
views.get("reinhoeren").vw.setTop((int)(0d*height));
views.get("reinhoeren").vw.setHeight((int)(0.1d*height-0d*height));
views.get("dokument").vw.setLeft((int)(0.7d*width));
views.get("dokument").vw.setWidth((int)(0.8d*width-0.7d*width));
views.get("dokument").vw.setTop((int)(0d*height));
views.get("dokument").vw.setHeight((int)(0.1d*height-0d*height));

}
}
