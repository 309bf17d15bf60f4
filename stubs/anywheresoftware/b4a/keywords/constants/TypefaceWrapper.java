// Stand-in for B4A's Typeface constants: the built-in typefaces and the icon fonts in the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
    public static final Typeface DEFAULT = Typeface.DEFAULT, DEFAULT_BOLD = Typeface.DEFAULT_BOLD;

    public static Typeface getMATERIALICONS() {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), "materialicons.ttf");
    }

    public static Typeface getFONTAWESOME() {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome.ttf");
    }
}
