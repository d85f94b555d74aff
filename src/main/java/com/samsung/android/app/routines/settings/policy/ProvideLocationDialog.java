/*
 * Shows a consent dialog listing three location-provider policy pages, each with its own checkbox
 * and a tappable link, plus a master checkbox that checks or clears them all. The item checkboxes
 * and the master box share one listener, onCheckedChanged, which keeps the master box and the
 * agree button in step with the items. Pressing agree stores "true" under a shared-preference key
 * and disagree removes it. isShouldShow reads that key so callers can decide whether to show the
 * dialog again.
 */
package com.samsung.android.app.routines.settings.policy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class ProvideLocationDialog extends Dialog implements CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the item rows in the order they are added to the layout; updateAllChecked and
     * setAllChecked both walk it, so an item left out of this list is ignored by both.
     */
    private ArrayList<PolicyItem> policyItems;
    private CheckBox allCheckBox;
    private View okBtn;
    private View cancelBtn;

    public ProvideLocationDialog(Context context) {
        super(context);
    }

    /**
     * Shows the dialog unless the stored value is exactly the string "true": a missing preference
     * or any other stored text yields true, so after disagree removes the key the dialog is due
     * again.
     */
    public static boolean isShouldShow(Context context) {
        String value = Utils.getSharedPrefsData(context, "agree_provide_location_information");
        return !Boolean.toString(true).equals(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getContext().getString(R.string.routine_menu_setting_provide_location_information_item_title));
        // The layout must be inflated before initView, since every findViewById there looks up
        // views inside it.
        this.setContentView(R.layout.provide_location_dialog_layout);
        initView();
    }

    private void initView() {
        policyItems = new ArrayList<>();

        // guide message layout
        ((TextView)findViewById(R.id.policy_guide_message)).setText(
                String.format(getContext().getString(R.string.provide_location_information_popup_message),
                        getContext().getString(R.string.provide_location_information_popup_amap),
                        getContext().getString(R.string.foursquare)));

        // policy list layout
        PolicyItem amap = new PolicyItem(getContext());
        amap.setTitle(String.format(getContext().getString(R.string.provide_location_information_popup_privacy_policy),
                getContext().getString(R.string.provide_location_information_popup_amap)));
        amap.setGotoDetailHtml("http://cache.amap.com/h5/h5/publish/238/index.html");
        amap.setOnCheckStateChangeListener(this);

        PolicyItem foursquare_term = new PolicyItem(getContext());
        foursquare_term.setTitle(String.format(getContext().getString(R.string.provide_location_information_popup_terms_and_conditions),
                getContext().getString(R.string.foursquare)));
        foursquare_term.setGotoDetailHtml("https://foursquare.com/legal/terms");
        foursquare_term.setOnCheckStateChangeListener(this);

        PolicyItem foursquare_policy = new PolicyItem(getContext());
        foursquare_policy.setTitle(String.format(getContext().getString(R.string.provide_location_information_popup_privacy_policy),
                getContext().getString(R.string.foursquare)));
        foursquare_policy.setGotoDetailHtml("https://foursquare.com/legal/privacy");
        foursquare_policy.setOnCheckStateChangeListener(this);

        policyItems.add(amap);
        policyItems.add(foursquare_term);
        policyItems.add(foursquare_policy);

        // Inserting at indices 0, 1 and 2 puts the rows, in list order, ahead of any children the
        // group already holds.
        ViewGroup policy_group = findViewById(R.id.policy_guide_group);
        policy_group.addView(amap, 0);
        policy_group.addView(foursquare_term, 1);
        policy_group.addView(foursquare_policy, 2);

        // checkbox
        allCheckBox = findViewById(R.id.check_read_all_policy);
        allCheckBox.setOnCheckedChangeListener(this);

        cancelBtn = findViewById(R.id.btn_dont_agree);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the key rather than storing "false" is enough, because isShouldShow
                // treats any value other than "true", including none, as not yet agreed.
                updateUserAgree(v.getContext(), false);
                dismiss();
            }
        });

        okBtn = findViewById(R.id.btn_agree);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserAgree(v.getContext(), true);
                dismiss();
            }
        });
    }

    private void updateUserAgree(Context context, boolean agree) {
        if (agree) {
            Utils.putSharedPrefsData(context, "agree_provide_location_information",
                    Boolean.toString(true));
        } else {
            Utils.removeSharedPrefsData(context,"agree_provide_location_information");
        }
    }

    /**
     * Recomputes the master state from the items: with two of three checked, allChecked ends
     * false, so the master box is cleared and the agree button disabled.
     */
    private void updateAllChecked() {
        boolean allChecked = true;
        final int size = policyItems.size();
        for (int i = 0; i < size; ++i) {
            if (!policyItems.get(i).isChecked()) {
                allChecked = false;
            }
        }
        // The listener is detached while the master box is set; otherwise clearing it here would
        // reach setAllChecked(false) and uncheck every item the user had just checked.
        allCheckBox.setOnCheckedChangeListener(null);
        allCheckBox.setChecked(allChecked);
        okBtn.setEnabled(allChecked);
        allCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Each item whose state really changes fires its own listener and so runs updateAllChecked,
     * which can clear the master box midway through the loop; once the last item is set, the
     * master box and the agree button match checked.
     */
    private void setAllChecked(boolean checked) {
        final int size = policyItems.size();
        for (int i = 0; i < size; ++i) {
            policyItems.get(i).setChecked(checked);
        }
        okBtn.setEnabled(checked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == null) {
            return;
        }
        // Any checkbox other than the master one is taken as an item checkbox, since the items
        // register this same listener.
        if (buttonView.getId() != R.id.check_read_all_policy) {
            updateAllChecked();
        } else {
            setAllChecked(isChecked);
        }
    }

    private static class PolicyItem extends ConstraintLayout {
        private View rootView;
        private TextView titleView;
        private CheckBox checkBox;
        private TextView gotoDetailView;

        public PolicyItem(Context context) {
            super(context);
            init();
        }

        public PolicyItem(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public PolicyItem(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        private void init() {
            // Inflating with this item as parent attaches the row layout to it, so rootView is the
            // item itself and the child lookups search the inflated row.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.provide_location_dialog_list_item, this);
            titleView = rootView.findViewById(R.id.text_policy_title);
            checkBox = rootView.findViewById(R.id.check_read_policy);
            gotoDetailView = rootView.findViewById(R.id.text_go_to_policy_detail);
            // Bottom padding spaces the rows apart when they are stacked in the dialog's group.
            setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.routine_tile_description_bottom_margin));
        }

        public View getView() {
            return rootView;
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }

        public void setOnCheckStateChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            checkBox.setOnCheckedChangeListener(listener);
        }

        public void setChecked(boolean checked) {
            checkBox.setChecked(checked);
        }

        /**
         * Wraps the given address in an anchor whose text is the shared detail label; setting
         * LinkMovementMethod is what makes the link respond to taps, without it the text only
         * displays.
         */
        public void setGotoDetailHtml(String html) {
            StringBuffer sb =  new StringBuffer("<a href=\"");
            sb.append(html);
            sb.append("\">");
            sb.append(getContext().getString(R.string.provide_location_information_popup_detail));
            sb.append("</a>");
            gotoDetailView.setText(Html.fromHtml(sb.toString(), 0));
            gotoDetailView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public boolean isChecked() {
            return checkBox.isChecked();
        }
    }
}
