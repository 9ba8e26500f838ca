/*
 * Declares the data binding mapper, adding nothing to what BinderMapper supplies.
 */
package androidx.databinding;

import unnamed.BinderMapper;

public class DataBinderMapperImpl extends BinderMapper {
}
