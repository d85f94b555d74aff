/*
 * Builds the list of fake conditions from the condition DAO and answers tag-based queries against
 * their stored state. The first getOrCreate call creates the single instance and fixes the context
 * it keeps. The conditions list is loaded lazily on first access using that context, and this
 * instance then reuses that same list. triggerEvent consumes a triggered event by clearing it,
 * while isConditionEnabled only reads state. runAfterDelay is a separate helper that runs a
 * callback on the main thread after a delay.
 */
package com.samsung.android.app.routines.domainmodel.core.condition

import android.content.Context
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.debugmode.DebugFeature
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.task.PackageUtils
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class FakeConditionManager private constructor(context: Context) {

    val conditions by lazy { fetchConditions(context) }

    /**
     * Conditions that RoutineItemAttributeUtils reports as trigger conditions become
     * EventCondition and all others become PeriodCondition. Each one's triggerName is the label
     * string read from the condition's own package, and that label becomes its storage key.
     */
    private fun fetchConditions(context: Context) = DaoProvider.getConditionDao().getConditions(context, true).map {
        if (RoutineItemAttributeUtils.isTriggerCondition(it)) {
            FakeCondition.EventCondition(
                it, PackageUtils.getStringFromAnotherPackage(context, it.packageName, it.labelResourceId)
            )
        } else {
            FakeCondition.PeriodCondition(
                it, PackageUtils.getStringFromAnotherPackage(context, it.packageName, it.labelResourceId)
            )
        }
    }

    fun triggerEvent(context: Context, conditionTag: String) {
        val eventCondition = conditions.firstOrNull { it.condition.tag == conditionTag } as? FakeCondition.EventCondition

        // Only a currently triggered event is cleared, so each enable is consumed by one
        // triggerEvent call. An unknown tag does nothing, and so does a tag whose first match is a
        // period condition.
        eventCondition?.takeIf { it.isTriggered(context) }?.disable(context)
    }

    fun isConditionEnabled(context: Context, conditionTag: String): Boolean {
        val condition = conditions.firstOrNull { it.condition.tag == conditionTag } ?: return false

        return when (condition) {
            is FakeCondition.EventCondition -> {
                condition.isTriggered(context)
            }
            is FakeCondition.PeriodCondition -> {
                // A period counts as enabled only when both its active flag and its enabled flag
                // are stored as true.
                if (condition.isEnabled(context)) condition.isTriggered(context) else false
            }
        }
    }

    fun runAfterDelay(delaySeconds: Int, operation: () -> Unit, onComplete: (() -> Unit)?) {
        // The subscription disposes itself once the delayed operation has run or failed.
        var disposable: Disposable? = null
        disposable = (
            Single.just(operation)
                .delay(delaySeconds.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // observeOn makes the operation and onComplete run on the main thread; on
                        // the error path onComplete is never called.
                        it()
                        onComplete?.invoke()
                        disposable?.dispose()
                    },
                    {
                        disposable?.dispose()
                    }
                )
            )
    }

    companion object {

        @Volatile
        private var instance: FakeConditionManager? = null

        fun getOrCreate(applicationContext: Context): FakeConditionManager {
            return instance ?: synchronized(this) {
                // The second check inside the lock stops two threads from each building an
                // instance; any context passed after the first call is ignored.
                instance ?: FakeConditionManager(applicationContext).also { instance = it }
            }
        }

        fun isFakeConditionEnabled() = DebugModeProvider.getController().isFeatureEnabled(DebugFeature.FAKE_CONDITION_TRIGGER)
    }
}
