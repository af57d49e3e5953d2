/*
 * Holds a static text check: trim() makes "  " fail, while " a " passes.
 */
package app.util;

/** Text checks shared by the models and presenters. */
public abstract class TextValidator {
    /** True when the text has something to show: not null and not blank. */
    public static boolean isVisible(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
