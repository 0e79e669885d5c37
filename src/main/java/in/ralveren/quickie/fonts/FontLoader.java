/*
 * Caches Typeface objects in a static array parallel to FILES. Each asset is read with
 * createFromAsset only the first time its index is asked for, and later calls return that same
 * object.
 */
package in.ralveren.quickie.fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads each typeface once from assets/fonts and keeps it. Index 2 is not used by the screens.
 */
public class FontLoader {
    private static final String[] FILES = {"DejaVuSans.ttf", "DejaVuSans-Bold.ttf", "DejaVuSans.ttf",
            "DejaVuSerif-Bold.ttf", "DejaVuSansCondensed.ttf", "DejaVuSansCondensed-Bold.ttf", "DejaVuSerif.ttf"};
    private static final Typeface[] typefaces = new Typeface[FILES.length];

    public static Typeface getTypeface(Context context, int index) {
        // An index outside 0 to 6 throws ArrayIndexOutOfBoundsException. Nothing clears the cache,
        // so a loaded face lives as long as the process.
        if (typefaces[index] == null) {
            typefaces[index] = Typeface.createFromAsset(context.getAssets(), "fonts/" + FILES[index]);
        }
        return typefaces[index];
    }
}
