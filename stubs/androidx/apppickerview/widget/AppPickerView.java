/*
 * Stand-in for the maker's UI fork's androidx.apppickerview.widget.AppPickerView: a list of apps
 * (by component or by package), each row its icon and label, with a check box or a radio button by
 * the list's type, sorted by label and filtered by a search text. Built on plain RecyclerView; the
 * labels and icons come from the PackageManager. The caller fills in each row's state through the
 * bind listener.
 */
package androidx.apppickerview.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AppPickerView extends RecyclerView {
    public static final int TYPE_LIST_CHECKBOX = 2;
    public static final int TYPE_LIST_CHECKBOX_WITH_ALL_APPS = 3;
    public static final int TYPE_LIST_RADIOBUTTON = 4;
    public static final int ORDER_ASCENDING = 0;

    private static final int VIEW_TYPE_APP = 0;
    private static final int VIEW_TYPE_ALL_APPS = 1;

    private final List<AppLabelInfo> mApps = new ArrayList<>();
    private final List<AppLabelInfo> mShown = new ArrayList<>();
    private int mType = TYPE_LIST_CHECKBOX;
    private String mQuery = "";
    private OnBindListener mOnBindListener;
    private boolean mIndexScrollEnabled = true;

    public interface OnBindListener {
        void onBindViewHolder(ViewHolder holder, int position, String packageName);
    }

    public interface OnSearchFilterListener {
        void onSearchFilterCompleted(int itemCount);
    }

    /** One app of the list. */
    public static class AppLabelInfo {
        private final String mPackageName;
        private final String mActivityName;
        private final String mLabel;
        private final Drawable mIcon;

        AppLabelInfo(String packageName, String activityName, String label, Drawable icon) {
            mPackageName = packageName;
            mActivityName = activityName;
            mLabel = label;
            mIcon = icon;
        }

        public String getPackageName() {
            return mPackageName;
        }

        /** The activity's class name; empty for a list of packages. */
        public String getActivityName() {
            return mActivityName;
        }

        public String getLabel() {
            return mLabel;
        }
    }

    /** A row: the app's icon and label, and the check box or radio button of the list's type. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mAppIcon;
        private final TextView mAppLabel;
        private final CheckBox mCheckBox;
        private final RadioButton mRadioButton;

        ViewHolder(View itemView, ImageView appIcon, TextView appLabel, CheckBox checkBox, RadioButton radioButton) {
            super(itemView);
            mAppIcon = appIcon;
            mAppLabel = appLabel;
            mCheckBox = checkBox;
            mRadioButton = radioButton;
        }

        public ImageView getAppIcon() {
            return mAppIcon;
        }

        public TextView getAppLabel() {
            return mAppLabel;
        }

        public CheckBox getCheckBox() {
            return mCheckBox;
        }

        public RadioButton getRadioButton() {
            return mRadioButton;
        }
    }

    /** The first row of a TYPE_LIST_CHECKBOX_WITH_ALL_APPS list, which stands for all the apps. */
    public static class AllAppsViewHolder extends ViewHolder {
        AllAppsViewHolder(View itemView, TextView appLabel, CheckBox checkBox) {
            super(itemView, null, appLabel, checkBox, null);
        }
    }

    public AppPickerView(Context context) {
        this(context, null);
    }

    public AppPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** A list of the given activities, of a TYPE_LIST_* type, by label (ORDER_ASCENDING or reversed). */
    public void setAppPickerView(int type, int order, List<ComponentName> components) {
        PackageManager pm = getContext().getPackageManager();
        List<AppLabelInfo> apps = new ArrayList<>();
        for (ComponentName component : components) {
            if (component == null) {
                continue;
            }
            try {
                apps.add(toInfo(pm, pm.getActivityInfo(component, 0), component.getClassName()));
            } catch (PackageManager.NameNotFoundException e) {
                // an app that is gone has no row
            }
        }
        setApps(type, order, apps);
    }

    /** A list of the given apps, of a TYPE_LIST_* type, by label (ORDER_ASCENDING or reversed). */
    public void setAppPickerView(int type, List<String> packageNames, int order) {
        PackageManager pm = getContext().getPackageManager();
        List<AppLabelInfo> apps = new ArrayList<>();
        for (String packageName : packageNames) {
            try {
                apps.add(toInfo(pm, pm.getApplicationInfo(packageName, 0), ""));
            } catch (PackageManager.NameNotFoundException e) {
                // an app that is gone has no row
            }
        }
        setApps(type, order, apps);
    }

    private static AppLabelInfo toInfo(PackageManager pm, PackageItemInfo item, String activityName) {
        return new AppLabelInfo(item.packageName, activityName, String.valueOf(item.loadLabel(pm)), item.loadIcon(pm));
    }

    private void setApps(int type, int order, List<AppLabelInfo> apps) {
        Comparator<AppLabelInfo> byLabel = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.mLabel, b.mLabel);
        Collections.sort(apps, order == ORDER_ASCENDING ? byLabel : byLabel.reversed());
        mType = type;
        mApps.clear();
        mApps.addAll(apps);
        filter();
        setAdapter(new Adapter());
    }

    public void setOnBindListener(OnBindListener listener) {
        mOnBindListener = listener;
        refresh();
    }

    /** Shows only the apps whose label contains the text (any case); the listener hears how many. */
    public void setSearchFilter(String query, OnSearchFilterListener listener) {
        mQuery = query == null ? "" : query;
        filter();
        refresh();
        if (listener != null) {
            listener.onSearchFilterCompleted(mShown.size());
        }
    }

    /** The app of the row at this position; null for the all-apps row or no row. */
    public AppLabelInfo getAppLabelInfo(int position) {
        int index = position - headerCount();
        return index >= 0 && index < mShown.size() ? mShown.get(index) : null;
    }

    /** Binds every row again, so that each shows its current state. */
    public void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** The fork's index scroller beside the list; this list has none, and keeps the choice only. */
    public void setIndexScrollEnabled(boolean enabled) {
        mIndexScrollEnabled = enabled;
    }

    private int headerCount() {
        return mType == TYPE_LIST_CHECKBOX_WITH_ALL_APPS ? 1 : 0;
    }

    private void filter() {
        String query = mQuery.toLowerCase(Locale.getDefault());
        mShown.clear();
        for (AppLabelInfo app : mApps) {
            if (app.mLabel.toLowerCase(Locale.getDefault()).contains(query)) {
                mShown.add(app);
            }
        }
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return position < headerCount() ? VIEW_TYPE_ALL_APPS : VIEW_TYPE_APP;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int padding = dp(context, 16);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            CheckBox checkBox = null;
            RadioButton radioButton = null;
            if (mType == TYPE_LIST_RADIOBUTTON) {
                radioButton = new RadioButton(context);
                row.addView(radioButton);
            } else {
                checkBox = new CheckBox(context);
                row.addView(checkBox);
            }
            ImageView icon = null;
            if (viewType == VIEW_TYPE_APP) {
                icon = new ImageView(context);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40));
                iconParams.setMarginStart(padding / 2);
                row.addView(icon, iconParams);
            }
            TextView label = new TextView(context);
            label.setId(android.R.id.title);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            labelParams.setMarginStart(padding);
            row.addView(label, labelParams);
            return viewType == VIEW_TYPE_ALL_APPS
                    ? new AllAppsViewHolder(row, label, checkBox)
                    : new ViewHolder(row, icon, label, checkBox, radioButton);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AppLabelInfo app = getAppLabelInfo(position);
            if (app != null) {
                holder.getAppLabel().setText(app.mLabel);
                holder.getAppIcon().setImageDrawable(app.mIcon);
            }
            if (mOnBindListener != null) {
                mOnBindListener.onBindViewHolder(holder, position, app != null ? app.mPackageName : null);
            }
        }

        @Override
        public int getItemCount() {
            return headerCount() + mShown.size();
        }
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
