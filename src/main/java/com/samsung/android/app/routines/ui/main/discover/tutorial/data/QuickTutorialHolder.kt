/*
 * Holds a single QuickTutorialData instance, exposed read-only as data.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.data

class QuickTutorialHolder(val data: QuickTutorialData)
