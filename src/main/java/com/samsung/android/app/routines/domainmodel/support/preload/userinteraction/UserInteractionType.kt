/*
 * Names the interaction kinds by string key; fromKey returns the matching constant, or null for an
 * unknown key.
 */
package com.samsung.android.app.routines.domainmodel.support.preload.userinteraction

enum class UserInteractionType(val key: String) {

    CONFIRMATION ("confirmation"),
    SHOW_ACTION_LIST ("show_action_list");

    companion object {
        fun fromKey(key: String) = values().firstOrNull { it.key == key }
    }
}
