/*
 * Creates the single data-binding mapper once, at class load.
 */
package unnamed;

import androidx.databinding.DataBinderMapperImpl;

public final class BinderMapperHolder {
  public static final BinderMapper mapper;
  static {
    mapper = new DataBinderMapperImpl();
  }
}
