/*
 * Holds one context reading as a mutable event and groups such events in TpoContextEventSet. Each
 * event carries a TpoContext kind, a trigger flag, two long times, a confidence, a base time, a
 * reference URI and id, and free text. The set keeps one event per TpoContext in an
 * insertion-ordered snapshot map, and separately keeps the ordered set of contexts that arrived as
 * triggers. Snapshot additions never replace an existing entry, while trigger additions always do,
 * so the order of addSnapshot and addTriggerEvent calls decides which event survives for a
 * context. The nested TpoContext enum tags each value with a Category and Subcategory and converts
 * from names and PlaceCategory values.
 */
package com.samsung.android.app.routines.runestone;

import android.net.Uri;

import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * TP view model for triggering event
 *
 */
public class TpoContextEvent {

    private TpoContext mTpoContext;
    /**
     * Read by TpoContextEventSet.addTriggerEvent: only events with this flag set enter the trigger
     * set or overwrite a snapshot.
     */
    private boolean mIsTriggerContext;
    private long mTime;
    private long mExpiredTime;
    private float mConfidence;
    private LocalTime mBaseTime;
    private Uri mReferenceUri;
    private long mReferenceId;
    private String mExtraInformation;

    /**
     * Starts as UNKNOWN and not a trigger, with -1 for the time, expiry time and reference id and
     * a confidence of 1.0f; mExtraInformation keeps Java's default of null.
     */
    public TpoContextEvent(){
        mTpoContext = TpoContext.UNKNOWN;
        mIsTriggerContext = false;
        mTime = -1;
        mExpiredTime = -1;
        mConfidence = 1.0f;
        mBaseTime = null;
        mReferenceUri = null;
        mReferenceId = -1;
    }

    /**
     * The isSituationContext argument is stored as the trigger flag that isTriggerContext returns.
     * Every value is stored as given, with no range or null checks.
     */
    public TpoContextEvent(final TpoContextEvent.TpoContext tpoContext, final boolean isSituationContext,
                           final long time, final long expiredTime, final float confidence,
                           final LocalTime baseTime, final Uri referenceUri, final long referenceId,
                           final String extraInformation) {
        mTpoContext = tpoContext;
        mIsTriggerContext = isSituationContext;
        mTime = time;
        mExpiredTime = expiredTime;
        mConfidence = confidence;
        mBaseTime = baseTime;
        mReferenceUri = referenceUri;
        mReferenceId = referenceId;
        mExtraInformation = extraInformation;
    }

    public TpoContext getTpoContext() {
        return mTpoContext;
    }

    public void setTpoContext(TpoContext tpoContext) {
        mTpoContext = tpoContext;
    }

    public boolean isTriggerContext() {
        return mIsTriggerContext;
    }

    public void setTriggerContext(boolean triggerContext) {
        mIsTriggerContext = triggerContext;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public long getExpiredTime() {
        return mExpiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        mExpiredTime = expiredTime;
    }

    public float getConfidence() {
        return mConfidence;
    }

    public void setConfidence(float confidence) {
        mConfidence = confidence;
    }

    public LocalTime getBaseTime() {
        return mBaseTime;
    }

    public void setBaseTime(LocalTime baseTime) {
        mBaseTime = baseTime;
    }

    public Uri getReferenceUri() {
        return mReferenceUri;
    }

    public void setReferenceUri(Uri referenceUri) {
        mReferenceUri = referenceUri;
    }

    public long getReferenceId() {
        return mReferenceId;
    }

    public void setReferenceId(long referenceId) {
        mReferenceId = referenceId;
    }

    public String getExtraInformation() {
        return mExtraInformation;
    }

    public void setExtraInformation(String extraInformation) {
        mExtraInformation = extraInformation;
    }

    /**
     * Builds the debug text from every field, quoting the extra information; the context is
     * printed under the label mTpoContextList.
     */
    @Override
    public String toString() {
        return "TpoContextEvent{" +
                "mTpoContextList=" + mTpoContext +
                ", mIsTriggerContext=" + mIsTriggerContext +
                ", mTime=" + mTime +
                ", mExpiredTime=" + mExpiredTime +
                ", mConfidence=" + mConfidence +
                ", mBaseTime=" + mBaseTime +
                ", mReferenceUri=" + mReferenceUri +
                ", mReferenceId=" + mReferenceId +
                ", mExtraInformation='" + mExtraInformation + '\'' +
                '}';
    }

    /**
     * TpoContext set which have TpoContext and TpoContextEvent list
     */
    public static class TpoContextEventSet {
        /**
         * Insertion-ordered set of contexts that came from trigger events; a context appears at
         * most once and keeps the position of its first trigger.
         */
        private Set<TpoContext> mTpoContextSet;
        /**
         * One event per context, in first-insertion order; replacing the value for an existing key
         * does not move that key.
         */
        private Map<TpoContext, TpoContextEvent> mTpoSnapshot;

        public TpoContextEventSet() {
            mTpoContextSet = new LinkedHashSet<>();
            mTpoSnapshot = new LinkedHashMap<>();
        }

        /**
         * Returns the live internal set, so callers see later additions, and any change they make
         * alters this object.
         */
        public Collection<TpoContext> getTpoContext() {
            return mTpoContextSet;
        }

        /**
         * Returns the live internal map rather than a copy.
         */
        public Map<TpoContext, TpoContextEvent> getTpoSnapshot() {
            return mTpoSnapshot;
        }

        /**
         * Add {@link TpoContextEvent} whether triggered or not
         * @param tpoContextEvent TpoContextEvent that consists of TP information
         */
        public void addSnapshot(TpoContextEvent tpoContextEvent) {
            // Null events are ignored silently rather than stored.
            if (tpoContextEvent == null) {
                return;
            }

            TpoContext tpoContext = tpoContextEvent.getTpoContext();
            // Only the first event for a context is kept. For example, adding a HOME event A and
            // then a HOME event B leaves A in the map. This also holds when the map entry came
            // from addTriggerEvent, so a trigger event is never replaced by a later snapshot.
            if (!mTpoSnapshot.containsKey(tpoContext)) {
                mTpoSnapshot.put(tpoContext, tpoContextEvent);
            }
        }

        /**
         * Add {@link TpoContextEvent} list whether triggered or not
         * @param tpoContextEventList TpoContextEvent that consists of TP information
         */
        public void addSnapshot(List<TpoContextEvent> tpoContextEventList) {
            // The list itself is not null-checked, so a null list throws NullPointerException;
            // null elements are skipped by the single-event overload.
            for (TpoContextEvent tpoContextEvent : tpoContextEventList) {
                addSnapshot(tpoContextEvent);
            }
        }

        /**
         * Add triggered {@link TpoContextEvent}
         * @param tpoContextEvent TpoContextEvent that consists of TP information
         */
        public void addTriggerEvent(TpoContextEvent tpoContextEvent) {
            if (tpoContextEvent == null) {
                return;
            }

            // Non-trigger events are dropped here entirely; they reach the snapshot only through
            // addSnapshot.
            if (tpoContextEvent.isTriggerContext()) {
                TpoContext tpoContext = tpoContextEvent.getTpoContext();
                // Unlike addSnapshot, this overwrites. For example, addSnapshot(A, HOME,
                // non-trigger) then addTriggerEvent(B, HOME, trigger) leaves HOME mapped to B, and
                // HOME is added to the trigger set.
                mTpoSnapshot.put(tpoContext, tpoContextEvent);
                mTpoContextSet.add(tpoContext);
            }
        }

        /**
         * Add triggered {@link TpoContextEvent} list that consists of TP information
         * @param tpoContextEventList TpoContextEvent list
         */
        public void addTriggerEvent(List<TpoContextEvent> tpoContextEventList) {

            // A null or empty list adds nothing.
            if (tpoContextEventList == null || tpoContextEventList.isEmpty()) {
                return;
            }

            for (TpoContextEvent tpoContextEvent : tpoContextEventList) {
                addTriggerEvent(tpoContextEvent);
            }
        }

        /**
         * The trigger set is printed through Arrays.toString, and the map uses its own toString,
         * which calls each event's toString.
         */
        @Override
        public String toString() {
            return "TpoContextEventSet{" +
                    "mTpoContextSet=" + Arrays.toString(mTpoContextSet.toArray()) +
                    ", mTpoSnapshot=" + mTpoSnapshot +
                    '}';
        }
    }

    /**
     * Each constant carries one fixed Category and Subcategory; UNKNOWN is the fallback that both
     * converters return.
     */
    public enum TpoContext {
        UNKNOWN(Category.UNKNOWN, Subcategory.UNKNOWN),

        BEFORE_BEDTIME(Category.TIME, Subcategory.SLEEP_TIME),
        BEFORE_WAKEUP_TIME(Category.TIME, Subcategory.SLEEP_TIME),
        PROBABLY_ASLEEP(Category.TIME, Subcategory.SLEEP_TIME),

        BEFORE_COMMUTING_TO_WORK_TIME(Category.TIME, Subcategory.COMMUTING_TIME),
        BEFORE_COMMUTING_TO_HOME_TIME(Category.TIME, Subcategory.COMMUTING_TIME),
        BEFORE_COMMUTING_TO_SCHOOL_TIME(Category.TIME, Subcategory.COMMUTING_TIME),

        HOME(Category.PLACE, Subcategory.CURRENT_PLACE),
        WORK(Category.PLACE, Subcategory.CURRENT_PLACE),
        SCHOOL(Category.PLACE, Subcategory.CURRENT_PLACE),
        CAR(Category.PLACE, Subcategory.CURRENT_PLACE),
        USER_DEFINED_PLACE(Category.PLACE, Subcategory.CURRENT_PLACE),
        FREQUENTLY_VISITED_PLACE(Category.PLACE, Subcategory.CURRENT_PLACE),
        NEAR_HOME(Category.PLACE, Subcategory.CURRENT_PLACE),
        NEAR_WORK(Category.PLACE, Subcategory.CURRENT_PLACE),
        OUT_AND_ABOUT(Category.PLACE, Subcategory.CURRENT_PLACE),
        UNKNOWN_PLACE(Category.PLACE, Subcategory.CURRENT_PLACE),

        DAILY_LIVING_AREA(Category.PLACE , Subcategory.DAILY_LIVING),
        UNUSUAL_AREA(Category.PLACE , Subcategory.DAILY_LIVING),

        HOME_COUNTRY(Category.PLACE, Subcategory.COUNTRY_INFO),
        FOREIGN_COUNTRY(Category.PLACE, Subcategory.COUNTRY_INFO),

        BEFORE_DRIVING(Category.OCCASION, Subcategory.DRIVING),
        DRIVING(Category.OCCASION, Subcategory.DRIVING),
        FINISH_DRIVING(Category.OCCASION, Subcategory.DRIVING),

        COMMUTING_TO_WORK(Category.OCCASION, Subcategory.COMMUTING),
        COMMUTING_TO_HOME(Category.OCCASION, Subcategory.COMMUTING),
        COMMUTING_TO_SCHOOL(Category.OCCASION, Subcategory.COMMUTING),
        FINISH_COMMUTING(Category.OCCASION, Subcategory.COMMUTING),
        CANCELLED_COMMUTING(Category.OCCASION, Subcategory.COMMUTING),

        WAKEUP(Category.OCCASION, Subcategory.WAKEUP),

        ON_TRIP(Category.OCCASION, Subcategory.TRIP),
        NOT_ON_TRIP(Category.OCCASION, Subcategory.TRIP);

        private final Category mCategory;
        private final Subcategory mSubcategory;

        TpoContext(Category category, Subcategory subcategory) {
            mCategory = category;
            mSubcategory = subcategory;
        }

        /**
         * valueOf matches the exact, case-sensitive constant name. It throws
         * IllegalArgumentException for an unknown name and NullPointerException for null, and both
         * are mapped to UNKNOWN. For example, "HOME" gives HOME, while "home" or null gives
         * UNKNOWN.
         */
        public static TpoContext fromString(String tpoContext) {
            try {
                return TpoContext.valueOf(tpoContext);
            } catch (IllegalArgumentException | NullPointerException e) {
                return UNKNOWN;
            }
        }

        /**
         * A switch on a null enum throws NullPointerException before any case is tried, so
         * placeCategory must be non-null.
         */
        public static TpoContext fromPlaceCategory(PlaceCategory placeCategory) {
            switch(placeCategory) {
                case HOME:
                    return HOME;
                case WORK:
                    return WORK;
                case CAR:
                    return CAR;
                case FREQUENTLY_VISITED:
                    return FREQUENTLY_VISITED_PLACE;
                case OUT_AND_ABOUT:
                    return OUT_AND_ABOUT;
                case OTHER:
                    return USER_DEFINED_PLACE;
                // Any PlaceCategory outside the six listed cases maps to UNKNOWN rather than
                // failing.
                default:
                    return UNKNOWN;
            }
        }

        public Category getCategory() {
            return mCategory;
        }

        /**
         * Only HOME and WORK have a pattern name; WORK maps to "WORKING", not "WORK", and every
         * other constant returns null, so callers must handle null.
         */
        public String getPlacePatternCategory() {
            if (this == HOME) {
                return "HOME";
            } else if (this == WORK) {
                return "WORKING";
            } else {
                return null;
            }
        }

        public Subcategory getSubcategory(){
            return mSubcategory;
        }

        public enum Category {
            UNKNOWN,

            TIME,
            PLACE,
            OCCASION,
        }

        public enum Subcategory {
            UNKNOWN,

            SLEEP_TIME,
            COMMUTING_TIME,
            CURRENT_PLACE,
            DAILY_LIVING,
            COUNTRY_INFO,
            DRIVING,
            COMMUTING,
            WAKEUP,
            TRIP,
        }
    }
}
