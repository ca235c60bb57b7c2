// Stands in for the class the data-binding compiler generates: DataBindingUtil loads it by this name.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ttlock.hotel.tenant.DataBinderMapperImpl());
    }
}
