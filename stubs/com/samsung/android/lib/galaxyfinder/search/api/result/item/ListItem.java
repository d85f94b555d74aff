// Stand-in for the phone maker's device-search library (com.samsung.android.lib.galaxyfinder),
// which no registry serves: an entry of a list answer: icon, title, text and the group it is shown
// under.
package com.samsung.android.lib.galaxyfinder.search.api.result.item;

import android.net.Uri;

import com.samsung.android.lib.galaxyfinder.search.api.action.IntentAction;

public class ListItem extends SearchResultItem {
    public ListItem(String key, Uri iconUri, String title, String text, String group, IntentAction action) {
        super(key, iconUri, title, text, group, action);
    }
}
