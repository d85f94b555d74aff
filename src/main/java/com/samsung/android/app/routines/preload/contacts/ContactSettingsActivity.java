/*
 * Lets the user choose between "from anyone" and a list of specific contacts, and returns that
 * choice to the calling screen as a result Intent. On start, the selection comes from saved
 * instance state if present, otherwise from the JSON in the launch Intent's "intent_params" extra.
 * Contacts arrive from a picker started with request code 100 and pass through addToSelectedItems,
 * which drops numbers with no contact and repeats. The adapter's contacts list is the only store
 * of the selection, and the Done buttons and the add button follow its count, with 10 as the limit
 * for showing add. Done writes a type "1" or "2" JSON string plus a readable label, and the static
 * getLabel later rebuilds that label from the same JSON.
 */
package com.samsung.android.app.routines.preload.contacts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.flexbox.FlexboxLayoutManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker;
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate;
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils;
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.resources3.StringResources;
import com.samsung.android.app.routines.preloadproviders.common.contacts.Contact;
import com.samsung.android.app.routines.preloadproviders.common.contacts.ContactsUtil;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.samsung.android.app.routines.platform.SemApiWrapper;

/**
 * Implements OnClickListener so that each chip's delete button can report back here;
 * ContactAdapter sets the activity, cast from its context, as that listener. Subclasses supply the
 * specific-contact radio text and may return false from isContactSettingsEnabled to skip building
 * the screen.
 */
public abstract class ContactSettingsActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView contactList;
    /**
     * Registered only after the initial radio state is set in initView, so defaulting or restoring
     * the check does not run it. "From anyone" hides the list and enables Done. Specific contact
     * with an empty list changes nothing here; the radio's own click handler opens the picker in
     * that case.
     */
    private final RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            RoutineLog.i(TAG, "onCheckedChanged()");
            if (checkedId == ResourceIds.from_anyone) {
                RoutineLog.i(TAG, "checkedId is from anyone");
                doneButton.setEnabled(true);
                topDoneButton.setEnabled(true);
                contactList.setVisibility(View.GONE);
                addContactButton.setVisibility(View.GONE);
            } else if (checkedId == ResourceIds.from_specific_contact) {
                RoutineLog.i(TAG, "checkedId is specific contact");
                int count = adapter.getItemCount();
                if (count > 0) {
                    RoutineLog.i(TAG, "count is bigger than 0");
                    doneButton.setEnabled(true);
                    topDoneButton.setEnabled(true);
                    // Ten or more contacts hides the add button but keeps its space, e.g. 10 chips
                    // shows the list with no add button and 9 shows both.
                    if (count >= 10) {
                        addContactButton.setVisibility(View.INVISIBLE);
                    } else {
                        addContactButton.setVisibility(View.VISIBLE);
                    }
                    contactList.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    private Button doneButton;
    private Button topDoneButton;
    private ContactAdapter adapter;
    private Button cancelButton;
    private Button topCancelButton;
    private View addContactButton;
    private View bottomBar;
    private View toolbarButtonLayout;

    private static final String TAG = "ContactSettingsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        RoutineLog.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        // Stays null on a fresh start, which makes initView read the launch Intent instead.
        ArrayList<Contact> selectedItems = null;

        if (savedInstanceState != null) {
            selectedItems = savedInstanceState.getParcelableArrayList("selected_items");
        }
        // When a subclass returns false, no layout is inflated and initView never runs, so every
        // view field and the adapter stay null.
        if (isContactSettingsEnabled()) {
            setContentView(Layout.preload_condition_contact_settings);
            GuiUtil.updateFullScreen(this, getWindow());

            initView(selectedItems);
        }
    }

    /**
     * The adapter must be created before the selection is filled, because addToSelectedItems,
     * isSelected and the Done state all read it.
     */
    private void initView(ArrayList<Contact> selectedItems) {
        RoutineLog.i(TAG, "initView()");
        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        contactList = findViewById(ResourceIds.recyclerView);
        cancelButton = (Button) findViewById(ResourceIds.btn_cancel);
        doneButton = (Button) findViewById(ResourceIds.btn_done);

        bottomBar = findViewById(ResourceIds.bottom_bar);
        toolbarButtonLayout = findViewById(ResourceIds.toolbar_button_layout);
        topDoneButton = findViewById(ResourceIds.actionbar_top_menu_positive);
        topCancelButton = findViewById(ResourceIds.actionbar_top_menu_negative);
        topDoneButton.setText(StringIds.done);
        topCancelButton.setText(StringIds.cancel);

        addContactButton = findViewById(ResourceIds.add_contact);
        addContactButton.setOnClickListener(view -> startContactPicker());

        // Exactly one of two Done/Cancel pairs is shown for the current configuration, and both
        // pairs are wired the same way below.
        updateSaveCancelVisibility(getResources().getConfiguration());

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        flexboxLayoutManager.setAlignItems(0);

        contactList.setLayoutManager(flexboxLayoutManager);
        adapter = new ContactAdapter(this);
        contactList.setAdapter(adapter);

        cancelButton.setOnClickListener(view -> finish());
        topCancelButton.setOnClickListener(view -> finish());

        RadioGroup radioGroup = findViewById(ResourceIds.radio_group);
        // The checked radio is read when Done is clicked, not when the listener is attached, so
        // the latest choice is sent.
        doneButton.setOnClickListener(view -> setResultAndFinish(radioGroup.getCheckedRadioButtonId(), view));
        topDoneButton.setOnClickListener(view -> setResultAndFinish(radioGroup.getCheckedRadioButtonId(), view));

        SemApiWrapper.setTextViewButtonShape(cancelButton, true);
        SemApiWrapper.setTextViewButtonShape(doneButton, true);
        SemApiWrapper.setTextViewButtonShape(topDoneButton, true);
        SemApiWrapper.setTextViewButtonShape(topCancelButton, true);

        // Saved state wins over the launch Intent, so a recreated activity keeps edits made before
        // recreation rather than reloading the original params.
        if (selectedItems != null) {
            selectedItems.forEach(contact -> {
                addToSelectedItems(contact);
            });
            // The restored radio checks itself later and enables Done, except specific contact
            // with an empty selection.
            doneButton.setEnabled(adapter.getItemCount() > 0);
            topDoneButton.setEnabled(adapter.getItemCount() > 0);
        } else {
            String savedParam = getIntent().getStringExtra("intent_params");
            if (savedParam != null) {
                initWithSavedParam(savedParam);
            } else {
                ((RadioButton) findViewById(ResourceIds.from_anyone)).setChecked(true);
            }
        }
        // Attached after the initial check, so from here on only user choices and later
        // programmatic checks, such as the one in onActivityResult, reach the listener.
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        RadioButton specificContactButton = findViewById(ResourceIds.from_specific_contact);
        specificContactButton.setText(getSpecificContactLabel());

        // Clicking the specific-contact radio opens the picker only when nothing is selected yet.
        // With existing chips, the checked-change listener alone shows them again.
        specificContactButton.setOnClickListener(view -> {
            if (adapter.getItemCount() == 0) {
                startContactPicker();
            }
        });
        ActivityFrameDelegate.initPaneLayout(this);
    }

    protected boolean isContactSettingsEnabled() {
        return true;
    }

    protected abstract int getSpecificContactLabel();

    /**
     * Type "1" means anyone and "2" means specific contacts, the same codes getIntentString
     * writes. Any other type changes nothing here.
     */
    private void initWithSavedParam(String savedParam) {
        RoutineLog.i(TAG, "initWithSavedParam()");
        ContactsUtil.SavedParams savedParamsObj = ContactsUtil.parseSavedParam(savedParam);
        if ("1".equals(savedParamsObj.type)) {
            ((RadioButton) findViewById(ResourceIds.from_anyone)).setChecked(true);
            contactList.setVisibility(View.GONE);
            addContactButton.setVisibility(View.GONE);
            doneButton.setEnabled(true);
            topDoneButton.setEnabled(true);
        } else if ("2".equals(savedParamsObj.type)) {
            ((RadioButton) findViewById(ResourceIds.from_specific_contact)).setChecked(true);
            // Saved contacts go through addToSelectedItems again, so a number that is no longer in
            // contacts, or that repeats, is dropped. For example, 3 saved contacts with one
            // deleted give 2 chips.
            savedParamsObj.contacts.forEach(contact -> {
                addToSelectedItems(contact);
            });
            adapter.notifyDataSetChanged();
            int count = adapter.getItemCount();
            doneButton.setEnabled(count > 0);
            topDoneButton.setEnabled(count > 0);
            // The same 10-contact limit as the checked-change listener, applied to the restored
            // list.
            addContactButton.setVisibility(count >= 10 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        RoutineLog.i(TAG, "onSaveInstanceState()");
        super.onSaveInstanceState(outState);
        // Each entry is rebuilt from id, number and name only. When the adapter is null an empty
        // list is saved, and after a restore that list disables Done.
        ArrayList<Contact> selectedItems = new ArrayList<>();
        if (adapter != null && adapter.contacts != null) {
            adapter.contacts.forEach(contact -> {
                selectedItems.add(new Contact(contact.id, contact.number, contact.name));
            });
        }

        outState.putParcelableArrayList("selected_items", selectedItems);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        RoutineLog.i(TAG, "onOptionsItemSelected()");
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        RoutineLog.i(TAG, "onClick()");
        // The position comes from the tag set in onBindViewHolder. notifyDataSetChanged rebinds
        // every chip, so the remaining tags move to their new indices; deleting position 1 of 3
        // leaves chips tagged 0 and 1.
        int position = (Integer) view.getTag();
        adapter.removeContact(position);
        adapter.notifyDataSetChanged();
        int count = adapter.getItemCount();
        // At 10 or more the add button is taken out of the layout; below that it comes back, so
        // after any delete it is shown again.
        if (count >= 10) {
            addContactButton.setVisibility(View.GONE);
        } else {
            addContactButton.setVisibility(View.VISIBLE);
        }
        // Deleting the last chip disables both Done buttons while specific contact stays checked.
        if (count > 0) {
            doneButton.setEnabled(true);
            topDoneButton.setEnabled(true);
        } else {
            doneButton.setEnabled(false);
            topDoneButton.setEnabled(false);
        }

        if (((RadioGroup) findViewById(ResourceIds.radio_group)).getCheckedRadioButtonId() == ResourceIds.from_specific_contact) {
            contactList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RoutineLog.i(TAG, "onActivityResult()");
        // When the picker is cancelled or fails and nothing is selected, the radio group's first
        // child is checked, which runs the checked-change listener if the choice changes. A
        // non-empty selection is kept as it was.
        if (resultCode != RESULT_OK) {
            if (adapter.getItemCount() == 0) {
                RadioGroup group = (RadioGroup) findViewById(ResourceIds.radio_group);
                RadioButton button = (RadioButton) group.getChildAt(0);
                button.setChecked(true);
            }
            return;
        }

        // Only request code 100, the one startContactPicker uses, is handled.
        switch (requestCode) {
            case 100:
                // Missing data or extras leave the current selection untouched, because they
                // return before the clear below.
                if (data == null) {
                    return;
                }
                if (data.getExtras() == null) {
                    return;
                }

                // The picker's list replaces the whole selection rather than adding to it, so the
                // old entries are cleared first.
                adapter.contacts.clear();
                ArrayList<String> pickedContacts = data.getStringArrayListExtra("result");
                if (pickedContacts != null) {
                    for (String e : pickedContacts) {
                        // Each result string is parsed into a Contact. A null parse result, a
                        // number with no contact, or a repeated number is dropped by
                        // addToSelectedItems.
                        addToSelectedItems(ContactsUtil.parseContactPickerResult(getApplicationContext(), e));
                    }
                }
                contactList.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                doneButton.setEnabled(adapter.getItemCount() > 0);
                topDoneButton.setEnabled(adapter.getItemCount() > 0);
                addContactButton.setVisibility(adapter.getItemCount() >= 10 ? View.INVISIBLE : View.VISIBLE);
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        RoutineLog.i(TAG, "onConfigurationChanged()");
        super.onConfigurationChanged(newConfig);

        // The pane layout is rebuilt only on tablets or with the lockscreen subdisplay feature;
        // otherwise it keeps the layout from initView.
        if (DeviceUtils.isTablet() || FeatureUtils.isLockscreenSubdisplay()) {
            ActivityFrameDelegate.initPaneLayout(this);
        }
        updateSaveCancelVisibility(newConfig);
        GuiUtil.updateFullScreen(this, getWindow());
    }

    private void updateSaveCancelVisibility(Configuration newConfig) {
        RoutineLog.i(TAG, "updateSaveCancelButtonVisibility()");
        // Portrait, or a compact layout in any orientation, shows the bottom bar. A non-compact
        // landscape screen moves the buttons into the toolbar instead.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || ScreenLayoutChecker.getLayoutType(getResources()).isCompact()) {
            bottomBar.setVisibility(View.VISIBLE);
            toolbarButtonLayout.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.GONE);
            toolbarButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A contact is added only when its number still has a contact on the device and no selected
     * entry has the same number, so a repeat is skipped even under a different name. Null is
     * ignored. Callers must notify the adapter themselves.
     */
    private void addToSelectedItems(Contact c) {
        RoutineLog.i(TAG, "addToSelectedItems()");
        if (c == null) {
            return;
        }
        if (ContactsUtil.hasContactForNumber(getApplicationContext(), c.number) && !isSelected(c.number)) {
            adapter.addContact(c);
        } else {
            RoutineLog.d(TAG, "not added: already selected or not in contact");
        }
    }

    private void startContactPicker() {
        RoutineLog.i(TAG, "startContactPickerMulti()");

        // The current selection is passed to the picker intent, and the result comes back in
        // onActivityResult under request code 100. With no activity to handle the intent, the
        // error is logged and the selection stays as it was.
        Intent pickerIntent = ContactsUtil.buildContactPickerIntent(getApplicationContext(), adapter.contacts);
        try {
            startActivityForResult(pickerIntent, 100);
        } catch (ActivityNotFoundException e) {
            RoutineLog.e(TAG, "startContactPickerMulti: " + e);
        }
    }

    /**
     * Builds {"type": type}, and for type "2" adds "contacts" as a nested JSON string rather than
     * an array. For example, type "1" yields {"type":"1"}.
     */
    private String getIntentString(String type, List<Contact> contacts) {
        RoutineLog.i(TAG, "getIntentString()");
        Gson gson = new Gson();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        if ("2".equals(type)) {
            jsonObject.addProperty("contacts", gson.toJson(contacts));
        }
        String intentString = gson.toJson(jsonObject);
        RoutineLog.logDetail(TAG, "getIntentString: paramType : " + type, "intentString=" + intentString);
        return intentString;
    }

    /**
     * A checked id other than the two known radios sets no result, so the caller gets
     * RESULT_CANCELED when the activity finishes.
     */
    private void setResultAndFinish(int checkedRadioButtonId, View v) {
        RoutineLog.i(TAG, "setResultAndFinish()");
        String intentString;
        String labelParam = "";
        if (checkedRadioButtonId == ResourceIds.from_anyone) {
            intentString = getIntentString("1", null);
            labelParam = getString(StringIds.from_anyone);
            setResultParam(labelParam, intentString);
        } else if (checkedRadioButtonId == ResourceIds.from_specific_contact) {
            int count = adapter.getItemCount();
            // Copies each selected contact from id, number and name, in chip order, which also
            // sets the order of names in the label.
            List<Contact> contacts = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                contacts.add(new Contact(adapter.getContact(i).id, adapter.getContact(i).number, adapter.getContact(i).name));
            }
            intentString = getIntentString("2", contacts);
            labelParam = getLabelPluralString(getApplicationContext(), contacts);
            setResultParam(labelParam, intentString);
        }
        CommonUiUtils.hideSoftInput(getApplicationContext(), v);
        finish();
    }

    /**
     * class_type is always 2 here. label_params carries the readable summary, and intent_params
     * carries the JSON that initWithSavedParam and getLabel parse back.
     */
    private void setResultParam(String labelParam, String intentString) {
        RoutineLog.i(TAG, "setResultParam()");
        Intent intent = new Intent();
        intent.putExtra("class_type", 2);
        intent.putExtra("label_params", labelParam);
        intent.putExtra("intent_params", intentString);
        setResult(RESULT_OK, intent);
    }

    private boolean isSelected(String number) {
        RoutineLog.i(TAG, "isSelected()");
        for (Contact c : adapter.contacts) {
            if (number.equals(c.number)) {
                RoutineLog.d(TAG, "dupe!");
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the not-assigned text for null params, for an unknown type, and for type "2" when
     * none of the saved numbers still has a contact. Numbers without a contact are removed before
     * the label is built, so 3 saved contacts with 1 deleted give a two-name label.
     */
    public static String getLabel(Context context, String intentParams) {
        RoutineLog.i(TAG, "getLabel()");
        String label = context.getString(StringIds.not_assigned);
        if (intentParams == null) {
            return label;
        }

        ContactsUtil.SavedParams savedParamsObj = ContactsUtil.parseSavedParam(intentParams);
        if ("1".equals(savedParamsObj.type)) {
            label = context.getString(StringIds.from_anyone);
        } else if ("2".equals(savedParamsObj.type)) {
            savedParamsObj.contacts.removeIf(contact -> !ContactsUtil.hasContactForNumber(context, contact.number));
            if (savedParamsObj.contacts.size() > 0) {

                label = getLabelPluralString(context, savedParamsObj.contacts);
            }

        }
        return label;
    }

    /**
     * One contact gives its name, and two use the two-item string. Three or more pass the first
     * two names plus the rest as both the plural quantity and the count argument, e.g. 5 contacts
     * give names 0 and 1 with 3. An empty list gives the empty string.
     */
    private static String getLabelPluralString(Context context, List<Contact> contacts) {

        RoutineLog.i(TAG, "getLabelPluralString()");
        String labelString = "";
        int size = contacts.size();
        if (size == 1) {
            labelString = contacts.get(0).name;
        } else if (size == 2) {
            labelString = context.getString(StringIds.selected_two_items, contacts.get(0).name, contacts.get(1).name);
        } else if (size == 3) {
            labelString = context.getResources().getQuantityString(StringResources.plurals_selected_items, 1, contacts.get(0).name, contacts.get(1).name, 1);
        } else if (size > 3) {
            labelString = context.getResources().getQuantityString(StringResources.plurals_selected_items, size - 2, contacts.get(0).name, contacts.get(1).name, size - 2);
        }
        RoutineLog.logDetail(TAG, "getLabelPluralString", "labelParam : " + labelString);
        return labelString;
    }

    /**
     * Keeps the selected contacts in the order they were added. The activity reads and clears
     * contacts directly and calls notifyDataSetChanged itself after each change. context must be a
     * ContactSettingsActivity, because binding casts it to set the delete listener.
     */
    public static class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

        ArrayList<Contact> contacts;
        Context context;


        public ContactAdapter(Context context) {
            this.context = context;
            contacts = new ArrayList<>();
        }

        public void addContact(Contact contact) {
            contacts.add(contact);
        }

        public Contact getContact(int position) {
            return contacts.get(position);
        }

        @Override
        public ContactViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(Layout.chip_button, parentViewGroup, false);
            return new ContactViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ContactViewHolder holder, int position) {
            Contact contact = contacts.get(position);
            holder.nameText.setText(contact.name);
            // Every chip shares the activity as its click listener, and the tag tells onClick
            // which index to remove. The tag is only correct after a full rebind.
            holder.deleteButton.setOnClickListener((ContactSettingsActivity) context);
            holder.deleteButton.setTag(position);
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }

        public void removeContact(int position) {
            contacts.remove(position);
        }


        private static class ContactViewHolder extends RecyclerView.ViewHolder {

            View deleteButton;
            TextView nameText;

            public ContactViewHolder(View itemView) {
                super(itemView);
                deleteButton = itemView.findViewById(ResourceIds.delete);
                nameText = itemView.findViewById(ResourceIds.name);
            }
        }
    }

}
