/*
 * Gives each routine error dialog one build path: create() asks overridable hooks for the title,
 * message, button texts and listeners, applies them, then builds. Subclasses must supply a
 * message. The defaults are a null title, an OK positive button, a null negative text, and
 * listeners that forward the click to the exception's callback.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.ui.action.ItemClickListener;
import com.samsung.android.app.routines.ui.action.RoutineException;

public abstract class BaseDialogBuilder extends AlertDialog.Builder {
    /**
     * Holds the exact Context given to the constructor, which is used for strings.
     */
    protected Context context;

    /**
     * This must be non-null whenever a default listener can fire, because the listeners call
     * getCallback() on it.
     */
    protected RoutineException dialogData;

    public BaseDialogBuilder(Context context, RoutineException data) {
        super(context);

        this.context = context;
        dialogData = data;
    }

    @Override
    public AlertDialog create() {
        // The hooks are called here rather than in the constructor. That way, subclass fields set
        // after super(), such as an error code, already hold their values.
        setTitle(getTitle());

        final String messageText = getMessage();
        setMessage(messageText);

        setPositiveButton(getPositiveButtonText(),
                getPositiveListener());

        setNegativeButton(getNegativeButtonText(),
                getNegativeListener());

        return super.create();
    }

    protected String getTitle() {
        return null;
    }

    protected abstract String getMessage();

    protected String getPositiveButtonText() {
        return context.getString(StringRes.ok);
    }

    protected String getNegativeButtonText() {
        return null;
    }

    // The callback receives 1 for the positive button and 2 for the negative button
    protected DialogInterface.OnClickListener getPositiveListener() {
        return (di, i) -> {
            ItemClickListener callback = dialogData.getCallback();
            if (callback != null) {
                callback.onClick(1, dialogData.getItem());
            }
        };
    }

    protected DialogInterface.OnClickListener getNegativeListener() {
        return (di, i) -> {
            ItemClickListener callback = dialogData.getCallback();
            if (callback != null) {
                callback.onClick(2, dialogData.getItem());
            }
        };
    }

}
