/*
 * Connects routine contact settings to the device contacts: it builds the picker Intent with
 * already chosen contacts preselected, turns picker results into Contact objects, looks contacts
 * up by phone number and parses saved parameters. Number lookups go through queryContactsByNumber
 * against the PhoneLookup filter, then isSameNumber compares each row's number with the one asked
 * for. Saved parameters are read as JSON first and fall back to an older '&'-separated format. The
 * class keeps no state, and every method is static.
 */
package com.samsung.android.app.routines.preloadproviders.common.contacts;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactsUtil {
    private static final String TAG = "ContactsUtil";

    /**
     * Result of parseSavedParam. The type stays "" and both lists stay empty when nothing could be
     * parsed.
     */
    public static class SavedParams {
        public String type = "";
        public List<Contact> contacts = new ArrayList<>();
        public List<String> keywords = new ArrayList<>();
    }

    /**
     * Asks the picker for phone multi-select with maxRecipientCount 10 and marks contacts already
     * saved in the routine as selected. Each saved contact is resolved back to a current contact
     * id by name and number, and contacts that no longer match are left out.
     */
    public static Intent buildContactPickerIntent(final Context context, final List<Contact> contacts) {
        Intent intent = new Intent("intent.action.INTERACTION_TOPMENU");
        intent.putExtra("additional", "phone-multi");
        intent.putExtra("disable_selectall", true);
        intent.putExtra("has_additional", true);
        intent.putExtra("maxRecipientCount", 10);
        intent.putExtra("excludeProfile", true);
        intent.putExtra("block-tab", true);

        ArrayList<String> ids = new ArrayList<>();
        if (contacts != null) {
            contacts.forEach(contact -> {
                String id = findContactId(context, contact.name, contact.number);
                if (!TextUtils.isEmpty(id)) {
                    // Each id carries a trailing ';', so id 12 is sent as "12;".
                    ids.add(id + ";");
                }
            });
            // With a null list, the selected_id_list extra is not set at all, rather than set
            // empty.
            intent.putStringArrayListExtra("selected_id_list", ids);
        }

        return intent;
    }

    /**
     * Returns every PhoneLookup row for the number as a Contact. A null cursor or any query error
     * gives an empty list, never null.
     */
    private static List<Contact> queryContactsByNumber(final Context context, final String phoneNumber) {
        List<Contact> contacts = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(
                        PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)),
                new String[] {PhoneLookup._ID, PhoneLookup.NUMBER, PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor == null) {
                return contacts;
            }

            while (cursor.moveToNext()) {
                // _ID is read as an int and turned into a string, so the Contact id is its decimal
                // form.
                contacts.add(new Contact(
                        String.valueOf(cursor.getInt(cursor.getColumnIndex(PhoneLookup._ID))),
                        cursor.getString(cursor.getColumnIndex(PhoneLookup.NUMBER)),
                        cursor.getString(cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME))));
            }
        } catch (Exception e) {
            RoutineLog.error(TAG, "getContacts e:" + e.toString());
        }

        return contacts;
    }

    public static String getDisplayNameByNumber(final Context context, final String phoneNumber) {
        final Uri lookupUri =
                Uri.withAppendedPath(
                        PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(phoneNumber));
        final String[] projection =
                {
                        PhoneLookup.DISPLAY_NAME
                };
        // Starts as the number itself, which is what is returned when there is no row, no cursor
        // or an error. Only the first row's name is used.
        String displayName = phoneNumber;
        try (Cursor c =
                     context.getContentResolver()
                             .query(lookupUri,
                                     projection,
                                     null,
                                     null,
                                     null);) {

            if (c == null) {
                return displayName;
            }

            if (c.moveToFirst()) {
                displayName = c.getString(0);
            }
        } catch (Exception e) {
            RoutineLog.error(TAG,"getDisplayNameByNumber: e :" + e.toString());
        }
        return displayName;
    }

    /**
     * Among rows whose number matches, a row whose name also matches wins at once; otherwise the
     * id of the first number match is kept. For example, matching rows (7, X) and (9, Y) give 9
     * when asked for Y and 7 when asked for Z. With no number match, the result is "".
     */
    public static String findContactId(final Context context, final String name, final String number) {
        String id = "";
        List<Contact> contacts = queryContactsByNumber(context, number);
        for (Contact contact : contacts) {
            if (isSameNumber(contact.number, number)) {
                if (contact.name.equals(name)) {
                    //id +name - get it from matched
                    return contact.id;
                } else if (id.isEmpty()) {
                    //only id - reassign the first id
                    id = contact.id;
                }
            }
        }
        RoutineLog.debug(TAG, "id=" + id);
        return id;
    }

    /**
     * Equality is decided by PhoneNumberUtils.compare, not by string equality, so callers use this
     * rather than equals for numbers.
     */
    public static boolean isSameNumber(String number1, String number2) {
        boolean result =  PhoneNumberUtils.compare(number1, number2);
        RoutineLog.infoWithDetail(TAG, "isSameNumber: result: " + result , "number1: " + number1 + ", number2: " + number2);
        return result;
    }

    /**
     * Returns true as soon as any looked-up row's number compares equal. A failed query counts as
     * no contact.
     */
    public static boolean hasContactForNumber(final Context context, final String phoneNumber) {
        List<Contact> contactList = queryContactsByNumber(context, phoneNumber);
        for (Contact contact : contactList) {
            if (isSameNumber(contact.number, phoneNumber)) {
                RoutineLog.info(TAG, "Number is valid in contactId" + contact.id);
                return true;
            }
        }

        return false;
    }


    /**
     * Parse contact picker result to Contact object.
     * @param result that it made by using "_id;phone_number;contact_id;display_name".
     * @return Contact saved in routine.
     */
    public static Contact parseContactPickerResult(Context context, String result) {
        // The split limit of 4 keeps any further ';' inside the last part, so "12;555;34;X;" gives
        // ["12","555","34","X;"].
        String[] contactSplit = result.split(";", 4);
        RoutineLog.debug(
                TAG, "parseContactPickerResult: " + Arrays.deepToString(contactSplit));

        // A two-part result carries only an id and a number. The Contact id stays "" and the name
        // is looked up by number, falling back to the number itself.
        if (contactSplit.length == 2) {
            return new Contact(
                    null,
                    contactSplit[1],
                    getDisplayNameByNumber(context, contactSplit[1]));
        } else if (contactSplit.length == 4) {
            // Drops everything from the last ';' of the name part, so "X;" becomes "X". This part
            // must contain a ';', or substring throws.
            contactSplit[3] = contactSplit[3].substring(
                    0, contactSplit[3].lastIndexOf(";"));
            return new Contact(contactSplit[2], contactSplit[1], contactSplit[3]);
        } else {
            RoutineLog.warn(
                    TAG, "parseContactPickerResult: " + Arrays.deepToString(contactSplit));
            RoutineLog.error(
                    TAG, "parseContactPickerResult: "
                            + "There are some error on result from Contact Picker");
            return null;
        }
    }

    /**
     * Reads the older format. "1" alone sets type "1" with no contacts. "2" followed by
     * '&'-separated "id;number;name" entries sets type "2" and keeps only entries with exactly
     * three parts, so "2&3;555;X&bad" gives one contact. Any other leading token leaves type ""
     * and the list empty.
     */
    private static SavedParams parseLegacyParam(String param) {
        String[] paramArray = param.split("&");
        SavedParams savedParams = new SavedParams();
        if (paramArray == null || paramArray.length < 1) {
            RoutineLog.error(TAG, "there are some error on param");
            return savedParams;
        }
        if ("1".equals(paramArray[0])) {
            savedParams.type = "1";
        } else if ("2".equals(paramArray[0])) {
            for (int i = 1; i < paramArray.length; i++) {
                String[] subSplit = paramArray[i].split(";");
                if (subSplit.length == 3) {
                    savedParams.contacts.add(new Contact(subSplit[0], subSplit[1], subSplit[2]));
                }
            }
            savedParams.type = "2";
        }
        return savedParams;
    }

    /**
     * Parse saved contact param to SavedParams object.
     *
     * @param param saved JSON param, or the legacy form "_id;phone_number;display_name"
     *              + "&_id;phone_number;display_name&_id;phone_number;display_name.".
     * @return SavedParams including type, Array of Contact and keywords.
     */
    public static SavedParams parseSavedParam(String param) {

        SavedParams savedParams = new SavedParams();

        if (TextUtils.isEmpty(param)) {
            return savedParams;
        }

        JsonObject jObject;
        try {
            // Anything that is not a JSON object, whether a syntax error or some other JSON value,
            // is taken as the legacy format.
            jObject = (JsonObject) JsonParser.parseString(param);
        } catch (JsonSyntaxException | ClassCastException e) {
            RoutineLog.error(TAG, "parseSavedParam(): " + param);
            RoutineLog.warn(TAG, "saved param could not be parsed.");
            return parseLegacyParam(param);
        }
        if (jObject.has("type")) {
            savedParams.type = jObject.get("type").getAsString();
        }
        if (jObject.has("contacts")) {
            // The contacts and keywords values are JSON strings that themselves hold a JSON array,
            // so each is parsed a second time.
            String contactStr = jObject.get("contacts").getAsString();
            JsonArray contactList;

            try {
                contactList = (JsonArray) JsonParser.parseString(contactStr);
            } catch (JsonSyntaxException e) {
                RoutineLog.error(TAG, "parseSavedParam() - contacts: " + contactStr);
                RoutineLog.error(TAG, e.getMessage());
                // A malformed contacts array returns what was parsed so far, so keywords are not
                // read in that case.
                return savedParams;
            }
            for (int i = 0; i < contactList.size(); i++) {
                JsonObject object = (JsonObject) contactList.get(i);
                try {
                    Gson gson = new Gson();
                    // A single entry Gson cannot map is skipped, and the loop goes on.
                    Contact contact = gson.fromJson(object, Contact.class);
                    savedParams.contacts.add(contact);
                } catch (JsonSyntaxException e) {
                    RoutineLog.error(TAG, "parseSavedParam() - contacts: " + object.toString());
                    RoutineLog.error(TAG, e.getMessage());
                }
            }
        }

        if (jObject.has("keywords")) {
            String contactStr = jObject.get("keywords").getAsString();
            JsonArray contactList;

            try {
                contactList = (JsonArray) JsonParser.parseString(contactStr);
            } catch (JsonSyntaxException e) {
                RoutineLog.error(TAG, "parseSavedParam() - keywords: " + contactStr);
                RoutineLog.error(TAG, e.getMessage());
                return savedParams;
            }
            for (int i = 0; i < contactList.size(); i++) {
                String keyword = contactList.get(i).getAsString();
                savedParams.keywords.add(keyword);
            }
        }

        return savedParams;
    }
}
