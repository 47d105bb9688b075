package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It hands each layout on to the app's mapper,
 * which adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.samsung.android.mediaguardian.DataBinderMapperImpl());
    }
}
