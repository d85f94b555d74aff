/*
 * Shows recommended routines in two lists: a suggestion list holding the routine whose tag is
 * stored under "SHOW_BADGE", and a discover list holding the remaining not-used recommendations
 * minus unsupported tags. onCreate registers a preference content observer, and onCreateView
 * inflates the layout and runs init, which builds the lists and then sets up section visibility,
 * the recycler views, the scroll view and the go-to-top button. Tapping an item opens the detail
 * screen for a result. On resume the lists are rebuilt if a routine was being viewed or a saved
 * list state exists. An OK result passes the new routine id to the registered listener.
 */
package com.samsung.android.app.routines.settings.recommend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.provider.RoutineContentProvider;
import com.samsung.android.app.routines.recommend.RecommendDisplay;
import com.samsung.android.app.routines.recommend.RecommendRoutines;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.settings.RoutineSettingsDetailActivity;
import com.samsung.android.app.routines.settings.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.settings.tip.ScrollingDisableListView;
import com.samsung.android.app.routines.settings.tip.TipCard;
import com.samsung.android.app.routines.settings.tip.TipCardController;
import com.samsung.android.app.routines.settings.tip.TipCardListAdapter;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import com.samsung.android.app.routines.platform.SeslApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

/**
 * Despite its name this is a Fragment; the host wires it up through the empty constructor and
 * setFragmentListener rather than constructor arguments.
 */
@SuppressLint("ValidFragment")
public class RecommendListActivity extends Fragment {

    private static final String TAG = RecommendListActivity.class.getSimpleName();

    private RecyclerView mRoutineDiscoverRecyclerView;
    /**
     * Created by initRoutineList or initListView, whichever runs first, and then kept across
     * re-inits, so the list and enabled flag it holds survive a rebuild.
     */
    private RecommendItemAdapter mRoutineDisCoverItemAdapter;

    private RecyclerView mRoutineSuggestionRecyclerView;
    private RecommendItemAdapter mRoutineSuggestionItemAdapter;

    /**
     * May stay null; onActivityResult checks it before reporting a new routine.
     */
    private onFragmentListener mFragmentListener;

    /**
     * Discover list layout-manager state captured in onSaveInstanceState; when non-null on resume
     * the lists are rebuilt, the state is restored and the field is cleared.
     */
    private Parcelable mRecyclerViewSaveInstance = null;

    private ArrayList<Routine> mDiscoverList;
    private ArrayList<Routine> mSuggestionList;
    private LinearLayout mDiscoverListLayout;
    private LinearLayout mSuggestionListLayout;
    private NestedScrollView mScrollView;
    private Button mGoToTop;
    private Context mContext;
    private TipCardListAdapter mTipCardAdapter;
    private ScrollingDisableListView mTipCardListView;
    private View mRootView;
    /**
     * Only one instance is attached at a time: updateEmptyGuide removes the previous listener
     * before adding a new one, and onDestroy removes the last.
     */
    private AppBarLayout.OnOffsetChangedListener mAppBarOffsetListener;

    /**
     * Shared by both adapters; a null routine is logged and ignored, otherwise the detail screen
     * opens and an event is logged with the routine's tag.
     */
    private RecommendItemAdapter.RoutineItemClickListener mRoutineItemClickListener = new RecommendItemAdapter.RoutineItemClickListener() {
        @Override
        public void onClick(Routine clickedRecommandRoutine) {
            if (clickedRecommandRoutine == null) {
                RoutineLog.d(TAG, "ClickedRecommandRoutine is null");
                return;
            }
            startDetailSettingWithRecommandItem(clickedRecommandRoutine);
            SAUtils.insertEventLog("001", "0014", clickedRecommandRoutine.getTag(), null);
        }
    };
    /**
     * Starts true and is re-read from Utils only when the observer sees a preference change other
     * than the metadata status.
     */
    private boolean mIsRoutineServiceEnabled = true;
    /**
     * Set when the detail screen is opened; cleared by an OK result, so if it is still set on
     * resume the user came back without OK and the lists are rebuilt.
     */
    private Routine mEdittingRoutine = null;
    private ArrayList<TipCard> mTipCardList = new ArrayList<>();

    /**
     * The Handler binds to the looper of the thread that constructs the fragment, so onChange runs
     * on that thread.
     */
    private ContentObserver mRoutinesPreferenceListener = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            if (uri == null) {
                RoutineLog.d(TAG, "Preference uri is null");
                return;
            }

            if (Constants.DEBUG) {
                RoutineLog.d(TAG, "RoutinesPreferenceListener uri - " + uri.toString());
            }

            // A null last segment is mapped to an empty string because switching on a null String
            // throws NullPointerException; the empty key then takes the default branch.
            String lastPath = uri.getLastPathSegment();
            if (lastPath == null) {
                lastPath = "";
            }

            switch (lastPath) {
                // Only the "complete" status triggers a reload of recommendations and a redraw of
                // both adapters; the status is then reset to "init", so a later notification for
                // this key does nothing until it reads "complete" again.
                case "routine_meta_data_loading_statue":
                    String metaDataStatue = Utils.getSharedPrefsData(mContext, "routine_meta_data_loading_statue");
                    if ("complete".equals(metaDataStatue)) {
                        RecommendRoutines.initRecommendRoutines(mContext);
                        if (mRoutineDisCoverItemAdapter != null) {
                            mRoutineDisCoverItemAdapter.notifyDataSetChanged();
                        }
                        if (mRoutineSuggestionItemAdapter != null)
                            mRoutineSuggestionItemAdapter.notifyDataSetChanged();

                        Utils.putSharedPrefsData(mContext, "routine_meta_data_loading_statue", "init");
                    }
                    break;
                default:
                    // Any other preference key re-reads whether the routine service is enabled,
                    // pushes that to both adapters and rebuilds the tip card.
                    mIsRoutineServiceEnabled = Utils.isRoutineServiceEnable(mContext);
                    setDisableLayout();
                    updateTipCard();
            }
        }
    };

    private View.OnClickListener mGoToTopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            scrollToTop();
        }
    };

    /**
     * The visibility checks make the fade animation run only when the button changes state, not on
     * every scroll event; the threshold is 1px, so any scroll past the top shows the button.
     */
    private ViewTreeObserver.OnScrollChangedListener mScrollChangeListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Change go to top visibility based on scroll Y value
            if (mGoToTop.getVisibility() == View.GONE && mScrollView.getScrollY() > 1) {
                mGoToTop.startAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in));
                mGoToTop.setVisibility(View.VISIBLE);
            } else if (mGoToTop.getVisibility() == View.VISIBLE && mScrollView.getScrollY() <= 1) {
                mGoToTop.startAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_out));
                mGoToTop.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Receives the id returned by the detail screen, or -1 when the result carried no id.
     */
    public interface onFragmentListener {
        void onNewItemAdded(int id);
    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    public RecommendListActivity() {

    }


    public void setFragmentListener(onFragmentListener listener) {
        mFragmentListener = listener;
    }

    /**
     * Redraws both lists so items reflect whether the routine service is enabled.
     */
    private void setDisableLayout() {
        mRoutineDisCoverItemAdapter.setIsRoutineEnabled(mIsRoutineServiceEnabled);
        mRoutineDisCoverItemAdapter.notifyDataSetChanged();
        mRoutineSuggestionItemAdapter.setIsRoutineEnabled(mIsRoutineServiceEnabled);
        mRoutineSuggestionItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the observer and init helpers, which run before or outside the view lifecycle.
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any pending recommendation display is cancelled while this screen is shown; onPause
        // clears the badge instead.
        RecommendDisplay.getInstacne(getContext()).cancelRecommend();
        // Refresh the list after coming back from the detail screen of a recommended routine.
        if (mEdittingRoutine != null) {
            // Rebuilds lists with isOnCreate false after returning from the detail screen without
            // an OK result.
            init(mRootView, false);
            mEdittingRoutine = null;
        }
        // Both this and the block above can run on the same resume, rebuilding twice; only the
        // discover list's scroll state is restored.
        if (mRecyclerViewSaveInstance != null) {
            RoutineLog.d(TAG, "onResume: refresh list");
            init(mRootView, false);
            mRoutineDiscoverRecyclerView.getLayoutManager().onRestoreInstanceState(mRecyclerViewSaveInstance);
            mRecyclerViewSaveInstance = null;
        }
        // The tip card is refreshed on every resume, since the service state may have changed
        // elsewhere.
        updateTipCard();
    }

    @Override
    public void onPause() {
        super.onPause();
        RecommendDisplay.getInstacne(getContext()).deleteBadge();
    }

    private void startDetailSettingWithRecommandItem(Routine clickedRoutineItem) {

        // Recorded before launching so onResume can tell whether a rebuild is needed.
        mEdittingRoutine = clickedRoutineItem;
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), RoutineSettingsDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            bundle.putParcelable("routine", clickedRoutineItem);
            bundle.putInt("DETAIL_START_TYPE", 2);
            intent.putExtras(bundle);
            // onActivityResult does not check request code 3; any OK result is handled the same
            // way.
            startActivityForResult(intent, 3);
        } else {
            RoutineLog.e(TAG, "startDetailSettingWithRecommandItem : getContext is null");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // onActivityResult runs before onResume, so clearing the routine here stops the
            // resume-time rebuild.
            mEdittingRoutine = null;
            // Stays -1 when there is no data or the "routine_id" extra is absent.
            int newItemId = -1;

            if (data != null) {
                newItemId = data.getIntExtra("routine_id", -1);
            }
            if (mFragmentListener != null) {
                mFragmentListener.onNewItemAdded(newItemId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listeners added by initGoToTop, initScrollView and updateEmptyGuide; each
        // is null-checked because the view may never have been created.
        if (mGoToTop != null) {
            mGoToTop.setOnClickListener(null);
        }
        if (mScrollView != null) {
            mScrollView.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangeListener);
        }
        if (mAppBarOffsetListener != null && getActivity() != null) {
            AppBarLayout appBarLayout = getActivity().findViewById(R.id.app_bar);
            if (appBarLayout != null) {
                appBarLayout.removeOnOffsetChangedListener(mAppBarOffsetListener);
            }
        }
        // Pairs with the registration in onCreate; onDestroy comes before onDetach, so the context
        // is still available.
        getContext().getContentResolver().unregisterContentObserver(mRoutinesPreferenceListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // notifyForDescendants is true, so changes under sub-paths arrive and their last segment
        // selects the case in onChange.
        getContext().getContentResolver().registerContentObserver(
                RoutineContentProvider.PREFENCE_URI, true, mRoutinesPreferenceListener);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        mRootView = inflater.inflate(R.layout.routine_settings_recommand_list_activity, container, false);
        init(mRootView, true);
        return mRootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Captured before super so onResume can detect it and restore the discover list position.
        mRecyclerViewSaveInstance = mRoutineDiscoverRecyclerView.getLayoutManager().onSaveInstanceState();
        super.onSaveInstanceState(outState);
    }

    /**
     * A null or empty list means nothing was removed and nothing is rebuilt; otherwise the lists
     * are recomputed and section visibility reapplied, with the already attached adapters given
     * the new lists.
     */
    public void notifyRemovedRoutines(ArrayList<String> removedTagList) {
        if (removedTagList == null || removedTagList.isEmpty()) {
            return;
        }

        initRoutineList(true);
        initLayout(mRootView);
    }

    /**
     * Lists are built first so the adapters have their item counts before initLayout decides which
     * sections to show.
     */
    private void init(View layout, boolean isOnCreate) {
        initRoutineList(isOnCreate);
        initLayout(layout);
        initListView(layout, isOnCreate);
        initScrollView(layout);
        initGoToTop(layout);
    }

    /**
     * A null container (for example before onCreateView) leaves visibility unchanged. The
     * suggestion section and the discover header are shown or hidden together; for example, one
     * suggestion and no discover items shows the suggestion section and header, hides the discover
     * layout and shows the empty guide.
     */
    private void initLayout(View container) {
        if (container == null) return;

        mSuggestionListLayout = container.findViewById(R.id.routine_recommend_suggestion_layout);
        mDiscoverListLayout = container.findViewById(R.id.routine_recommend_discover_layout);
        TextView discoverTextView = container.findViewById(R.id.routine_recommend_discover_textview);
        if (mRoutineSuggestionItemAdapter == null || mRoutineSuggestionItemAdapter.getItemCount() <= 0) {
            mSuggestionListLayout.setVisibility(View.GONE);
            discoverTextView.setVisibility(View.GONE);
        } else {
            mSuggestionListLayout.setVisibility(View.VISIBLE);
            discoverTextView.setVisibility(View.VISIBLE);
        }

        if (mRoutineDisCoverItemAdapter == null || mRoutineDisCoverItemAdapter.getItemCount() <= 0) {
            mDiscoverListLayout.setVisibility(View.GONE);
        } else {
            mDiscoverListLayout.setVisibility(View.VISIBLE);
        }

        updateEmptyGuide();

    }

    /**
     * Removing before adding keeps repeated init calls from registering the same listener twice.
     */
    private void initScrollView(View container) {
        mScrollView = container.findViewById(R.id.routine_recycler_view);
        mScrollView.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangeListener);
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(mScrollChangeListener);
    }

    private void initGoToTop(View container) {
        mGoToTop = container.findViewById(R.id.go_to_top);
        mGoToTop.setOnClickListener(mGoToTopClickListener);

        // The background is chosen again on each init, so it follows the current night mode
        // setting.
        if (!Utils.isNightMode(mContext)) {
            mGoToTop.setBackground(getResources().getDrawable(R.drawable.sem_go_to_top_light));
        } else {
            mGoToTop.setBackground(getResources().getDrawable(R.drawable.sem_go_to_top_dark));
        }
    }

    /**
     * Posted so it runs after pending layout passes; fling(0) stops any ongoing fling so the
     * smooth scroll to the top is not overridden.
     */
    public void scrollToTop() {
        mScrollView.post(new Runnable() {
            public void run() {
                mScrollView.fling(0);
                mScrollView.smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * Both recycler views get a vertical linear layout, no outline stroke and 15 rounded corners
     * with the shared background colour.
     */
    private void initListView(View container, boolean isReInit) {
        mRoutineDiscoverRecyclerView = container.findViewById(R.id.routine_discover_recycler_view);
        mRoutineDiscoverRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        SeslApiWrapper.setOutlineStrokeEnabled(mRoutineDiscoverRecyclerView, false);
        ViewShapes.setRoundedCorners(mRoutineDiscoverRecyclerView, 15);
        ViewShapes.setRoundedCornerColor(mRoutineDiscoverRecyclerView, 15,
                getContext().getColor(R.color.sec_widget_round_and_bgcolor));

        mRoutineSuggestionRecyclerView = container.findViewById(R.id.routine_suggestion_recycler_view);
        mRoutineSuggestionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        SeslApiWrapper.setOutlineStrokeEnabled(mRoutineSuggestionRecyclerView, false);
        ViewShapes.setRoundedCorners(mRoutineSuggestionRecyclerView, 15);
        ViewShapes.setRoundedCornerColor(mRoutineSuggestionRecyclerView, 15,
                getContext().getColor(R.color.sec_widget_round_and_bgcolor));

        if (mRoutineDisCoverItemAdapter == null) {
            if (Utils.isTabletModel()) {
                mRoutineDiscoverRecyclerView.addItemDecoration(new Decoration());
            }
            mRoutineDisCoverItemAdapter = new RecommendItemAdapter(getContext());
        }

        if (mRoutineSuggestionItemAdapter == null) {
            if (Utils.isTabletModel()) {
                mRoutineSuggestionRecyclerView.addItemDecoration(new Decoration());
            }
            mRoutineSuggestionItemAdapter = new RecommendItemAdapter(getContext());
        }

        updateEmptyGuide();
        // Adapters are bound after the empty guide is updated; the same click listener serves both
        // lists.
        mRoutineDiscoverRecyclerView.setAdapter(mRoutineDisCoverItemAdapter);
        mRoutineDisCoverItemAdapter.setOnClickListener(mRoutineItemClickListener);
        mRoutineSuggestionRecyclerView.setAdapter(mRoutineSuggestionItemAdapter);
        mRoutineSuggestionItemAdapter.setOnClickListener(mRoutineItemClickListener);

        // On tablets the linear managers are replaced by two-column grids, each view getting its
        // own instance.
        if (Utils.isTabletModel()) {
            // A layout manager can only be attached to one RecyclerView
            mRoutineDiscoverRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mRoutineSuggestionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        Utils.setRoundedCornerNColor(mContext, container.findViewById(R.id.root_chunk_container), 15);
    }

    /**
     * Without the root view, the discover adapter or its recycler view, this only logs and
     * returns. Otherwise it toggles the empty guide against the discover list by its item count.
     */
    private void updateEmptyGuide() {
        if (mRootView == null || mRoutineDisCoverItemAdapter == null || mRoutineDiscoverRecyclerView == null) {
            RoutineLog.d(TAG, "updateEmptyGuide: layout error");
            return;
        }

        int n = mRoutineDisCoverItemAdapter.getItemCount();
        RoutineLog.d(TAG, "initListView: n=" + n);

        if (n == 0) {
            mRootView.findViewById(R.id.recommend_empty_guide_layout).setVisibility(View.VISIBLE);

            // Assumes the host activity is RoutineSettingsMainTabActivity, which owns the app bar.
            RoutineSettingsMainTabActivity activity = (RoutineSettingsMainTabActivity) getActivity();
            Point size = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            final AppBarLayout appBarLayout = activity.findViewById(R.id.app_bar);
            // The guide fills the screen below the visible app bar; for example, a screen height
            // of 2000px minus a 150px bottom bar gives 1850.
            final int height = size.y - (int) getResources().getDimension(R.dimen.routine_add_bottom_bar_height);
            appBarLayout.removeOnOffsetChangedListener(mAppBarOffsetListener);
            mAppBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // verticalOffset is 0 when the bar is fully expanded and negative as it
                    // collapses; with a 400px bar collapsed by 100 the visible part is 300, so the
                    // minimum height becomes 1850 - 300 = 1550.
                    mRootView.findViewById(R.id.recommend_empty_guide_layout)
                            .setMinimumHeight(height - (appBarLayout.getHeight() + verticalOffset));
                }
            };
            appBarLayout.addOnOffsetChangedListener(mAppBarOffsetListener);

            mRoutineDiscoverRecyclerView.setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.recommend_empty_guide_layout).setVisibility(View.GONE);
            mRoutineDiscoverRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A fresh controller loads only the routine-enable tip card each time, and the resulting cards
     * can be closed.
     */
    private void updateTipCard() {
        TipCardController tipCardController = new TipCardController(mContext);
        tipCardController.loadRoutineEnableTipCard();
        updateTipCardList(tipCardController.getTipcardList(), true);
    }

    /**
     * A null or empty list hides the tip card view; otherwise a new adapter is built on every
     * call.
     */
    private void updateTipCardList(ArrayList<TipCard> tipCardList, boolean canClose) {
        mTipCardList = tipCardList;

        mTipCardListView = mRootView.findViewById(R.id.routine_tip_card_list);
        if (mTipCardList != null && mTipCardList.size() > 0) {
            mTipCardAdapter = new TipCardListAdapter(mContext, R.layout.routine_tip_card_layout,
                    mTipCardList, canClose);
            mTipCardAdapter.setOnSettingButtonClickListener(new TipCardListAdapter.TipcardSettingButtonClickListener() {
                @Override
                public void onClick(final String tag) {
                    // The "tip_enable_routine" button turns the routine service on; any tag then
                    // removes its card.
                    switch (tag) {
                        case "tip_enable_routine":
                            Utils.setRoutineEnable(mContext, true);
                            break;
                    }
                    removeTipCard(tag);
                }
            });

            mTipCardListView.setAdapter(mTipCardAdapter);
            mTipCardListView.setVisibility(View.VISIBLE);
        } else {
            mTipCardListView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the card from mTipCardList, the list given to the adapter, then redraws.
     */
    private void removeTipCard(final String tag) {
        TipCard tipCard = mTipCardAdapter.getItemByTag(tag);
        mTipCardList.remove(tipCard);
        mTipCardAdapter.notifyDataSetChanged();
    }

    /**
     * Returns at most one tag, the value stored under "SHOW_BADGE"; a missing or empty value gives
     * an empty list.
     */
    private ArrayList<String> getSuggestionTagList() {
        String setupWizardSuggestRoutine = Utils.getSharedPrefsData(mContext, "SHOW_BADGE");
        ArrayList<String> tagList = new ArrayList<>();

        if (!TextUtils.isEmpty(setupWizardSuggestRoutine)) {
            tagList.add(setupWizardSuggestRoutine);
        }
        return tagList;
    }

    /**
     * Without a context nothing is rebuilt and the adapters keep their old lists.
     */
    private void initRoutineList(boolean isOnCreate) {
        if (mContext == null) {
            RoutineLog.d(TAG, "initRoutineList - Context is null. Hence return");
            return;
        }

        mSuggestionList = new ArrayList<>();
        mDiscoverList = new ArrayList<>();

        ArrayList<String> suggestList = getSuggestionTagList();
        RecommendRoutines mRecommendRoutines = new RecommendRoutines(mContext);
        ArrayList<Routine> routineList = mRecommendRoutines.getNotUsedRecommendRoutines(isOnCreate);
        // For each unsupported tag only the first matching routine is removed, because of the
        // break; removal goes through the iterator to avoid a concurrent modification error.
        for (String tag : Utils.getUnsupportedRecommendTags(mContext)) {
            Iterator<Routine> iterator = routineList.iterator();
            while (iterator.hasNext()) {
                Routine routine = iterator.next();
                if (routine != null && tag.equals(routine.getTag())) {
                    iterator.remove(); // remove a item by iterator.
                    break;
                }
            }
        }

        // Matching routines are moved, not copied, so a routine appears in at most one list; for
        // example, not-used [A, B, C], unsupported [B] and "SHOW_BADGE" = C give discover [A] and
        // suggestion [C].
        for (String tag : suggestList) {
            if (tag != null) {
                Routine routine = null;
                for (Routine item : routineList) {
                    if (item.getTag().equals(tag)) {
                        routine = item;
                        break;
                    }
                }
                if (routine != null) {
                    routineList.remove(routine);
                    mSuggestionList.add(routine);
                }
            }
        }

        // The filtered routineList itself becomes the discover list, replacing the empty list
        // created above.
        mDiscoverList = routineList;

        // Adapters are created here when init runs before initListView, so initLayout can read
        // their item counts.
        if (mRoutineDisCoverItemAdapter == null) {
            mRoutineDisCoverItemAdapter = new RecommendItemAdapter(mContext);
        }

        if (mRoutineSuggestionItemAdapter == null) {
            mRoutineSuggestionItemAdapter = new RecommendItemAdapter(mContext);
        }

        mRoutineDisCoverItemAdapter.setRoutineList(mDiscoverList);
        mRoutineSuggestionItemAdapter.setRoutineList(mSuggestionList);
    }

    /**
     * On tablets this spaces the two grid columns by adding 9dp on the inner side of each item.
     */
    private class Decoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            int layoutDirection = getResources().getConfiguration().getLayoutDirection();
            // LTR layout direction is 0 and RTL is 1, so in LTR position 0 (left column) gets
            // right padding and position 1 gets left padding; in RTL the sum flips, so position 0,
            // now on the right, gets left padding.
            if ((position + layoutDirection) % 2 == 0) {
                outRect.right = DPUtils.dpToPx(9);
            } else {
                outRect.left = DPUtils.dpToPx(9);
            }
        }
    }
}
