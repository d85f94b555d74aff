/*
 * Groups the callbacks that search data sources use to return results: each has an onSuccess
 * carrying a row id, a history list or a suggestion list, and an onFailed with no detail.
 */
package com.samsung.android.app.locationsetting.data.source;

import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.locationsetting.data.model.SuggestionItem;

import java.util.List;

public interface DataCallback {
    public interface IdCallback {
        void onSuccess(int id);
        void onFailed();
    }

    public interface SearchHistoryCallback {
        void onSuccess(List<SearchHistory> data);
        void onFailed();
    }

    public interface SuggestionItemCallback {
        void onSuccess(List<SuggestionItem> data);
        void onFailed();
    }
}
