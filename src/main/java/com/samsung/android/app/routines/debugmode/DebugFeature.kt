/*
 * Lists the debug-mode feature toggles. Each entry carries a display label, a key string, its
 * default on/off flag, whether a change needs an app restart, the UserInteractionType it comes
 * from, and an optional listener that opens a configuration screen from a Context.
 * containsFeatureKey lets callers check whether a key string belongs to any entry.
 */
package com.samsung.android.app.routines.debugmode

import android.content.Context
import android.content.Intent

/**
 * configureListener defaults to null, and entries with no screen to open leave it null, so callers
 * have to null-check it before invoking it.
 */
enum class DebugFeature(
    val label: String,
    val key: String,
    val defaultFlag: Boolean,
    val needRestartApp: Boolean,
    val featureSource: UserInteractionType,
    val configureListener: ((Context) -> Unit)? = null,
) {
    /**
     * The listener starts an activity by class name inside the calling app's own package, so that
     * class has to exist in whatever package context.packageName reports.
     */
    FAKE_CONDITION_TRIGGER(
        label = "Fake Condition Trigger",
        key = "fake-condition-trigger",
        defaultFlag = false,
        needRestartApp = false,
        featureSource = UserInteractionType.LOCAL,
        configureListener = { context ->
            context.startActivity(Intent().apply {
                setClassName(
                    context.packageName,
                    "com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.FakeConditionTriggerActivity"
                )
                // With CLEAR_TOP plus SINGLE_TOP, if the activity is already in the task, the
                // activities above it are finished and the existing instance receives the intent
                // instead of a new one being created.
                addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            })
        },
    ),

    ENABLE_ACCESSIBILITY_USER(
        label = "Enable Accessibility User",
        key = "enable-accessibility-user",
        defaultFlag = false,
        needRestartApp = false,
        featureSource = UserInteractionType.LOCAL,
        configureListener = null,
    ),

    FAKE_CONTEXT_MANAGER(
        label = "Fake Context Manager",
        key = "fake-context-manager",
        defaultFlag = false,
        needRestartApp = false,
        featureSource = UserInteractionType.LOCAL,
        configureListener = { context ->
            context.startActivity(Intent().apply {
                setClassName(
                    context.packageName,
                    "com.samsung.android.app.routines.ui.debugmode.fakecontextmanager.FakeContextManagerActivity"
                )
                addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            })
        },
    ),

    /**
     * LOCAL_DEV sets this entry's source apart from the LOCAL entries, and no entry uses REMOTE.
     */
    SHARE_VIA_LINK(
        label = "Share Routine via link",
        key = "share-via-link",
        defaultFlag = false,
        needRestartApp = false,
        featureSource = UserInteractionType.LOCAL_DEV,
        configureListener = null,
    ),

    SDK3_DEV_ITEMS(
        label = "Show SDK 3.0 items in develop",
        key = "sdk3-dev-items",
        defaultFlag = false,
        needRestartApp = false,
        featureSource = UserInteractionType.LOCAL_DEV,
        configureListener = null,
    ),

    TIME_CONDITION_DEBUG_MODE(
        label = "Time Condition Debug Mode",
        key = "time-condition-debug-mode",
        defaultFlag = false,
        needRestartApp = false,
        featureSource = UserInteractionType.LOCAL,
        configureListener = { context ->
            context.startActivity(Intent().apply {
                setClassName(
                    context.packageName,
                    "com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode.TimeConditionDebugModeActivity"
                )
                addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            })
        },
    ),

    ENABLE_DUPLICATE_FEATURE(
        label = "Enable Duplicate Feature",
        key = "enable-duplicate-feature",
        defaultFlag = false,
        needRestartApp = false,
        featureSource = UserInteractionType.LOCAL,
        configureListener = null,
    );

    companion object {

        /**
         * Builds the full key list on every call and matches exactly and case-sensitively, so
         * "share-via-link" returns true and "Share-Via-Link" returns false.
         */
        fun containsFeatureKey(key: String): Boolean {
            return values().map { it.key }.contains(key)
        }
    }
}
