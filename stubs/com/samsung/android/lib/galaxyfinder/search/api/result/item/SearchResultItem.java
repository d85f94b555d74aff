// Stand-in for the phone maker's device-search library (com.samsung.android.lib.galaxyfinder),
// which no registry serves: one entry of a search answer.
package com.samsung.android.lib.galaxyfinder.search.api.result.item;

import android.net.Uri;

import com.samsung.android.lib.galaxyfinder.search.api.action.IntentAction;

public abstract class SearchResultItem {
    private final String key;
    private final Uri iconUri;
    private final String title;
    private final String text;
    private final String group;
    private final IntentAction action;

    protected SearchResultItem(String key, Uri iconUri, String title, String text, String group, IntentAction action) {
        this.key = key;
        this.iconUri = iconUri;
        this.title = title;
        this.text = text;
        this.group = group;
        this.action = action;
    }

    public String getKey() {
        return key;
    }

    public Uri getIconUri() {
        return iconUri;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getGroup() {
        return group;
    }

    public IntentAction getAction() {
        return action;
    }
}
