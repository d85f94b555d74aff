/*
 * Declares an empty abstract AppCompatActivity subclass that adds no behavior.
 */
package com.samsung.android.app.routines.preload.ui

import androidx.appcompat.app.AppCompatActivity


abstract class BaseActivity : AppCompatActivity() {
}
