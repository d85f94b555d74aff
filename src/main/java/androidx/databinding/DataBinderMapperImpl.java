package androidx.databinding;

/**
 * The app's entry mapper, the one DataBindingUtil asks: the routines mapper and, through its
 * dependencies, the ui and resources3 mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.samsung.android.app.routines.RoutinesDataBinderMapper());
    }
}
