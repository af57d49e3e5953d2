package app.util;

import app.AppContext;
import resources.DimenIds;

public abstract class DensityUtils {
    public static int dpToPx(int dp) {
        // Multiplies by the exact size of one dp and rounds once: at density 1.5, 10dp gives 15px.
        return Math.round(dp * AppContext.getApplication().getResources().getDimension(DimenIds.one_dp));
    }

    public static int spToPx(int sp) {
        return Math.round(sp * AppContext.getApplication().getResources().getDimension(DimenIds.one_sp));
    }
}
