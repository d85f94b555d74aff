/*
 * Setup screen that, while in the foreground, takes over NFC dispatch and writes each scanned tag
 * with a single "routines/nfc_tagged" mime record carrying a numeric id. onCreate builds the
 * pending intent and filters, then initViews offers to turn NFC on; onResume and onPause enable
 * and disable foreground dispatch. onNewIntent formats or writes the tag and then opens the name
 * dialog. The dialog passes the id and the entered label to returnResult before the activity
 * finishes. isNameDialogShown stops a repeat scan from stacking a second dialog.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.nfc;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils;
import com.samsung.android.app.routines.platform.SemApiWrapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import com.samsung.android.app.routines.platform.ViewShapes;

public class SepPreloadSpecificNfcSettingActivity extends BaseBottomDialogActivity {

    private static final String TAG = "SepPreloadSpecificNfcSettingActivity";

    /**
     * Application context, used for hiding the soft input when cancelling.
     */
    private Context context;
    /**
     * Label from the name dialog, with "Tag" used when the field is left blank.
     */
    private String tagName;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] intentFilters;

    /**
     * True from the moment the name dialog opens until it is confirmed or dismissed. A scan during
     * that time is still written to the tag, but no new dialog opens.
     */
    private Boolean isNameDialogShown = false;

    private void setupCancelButton() {
        // Cancel sets no result, so the caller gets the activity's default cancelled result.
        bindButton(ResourceIds.btn_cancel,
                view -> {
            CommonUiUtils.hideSoftInput(context, view);
            finish();
        });
    }

    /**
     * The prompt appears only when an adapter exists and is off. On a device with no NFC adapter,
     * nothing is shown.
     */
    private void showNfcEnableDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(StringIds.nfc_tagged_set_nfc_conditon_dialog_content);

        alertDialogBuilder.setPositiveButton(StringIds.nfc_tagged_set_nfc_conditon_dialog_turn_on, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int arg1) {
                if (nfcAdapter != null) {
                    // Turns NFC on through the platform wrapper and keeps the activity open to
                    // wait for a scan.
                    SemApiWrapper.enableNfc(nfcAdapter);
                }
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setNegativeButton(StringIds.cancel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int arg1) {

                // Cancel closes the screen only if NFC is still off; if NFC was enabled meanwhile,
                // setup goes on.
                if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
                    finish();
                }
            }
        });

        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
                alertDialogBuilder.create();
                alertDialogBuilder.show();
        }
    }

    /**
     * Opens the label prompt for the id just written. The keyboard is raised once the field takes
     * focus.
     */
    private void showTagNameDialog(final String param, final NdefMessage ndefMessage) {
        LayoutInflater inflater = getLayoutInflater();
        isNameDialogShown = true;
        View layout = inflater.inflate(Layout.edit_text_dialog, null);
        final EditText nameEditText = layout.findViewById(ResourceIds.name_edit_text);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage(StringIds.nfc_tagged_set_nfc_name_dialog_content);
        alertBuilder.setView(layout);

        alertBuilder.setPositiveButton(StringIds.done, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty entry becomes "Tag". For example, a blank field on the id "4821"
                // returns label "Tag" with param "4821".
                tagName = nameEditText.getText().toString();
                if(TextUtils.isEmpty(tagName)) {
                    tagName = "Tag";
                }
                returnResult(param, tagName);
                isNameDialogShown = false;
                finish();
            }
        });

        // Closing the dialog by back or an outside touch also returns the id, so the tag just
        // written is never left without a result.
        alertBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tagName = nameEditText.getText().toString();
                if(TextUtils.isEmpty(tagName)) {
                    tagName = "Tag";
                }
                returnResult(param, tagName);
                isNameDialogShown = false;
                finish();
            }
        });

        alertBuilder.create();
        alertBuilder.show();

         nameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
             @Override
             public void onFocusChange(View v, boolean hasFocus) {
                 // showSoftInput is posted so it runs after the field is attached to the shown
                 // dialog window.
                 nameEditText.post(new Runnable() {
                     @Override
                     public void run() {
                         InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                         imm.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT);
                     }
                 });
             }
         });
         // Requesting focus fires the listener above, which opens the keyboard.
         nameEditText.requestFocus();
    }

    /**
     * Formats a tag that lacks NDEF with the message. Returns true only if formatting succeeded.
     * Returns false for tags that are not NdefFormatable and on any exception. The connection is
     * closed once the attempt ends.
     */
    private boolean formatTag(NdefMessage ndefMessage, Tag tag) {
        try {
            NdefFormatable format = NdefFormatable.get(tag);
            if (format != null) {
                try {
                    format.connect();
                    format.format(ndefMessage);
                    RoutineLog.debug(TAG, "Success: Formatable Tag Wrote");
                    return true;
                } catch (IOException e) {
                    RoutineLog.debug(TAG, "Error: IOException : " +e);
                    e.printStackTrace();
                } finally {
                    try {
                        format.close();
                    } catch (IOException e) {
                        RoutineLog.debug(TAG, "Error: close : " + e);
                    }
                }
            }else {
                return false;
            }
        } catch (Exception e) {
            RoutineLog.debug(TAG, "Something wrong : " + e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes to a tag that already supports NDEF: connect, check writability and capacity, then
     * write. It returns false without a toast when the tag has no NDEF. For example, a 30-byte
     * message fits a tag with a 48-byte max, but a 16-byte max shows the fail toast. Exceptions
     * show the "not supported" toast. The finally block closes the connection on every path,
     * including the early returns.
     */
    private boolean writeTag(NdefMessage ndefMessage, Tag tag) {

        int size = ndefMessage.toByteArray().length;

        Ndef ndef = null;
        try {
            ndef = Ndef.get(tag);
            if (ndef != null) {
                ndef.connect();

                if (!ndef.isWritable()) {
                    RoutineLog.debug(TAG, "Fail: tag not writable");
                    Toast.makeText(this, getString(StringIds.nfc_tagged_write_fail_toast), Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (ndef.getMaxSize() < size) {
                    RoutineLog.debug(TAG, "Fail: tag too small");
                    Toast.makeText(this, getString(StringIds.nfc_tagged_write_fail_toast), Toast.LENGTH_SHORT).show();
                    return false;
                }

                ndef.writeNdefMessage(ndefMessage);
                RoutineLog.debug(TAG, "Success: NDEF Tag Wrote");
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(StringIds.nfc_tagged_write_not_supported_toast), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } finally {
            if (ndef != null) {
                try {
                    ndef.close();
                } catch (IOException e) {
                    RoutineLog.debug(TAG, "Error: close : " + e);
                }
            }
        }
        return false;
    }

    /**
     * setResult only records the intent; the caller receives the id under "intent_params" and the
     * label under "label_params" when the activity finishes.
     */
    public void returnResult(String param, String tagName) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("class_type", 2);
        returnIntent.putExtra("intent_params", param);
        returnIntent.putExtra("label_params", tagName);
        setResult(RESULT_OK, returnIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.preload_nfc_tagged_main);

        context = getApplicationContext();

        // Null on devices without NFC, and each later use checks for that.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // SINGLE_TOP delivers scans to onNewIntent of this instance instead of starting a new one;
        // mutable, so that the system can add the scanned tag (Android 12 on needs the flag set).
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, SepPreloadSpecificNfcSettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE);

        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        IntentFilter tag = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);

        try {
            ndef.addDataType("*/*");
        } catch (Exception e) {
            throw new RuntimeException("fail", e);
        }

        // The three discovery actions are passed together to foreground dispatch in onResume.
        intentFilters = new IntentFilter[] {
                ndef, tech, tag,
        };

        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A fresh id from 0 to 99999 is drawn on every scan. It is kept only when the tag does not
        // already carry a routines record.
        String routinesTagValue = Integer.toString(new SecureRandom().nextInt(100000));
        Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        NdefRecord ndefRecord = NdefRecord.createMime("routines/nfc_tagged", routinesTagValue.getBytes());
        NdefMessage ndefMessage = new NdefMessage(new NdefRecord[]{ndefRecord});

        Ndef ndef = Ndef.get(tagFromIntent);
        // Tags without NDEF are formatted with the new message instead of written.
        if (ndef == null) {

            // tag not supports Ndef
            if (formatTag(ndefMessage, tagFromIntent)) {
                if (!isNameDialogShown) {
                   showTagNameDialog(routinesTagValue, ndefMessage);
                }
            } else {
                Toast.makeText(this, getString(StringIds.nfc_tagged_write_fail_toast), Toast.LENGTH_SHORT).show();
            }
        } else {
            // tag supports Ndef
            NdefMessage tagMessage = ndef.getCachedNdefMessage();

            NdefRecord readNdefRecord = null;
            // If the tag's first record already has the routines mime type, its id is reused, so
            // rescanning a tag already set up keeps the same id. If the cached message is null,
            // the record built from the fresh id stays in use.
            if (tagMessage != null) {
                readNdefRecord = tagMessage.getRecords()[0];
                if (TextUtils.equals(readNdefRecord.toMimeType(), "routines/nfc_tagged")) {
                    byte[] payload = readNdefRecord.getPayload();
                    routinesTagValue = new String(payload, StandardCharsets.UTF_8);
                    ndefRecord = NdefRecord.createMime("routines/nfc_tagged", routinesTagValue.getBytes());

                    RoutineLog.debug(TAG, "Already exist routine data : " + routinesTagValue);
                } else {
                    ndefRecord = NdefRecord.createMime("routines/nfc_tagged", routinesTagValue.getBytes());
                    RoutineLog.debug(TAG, "Write new data : " + routinesTagValue);
                }
            }

            // The message written holds only this one record, so any other records on the tag are
            // replaced.
            ndefMessage = new NdefMessage(new NdefRecord[]{ndefRecord});
            // The name dialog opens only after a successful write and only if one is not already
            // showing.
            if (writeTag(ndefMessage, tagFromIntent) && !isNameDialogShown) {
                showTagNameDialog(routinesTagValue, ndefMessage);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            // Dispatch is taken over only while resumed; disabling here hands scans back to the
            // system while paused.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null) {
            // A null tech list is passed alongside the three filters.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, null);
        }
    }

    /**
     * Rounds the content panel with a corner value of 15 and the themed colour, then wires Cancel
     * and prompts to turn NFC on.
     */
    public void initViews() {
        ViewShapes.setRoundedCornerColor(findViewById(ResourceIds.main_content_layout), 15,
                this.getColor(ColorIds.sec_widget_round_and_bgcolor));

        setupCancelButton();
        showNfcEnableDialog();
    }
}
