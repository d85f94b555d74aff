/*
 * A contract for an action value that parses and serializes a parameter string, fills defaults,
 * checks completeness and builds a label.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;

public interface ParserableActionValue {

    void parse(Context context, String paramString);

    String toParamString();

    void fillWithDefaultValue(Context context);

    boolean isFullParam();

    String toLabelString(Context context);
}
