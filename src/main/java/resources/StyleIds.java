package resources;

public abstract class StyleIds {
    /**
     * Assigned in a static block, so callers read these fields rather than inlined constants.
     */
    public static final int first;
    public static final int second;
    public static final int third;

    static {
        first = 2131886262;
        second = 2131886263;
        third = 2131886270;
    }
}
