/*
 * Three string ids from the app's R class, republished as static fields of an abstract class, so
 * they are read without an instance.
 */
package resources;

import com.quataro.face.R;

public abstract class StringIds {
    /**
     * Assigned in a static block, so callers read these fields rather than inlined constants.
     */
    public static final int create_dir_failed;
    public static final int create_file_failed;
    public static final int third;

    static {
        create_dir_failed = R.string.create_dir_failed;
        create_file_failed = R.string.create_file_failed;
        third = R.string.string_ids_third;
    }
}
