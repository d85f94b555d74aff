/*
 * Holds recommended routine conditions and actions, which can be passed between components as
 * Parcelables and turned into live routine objects. Condition and Action mirror each other. Each
 * stores a package and tag naming a registered item, plus optional parameter, description and
 * negation text. Its create method finds the matching item in the DAO's full list and attaches a
 * freshly built instance that carries the parameter and negation flag.
 */
package com.samsung.android.app.routines.domainmodel.recommend.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.ActionInstance
import com.samsung.android.app.routines.datamodel.data.ConditionInstance
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

@Keep
class RecommendData {
    @Keep
    data class Condition(
        val `package`: String,
        val tag: String,
        val param: String? = null,
        val defaultDescription: String? = null,
        val negative: String? = null
    ) : Parcelable {

        /**
         * Scans every condition the DAO returns and keeps the first one whose package name and tag
         * both equal this entry's. It returns null when none match, otherwise the found object
         * with its instance replaced.
         */
        fun createCondition(context: Context): RoutineCondition? {
            return DaoProvider.getConditionDao().getAllConditions(context)
                .firstOrNull { it.packageName == `package` && it.tag == tag }?.also {
                    it.instance = ConditionInstance().apply {
                        // Only the exact lowercase string "true" sets negative to 1; "TRUE", "yes"
                        // and null all give 0.
                        setNegative(if (this@Condition.negative == "true") 1 else 0)
                        setParam(this@Condition.param)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match the read order in createFromParcel; changing one without
         * the other shifts every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(`package`)
                writeString(tag)
                writeString(param)
                writeString(defaultDescription)
                writeString(negative)
            }
        }

        override fun toString(): String {
            return "Condition(package=${`package`}, tag=$tag, param=$param," +
                " defaultDescription=$defaultDescription, negative=$negative)"
        }

        companion object CREATOR : Parcelable.Creator<Condition> {
            /**
             * package and tag are read with !!, so a parcel whose first two strings are null
             * throws. writeToParcel never produces that, because both properties are non-null.
             */
            override fun createFromParcel(parcel: Parcel): Condition {
                return Condition(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Condition?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Action(
        val `package`: String,
        val tag: String,
        val param: String? = null,
        val defaultDescription: String? = null,
        val negative: String? = null
    ) : Parcelable {
        /**
         * Same lookup as Condition.createCondition, but it searches the action DAO and builds an
         * ActionInstance.
         */
        fun createAction(context: Context): RoutineAction? {
            return DaoProvider.getActionDao().getAllActions(context)
                .firstOrNull { it.packageName == `package` && it.tag == tag }?.also {
                    it.instance = ActionInstance().apply {
                        setNegative(if (this@Action.negative == "true") 1 else 0)
                        setParam(this@Action.param)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Keeps the same five-field order that createFromParcel below reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(`package`)
                writeString(tag)
                writeString(param)
                writeString(defaultDescription)
                writeString(negative)
            }
        }

        override fun toString(): String {
            return "Action(package=${`package`}, tag=$tag, param=$param," +
                " defaultDescription=$defaultDescription, negative=$negative)"
        }

        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                return Action(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }
}
