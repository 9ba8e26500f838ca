package androidx.databinding;

import unnamed.BinderMapper;

/** The app's binder mapper; its bindings are hand-written classes, so it maps nothing. */
public class DataBinderMapperImpl extends BinderMapper {
}
