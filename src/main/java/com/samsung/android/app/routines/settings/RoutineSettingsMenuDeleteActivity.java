/*
 * Shows every routine returned by RoutineManager.getRoutineList in a checkable list so the user
 * can delete or share the chosen ones. The "isDeleteActivity" intent extra picks the mode, and
 * delete is the default when the extra is absent. Each row's selection lives in the isChecked flag
 * of a DeleteItem held by the adapter. Row clicks and the action-bar select-all wrapper flip those
 * flags, then refresh the header checkbox, the count title and the one visible action button.
 * Pressing that button deletes or exports the checked routines, requests a face widget update and
 * finishes. Checked positions are saved as list indices and reapplied to a freshly built list
 * after recreation.
 */
package com.samsung.android.app.routines.settings;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.lockscreen.RoutineFaceWidgetUtils;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.sharevia.ShareViaExportTask;
import com.samsung.android.app.routines.bitmaps.BitmapUtils;
import com.samsung.android.app.routines.util.RoutineIconConverter;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RoutineSettingsMenuDeleteActivity extends Activity implements View.OnClickListener {
    /**
     * Bundle key under which onSaveInstanceState stores the checked positions and onCreate reads
     * them back.
     */
    final private String KEY_CHECKED_ITEM_LIST = "checked_item_list";
        /**
         * Pairs one routine with its selection flag, which the rows, the header checkbox, the
         * title count and the action button are all derived from.
         */
        static class DeleteItem {
        boolean isChecked;
        Routine routine;

        public DeleteItem(Boolean checked, Routine routineMgr) {
            this.isChecked = checked;
            routine = routineMgr;
        }
    }

    /**
     * Renders each DeleteItem and is also the click listener of every row, so toggling happens
     * here rather than through ListView item clicks.
     */
    private class DeleteItemAdapter extends ArrayAdapter<DeleteItem> implements View.OnClickListener {
        private Context context = null;
        private List<DeleteItem> list = null;

        public DeleteItemAdapter(@NonNull Context context, @LayoutRes int resource,
                @NonNull List<DeleteItem> items) {
            super(context, resource, items);
            this.context = context;
            this.list = items;
        }

        @Override
        public @NonNull
        View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Inflates only when there is no recycled row to rebind. A recycled row keeps its old
            // state, so the check mark, checkbox, tint and icon are all set again below.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.routine_delete_item_layout, parent, false);
            }

            ImageView iconView = (ImageView) convertView.findViewById(R.id.delete_item_icon);
            FrameLayout iconLayoutView = (FrameLayout) convertView
                    .findViewById(R.id.delete_item_icon_layout);
            ImageView checkView = (ImageView) convertView.findViewById(R.id.delete_item_checkbox);
            TextView titleView = (TextView) convertView.findViewById(R.id.delete_item_title_text);
            CheckBox tempCheckView = convertView.findViewById(R.id.checkbox_of_delete);

            if (list != null && list.size() > 0) {
                Routine exportRoutine = list.get(position).routine;
                titleView.setText(exportRoutine.getName());

                // The image check mark and the CheckBox both mirror isChecked, and onClick keeps
                // them paired the same way.
                if (list.get(position).isChecked) {
                    checkView.setVisibility(View.VISIBLE);
                    tempCheckView.setChecked(true);
                } else {
                    checkView.setVisibility(View.GONE);
                    tempCheckView.setChecked(false);
                }

                // A colour of -1 gets the default background tint, and that default is also
                // written back into the Routine object, so later reads see it instead of -1.
                if (exportRoutine.getIconLayoutColor() != -1) {
                    iconLayoutView.getBackground().setTint(exportRoutine.getIconLayoutColor());
                } else {
                    iconLayoutView.getBackground()
                            .setTint(getColor(R.color.routine_title_icon_bg_color_1));
                    exportRoutine.setIconLayoutColor(getColor(R.color.routine_title_icon_bg_color_1));
                }

                // A non -1 icon is mapped to a drawable resource, rounded and tinted white.
                // Otherwise the default recommended drawable is shown and its converted id is
                // stored back into the routine.
                if (exportRoutine.getIcon() != -1) {
                    iconView.setImageDrawable(BitmapUtils
                            .getRoundedBitmapDrawable(mContext, BitmapUtils
                                    .getBitmap(mContext, getDrawable(RoutineIconConverter
                                            .getIconRsrcId(exportRoutine.getIcon())))));
                    iconView.setColorFilter(Color.WHITE);
                } else {
                    iconView.setImageDrawable(BitmapUtils
                            .getRoundedBitmapDrawable(mContext, BitmapUtils
                                    .getBitmap(mContext, getDrawable(
                                            R.drawable.routines_ic_recommended_01))));
                    exportRoutine.setIcon(RoutineIconConverter.getIcon(
                            R.drawable.routines_ic_recommended_01));
                }
            }

            // Stores the position on the row so the shared onClick can find its DeleteItem. The
            // tag is rewritten on every bind because recycled rows move between positions.
            convertView.setTag(R.id.tag_pos, position);
            convertView.setOnClickListener(this);

            return convertView;
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public void onClick(View v) {
            // Views without a position tag are ignored.
            Integer position = (Integer) v.getTag(R.id.tag_pos);
            if (position == null) {
                return;
            }

            ImageView checkView = v.findViewById(R.id.delete_item_checkbox);
            CheckBox tempCheckView = v.findViewById(R.id.checkbox_of_delete);
            // Toggles the flag and repaints only this row's check mark and checkbox directly,
            // without notifying the whole adapter.
            if (checkView != null && mAdapter.getItem(position) != null) {
                DeleteItem item = mAdapter.getItem(position);
                item.isChecked = !item.isChecked;
                if (item.isChecked) {
                    checkView.setVisibility(View.VISIBLE);
                    tempCheckView.setChecked(true);
                } else {
                    checkView.setVisibility(View.GONE);
                    tempCheckView.setChecked(false);
                }
            }

            // The header is recomputed after every toggle. For example, with three rows all
            // checked, unchecking one makes isAllItemChecked false and clears the header.
            if (mHeaderAllCheckBox != null) {
                if (isAllItemChecked()) {
                    mHeaderAllCheckBox.setChecked(true);
                } else {
                    mHeaderAllCheckBox.setChecked(false);
                }
            }

            setSelectedTitle();
        }

        /**
         * Positions at or beyond the list size return null instead of throwing, which is why every
         * caller null-checks the item.
         */
        @Override
        public @Nullable
        DeleteItem getItem(int position) {
            if (list != null && list.size() > position) {
                return list.get(position);
            } else {
                return null;
            }
        }

        /**
         * With zero items the loop never runs and this returns true, so onCreate ticks the header
         * checkbox on an empty list.
         */
        private boolean isAllItemChecked() {
            for (int i = 0; i < getCount(); i++) {
                DeleteItem item = getItem(i);
                if (item != null && !item.isChecked) {
                    return false;
                }
            }
            return true;
        }

        private int getCheckedItemCount() {
            int count = 0;
            for (int i = 0; i < getCount(); i++) {
                DeleteItem item = getItem(i);
                if (item != null && item.isChecked) {
                    count++;
                }
            }
            return count;
        }
    }

    private DeleteItemAdapter mAdapter;
    /**
     * Toolbar from the custom action-bar view whose title shows either the selection prompt or the
     * selected count.
     */
    private Toolbar mSelectedTitleText;
    private LinearLayout mDeleteButtonLayout;
    private LinearLayout mShareButtonLayout;
    private Context mContext;

    private CheckBox mHeaderAllCheckBox;
    private ListView mDeleteListView;
    /**
     * True shows only the delete button and false only the share button. The same flag decides
     * which button setSelectedTitle toggles.
     */
    private boolean isDeleteActivity;
    /**
     * Filled lazily by getRoutineManager, which initView calls, so it is set before
     * deleteCheckedItem uses it.
     */
    private RoutineManager mRoutineManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.routine_settings_menu_delete_activity);
        // Must be set before initView, which hands it to the adapter and to
        // RoutineManager.getInstance.
        mContext = this;

        Intent intent = getIntent();
        isDeleteActivity = intent.getBooleanExtra("isDeleteActivity", true);

        // The action bar is built first so mSelectedTitleText and mHeaderAllCheckBox exist when
        // initView calls setSelectedTitle. Otherwise that update would be skipped by its null
        // check.
        initActionBar();
        initView();

        // Restored selections take priority. On a fresh start, a list with exactly one routine is
        // preselected so its action button is visible immediately.
        if (savedInstanceState != null) {
            setCheckedItemList(savedInstanceState);
            setSelectedTitle();
        } else if (mAdapter.getCount() == 1) {
            setAllItemChecked(true);
        }

        // Runs after both paths. For example, a restore in which every saved index covers every
        // row ticks the header.
        if (mHeaderAllCheckBox != null && mAdapter.isAllItemChecked()) {
            mHeaderAllCheckBox.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logged on every resume, not only on first creation.
        SAUtils.insertScreenLog("002");
    }

    private void initActionBar() {
        // select all
        @SuppressLint("InflateParams") View view = View
                .inflate(this, R.layout.select_all_list_item, null);
        if (view != null) {
            mSelectedTitleText = view.findViewById(R.id.selected_text);
            mHeaderAllCheckBox = view.findViewById(R.id.select_all_checkbox);

            View checkBoxWrapper = view.findViewById(R.id.select_all_wrapper);
            if (checkBoxWrapper != null) {
                // Taps on the wrapper, not on the checkbox itself, reach onClick as
                // select_all_wrapper, which then flips the checkbox manually.
                checkBoxWrapper.setOnClickListener(this);
            }

            final ActionBar bar = getActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(false);
                bar.setDisplayShowHomeEnabled(false);
                bar.setDisplayShowTitleEnabled(false);
                bar.setDisplayShowCustomEnabled(true);
                bar.setCustomView(view);
                // Zero content insets on the hosting Toolbar let the custom view start at its very
                // edge.
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof Toolbar) {
                    Toolbar tbView = (Toolbar) viewParent;
                    tbView.setContentInsetsAbsolute(0, 0);
                }
            }
        }
    }

    private void initView() {
        mDeleteButtonLayout = findViewById(R.id.routine_delete_icon);
        mDeleteButtonLayout.setOnClickListener(this);
        mShareButtonLayout = findViewById(R.id.routine_share_icon);
        mShareButtonLayout.setOnClickListener(this);

        mDeleteListView = findViewById(R.id.routine_delete_list);
        Utils.setRoundedCornerNColor(getApplicationContext(), findViewById(R.id.routine_delete_list),
                15);

        // Called for its side effect of caching mRoutineManager, which deleteCheckedItem needs.
        getRoutineManager();
        List<Routine> routineList = RoutineManager.getRoutineList(this, false, true);
        List<DeleteItem> deleteRoutineList = new ArrayList<>();
        for (Routine routine : routineList) {
            // Inserting at index 0 reverses the order, so routines A, B, C are listed as C, B, A.
            // Saved indices refer to this reversed order.
            deleteRoutineList.add(0, new DeleteItem(false, routine));
        }

        mAdapter = new DeleteItemAdapter(mContext, R.layout.routine_delete_item_layout, deleteRoutineList);
        mDeleteListView.setAdapter(mAdapter);
        // Only one of the two action buttons is ever shown. setSelectedTitle later switches just
        // that one between VISIBLE and INVISIBLE.
        if (isDeleteActivity) {
            mDeleteButtonLayout.setVisibility(View.VISIBLE);
        } else {
            mShareButtonLayout.setVisibility(View.VISIBLE);
        }

        setSelectedTitle();
    }

    private RoutineManager getRoutineManager() {
        if (mRoutineManager == null) {
            mRoutineManager = RoutineManager.getInstance(mContext);
        }
        return mRoutineManager;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.routine_delete_icon:
                // Does nothing when no item is checked. Otherwise the routines are deleted, the
                // remaining flags and header are cleared, and the widget refresh is requested
                // before the activity finishes.
                if (mAdapter.getCheckedItemCount() > 0) {
                    deleteCheckedItem();
                    setAllItemChecked(false);
                    mHeaderAllCheckBox.setChecked(false);

                    RoutineFaceWidgetUtils.requestUpdateFaceWidget(mContext);
                    finish();
                    SAUtils.insertEventLog("002", "0042",
                            null, null);
                }
                break;
            case R.id.routine_share_icon:
                if (mAdapter.getCheckedItemCount() > 0) {
                    // The export task is started and the activity finishes right after, without
                    // waiting on any result here.
                    shareCheckedItem();
                    setAllItemChecked(false);
                    mHeaderAllCheckBox.setChecked(false);
                    RoutineFaceWidgetUtils.requestUpdateFaceWidget(mContext);
                    finish();
                }
                break;
            case R.id.select_all_wrapper:
                if (mHeaderAllCheckBox != null) {
                    // The header takes the inverse of its current state and every item is set to
                    // match. For example, with two of three rows checked the header is clear, so a
                    // tap checks all three.
                    boolean bChecked = !mHeaderAllCheckBox.isChecked();
                    mHeaderAllCheckBox.setChecked(bChecked);
                    setAllItemChecked(bChecked);
                }
                SAUtils.insertEventLog("002", "0041",
                        null, null);
                break;

            default:
                break;
        }
    }

    /**
     * The title and the active button both follow the checked count. At 0 the prompt is shown and
     * the button is hidden with INVISIBLE, keeping its layout space. With 2 checked, the selected
     * string is formatted with 2 and the button is shown.
     */
    private void setSelectedTitle() {
        if (mSelectedTitleText != null) {
            int selectedCnt = getCheckedItemCount();
            if (selectedCnt == 0) {
                mSelectedTitleText
                        .setTitle(getString(R.string.routine_delete_app_bar_title_select_item));
                if (isDeleteActivity) {
                    mDeleteButtonLayout.setVisibility(View.INVISIBLE);
                } else {
                    mShareButtonLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                mSelectedTitleText.setTitle(
                        getString(R.string.routine_delete_app_bar_title_selected, selectedCnt));
                if (isDeleteActivity) {
                    mDeleteButtonLayout.setVisibility(View.VISIBLE);
                } else {
                    mShareButtonLayout.setVisibility(View.VISIBLE);
                }
            }
            mSelectedTitleText.setTitleTextColor(getColor(R.color.routines_delete_app_bar_text_color));
        }
    }

    /**
     * The count used by setSelectedTitle. It walks the adapter the same way as the adapter's own
     * counter.
     */
    private int getCheckedItemCount() {
        int count = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            DeleteItem item = mAdapter.getItem(i);
            if (item != null && item.isChecked) {
                count++;
            }
        }
        return count;
    }

    /**
     * Only flags change here, so notifyDataSetChanged is needed to rebind every visible row before
     * the title and button are refreshed.
     */
    private void setAllItemChecked(boolean checked) {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            DeleteItem item = mAdapter.getItem(i);
            if (item != null) {
                item.isChecked = checked;
            }
        }
        mAdapter.notifyDataSetChanged();
        setSelectedTitle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity, and the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteCheckedItem() {
        // Indices are collected in ascending order and then removed from the end. For checked
        // positions 0 and 2, item 2 goes before item 0, so a removal never shifts an index still
        // waiting to be removed.
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            try {
                if (mAdapter.getItem(i) != null) {
                    if (mAdapter.getItem(i).isChecked) {
                        list.add(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Routine routine = mAdapter.getItem(list.get(i)).routine;
            mAdapter.remove(mAdapter.getItem(list.get(i)));
            // Each routine is read before its row is removed from the adapter, then deleted
            // through RoutineManager.
            mRoutineManager.delete(routine);
        }
    }

    private void shareCheckedItem() {
        // Two parallel lists in displayed order, where entry i of each describes the same checked
        // routine.
        ArrayList<Integer> routineIdList = new ArrayList<>();
        ArrayList<String> routineNameList = new ArrayList<>();

        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (mAdapter.getItem(i) != null && mAdapter.getItem(i).isChecked) {
                Routine routine = mAdapter.getItem(i).routine;
                routineIdList.add(routine.getId());
                routineNameList.add(routine.getName());
            }
        }

        new ShareViaExportTask(this, routineIdList, routineNameList).execute();
    }

    private void setCheckedItemList(Bundle savedInstanceState) {
        // A null or empty list leaves every item unchecked. An index past the current list gets
        // null from getItem and is skipped.
        ArrayList<Integer> list = savedInstanceState.getIntegerArrayList(KEY_CHECKED_ITEM_LIST);
        if (list == null || list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            if (mAdapter.getItem(list.get(i)) != null) {
                mAdapter.getItem(list.get(i)).isChecked = true;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Saves positions rather than routine ids, so a restore only maps back correctly when the list
     * is rebuilt in the same order.
     */
    private ArrayList<Integer> getCheckedItemList() {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            DeleteItem item = mAdapter.getItem(i);
            if (item != null && item.isChecked) {
                list.add(i);
            }
        }
        return list;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Added before calling super, in the bundle that onCreate later receives as
        // savedInstanceState.
        outState.putIntegerArrayList(KEY_CHECKED_ITEM_LIST, getCheckedItemList());
        super.onSaveInstanceState(outState);
    }
}
