/*
 * Data-binding mapper for this module that contributes no bindings of its own. The tag table and
 * the layout-id map start empty and are never filled here, so getLayoutId returns 0 and both
 * getDataBinder methods return null. Lookups are handled by the three mappers returned from
 * collectDependencies.
 */
package com.samsung.android.app.routines;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.ViewDataBinderMapper;
import com.samsung.android.app.routines.ui.LayoutBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoutinesDataBinderMapper extends DataBinderMapper {
    private static final SparseIntArray viewIdsWithTag = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new ViewDataBinderMapper());
        mappers.add(new LayoutBinderMapper());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A SparseIntArray returns 0 for a missing key, so with the empty table this check is
        // never true and the method returns null.
        if (viewIdsWithTag.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays and layouts missing from the tag table return null; the exception
        // needs a tagged layout whose first view has no tag.
        if (views == null || views.length == 0 || viewIdsWithTag.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        int code;
        // A null tag and an unknown tag both map to 0.
        if (tag == null) {
            code = 0;
        }
        else {
            Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
            code = tmpVal == null ? 0 : tmpVal;
        }
        return code;
    }

    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
    }
}
