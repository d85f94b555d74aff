// Stand-in for the phone maker's device-search library (com.samsung.android.lib.galaxyfinder),
// which no registry serves: the answer to one search query.
package com.samsung.android.lib.galaxyfinder.search.api.result;

import com.samsung.android.lib.galaxyfinder.search.api.result.item.SearchResultItem;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchResult {
    private final String query;
    private final List<SearchResultItem> items = new ArrayList<>();
    private int totalCount;

    protected SearchResult(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void addItem(SearchResultItem item) {
        items.add(item);
    }

    public List<SearchResultItem> getItems() {
        return items;
    }
}
