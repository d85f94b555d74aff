// Stand-in for the phone maker's edge-panel library (com.samsung.android.sdk.look.cocktailbar),
// which no registry serves. The edge screen that shows panels is not on this device, so no panel
// of any provider is shown: there are no panel ids and updates have nothing to reach.
package com.samsung.android.sdk.look.cocktailbar;

import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

public class SlookCocktailManager {
    public static final int COCKTAIL_VISIBILITY_SHOW = 1;
    public static final int COCKTAIL_VISIBILITY_HIDE = 2;

    private SlookCocktailManager() {
    }

    public static SlookCocktailManager getInstance(Context context) {
        return new SlookCocktailManager();
    }

    /** The ids of the shown panels of the provider: none, with no edge screen. */
    public int[] getCocktailIds(ComponentName provider) {
        return new int[0];
    }

    public void updateCocktail(int cocktailId, RemoteViews contentView, RemoteViews helpView) {
    }

    public void notifyCocktailViewDataChanged(int cocktailId, int viewId) {
    }
}
