/*
 * Answers search-host queries with the user's own routines and recommended routines, building each
 * hit as a list item with a cached icon and an intent that opens the routine. getSearchResult
 * gathers routines into one map keyed by id or tag. It then follows the order of an AI index
 * search when a search manager exists and the index state preference reads "2"; otherwise it
 * matches substrings of name, hint, and condition or action labels. onCreate must run first,
 * because the map depends on the recommender it creates. Icons are written once to the external
 * cache and shared through a FileProvider URI.
 */
package com.samsung.android.app.routines.feature.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.CancellationSignal;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.icon.RoutineIconMap;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.recommend.RecommendRoutineManager;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.feature.aisearch.data.RoutineData;
import com.samsung.android.app.routines.feature.aisearch.AiSearchHelper;
import com.samsung.android.app.routines.feature.aisearch.WelnetixSearchManager;
import com.samsung.android.app.routines.colors.ColorRes;
import com.samsung.android.app.routines.colors.DrawableIds;
import com.samsung.android.app.routines.colors.StringIds;
import com.samsung.android.app.routines.bitmaps.BitmapUtils;
import com.samsung.android.lib.galaxyfinder.search.api.SamsungSearchProvider;
import com.samsung.android.lib.galaxyfinder.search.api.action.IntentAction;
import com.samsung.android.lib.galaxyfinder.search.api.result.ListSearchResult;
import com.samsung.android.lib.galaxyfinder.search.api.result.SearchResult;
import com.samsung.android.lib.galaxyfinder.search.api.result.item.ListItem;
import com.samsung.android.lib.galaxyfinder.search.api.result.item.SearchResultItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoutineSearchProvider extends SamsungSearchProvider {

    private static final String KEY = "RoutineSearchProvider";
    private RecommendRoutineManager recommender;

    @Override
    public Intent makeAppLaunchIntent() {
        return null;
    }

    @Override
    public boolean onCreate() {
        recommender = new RecommendRoutineManager(getContext());
        return true;
    }

    @Override
    public Intent makeInAppSearchIntent() {
        Intent intent = NavigationGuideHolder.getNavGuide().getNotificationIntents().createRoutineListIntent(getContext());
        intent.putExtra("main_tab_index", 0);
        return intent;
    }

    @Override
    public SearchResult getSearchResult(String query, int maxResult, CancellationSignal cancelSignal) {
        SearchResult searchResult = new ListSearchResult(query);
        searchResult.setTotalCount(0);
        int result = 0;
        // Calls below run under this app's own identity instead of the calling host's, so DAO,
        // preference and index reads use this app's permissions; the finally block restores the
        // caller's identity on every exit, including the early returns on cancel.
        long callingId = Binder.clearCallingIdentity();
        try {
            // Merge my routines and recommended routines
            Map<String, Routine> map = collectRoutinesByKey();
            ArrayList<SearchResultItem> nameOrHintMatched = new ArrayList<>();
            ArrayList<SearchResultItem> labelMatched = new ArrayList<>();
            searchResult.setTotalCount(0);
            final WelnetixSearchManager searchManager = AiSearchHelper.getSearchManager(getContext());
            // The AI path needs both a manager and an index state of exactly "2"; any other stored
            // value, or no manager, selects the keyword path.
            boolean ifSearchIndexed = (searchManager != null
                    && TextUtils.equals(Pref.getSharedPrefsData(getContext(), "SEARCH_INDEX_STATE"), "2"))
                    ? true : false;
            if (ifSearchIndexed) {
                // Only this path trims the query; the keyword path relies on normalize, which
                // strips space characters anyway.
                List<RoutineData> list = searchManager.searchRoutines(query.trim());

                for (RoutineData data : list) {
                    // A cancel returns the results added so far and skips the final
                    // setTotalCount(result) call.
                    if (cancelSignal.isCanceled()) {
                        return searchResult;
                    }
                    String key = data.getRoutineId();
                    if (map.containsKey(key)) {
                        Routine routine = map.get(key);
                        searchResult.addItem(buildSearchResult(routine, ""));
                        // Removing the matched key means an id returned twice by the index yields
                        // one item and is counted once.
                        map.remove(key);
                        result++;
                    }
                }
            } // else do label keyword search.
            else {
                for (Routine routine : map.values()) {
                    if (cancelSignal.isCanceled()) {
                        return searchResult;
                    }

                    StringBuffer labelBuffer = new StringBuffer();
                    // A name or hint match wins over a label match, so each routine lands in at
                    // most one list; the empty label makes buildSearchResult fall back to the hint
                    // for the subtitle.
                    if (RoutineSearchUtils.isNameOrHintMatched(routine, query)) {
                        nameOrHintMatched.add(buildSearchResult(routine, ""));
                    } else if (RoutineSearchUtils.findMatchedLabel(getContext(), routine, query, labelBuffer)) {
                        labelMatched.add(buildSearchResult(routine, labelBuffer.toString()));
                    } else {
                        continue;
                    }
                    result++;
                }
                // Name or hint hits are listed before label hits; within each group the order is
                // the HashMap's iteration order, not the DAO's.
                for (SearchResultItem sr : nameOrHintMatched) {
                    searchResult.addItem(sr);
                }

                for (SearchResultItem sr : labelMatched) {
                    searchResult.addItem(sr);
                }
            }
            searchResult.setTotalCount(result);
        } finally {
            Binder.restoreCallingIdentity(callingId);
        }

        return searchResult;
    }

    private SearchResultItem buildSearchResult(Routine routine, String label) {
        String resultTitle;
        String resultSubtitle;
        final String title = routine.getName();
        final Uri iconUri = prepareIconUri(routine);
        resultTitle = routine.getName();
        // The first ListItem argument keeps any "%s", while the display title drops it; replaceAll
        // treats "%s" as a regex, but it has no special characters, so "Sleep %s" becomes "Sleep
        // ".
        if (resultTitle.contains("%s")) {
            resultTitle = title.replaceAll("%s", "");
        }
        resultSubtitle = label;
        // The subtitle is the matched label when one is given, else the hint, with the same "%s"
        // removal; a null or empty hint is passed through unchanged.
        if (TextUtils.isEmpty(resultSubtitle)) {
            resultSubtitle = routine.getHint();
        }
        if (!TextUtils.isEmpty(resultSubtitle) && resultSubtitle.contains("%s")) {
            resultSubtitle = resultSubtitle.replaceAll("%s", "");
        }

        // A positive id selects the my-routine header; any other id, as for routines keyed by tag,
        // selects the discover header.
        final String categoryHeader = routine.getId() > 0 ? getContext().getString(StringIds.my_routine) : getContext().getString(StringIds.discover);

        Intent intent = NavigationGuideHolder.getNavGuide().getVoiceIntents().createNamedIntent(getContext(), routine,
                label);

        return new ListItem(title, iconUri, resultTitle, resultSubtitle, categoryHeader,
                new IntentAction(intent));
    }

    /**
     * Writes a 100x100 PNG once under the external cache "icons/" folder, named by id when it is
     * positive, else by tag. Returns a FileProvider URI readable by the search host's package.
     * An existing file is reused as is.
     */
    private Uri prepareIconUri(Routine routine) {
        // Create icon content, and prepare URI of it.

        File iconsPath = new File(getContext().getExternalCacheDir(), "icons/");
        iconsPath.mkdirs();

        String actionKey;
        // The file name follows the same id-or-tag choice as collectRoutinesByKey;
        // RoutineSearchUtils.deleteIconCache removes id-named files, so the next search rebuilds
        // that icon.
        if (routine.getId() > 0) {
            actionKey = String.valueOf(routine.getId());
        } else {
            actionKey = routine.getTag();
        }

        File iconFileName = new File(iconsPath, actionKey + ".png");
        if (!iconFileName.exists()) {
            Bitmap finalBitmap;
            Context context = getContext();
            // A custom image path is decoded as a rounded 100x100 bitmap; otherwise the background
            // shape is tinted with the routine's color item, and the mapped icon, tinted white, is
            // laid over it at the same size.
            if (!TextUtils.isEmpty(routine.getIconImagePath())) {
                finalBitmap = BitmapUtils.decodeRoundedFile(context, routine.getIconImagePath(), 100 , 100);
            } else {
                Drawable rClr = context.getDrawable(DrawableIds.routine_main_card_icon_bg);
                rClr.setTint(context.getColor(com.samsung.android.app.routines.domainmodel.commonui.GuiUtil.getColorItemFor(routine).getColorRes()));

                Drawable rIcn = context.getDrawable(
                        RoutineIconMap.getIconRes(routine.getIcon()));
                rIcn.setTint(context.getColor(ColorRes.routine_dashboard_default_white_icon_color));

                finalBitmap = BitmapUtils.overlayDrawables(rIcn, rClr, 100, 100);
            }

            // A failed write is only logged; the URI below is still built for the file path.
            try (FileOutputStream fos = new FileOutputStream(iconFileName)) {
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } catch (IOException e) {
                RoutineLog.error(KEY,"prepareBitmapUri(), Exception = " + e.getMessage());
            }
        }

        // The authority must match a FileProvider declared with a path covering the external cache
        // icons folder, or getUriForFile throws.
        Uri bitmapUri = FileProvider.getUriForFile(getContext(), "com.samsung.android.app.routines.fileprovider", iconFileName);

        // Register read permission to the Galaxy Finder
        getContext().grantUriPermission("com.samsung.android.app.galaxyfinder", bitmapUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return bitmapUri;
    }

    /**
     * Recommended routines are keyed by tag, skipping empty tags, and then the user's routines are
     * keyed by id as a string, so id 12 becomes "12". Because these go in second, a user routine
     * replaces any recommended one whose tag equals its id string. These keys are what the AI path
     * compares with getRoutineId().
     */
    private Map<String, Routine> collectRoutinesByKey() {
        List<Routine> myRoutineList = DaoProvider.getRoutineDao().getRoutines(getContext(), false, true);
        final List<Routine> recommendedRoutineList = this.recommender.getAvailableRoutines(false);
        Map<String, Routine> afterList = new HashMap<>();
        if (recommendedRoutineList.size() > 0) {
            for (int i = 0; i < recommendedRoutineList.size(); i++) {
                String key = recommendedRoutineList.get(i).getTag();

                if (!TextUtils.isEmpty(key)) {
                    afterList.put(key, recommendedRoutineList.get(i));
                }
            }
        }

        if (myRoutineList.size() > 0) {
            for (int i = 0; i < myRoutineList.size(); i++) {
                String key = String.valueOf(myRoutineList.get(i).getId() );
                if (!TextUtils.isEmpty(key)) {
                    afterList.put(key,  myRoutineList.get(i));
                }
            }
        }

        return afterList;
    }
}
