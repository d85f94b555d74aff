// Test class path only, until the app's own entry mapper (src/main/java/androidx/databinding/
// DataBinderMapperImpl.java) is in the build: its chain goes through RoutinesDataBinderMapper to
// resources3.ViewDataBinderMapper, which still names setup-screen bindings that are not in yet.
// This one asks the rest of that chain (the adapters library's mapper and the ui module's
// LayoutBinderMapper), in the order RoutinesDataBinderMapper lists them.
// Delete this file once the app's mapper compiles (it would otherwise shadow it in tests).
package androidx.databinding;

import com.samsung.android.app.routines.ui.LayoutBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new LayoutBinderMapper());
    }
}
