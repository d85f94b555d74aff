/*
 * Screen asking the user to accept three policy entries before location information is provided.
 * Each entry is a PolicyItemView row with a checkbox and a detail link, and a master checkbox
 * checks or clears all of them. The agree button follows whether all three rows are checked.
 * Agreeing stores a flag in preferences and returns RESULT_OK, which also happens at once on later
 * launches; declining removes the flag and finishes without setting a result.
 */
package com.samsung.android.app.routines.ui.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.ui.DimenResIds;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;

import java.util.ArrayList;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class LocationProvideAgreementActivity extends AppCompatActivity
        implements OnCheckedChangeListener {
    private static final String TAG = "LocationProvideAgreementActivity";
    private ArrayList<PolicyItemView> policyItems;
    private View agreeButton;
    private CheckBox checkReadAllPolicy;

    /**
     * The flag is stored as the string "true"; a missing or different value counts as not agreed.
     */
    public static boolean isAgreed(Context context) {
        String isAgree = Pref.getSharedPrefsData(context, "agree_provide_location_information");
        return (Boolean.toString(true)).equals(isAgree);
    }

    /**
     * Each setChecked call fires onCheckedChanged for its row, so updateAgreeButton runs once per
     * row before the button is set here.
     */
    private void setAllPolicyChecked(boolean flag) {
        int size = policyItems.size();
        for (int i = 0; i < size; i++) {
            policyItems.get(i).setPolicyChecked(flag);
        }
        agreeButton.setEnabled(flag);
    }

    /**
     * Returns RESULT_OK with an empty Intent.
     */
    private void setResultAndFinish() {
        RoutineLog.debug(TAG, "setResultAndFinish: ");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void updateAgreeButton() {
        boolean agreed = true;
        int size = policyItems.size();
        for (int i = 0; i < size; i++) {
            if (!policyItems.get(i).isPolicyChecked()) {
                agreed = false;
            }
        }

        // The master checkbox's listener is removed while it is synced, so the change does not
        // reach setAllPolicyChecked. Without that, unchecking one of three checked rows would
        // uncheck the master and then clear the other two rows.
        checkReadAllPolicy.setOnCheckedChangeListener(null);
        checkReadAllPolicy.setChecked(agreed);
        agreeButton.setEnabled(agreed);
        checkReadAllPolicy.setOnCheckedChangeListener(this);
    }

    /**
     * Agreement is stored as the string "true"; declining removes the key instead of storing
     * false.
     */
    private void saveAgreement(Context context, boolean flag) {
        if (flag) {
            Pref.putSharedPrefsData(context,
                    "agree_provide_location_information",
                    Boolean.toString(true));
        } else {
            Pref.removeSharedPrefsData(context, "agree_provide_location_information");

        }
    }

    public void initViews() {
        policyItems = new ArrayList<>();

        TextView infoText = findViewById(ViewIds.policy_guide_message);
        // The message is formatted with two name strings.
        infoText.setText(String.format(getString(StringResourceIds.provide_location_information_popup_message),
                getString(StringResourceIds.provide_location_information_popup_amap),
                getString(StringResourceIds.foursquare)));

        PolicyItemView amapPolicyItem = new PolicyItemView(this);
        amapPolicyItem.setTitleText(String.format(getString(StringResourceIds.provide_location_information_popup_privacy_policy),
                getString(StringResourceIds.provide_location_information_popup_amap)));
        amapPolicyItem.setDetailUrl("http://cache.amap.com/h5/h5/publish/238/index.html");
        amapPolicyItem.setOnPolicyCheckedListener(this);

        PolicyItemView fourSquareTermsItem = new PolicyItemView(this);
        fourSquareTermsItem.setTitleText(String.format(getString(StringResourceIds.provide_location_information_popup_terms_and_conditions),
                getString(StringResourceIds.foursquare)));
        fourSquareTermsItem.setDetailUrl("https://foursquare.com/legal/terms");
        fourSquareTermsItem.setOnPolicyCheckedListener(this);

        PolicyItemView fourSquarePolicyItem = new PolicyItemView(this);
        fourSquarePolicyItem.setTitleText(String.format(getString(StringResourceIds.provide_location_information_popup_privacy_policy),
                getString(StringResourceIds.foursquare)));
        fourSquarePolicyItem.setDetailUrl("https://foursquare.com/legal/privacy");
        fourSquarePolicyItem.setOnPolicyCheckedListener(this);

        // The order here matches the view order below; updateAgreeButton walks this list.
        policyItems.add(amapPolicyItem);
        policyItems.add(fourSquareTermsItem);
        policyItems.add(fourSquarePolicyItem);

        // Rows go in at indexes 0 to 2, ahead of any views the group already holds.
        ViewGroup policyGuideGroup = findViewById(ViewIds.policy_guide_group);
        policyGuideGroup.addView(amapPolicyItem, 0);
        policyGuideGroup.addView(fourSquareTermsItem, 1);
        policyGuideGroup.addView(fourSquarePolicyItem, 2);

        checkReadAllPolicy = findViewById(ViewIds.check_read_all_policy);
        checkReadAllPolicy.setOnCheckedChangeListener(this);

        View disAgreeButton = findViewById(ViewIds.btn_dont_agree);
        disAgreeButton.setOnClickListener((v) -> {
            // Declining clears any stored agreement and closes without setting a result, which
            // leaves the default RESULT_CANCELED.
            saveAgreement(v.getContext(), false);
            finish();
        });

        agreeButton = findViewById(ViewIds.btn_agree);
        agreeButton.setOnClickListener((v) -> {
            saveAgreement(v.getContext(), true);
            setResultAndFinish();
        });

        setupCancelButton(ViewIds.btn_cancel);
    }

    public void setupCancelButton(int id) {
        setupButton(id, (v) -> finish());
    }

    /**
     * Buttons missing from the layout are skipped; a button that is found gets button styling and
     * touch feedback, is made visible and receives the listener.
     */
    public void setupButton(int id, View.OnClickListener listener) {
        TextView view = findViewById(id);
        if (view == null) {
            return;
        }
        SemApiWrapper.setTextViewButtonShape(view, true);
        ViewUtils.applyTouchFeedback(view);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(listener);
    }

    @Override
    public void onCheckedChanged(@Nullable CompoundButton buttonView, boolean isChecked) {
        if (buttonView == null) {
            return;
        }

        // The master checkbox sets all rows; a change to a row recomputes the master checkbox and
        // the agree button.
        if (buttonView.getId() == ViewIds.check_read_all_policy) {
            setAllPolicyChecked(isChecked);

        } else {
            updateAgreeButton();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An earlier agreement skips the screen and returns RESULT_OK at once, before any layout
        // is set.
        if (isAgreed(this)) {
            setResultAndFinish();
            return;
        }

        Window window = getWindow();
        // The window is anchored to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        setTitle(getString(StringResourceIds.routine_menu_setting_provide_location_information_item_title));
        setContentView(LayoutResources.provide_location_dialog_layout);

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One policy row, inflated from its own layout into this view, with a title, a read checkbox
     * and a link to the details.
     */
    private static class PolicyItemView extends ConstraintLayout {
        private View rootView;
        private TextView titleText;
        private TextView detailText;
        private CheckBox readCheckBox;

        public PolicyItemView(Context context) {
            super(context);
            initViews();
        }

        private void initViews() {
            // Inflating with this as root attaches the layout's views directly under the row.
            rootView = LayoutInflater.from(getContext()).inflate(LayoutResources.provide_location_dialog_list_item,
                    this);
            titleText = rootView.findViewById(ViewIds.text_policy_title);
            readCheckBox = rootView.findViewById(ViewIds.check_read_policy);
            detailText = rootView.findViewById(ViewIds.text_go_to_policy_detail);

            // Bottom padding spaces the stacked rows apart.
            int bottomMargin = getResources().getDimensionPixelSize(DimenResIds.routine_tile_description_bottom_margin);
            setPadding(0, 0, 0, bottomMargin);
        }

        public boolean isPolicyChecked() {
            return readCheckBox.isChecked();
        }

        public void setPolicyChecked(boolean flag) {
            readCheckBox.setChecked(flag);
        }

        /**
         * Wraps the detail label in an anchor to the given URL; LinkMovementMethod makes it
         * clickable.
         */
        public void setDetailUrl(String detailUrl) {
            StringBuffer sb = new StringBuffer();
            sb.append("<a href=\"");
            sb.append(detailUrl);
            sb.append("\">");
            sb.append(getContext().getString(StringResourceIds.provide_location_information_popup_detail));
            sb.append("</a>");

            detailText.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY));
            detailText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void setOnPolicyCheckedListener(OnCheckedChangeListener listener) {
            readCheckBox.setOnCheckedChangeListener(listener);
        }

        public void setTitleText(String title) {
            titleText.setText(title);
        }
    }
}
