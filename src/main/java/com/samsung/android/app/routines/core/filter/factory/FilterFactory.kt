package com.samsung.android.app.routines.core.filter.factory

import com.samsung.android.app.routines.debugmode.DebugMenuItem
import com.samsung.android.app.routines.core.filter.api.ActionFilter
import com.samsung.android.app.routines.core.filter.api.RoutineLifecycle
import com.samsung.android.app.routines.core.filter.api.ServiceFilter
import com.samsung.android.app.routines.domainmodel.metadata.impl.MetadataSyncHistory
import com.samsung.android.app.routines.domainmodel.metadata.impl.PackageIconCache
import com.samsung.android.app.routines.domainmodel.metadata.impl.RoutineLifecycleImpl
import com.samsung.android.app.routines.domainmodel.metadata.impl.debugmode.DebugMenuItemImpl

object FilterFactory {
    /**
     * Builds a new DebugMenuItemImpl on every call.
     */
    @JvmStatic
    fun createPackageFilter(): DebugMenuItem = DebugMenuItemImpl()

    /**
     * Returns a RoutineLifecycle singleton. The ServiceFilter instance comes from
     * createServiceFilterInstance.
     */
    @JvmStatic
    fun createServiceFilter(): RoutineLifecycle = RoutineLifecycleImpl.getInstance()

    @JvmStatic
    fun createServiceFilterInstance(): ServiceFilter = PackageIconCache.instance

    /**
     * Creates a new MetadataSyncHistory on every call, unlike the shared instances above.
     */
    @JvmStatic
    fun createActionFilter(): ActionFilter = MetadataSyncHistory()
}
