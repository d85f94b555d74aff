/*
 * Orders items by className with a default-locale collator at primary strength, so differences of
 * case or accent alone do not change the order.
 */
package com.samsung.android.app.routines.domainmodel.support.apps

import java.text.Collator
import java.util.Locale

class ApplicationLabelComparator : Comparator<AvailableApplicationItem> {
    override fun compare(item1: AvailableApplicationItem?, item2: AvailableApplicationItem?): Int {
        val collator = Collator.getInstance(Locale.getDefault())
        collator.strength = Collator.PRIMARY
        return collator.compare(item1?.className, item2?.className)
    }
}
