package resources;

public abstract class DimenIds {
    /**
     * Assigned in a static block, so callers read these fields rather than inlined constants.
     */
    public static final int first;
    public static final int second;

    static {
        first = 2131099805;
        second = 2131100466;
    }
}
