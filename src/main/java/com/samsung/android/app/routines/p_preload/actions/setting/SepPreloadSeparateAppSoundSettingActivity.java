/*
 * Shows a dialog where the user picks one launcher app and an audio output (device speaker or
 * Bluetooth). The picked choice is returned as a result Intent carrying a display label and a
 * semicolon-separated parameter string such as "com.example;bluetooth;1". An AsyncTask loads the
 * launcher apps and their icons off the UI thread. When it finishes, initPrevSetting applies any
 * earlier choice and initView then builds the list and the mode buttons, in that order. The item
 * list and the chosen mode survive recreation through the saved instance state. The static
 * getLabel rebuilds the display text from a saved parameter string.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.icu.text.Collator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

public class SepPreloadSeparateAppSoundSettingActivity extends SepPreloadDialogActivity
{
    private static final String TAG = SepPreloadSeparateAppSoundSettingActivity.class.getSimpleName();
    private static final String SAVE_INSTANCED_TAG = "saved";
    private static final String SAVE_MODE_TAG = "saved_mode";
    /**
     * mSeparateAppSoundMode holds MOBILE_MODE or BLUETOOTH_MODE once initView has run, and -1
     * before that.
     */
    private static final int MOBILE_MODE = 0;
    private static final int BLUETOOTH_MODE = 1;
    /**
     * These two strings are written into the result parameters and the saved state, and parsed
     * back by getLabel and initPrevSetting.
     */
    private static final String AUDIO_DEVICE_BLUETOOTH = "bluetooth";
    private static final String AUDIO_DEVICE_MOBILE = "mobile";

    private ApplicationListAdapter mApplicationListAdapter;
    private ListView mApplicationListView;
    /**
     * One list is shared by the background task, the adapter and the Done handler, so isChecked
     * flags set by the adapter are what the Done handler reads.
     */
    private ArrayList<AvailableApplicationItem> mActivityList = new ArrayList<>();
    /**
     * Device string taken from saved state or from intent_params; empty or "mobile" selects mobile
     * mode in initView, and any other value selects Bluetooth.
     */
    private String mRadioButtonTag = "";
    private TextView mDonebutton;
    private int mSeparateAppSoundMode = -1;
    /**
     * When true, initPrevSetting ignores intent_params so that the restored selection wins over
     * the one the caller passed in.
     */
    private boolean mStateRestored = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preload_seperate_app_sound_setting_main);


        // A restored list arrives without icons, which the load task then reloads.
        if (savedInstanceState != null) {
            ArrayList<AvailableApplicationItem> saved = savedInstanceState.getParcelableArrayList(SAVE_INSTANCED_TAG);
            if (saved != null) {
                mActivityList = saved;
            }
            String savedMode = savedInstanceState.getString(SAVE_MODE_TAG);
            if (savedMode != null) {
                mRadioButtonTag = savedMode;
                mStateRestored = true;
            }
        }

        if(Utils.isTabletModel()) {
            TextView tts = findViewById(R.id.separate_mobile_text);
            tts.setText(getString(R.string.audio_device_check_button_tablet));
        } else {
            TextView tts = findViewById(R.id.separate_mobile_text);
            tts.setText(getString(R.string.audio_device_check_button_mobile));
        }

        // onPostExecute runs on the UI thread, so the views are built only after the list is
        // ready.
        new ApplicationLoadTask().execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Icons are not parceled, so only cn, label and isChecked survive.
        outState.putParcelableArrayList(SAVE_INSTANCED_TAG, mActivityList);
        // The mode is saved only after initView has set it; before that it is -1 and nothing is
        // stored.
        if (mSeparateAppSoundMode != -1) {
            outState.putString(SAVE_MODE_TAG, mSeparateAppSoundMode == BLUETOOTH_MODE ? AUDIO_DEVICE_BLUETOOTH : AUDIO_DEVICE_MOBILE);
        }
    }

    /**
     * Parses "component;device;flag". For example "com.example/.Main;bluetooth;1" gives the
     * package "com.example" and the Bluetooth device text. When the first field has no slash, as
     * in the package-only strings the Done button writes, split("/")[0] is the whole field.
     */
    public static final String getLabel(Context context, String labelParams) {
        final String[] split = labelParams.split(";");
        // Any field count other than three yields an empty label.
        if (split.length != 3) {
            Log.e(TAG, "labelParmam : " + labelParams);
            return "";
        }
        final String cn = split[0];
        final String audioDevice = split[1];
        String pkgName = cn.split("/")[0];
        String label = null;
        String audioType = null;
        try {
            PackageManager pkgManager = context.getPackageManager();
            PackageInfo info = pkgManager.getPackageInfo(pkgName, 0);
            label = info.applicationInfo.loadLabel(pkgManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "NameNotFoundException");
            // A package that is no longer installed yields the not_assigned text instead of an app
            // name.
            return context.getString(R.string.not_assigned);
        }

        // Any device value other than "mobile" is shown as Bluetooth.
        if(AUDIO_DEVICE_MOBILE.equals(audioDevice)) {
            if(Utils.isTabletModel()) {
                audioType = context.getString(R.string.audio_device_check_button_tablet);
            } else {
                audioType = context.getString(R.string.audio_device_check_button_mobile);
            }
        } else {
            audioType = context.getString(R.string.audio_device_check_button_bt);
        }

        // "%rs" is rewritten to "%s" so that String.format fills the app label first and the
        // device text second.
        String base = context.getString(R.string.separate_app_sound_action_enabled_label).replace("%rs", "%s");

        return String.format(base, label, audioType);
    }

    private class ApplicationLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // An empty list means a fresh start. A non-empty one came from saved state and only
            // needs its icons rebuilt.
            if (mActivityList.isEmpty()) {
                getApplicationList();
            } else {
                PackageManager pm = getPackageManager();
                for (AvailableApplicationItem item : mActivityList) {
                    try {
                        item.icon = SemApiWrapper.getActivityIconForIconTray(pm, ComponentName.unflattenFromString(item.cn), 1);
                    } catch (PackageManager.NameNotFoundException e) {
                        // A failed icon lookup leaves that item's icon null, but the item stays in
                        // the list.
                        Log.e(TAG, "icon build failed");
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // initPrevSetting must run first, because it sets isChecked and mRadioButtonTag, which
            // initView reads when it builds the adapter and picks the mode.
            initPrevSetting();
            initView();
        }
    }

    private void initPrevSetting() {
        String cn = getIntent().getStringExtra("intent_params");
        // Done stays disabled until an app is known to be checked.
        findViewById(R.id.btn_done).setEnabled(false);
        // With no caller parameters, or after a restore, Done is enabled only if some list item
        // already carries isChecked.
        if (cn == null || cn.isEmpty() || mStateRestored) {
            for (SepPreloadSeparateAppSoundSettingActivity.AvailableApplicationItem listItem : mActivityList) {
                if (listItem.isChecked) {
                    findViewById(R.id.btn_done).setEnabled(true);
                    break;
                }
            }
        } else {
            // The parameters must have at least two fields, "package;device". For example,
            // "com.example;bluetooth;1" checks the first item in sorted order whose package is
            // com.example and sets the tag to "bluetooth".
            String[] AppSoundType = cn.split(";");
            for (SepPreloadSeparateAppSoundSettingActivity.AvailableApplicationItem listItem : mActivityList) {
                ComponentName componentName = ComponentName.unflattenFromString(listItem.cn);
                if (componentName.getPackageName().equals(AppSoundType[0])) {
                    listItem.isChecked = true;
                    findViewById(R.id.btn_done).setEnabled(true);
                    break;
                }
            }
            mRadioButtonTag = AppSoundType[1];
        }
    }

    private void initView() {
        // show app list
        mApplicationListView =  findViewById(R.id.launch_apps_container);
        mApplicationListView.setVisibility(View.VISIBLE);
        // The adapter wraps mActivityList itself, so clicks in the list change the same items the
        // Done handler scans.
        mApplicationListAdapter = new ApplicationListAdapter(getBaseContext(),
                R.layout.preload_launch_app_select_item,
                mActivityList);
        mApplicationListView.setAdapter(mApplicationListAdapter);
        ViewShapes.setGoToTop(mApplicationListView, true, 0);
        // With one column the list is given the height of its first row times the item count, so
        // every row is laid out at once.
        setListViewHeightBasedOnChildren(mApplicationListView, 1);
        findViewById(R.id.apps_load_progress).setVisibility(View.GONE);

        //Separate app sound mode
        findViewById(R.id.separate_mobile_layout).setOnClickListener(mSeparateAppSoundModeChangeListener);
        findViewById(R.id.separate_bluetooth_layout).setOnClickListener(mSeparateAppSoundModeChangeListener);
        //Add buttons(Done, Cancel)
        mDonebutton = (TextView)findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(mDonebutton, true);
        DPUtils.limitFontLarge(mDonebutton);
        mDonebutton.setVisibility(View.VISIBLE);
        mDonebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent resultData = new Intent();
                StringBuffer label = null;
                StringBuffer extras = null;
                int size = mActivityList.size();
                // Every checked item is joined, labels with ", " and packages with ";". The
                // adapter keeps at most one checked, so normally there is a single entry.
                for (int i = 0; i < size; i++) {
                    AvailableApplicationItem item = mActivityList.get(i);
                    if (item.isChecked) {
                        if (label == null) {
                            label = new StringBuffer();
                            extras = new StringBuffer();
                        } else {
                            label.append(", ");
                            extras.append(";");
                        }
                        label.append(item.label);
                        ComponentName componentName = ComponentName.unflattenFromString(item.cn);
                        extras.append(componentName.getPackageName());
                    }
                }

                // With no app checked the dialog closes without calling setResult, so the caller
                // gets the activity's default cancelled result.
                if (label == null || extras == null) {
                    finish();
                    return;
                }
                // The label becomes "<app label>: <device text>" and the extras become
                // "<package>;mobile;1" or "<package>;bluetooth;1", the format parsed by
                // initPrevSetting and getLabel.
                label.append(": ");
                extras.append(";");

                // Any mode other than MOBILE_MODE, including -1, is written as Bluetooth.
                if(mSeparateAppSoundMode == MOBILE_MODE) {
                    if(Utils.isTabletModel()) {
                        label.append(getString(R.string.audio_device_check_button_tablet));
                    } else {
                        label.append(getString(R.string.audio_device_check_button_mobile));
                    }
                    extras.append(SepPreloadSeparateAppSoundSettingActivity.AUDIO_DEVICE_MOBILE);
                } else {
                    label.append(getString(R.string.audio_device_check_button_bt));
                    extras.append(SepPreloadSeparateAppSoundSettingActivity.AUDIO_DEVICE_BLUETOOTH);
                }
                extras.append(";");
                extras.append("1");

                if (label == null || extras == null) {
                    finish();
                    return ;
                }
                // The caller reads the result from three extras: class_type, label_params for
                // display and intent_params for the stored parameters.
                resultData.putExtra("class_type", 3);
                resultData.putExtra("label_params", label.toString());
                resultData.putExtra("intent_params", extras.toString());
                Log.d(TAG, "label=" + label.toString() + ", cn=" + extras.toString());
                setResult(RESULT_OK, resultData);
                finish();
            }
        });
        // This runs after initPrevSetting, so a device taken from intent_params or saved state
        // selects the matching radio button.
        if(!TextUtils.isEmpty(mRadioButtonTag) && !AUDIO_DEVICE_MOBILE.equals(mRadioButtonTag)) {
            setBlueToothMode();
        } else {
            setMobileMode();
        }

        TextView cancelbutton = (TextView)findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(cancelbutton, true);
        DPUtils.limitFontLarge(cancelbutton);
        cancelbutton.setVisibility(View.VISIBLE);
        // Cancel finishes without a result.
        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * PRIMARY strength ignores case and accent differences, so labels such as "apple" and "Apple"
     * compare equal and keep no set order between them.
     */
    private static class ActivityComparator implements Comparator<AvailableApplicationItem> {
        @Override
        public int compare(AvailableApplicationItem a, AvailableApplicationItem b) {
            Collator sCollator = Collator.getInstance(Locale.getDefault());
            sCollator.setStrength(Collator.PRIMARY);

            return sCollator.compare(a.label, b.label);
        }
    }

    /**
     * Runs on the AsyncTask's background thread. Each launcher activity becomes an item keyed by
     * its short flattened component name. Any activity whose icon lookup throws is left out of the
     * list.
     */
    private void getApplicationList() {
        PackageManager pm = getPackageManager();

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
        if (apps != null) {
            for (ResolveInfo app : apps) {
                AvailableApplicationItem item = new AvailableApplicationItem();
                ComponentName componentName = new ComponentName(app.activityInfo.packageName, app.activityInfo.name);
                item.cn = componentName.flattenToShortString();
                item.label = app.activityInfo.loadLabel(pm).toString();
                try {
                    item.icon = SemApiWrapper.getActivityIconForIconTray(pm, componentName, 1);
                    mActivityList.add(item);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(TAG, "icon build failed");
                }
            }
            // Sorting by label means an app with several launcher activities has its entries
            // matched in this order by initPrevSetting.
            Collections.sort(mActivityList, new ActivityComparator());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch(itemId) {
            // The toolbar home button closes the dialog the same way Cancel does.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A list row. The icon is a Drawable and is not parceled, so it is null after restore until
     * the load task refills it.
     */
    private static class AvailableApplicationItem implements Parcelable {
        public String cn = null;
        public String label = null;
        public Drawable icon = null;
        public boolean isChecked = false;

        public AvailableApplicationItem() {}

        /**
         * Fields must be read in the same order writeToParcel writes them: cn, label, then
         * isChecked as one byte.
         */
        protected AvailableApplicationItem(Parcel in) {
            cn = in.readString();
            label = in.readString();
            isChecked = in.readByte() != 0;
        }

        public static final Creator<AvailableApplicationItem> CREATOR = new Creator<AvailableApplicationItem>() {
            @Override
            public AvailableApplicationItem createFromParcel(Parcel in) {
                return new AvailableApplicationItem(in);
            }

            @Override
            public AvailableApplicationItem[] newArray(int size) {
                return new AvailableApplicationItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cn);
            dest.writeString(label);
            dest.writeByte((byte) (isChecked ? 1 : 0));
        }
    }
    /**
     * A new holder is made on each getView call; it is not stored on the row view.
     */
    static class ViewHolder {
        ImageView image;
        TextView label;
        RadioButton checkBox;
    }

    /**
     * Works as a single-choice list. mSelectedCheckbox and mSelectedApplicationItem track the one
     * checked row so that checking another row clears it.
     */
    private class ApplicationListAdapter extends ArrayAdapter<AvailableApplicationItem> implements View.OnClickListener {
        private RadioButton mSelectedCheckbox;
        private AvailableApplicationItem mSelectedApplicationItem;
        int layoutId;

        public ApplicationListAdapter(Context context, int layoutId, ArrayList<AvailableApplicationItem> listItems) {
            super(context, layoutId, listItems);
            this.layoutId = layoutId;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Log.d(TAG, "getView pos=" + position);
            if (convertView == null) {
                LayoutInflater li = LayoutInflater.from(getContext());
                convertView = li.inflate(layoutId, parent, false);
            }
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.label = (TextView) convertView.findViewById(R.id.label);
            viewHolder.checkBox = (RadioButton) convertView.findViewById(R.id.radio_btn);
            // The whole row handles clicks through onClick, so the radio button is made
            // non-clickable and cannot toggle on its own.
            if (viewHolder.checkBox != null) {
                viewHolder.checkBox.setClickable(false);
            }

            AvailableApplicationItem item = getItem(position);
            if (item != null) {
                if (viewHolder.label != null) {
                    viewHolder.label.setText(item.label);
                }
                if (viewHolder.image != null) {
                    viewHolder.image.setImageDrawable(item.icon);
                }
                if(viewHolder.checkBox != null) {
                    viewHolder.checkBox.setChecked(item.isChecked);
                    // Binding a checked item records it as the current selection, so a later click
                    // on another row can uncheck it.
                    if (viewHolder.checkBox.isChecked()) {
                        mSelectedCheckbox = viewHolder.checkBox;
                        mSelectedApplicationItem = item;
                    }
                }
            }
            convertView.setOnClickListener(this);
            // The tag carries the bound item to onClick, which flips that item's isChecked.
            convertView.setTag(item);
            Log.d(TAG, "label=" + item.label + ",icon=" + item.icon + ", cn=" + item.cn);
            return convertView;
        }

        /**
         * Clicking the checked row unchecks it and clears the selection. Clicking any other row
         * checks it and unchecks the previous one. Done is then enabled only while an item is
         * selected.
         */
        @Override
        public void onClick(View v) {
            RadioButton checkBox = v.findViewById(R.id.radio_btn);
            SepPreloadSeparateAppSoundSettingActivity.AvailableApplicationItem listItem = (SepPreloadSeparateAppSoundSettingActivity.AvailableApplicationItem)v.getTag();
            if (listItem.isChecked) {
                checkBox.setChecked(false);
                listItem.isChecked = false;
                mSelectedCheckbox = null;
                if (mSelectedApplicationItem !=null) {
                    mSelectedApplicationItem.isChecked = false;
                    mSelectedApplicationItem = null;
                }
            } else {
                checkBox.setChecked(true);
                listItem.isChecked = true;
                if(mSelectedCheckbox !=null) {
                    mSelectedCheckbox.setChecked(false);
                }
                if (mSelectedApplicationItem != null) {
                    mSelectedApplicationItem.isChecked = false;
                }
                mSelectedCheckbox = checkBox;
                mSelectedApplicationItem = listItem;
            }

            if(mDonebutton !=null) {
                mDonebutton.setEnabled(mSelectedApplicationItem == null ? false : mSelectedApplicationItem.isChecked);
            }
        }
    }

    /**
     * Shared by the mobile and Bluetooth rows; the view id decides which mode is set.
     */
    private View.OnClickListener mSeparateAppSoundModeChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.separate_mobile_layout:
                        setMobileMode();
                        break;
                    case R.id.separate_bluetooth_layout:
                        setBlueToothMode();
                        break;
                }
        }
    };

    /**
     * The mode field and both rows' selected and checked states are always changed together, so
     * exactly one device row appears selected.
     */
    private void setMobileMode() {
        mSeparateAppSoundMode = MOBILE_MODE;
        setMobileModeSelected(true);
        setBluetoothModeSelected(false);
    }

    private void setBlueToothMode() {
        mSeparateAppSoundMode = BLUETOOTH_MODE;
        setMobileModeSelected(false);
        setBluetoothModeSelected(true);
    }

    /**
     * The image, the bold text and the radio button together show the selected state of the mobile
     * row.
     */
    private void setMobileModeSelected(boolean selected) {
        findViewById(R.id.separate_mobile_image).setSelected(selected);
        findViewById(R.id.separate_mobile_text).setSelected(selected);
        ((TextView)findViewById(R.id.separate_mobile_text)).setTypeface(selected? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ((RadioButton)findViewById(R.id.separate_mobile_button)).setChecked(selected);
    }
    private void setBluetoothModeSelected(boolean selected) {
        findViewById(R.id.separate_bluetooth_image).setSelected(selected);
        findViewById(R.id.separate_bluetooth_text).setSelected(selected);
        ((TextView)findViewById(R.id.separate_bluetooth_text)).setTypeface(selected? Typeface.DEFAULT_BOLD: Typeface.DEFAULT);
        ((RadioButton)findViewById(R.id.separate_bluetooth_button)).setChecked(selected);
    }

    /**
     * rowCount is the ceiling of items over columns. For example, 7 items in 2 columns gives 7/2 =
     * 3 plus 1 for the remainder, so 4 rows. Counts up to columnCount give 1 row. Only row 0 is
     * measured, and every row is taken to be that height.
     */
    private void setListViewHeightBasedOnChildren(ListView listView, int columnCount) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            Log.d(TAG, "Adatper is null");
            return;
        }

        int totalHeight = 0;
        int rowCount = listAdapter.getCount();

        if(rowCount > columnCount) {
            rowCount = rowCount / columnCount + ( rowCount % columnCount == 0? 0 :1 );
        } else {
            rowCount = 1;
        }

        // The list's current width is used with UNSPECIFIED mode, so the row is measured without a
        // width limit.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View rowView = listAdapter.getView(0, null, listView);
        rowView.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        rowView.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
        totalHeight = rowView.getMeasuredHeight() * rowCount;

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);
    }
}
