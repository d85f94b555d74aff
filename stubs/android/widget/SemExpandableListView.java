/*
 * Stand-in for the phone firmware's android.widget.SemExpandableListView (not in android-all): the
 * firmware's ExpandableListView, whose child-click listener is handed the SemExpandableListView.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SemExpandableListView extends ExpandableListView {

    public interface OnChildClickListener {
        boolean onChildClick(SemExpandableListView parent, View v, int groupPosition, int childPosition, long id);
    }

    public SemExpandableListView(Context context) {
        super(context);
    }

    public SemExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SemExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        super.setOnChildClickListener(listener == null ? null
                : (parent, v, groupPosition, childPosition, id) ->
                        listener.onChildClick(this, v, groupPosition, childPosition, id));
    }
}
