/*
 * Shows a fixed list of eight playlist categories and reports the tapped one to a listener. The
 * constructor builds the entries once, each a localized label paired with a fixed root-hint
 * string. getView inflates or recycles a row, binds it through bindItem, and attaches a click
 * handler. That handler reads the row's view holder tag and passes the holder's two strings to the
 * listener.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.spotify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;

import java.util.ArrayList;

class CategoryListAdapter extends ArrayAdapter<MediaQuery> {

    private final Context context;
    /**
     * The base ArrayAdapter is built without items, so getItem and getCount are overridden to read
     * this list; it is the only source of rows.
     */
    private final ArrayList<MediaQuery> items;
    private final CategoryListener listener;

    /**
     * The click handler passes the row's label first and its root hint second.
     */
    interface CategoryListener {
        void onCategorySelected(String rootHint, String prefName);
    }

    public CategoryListAdapter(Context context, CategoryListener listener) {
        super(context, Layout.spotify_category_list_item);

        this.context = context;
        // buildItems reads this.context, so the context must be assigned before this call.
        this.items = buildItems();
        this.listener = listener;
    }

    /**
     * Order here is display order: index 0 is the "default" entry and index 7 is "in-home". Each
     * label comes from a string resource, while the second argument is a fixed string that
     * bindItem copies into the holder as the root hint.
     */
    private ArrayList<MediaQuery> buildItems() {
        ArrayList<MediaQuery> list = new ArrayList<>();

        list.add(new MediaQuery(
                context.getString(StringIds.spotify_action_playlist_default),
                "default"));

        list.add(new MediaQuery(
                context.getString(StringIds.spotify_action_playlist_driving),
                "navigation"));

        list.add(new MediaQuery(
                context.getString(StringIds.spotify_action_playlist_fitness),
                "fitness"));

        list.add(new MediaQuery(
                context.getString(StringIds.spotify_action_playlist_sleep),
                "sleep"));

        list.add(new MediaQuery(
                context.getString(StringIds.spotify_action_playlist_wake),
                "wake"));

        list.add(new MediaQuery(
                context.getString(StringIds.spotify_action_playlist_gaming),
                "gaming"));

        list.add(new MediaQuery(
                context.getString(StringIds.spotify_action_playlist_headphones),
                "headphones"));

        list.add(new MediaQuery(
                context.getString(StringIds.spotify_action_playlist_home),
                "in-home"));

        return list;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public MediaQuery getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The holder is read from the tag at click time, so it carries whatever bindItem wrote last
     * for this recycled row. A view without a holder tag triggers no callback.
     */
    private void onItemClicked(View view) {
        CategoryViewHolder holder = (CategoryViewHolder) view.getTag();
        if (holder != null) {
            listener.onCategorySelected(holder.name, holder.value);
        }
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        CategoryViewHolder holder;

        View mainView = contentView;
        // A new row gets its holder stored as the view tag; a recycled row reuses the holder
        // already stored there, so label lookups happen once per inflated view.
        if (contentView == null) {
            holder = new CategoryViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            mainView = inflater.inflate(Layout.spotify_category_list_item, parent, false);

            holder.label = mainView.findViewById(ResourceIds.category_label);
            mainView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) contentView.getTag();
        }

        bindItem(holder, position);
        // The listener is replaced on every bind, which keeps exactly one handler per row view.
        mainView.setOnClickListener(view -> onItemClicked(view));

        return mainView;
    }

    /**
     * Copying the label and root hint into the holder lets the click handler report them without
     * knowing the row position.
     */
    private void bindItem(CategoryViewHolder holder, int position) {
        final MediaQuery item = items.get(position);

        holder.label.setText(item.getLabel());
        holder.name = item.getLabel();
        holder.value = item.getRootHint();
    }

    static class CategoryViewHolder {
        public String name;
        public String value;
        public TextView label;
    }
}
