package app.util;

import app.AppContext;
import resources.DimenIds;

public abstract class DensityUtils {
    public static int dpToPx(int dp) {
        // Multiplies by the rounded pixel size of one dp, so rounding scales with dp. At density
        // 1.5, one dp rounds to 2px, so 10dp gives 20px, not 15.
        return dp * AppContext.getApplication().getResources().getDimensionPixelSize(DimenIds.first);
    }

    public static int spToPx(int sp) {
        return sp * AppContext.getApplication().getResources().getDimensionPixelSize(DimenIds.second);
    }
}
