/*
 * Builds the RoutineLifecycle implementation: each call returns a new JobMetadataLoader wrapping a
 * new MetadataSyncBacklog.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl

import com.samsung.android.app.routines.core.filter.api.RoutineLifecycle

object RoutineLifecycleFactory {
    fun create(): RoutineLifecycle {
        return JobMetadataLoader(MetadataSyncBacklog())
    }
}
