/*
 * Shows or hides the strategy's map view with VISIBLE or GONE, skipping a null view and not
 * re-setting a visibility it already has.
 */
package com.samsung.android.app.locationsetting.location.strategy;

import android.view.View;

public class MapStrategyImpl {

    private MapStrategy mMapStrategy;

    public MapStrategyImpl(MapStrategy strategy) {
        mMapStrategy = strategy;
    }

    public void setMapVisibility(boolean visible) {

        View view = mMapStrategy.getMapView();
        if (view != null
                && view.getVisibility() != (visible ? View.VISIBLE : View.GONE)
        ) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

}
