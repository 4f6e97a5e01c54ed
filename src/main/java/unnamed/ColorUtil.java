package unnamed;

import android.graphics.Color;

/**
 * Text colour of the category titles.
 */
public class ColorUtil {
    public static int getTextColor() {
        return Color.parseColor("#333333");
    }
}
