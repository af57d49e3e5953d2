/*
 * Hides the soft keyboard for the window of a given view, using the input method service of the
 * application context.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.AppContext;

public abstract class KeyboardUtils {
    public static void hideIME(View v) {
        InputMethodManager imm = (InputMethodManager) AppContext.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
