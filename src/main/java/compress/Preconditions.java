/*
 * Provides a null check that throws NullPointerException with the message text, or returns the
 * reference unchanged.
 */
package compress;

public abstract class Preconditions {

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

}
