package androidx.databinding;

/**
 * The mapper DataBindingUtil loads; written by the data binding compiler in a normal build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dravetix.compass.DataBinderMapperImpl());
    }
}
