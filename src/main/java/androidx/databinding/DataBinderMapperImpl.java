/*
 * Registers the app package's generated mapper once, at construction, so merged lookups reach the
 * app's layouts.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new kr.co.pridera.block.DataBinderMapperImpl());
    }
}
