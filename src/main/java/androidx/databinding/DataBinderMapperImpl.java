/*
 * Registers the app package's generated mapper so its layouts resolve to their binding classes.
 */
package androidx.databinding;

/** The app's mapper registry, as the data-binding build generates it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quataro.face.DataBinderMapperImpl());
    }
}
