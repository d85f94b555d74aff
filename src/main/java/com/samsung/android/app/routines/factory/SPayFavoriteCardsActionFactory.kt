/*
 * Zero-argument supplier object that builds a separate SPayFavoriteCardsAction for each call to
 * invoke.
 */
package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.spay.action.SPayFavoriteCardsAction

internal object SPayFavoriteCardsActionFactory : () -> SPayFavoriteCardsAction {
    override fun invoke(): SPayFavoriteCardsAction {
        return SPayFavoriteCardsAction()
    }
}
