package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads: the app's own mapper and, through its
 * dependencies, the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this mapper DataBindingUtil finds no binding for the app's own layouts.
        addMapper(new com.dalterel.recognize.DataBinderMapperImpl());
    }
}
