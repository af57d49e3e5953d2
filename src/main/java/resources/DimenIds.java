/*
 * Exposes the one_dp and one_sp dimension resource ids as constants.
 */
package resources;

import com.quataro.face.R;

public abstract class DimenIds {
    public static final int one_dp;
    public static final int one_sp;

    static {
        one_dp = R.dimen.one_dp;
        one_sp = R.dimen.one_sp;
    }
}
