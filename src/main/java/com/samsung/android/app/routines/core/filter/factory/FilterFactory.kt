package com.samsung.android.app.routines.core.filter.factory

import com.samsung.android.app.routines.debugmode.DebugMenuItem
import com.samsung.android.app.routines.core.filter.api.ActionFilter
import com.samsung.android.app.routines.core.filter.api.RoutineLifecycle
import com.samsung.android.app.routines.core.filter.api.ServiceFilter
import com.samsung.android.app.routines.domainmodel.metadata.impl.MetadataSyncHistory
import com.samsung.android.app.routines.domainmodel.metadata.impl.PackageIconCache
import com.samsung.android.app.routines.domainmodel.metadata.impl.RoutineLifecycleFactory
import com.samsung.android.app.routines.domainmodel.metadata.impl.debug.LoadMetadataInBackgroundItem

object FilterFactory {
    /**
     * Builds a new LoadMetadataInBackgroundItem on every call.
     */
    @JvmStatic
    fun createPackageFilter(): DebugMenuItem = LoadMetadataInBackgroundItem()

    /**
     * Returns a new RoutineLifecycle from RoutineLifecycleFactory. The ServiceFilter instance comes
     * from createServiceFilterInstance.
     */
    @JvmStatic
    fun createServiceFilter(): RoutineLifecycle = RoutineLifecycleFactory.create()

    @JvmStatic
    fun createServiceFilterInstance(): ServiceFilter = PackageIconCache

    /**
     * Creates a new MetadataSyncHistory on every call, unlike the shared ServiceFilter above.
     */
    @JvmStatic
    fun createActionFilter(): ActionFilter = MetadataSyncHistory()
}
