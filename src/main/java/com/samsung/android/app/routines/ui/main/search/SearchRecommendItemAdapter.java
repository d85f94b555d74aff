/*
 * Keeps a full list of routines and a filtered list that the RecyclerView shows, and narrows it by
 * a search query through the Filterable contract. setRoutineList replaces the full list, resets
 * the filtered list to all of it and rebuilds a tag-to-index map. RoutineFilter computes matches
 * on the Filter's worker thread in one of two ways: it maps tags returned by the AI search manager
 * through that map, or it matches by name, hint and label. publishResults then swaps the filtered
 * list on the UI thread, keeps the query for highlighting and calls DataChangeListener. Nothing
 * here notifies the RecyclerView, so that listener has to do it.
 */
package com.samsung.android.app.routines.ui.main.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.feature.aisearch.AiSearchHelper;
import com.samsung.android.app.routines.feature.aisearch.WelnetixSearchManager;
import com.samsung.android.app.routines.feature.aisearch.data.RoutineData;
import com.samsung.android.app.routines.feature.search.RoutineSearchUtils;
import com.samsung.android.app.routines.ui.DrawableResources;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SearchRecommendItemAdapter extends RecyclerView.Adapter<SearchRecommendItemAdapter.RoutineViewHolder> implements Filterable {
    private final Context context;
    /**
     * The listener belongs to this adapter and serves the holders that it creates.
     */
    private ItemClickListener clickListener;
    private DataChangeListener dataChangeListener;
    /**
     * Full list that filtering starts from. setRoutineList stores the caller's list itself rather
     * than a copy, and an empty query publishes this same list.
     */
    private ArrayList<Routine> routines;
    /**
     * Rows currently displayed; every adapter position, including those passed to
     * ItemClickListener and getRoutine, indexes this list.
     */
    private final ArrayList<Routine> filteredRoutines;
    /**
     * Maps a routine tag to its index in routines; with duplicate tags the last index wins, e.g.
     * tags [a, b, a] give a→2, b→1.
     */
    private final Map<String, Integer> tagIndexMap;
    private RoutineFilter filter;
    /**
     * Query of the last published filter, used to highlight matches in title and hint; it stays
     * null until the first publishResults.
     */
    private String lastQuery;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface DataChangeListener {
        void onDataChanged();
    }

    protected class RoutineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public TextView descriptionView;

        public RoutineViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.expandable_child_title);
            descriptionView = itemView.findViewById(ViewIds.expandable_child_description);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            RoutineLog.info("ViewHolder", "onClick");
            if (clickListener != null) {
                // getAdapterPosition can return NO_POSITION while the list is changing, and
                // getRoutine turns such a position into null.
                int position = getAdapterPosition();
                clickListener.onItemClick(position);
            }
        }
    }

    public SearchRecommendItemAdapter(Context context) {
        this.context = context;
        this.routines = new ArrayList<>();
        this.filteredRoutines = new ArrayList<>();
        this.tagIndexMap = new HashMap<>();
    }

    public Routine getRoutine(int position) {
        // Out-of-range positions, including -1, yield null instead of throwing, so callers must
        // check for null.
        if (position >= 0 && position < filteredRoutines.size()) {
            return filteredRoutines.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RoutineViewHolder holder, int position) {
        if (!filteredRoutines.isEmpty()) {
            Routine routine = filteredRoutines.get(position);
            holder.titleView.setText(routine.getName());
            GuiUtil.highlightTitle(context, routine.getName(), lastQuery, holder.titleView);
            holder.descriptionView.setText(routine.getHint());
            // The hint text is always set so a recycled row loses old text, but highlighting is
            // skipped for an empty hint.
            if (!TextUtils.isEmpty(routine.getHint())) {
                GuiUtil.highlightTitle(context, routine.getHint(), lastQuery, holder.descriptionView);
            }
        }
    }

    @NonNull
    @Override
    public RoutineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(LayoutResources.routine_settings_search_recommend_item_layout, parent, false);
        view.setBackground(context.getDrawable(DrawableResources.expandable_child_item_round_stroke_corner_all));
        view.setForeground(context.getDrawable(DrawableResources.routine_ripple_effect_all));
        RoutineViewHolder viewHolder = new RoutineViewHolder(view);
        ServiceStatus.isRoutineEnabled(context);
        return viewHolder;
    }

    public void setItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    public void setDataChangeListener(DataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    public void setRoutineList(ArrayList<Routine> routines) {
        RoutineLog.info("SearchRecommendItemAdapter", "setRoutineList - count [" +
                routines.size() + "]");

        // Locks the adapter so the AI filter branch, which takes the same lock, never sees
        // routines and tagIndexMap out of step.
        synchronized (this) {
            this.routines = routines;
            filteredRoutines.clear();
            filteredRoutines.addAll(routines);

            tagIndexMap.clear();
            if (this.routines.size() > 0) {
                for (int i = 0; i < this.routines.size(); ++i) {
                    String tag = this.routines.get(i).getTag();
                    tagIndexMap.put(tag, i);
                }
            }
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new RoutineFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return filteredRoutines != null ? filteredRoutines.size() : 0;
    }

    private class RoutineFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults filterResults = new FilterResults();
            // An empty or null query passes the whole list through unchanged.
            if (TextUtils.isEmpty(prefix)) {
                filterResults.count = routines.size();
                filterResults.values = routines;
            } else {
                // The AI search is used only when the stored index state is "2"
                boolean isAiSearchAvailable = false;
                WelnetixSearchManager searchManager = AiSearchHelper.getSearchManager(context);
                if (searchManager != null) {
                    String indexState = Pref.getSharedPrefsData(context, "SEARCH_INDEX_STATE");
                    isAiSearchAvailable = !TextUtils.isEmpty(indexState) && indexState.equals("2");
                }

                List<Routine> resultRoutines = new ArrayList<>();
                if (isAiSearchAvailable) {
                    List<RoutineData> abstractRoutines = searchManager.searchRoutines(prefix.toString().trim());
                    // LinkedHashSet drops repeated tags while keeping the search order, so a
                    // routine appears once at its first rank; e.g. tags [b, a, b] give {b, a}.
                    LinkedHashSet<String> uniqueAbstractTags = abstractRoutines.stream()
                            .map(RoutineData::getTag)
                            .collect(Collectors.toCollection(LinkedHashSet::new));

                    synchronized (SearchRecommendItemAdapter.this) {
                        for (String abstractTag : uniqueAbstractTags) {
                            // Tags with no routine in the current list are skipped.
                            if (tagIndexMap.containsKey(abstractTag)) {
                                int index = tagIndexMap.get(abstractTag);
                                Routine routine = routines.get(index);

                                if (routine != null) {
                                    resultRoutines.add(routine);
                                }
                            }
                        }
                    }
                } else {
                    // Name or hint matches come first and label-only matches after, each group in
                    // list order; e.g. X (name), Y (label), Z (name) yields X, Z, Y.
                    List<Routine> matchingResultRoutines = new ArrayList<>();

                    for (Routine routine : routines) {
                        if (RoutineSearchUtils.isNameOrHintMatched(routine, prefix)) {
                            resultRoutines.add(routine);
                        } else if (RoutineSearchUtils.isLabelMatched(context, routine, prefix)) {
                            matchingResultRoutines.add(routine);
                        }
                    }

                    resultRoutines.addAll(matchingResultRoutines);
                }

                filterResults.count = resultRoutines.size();
                filterResults.values = resultRoutines;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults filterResults) {
            RoutineLog.info("SearchRecommendItemAdapter", " publishResults : " + prefix + " size : " + filterResults.count);
            // Stored before the listener runs so that rebound rows highlight against the new
            // query.
            lastQuery = prefix.toString();
            filteredRoutines.clear();
            if (filterResults.values != null) {
                filteredRoutines.addAll((ArrayList<Routine>) filterResults.values);
            }
            // The listener is expected to refresh the RecyclerView, since nothing here calls
            // notifyDataSetChanged.
            if (dataChangeListener != null) {
                dataChangeListener.onDataChanged();
            }
        }
    }
}
