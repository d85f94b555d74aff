/*
 * Hands out the objects behind the action, condition and config-text interfaces, so callers get
 * ActionProvider, ConditionProvider and ConfigTextResolver without naming the implementing types.
 */
package com.samsung.android.app.routines.domainmodel.core.instances

import com.samsung.android.app.routines.domainmodel.core.action.task.ActionTaskDispatcherImpl
import com.samsung.android.app.routines.domainmodel.core.conditiontask.ConditionTaskDispatcherImpl
import com.samsung.android.app.routines.domainmodel.core.configui.TaskProviderUtils
import com.samsung.android.app.routines.domainmodel.core.provider.model.ActionProvider
import com.samsung.android.app.routines.domainmodel.core.provider.model.ConditionProvider
import com.samsung.android.app.routines.domainmodel.core.provider.model.ConfigTextResolver

object DomainInstances {
    @JvmStatic
    fun getActionProvider(): ActionProvider {
        return ActionTaskDispatcherImpl
    }

    @JvmStatic
    fun getConditionProvider(): ConditionProvider {
        return ConditionTaskDispatcherImpl
    }

    @JvmStatic
    fun getConfigTextResolver(): ConfigTextResolver {
        return TaskProviderUtils
    }
}
