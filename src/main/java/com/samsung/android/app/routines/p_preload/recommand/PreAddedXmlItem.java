/*
 * Collects the routines nested under a preadded element. The element itself has no attributes to
 * read. Each routine child is parsed by a nested XmlParser using RoutineXmlItem, and the results
 * arrive through setChild. buildData then returns the accumulated list of routines.
 */
package com.samsung.android.app.routines.p_preload.recommand;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;
import java.util.Iterator;

public class PreAddedXmlItem implements IXmlItem {
    private static final String TAG = PreAddedXmlItem.class.getSimpleName();
    /**
     * Grows across setChild calls; XmlParser calls setChild once per matching routine child, each
     * time with a one-element list.
     */
    private ArrayList<Routine> mData = new ArrayList<>();

    @Override
    public IXmlItem parseAttribute(XmlResourceParser parser, Context context) {
        // do nothing
        return this;
    }

    @Override
    public IXmlItem setChild(ArrayList childlist) {
        // A null child list, which XmlParser passes when the source is missing, leaves the
        // collected routines unchanged.
        if (childlist == null) {
            return this;
        }

        Iterator itor = childlist.iterator();
        while (itor.hasNext()) {
            Object obj = itor.next();
            // Anything other than a Routine, including a null from a failed child build, is only
            // logged. A null element would make obj.getClass() throw here.
            if (obj instanceof Routine) {
                mData.add((Routine) obj);
            } else {
                RoutineLog.d(TAG, "Invalid child type: " + obj.getClass());
            }
        }
        return this;
    }

    @Override
    public Object buildData(Context context) {

        return mData;
    }

    @Override
    public String getStartTag() {
        return "preadded";
    }

    @Override
    public ArrayList getChildType() {
        // A fresh RoutineXmlItem for each start tag this element meets, so every routine child is
        // parsed into its own Routine object.
        ArrayList list = new ArrayList();

        list.add(new RoutineXmlItem());

        return list;
    }
}
