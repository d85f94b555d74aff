// Stand-in for the phone maker's device-search library (com.samsung.android.lib.galaxyfinder),
// which no registry serves: a search answer shown as a list.
package com.samsung.android.lib.galaxyfinder.search.api.result;

public class ListSearchResult extends SearchResult {
    public ListSearchResult(String query) {
        super(query);
    }
}
