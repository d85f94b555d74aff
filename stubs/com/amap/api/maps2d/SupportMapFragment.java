/*
 * Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.SupportMapFragment (not served by any
 * registry): a fragment whose view is the map; getMap answers once the view exists.
 */
package com.amap.api.maps2d;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private AMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new AMap(inflater.getContext());
        return map.getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public AMap getMap() {
        return map;
    }
}
