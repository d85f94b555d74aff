/*
 * Shows a dedicated title and message pair for this action's invalid state. It keeps the base OK
 * button, whose click reports 1 and the item to the exception's callback, and sets no negative
 * text.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;

import com.samsung.android.app.routines.ui.action.RoutineException;

public class SpotifyActionInvalidDialog extends BaseDialogBuilder {
    public SpotifyActionInvalidDialog(Context context, RoutineException.ActionException data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.spotify_action_invalid_title);
    }

    @Override
    protected String getMessage() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.spotify_action_invalid_message);
    }
}
