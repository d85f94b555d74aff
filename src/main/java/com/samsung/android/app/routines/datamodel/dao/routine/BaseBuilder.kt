/*
 * Abstract mutable builder that stores the fields of a routine component and leaves it to each
 * subclass's build() to turn them into a DataT; text fields start as null and number fields start
 * as 0.
 */
package com.samsung.android.app.routines.datamodel.dao.routine

abstract class BaseBuilder<DataT> {
    var packageName: String? = null
    var componentName: String? = null
    var componentType: String? = null
    var category: String? = null
    var labelResourceId: Int = 0
    var subLabelResourceId: Int = 0
    var enabledLabelResourceId: Int = 0
    var negativeEnabledLabelResourceId: Int = 0
    var supportNegative: Int = 0
    var iconResourceId: Int = 0
    var descriptionResourceId: Int = 0
    var configActivity: String? = null
    var conditionExtra: String? = null
    var defaultIntentParam: String? = null
    var defaultLabelParam: String? = null
    var extra: String? = null
    var uri: String? = null
    var supportState: Int = 0

    var correctParam: String? = null

    var attributes: String? = null

    /**
     * labelParam and tag are the only text fields that can't be null, so they start as empty
     * strings.
     */
    var labelParam: String = ""
    var tag: String = ""

    /**
     * Only subclasses decide how these fields map onto DataT.
     */
    abstract fun build() : DataT
}
