/*
 * Collects the parameter elements inside a parameters element and builds them into one
 * RawParameter. getChild creates a ParameterMetaItem for each matching tag and keeps it in order.
 * getData asks each one for its data and drops the invalid ones.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.dao.routine.RawParameter;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaItem;

import java.util.ArrayList;
import java.util.List;

public class ParameterListMetaItem implements MetaItem<RawParameter> {

    private final String childTag = new ParameterMetaItem().getTagName();
    /**
     * The list is final; clear empties it instead of replacing it.
     */
    private final List<MetaItem<RawParameter.Parameter>> parameters = new ArrayList<>();

    @Override
    public MetaItem<?> getChild(String tagName) {
        ParameterMetaItem parameter;
        // Each parameter tag adds a new entry, so two parameters with the same key stay as
        // separate entries.
        if (childTag.equals(tagName)) {
            parameter = new ParameterMetaItem();
            parameters.add(parameter);
            return parameter;
        }

        return null;
    }

    @Override
    public void clear() {
        parameters.clear();
    }

    @Override
    public boolean parseElement(Context context, String tagName, XmlResourceParser parser) {
        RoutineLog.verbose("Sdk3ParameterListMetaItem","parseAttribute");

        // The list element itself carries no attributes.
        return true;
    }

    @Override
    public RawParameter getData() {
        RoutineLog.verbose("Sdk3ParameterListMetaItem","buildData");
        List<RawParameter.Parameter> list = new ArrayList<>();
        for (MetaItem<RawParameter.Parameter> parameter : parameters) {
            RawParameter.Parameter data = parameter.getData();

            // Parameters lacking a key or type come back null and are left out.
            if (data != null) {
                list.add(data);
            }
        }

        // Always a non-null RawParameter, holding an empty list when nothing valid was found.
        return new RawParameter(list);
    }

    @Override
    public String getTagName() {
        return "parameters";
    }
}
