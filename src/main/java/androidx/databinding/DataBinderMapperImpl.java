/*
 * Gives data binding one merged mapper, into which the constructor registers the app package's
 * mapper when it is created.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It merges the app's mapper, which in turn lists
 * the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mirorex.maxvpn.DataBinderMapperImpl());
  }
}
