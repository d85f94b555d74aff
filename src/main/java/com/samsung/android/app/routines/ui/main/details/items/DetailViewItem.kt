/*
 * Defines the closed set of row kinds the detail list can hold, each carrying display data that
 * DetailItemMapper has already resolved and DetailAdapter binds. Because the class is sealed, the
 * adapter's when over items needs no else branch, and any new subtype must be given a view type
 * there.
 */
package com.samsung.android.app.routines.ui.main.details.items

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import com.samsung.android.app.routines.ui.common.RoutineExceptionChecker
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags

sealed class DetailViewItem {

    /**
     * isEnableVisibility stores a View visibility constant, not a Boolean.
     */
    data class ProfileItem(
        val routineIcon: Int,
        val routineIconBg: Int,
        val routineIconImagePath: String?,
        val routineName: String,
        val isEnableVisibility: Int
    ) : DetailViewItem()

    data class TitleItem(
        @StringRes val titleResourceId: Int
    ) : DetailViewItem()

    /**
     * bgType holds the value getPositionFlag returns for the row's index and list size, and
     * isLastPosition is true only for the final row of its list.
     */
    data class ConditionItem (
        val icon: Drawable?,
        val label: String,
        val paramLabel: String?,
        @StringRes val subStringResourceId: Int,
        val packageName: String,
        val isConfigurable: Boolean,
        val bgType: Int,
        val isParamFilled: Boolean,
        val isLastPosition: Boolean,
        val startType: RoutineOriginFlags,
        val exceptionType : RoutineExceptionChecker.ExceptionType
    ) : DetailViewItem()

    /**
     * Has the same fields as ConditionItem, but as a separate type the adapter gives it its own
     * view type and layout.
     */
    data class ActionItem (
        val icon: Drawable?,
        val label: String,
        val paramLabel: String?,
        @StringRes val subStringResourceId: Int,
        val packageName: String,
        val isConfigurable: Boolean,
        val bgType: Int,
        val isParamFilled: Boolean,
        val isLastPosition: Boolean,
        val startType: RoutineOriginFlags,
        val exceptionType : RoutineExceptionChecker.ExceptionType
    ) : DetailViewItem()

    /**
     * Carries no data, so one shared object serves every divider row.
     */
    object DividerItem : DetailViewItem()

    data class RecoveryActionItem (
        val icon: Drawable?,
        val label: String,
        val bgType: Int,
        val isLastPosition: Boolean
    ) : DetailViewItem()
}
