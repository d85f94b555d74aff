package com.samsung.android.app.routines.ui.main

import java.util.function.Predicate

// Adapts a Kotlin function to java.util.function.Predicate
internal class KotlinPredicate<T>(private val function: (T?) -> Boolean) : Predicate<T?> {
    /**
     * Null inputs go to the wrapped function unchanged.
     */
    override fun test(t: T?): Boolean = function(t)
}
