/*
 * Hands out the basic controller implementations, building a new instance on every call, so no two
 * callers share a controller.
 */
package com.samsung.android.app.routines.domainmodel.core.controller.factory

import com.samsung.android.app.routines.domainmodel.core.controller.api.ActionFlowController
import com.samsung.android.app.routines.domainmodel.core.controller.api.ConditionController
import com.samsung.android.app.routines.domainmodel.core.controller.basic.BasicActionFlowController
import com.samsung.android.app.routines.domainmodel.core.controller.basic.BasicConditionController

object ControllerFactory {
    fun createConditionController(): ConditionController = BasicConditionController()

    fun createActionFlowController(): ActionFlowController = BasicActionFlowController()
}
