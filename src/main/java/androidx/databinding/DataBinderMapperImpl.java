package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands each layout of the app to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new hu.dorraren.arfolyamkukker.DataBinderMapperImpl());
  }
}
