/*
 * Exposes the app theme's style resource id to this package.
 */
package imagepicker;

import com.quataro.face.R;

public abstract class ResourceIds {
    public static final int appThemeId;
    static {
        appThemeId = R.style.AppTheme;
    }
}
