package quasanex.entspannungPUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_mainmantra{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
// Scaling runs first, and the explicit coordinates below then overwrite what it set; any property
// not set below keeps its scaled value.
LayoutBuilder.scaleAll(views);
// imageview1 gets only left, top and height, so its width stays as scaled; with scale 2 and height
// 1000 it sits at (40,40) and is 150-4-40 = 106 pixels tall, ending where dickelinie starts.
views.get("imageview1").vw.setLeft((int)(20d*scale));
views.get("imageview1").vw.setTop((int)(20d*scale));
views.get("imageview1").vw.setHeight((int)(0.15d*height-2*scale-20d*scale));
// Fills the header from 30% of the width to the right edge; width 1080 gives left 324 and width
// 756.
views.get("labeltermine").vw.setLeft((int)(0.3*width));
views.get("labeltermine").vw.setWidth((int)(1d*width-0.3*width));
views.get("labeltermine").vw.setTop((int)(0*height));
views.get("labeltermine").vw.setHeight((int)(0.15d*height-2*scale-0*height));
views.get("dickelinie").vw.setLeft((int)(0));
views.get("dickelinie").vw.setWidth((int)(1d*width-0));
// Top is 2*scale above the 15% mark and height is exactly 2*scale, so the line ends where
// pnlauswahl begins; height 1000 and scale 2 give top 146, height 4.
views.get("dickelinie").vw.setTop((int)(0.15d*height-2*scale));
views.get("dickelinie").vw.setHeight((int)(0.15d*height-(0.15d*height-2*scale)));
// pnlauswahl and lvdateien get identical bounds and so occupy the same area; with height 1000 and
// scale 2 both span 150 to 896, height 746.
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
// Mirrors the upper line at the 90% mark: top 896 and height 4 for the same numbers, ending where
// panelbottom begins.
views.get("dickelinie2").vw.setTop((int)(0.9d*height-2*scale));
views.get("dickelinie2").vw.setHeight((int)(0.9d*height-(0.9d*height-2*scale)));
views.get("panelbottom").vw.setLeft((int)(0d*width));
views.get("panelbottom").vw.setWidth((int)(1d*width-0d*width));
views.get("panelbottom").vw.setTop((int)(0.9d*height));
views.get("panelbottom").vw.setHeight((int)(1d*height-0.9d*height));
// The seven icons share one row 10% of the full height tall, equal to panelbottom's height, each
// 10% of the width with 5% gaps; width 1000 gives bands 0–100, 150–250, 300–400, 450–550, 600–700,
// 750–850 and 900–1000.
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
