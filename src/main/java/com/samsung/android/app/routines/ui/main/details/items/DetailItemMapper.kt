/*
 * Builds the DetailViewItem rows for a routine: a profile row, plus lists of condition, action and
 * recovery action rows. Each list builder walks its input with mapIndexed and derives a background
 * type from getPositionFlag and a last-row flag from the index. It then hands these to the
 * single-item builder, which fills icons and labels through LabelProvider. That builder also takes
 * the filled state from the validators and the exclamation state from RoutineExceptionChecker. The
 * class has no fields, so callers only need an instance to reach the builders.
 */
package com.samsung.android.app.routines.ui.main.details.items

import android.content.Context
import android.view.View
import com.samsung.android.app.routines.icon.RoutineIconMap
import com.samsung.android.app.routines.summary.RoutineActionValidator
import com.samsung.android.app.routines.summary.RoutineConditionValidator
import com.samsung.android.app.routines.actiondisplay.LabelProvider
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.ui.common.RoutineCreationSource
import com.samsung.android.app.routines.ui.common.RoutineExceptionChecker
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags

class DetailItemMapper {

        /**
         * bgType and isLastPosition are used as given, while createActionItems derives them from
         * the index. When startType is omitted, a new RoutineOriginFlags built from
         * RoutineCreationSource.NEW is used.
         */
        fun createActionItem(context: Context,
                             action: RoutineAction,
                             bgType: Int,
                             isLastPosition: Boolean,
                             startType: RoutineOriginFlags = RoutineOriginFlags(RoutineCreationSource.NEW)): DetailViewItem {
            // isConfigurable comes from action.isEditable here, while condition rows take it from
            // isVisible. The exclamation check is requested for the DETAIL UI type.
            return DetailViewItem.ActionItem(
                icon = LabelProvider.getActionIcon(context, action),
                label = LabelProvider.getActionText(context, action),
                paramLabel = action.instance?.label,
                subStringResourceId = action.subLabelResourceId,
                packageName = action.packageName,
                isConfigurable = action.isEditable,
                bgType = bgType,
                isParamFilled = RoutineActionValidator.isParamFilled(context, action),
                isLastPosition = isLastPosition,
                startType = startType,
                exceptionType = RoutineExceptionChecker.getInstance(context).needExclamationMarkForAction(action, RoutineExceptionChecker.UiType.DETAIL)
        )
        }

        fun createActionItems(context: Context, actions: List<RoutineAction>, startType: RoutineOriginFlags): List<DetailViewItem> {
            // For a three-action list, the rows get bgType 1, 0 and 2, and only the third has
            // isLastPosition true. An empty list yields an empty list, and the cast only widens
            // the type to DetailViewItem.
            return actions.mapIndexed { index, action ->
            val isLastPosition = index == actions.size - 1
            val bgType = getPositionFlag(index, actions.size)
            createActionItem(context, action, bgType, isLastPosition, startType) as DetailViewItem
            }
        }

        /**
         * Returns the narrower ConditionItem type, unlike createActionItem, which returns
         * DetailViewItem; createConditionItems widens the result.
         */
        fun createConditionItem(context: Context,
                                condition: RoutineCondition,
                                bgType: Int,
                                isLastPosition: Boolean,
                                startType: RoutineOriginFlags = RoutineOriginFlags(RoutineCreationSource.NEW)): DetailViewItem.ConditionItem {
            // isParamFilled is true for any condition that isAppManualExecute accepts, without
            // ever building a RoutineConditionValidator, because || short-circuits. Otherwise the
            // validator's isParamFilled decides.
            return DetailViewItem.ConditionItem(
                icon = LabelProvider.getConditionIcon(context, condition),
                label = LabelProvider.getConditionText(context, condition),
                paramLabel = condition.instance?.label,
                subStringResourceId = condition.subLabelResourceId,
                packageName = condition.packageName,
                isConfigurable = condition.isVisible,
                bgType = bgType,
                isParamFilled = RoutineConditionValidator.isAppManualExecute(condition) ||
                        RoutineConditionValidator(condition).isParamFilled(context),
                isLastPosition = isLastPosition,
                startType = startType,
                exceptionType = RoutineExceptionChecker.getInstance(context).needExclamationMarkForCondition(context, condition, RoutineExceptionChecker.UiType.DETAIL)
        )
        }

        fun createConditionItems(context: Context, conditions: List<RoutineCondition>,startType: RoutineOriginFlags): List<DetailViewItem> {
            return conditions.mapIndexed { index, condition ->
            val isLastPosition = index == conditions.size - 1
            val bgType = getPositionFlag(index, conditions.size)
            createConditionItem(context, condition, bgType, isLastPosition,startType) as DetailViewItem
            }
        }

        /**
         * Needs no Context, unlike the other builders.
         */
        fun createProfileItem(routine: Routine): DetailViewItem {
            // isEnableVisibility holds a View visibility constant rather than a Boolean: GONE for
            // an enabled routine and VISIBLE for a disabled one. It is therefore VISIBLE only
            // while routine.isEnabled is false.
            return DetailViewItem.ProfileItem(
                routineIcon = RoutineIconMap.getIconRes(routine.icon),
                routineIconBg = GuiUtil.getCircleIconId(routine),
                routineIconImagePath = routine.iconImagePath,
                routineName = routine.name,
                isEnableVisibility = if (routine.isEnabled) View.GONE else View.VISIBLE
            )
        }

        // 3: only item, 1: first, 2: last, 0: in between
        fun getPositionFlag(index: Int, size: Int): Int {
            // The single-item case must be tested first, because with size 1, index 0 also equals
            // size - 1 and the when below would return 1. For example, size 2 gives 1, 2 and size
            // 4 gives 1, 0, 0, 2.
            return if (index == 0 && size == 1) {
                3
            } else when (index) {
                0 -> 1
                size - 1 -> 2
                else -> 0
            }
        }

        /**
         * Recovery rows carry only the icon, label, bgType and last-row flag, so no filled or
         * exclamation state is computed for them. isLastPosition uses lastIndex, which equals the
         * size - 1 used in the other builders.
         */
        fun createRecoveryItems(context: Context, recoveryActions: List<RoutineAction>): List<DetailViewItem> {
            return recoveryActions.mapIndexed{ index, action ->
                val icon = LabelProvider.getActionIcon(context, action)
                val label = LabelProvider.getActionText(context, action)
                val bgType = getPositionFlag(index, recoveryActions.size)
                val isLastPosition = (index == recoveryActions.lastIndex)

                // The arguments are positional and follow the constructor order: icon, label,
                // bgType, isLastPosition.
                DetailViewItem.RecoveryActionItem(
                    icon,
                    label,
                    bgType,
                    isLastPosition
                ) as DetailViewItem
            }
        }
}
