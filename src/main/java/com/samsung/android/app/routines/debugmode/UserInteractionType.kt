/*
 * Lists the sources a debug feature can come from: local, local-dev or remote.
 */
package com.samsung.android.app.routines.debugmode

enum class UserInteractionType {
    LOCAL,
    LOCAL_DEV,
    REMOTE,
}
