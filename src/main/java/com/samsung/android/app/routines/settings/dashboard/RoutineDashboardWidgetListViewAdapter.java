package com.samsung.android.app.routines.settings.dashboard;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.samsung.android.app.routines.R;

import java.util.ArrayList;
import com.samsung.android.app.routines.platform.ViewShapes;

/**
 * This is a {@link android.widget.BaseAdapter} class to show widgets that was dragged into routine dashboard.
 * All widgets are displayed in {@link android.widget.ListView}.
 */
public class RoutineDashboardWidgetListViewAdapter extends BaseAdapter {
    private static final String TAG = "RoutineDashboardWidgetListViewAdapter";
    private LayoutInflater mInflater;
    private ArrayList<AppWidgetHostView> mItems = new ArrayList<AppWidgetHostView>();
    private int mDensityDpi = 0;
    private Context mContext;
    private PackageManager mPackageManager;

    /**
     * Hold widget items as child's family
     */
    private class Holder {
        public View parent;
        public ViewGroup appWidgetHostView;
        public int position;

        private Holder(View parent) {
            this.parent = parent;
            this.appWidgetHostView = (ViewGroup) parent.findViewById(R.id.appwidget_hostview);
        }
    }

    public interface RoutineDashboardListener {
        void onDestroy();
    }

    /**
     * @breif RoutineDashboardWidgetListViewAdapter
     * Constructor's caller must call the below methods after initializing
     * (1) setItems()
     * (2) notifyDataSetChanged()
     */
    public RoutineDashboardWidgetListViewAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPackageManager = mContext.getPackageManager();
        mDensityDpi = mContext.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Return the number of widgets as dragged.
     */
    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * Get widget instance
     */
    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Return widget position that was already dragged.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @breif getView
     * the order of below steps is a important.
     * (1) remove parent of widget if it has.
     * (2) remove widget from holder if it has.
     * (3) addView(widget) to holder to show it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        Holder holder;

        if (convertView == null) {
            view = mInflater.inflate(R.layout.widget_list_item, null);
            // 15: round all four corners
            ViewShapes.setRoundedCorners(view, 15);
            ViewShapes.setRoundedCornerColor(view, 15, 0x2EFFFFFF);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        AppWidgetHostView widget = mItems.get(position);
        ViewGroup parentView = (ViewGroup) (widget.getParent());

        // 1) remove parent of widget if it has.
        if (parentView != null) {
            parentView.removeAllViews();
        }

        // 2) remove widget from holder if it has.
        holder.appWidgetHostView.removeAllViews();

        // 3) addView(widget) to holder to show it.
        holder.appWidgetHostView.addView(widget);

        return view;
    }

    public void setItems(ArrayList<AppWidgetHostView> items) {
        this.mItems = items;
    }


}
