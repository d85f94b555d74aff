/*
 * Holds the parsed tutorial cards in the ViewModel so later loads can skip parsing. The first load
 * returns a Single that parses the asset on the IO scheduler when subscribed and then stores the
 * result. Once that stored list is non-empty, later calls return it at once.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.samsung.android.app.routines.ui.main.discover.tutorial.data.QuickTutorialHolder
import com.samsung.android.app.routines.ui.main.discover.tutorial.parser.QuickTutorialParser

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

/**
 * A ViewModel that holds [QuickTutorialHolder].
 */
class QuickTutorialViewModel : ViewModel() {
    private var quickTutorialCardItemList: List<QuickTutorialHolder> = emptyList()

    /**
     * Load [QuickTutorialHolder].
     *
     * @param context [Context]
     */
    fun loadCardItems(context: Context): Single<List<QuickTutorialHolder>> {
        // An empty parse result is never treated as cached, so the next call parses the asset
        // again.
        if (quickTutorialCardItemList.isNotEmpty()) {
            return Single.just(quickTutorialCardItemList)
        }
        // fromCallable waits until subscription to parse, and subscribeOn moves that work off the
        // subscriber's thread.
        return Single.fromCallable(Callable<List<QuickTutorialHolder>> {
            val data = QuickTutorialParser.loadTutorials(context).map { QuickTutorialHolder(it) }
            quickTutorialCardItemList = data
            quickTutorialCardItemList
        }).subscribeOn(Schedulers.io())
    }
}
