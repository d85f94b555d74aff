package com.samsung.android.app.routines.datamodel.data;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.app.routines.datamodel.dao.routine.Dumpable;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionView;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionView;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine;

import java.util.ArrayList;
import java.util.List;

/**
 * A routine: its row in the routine table, with the conditions and actions of its instances. It is
 * sent through a Parcel field by field.
 */
public class Routine implements Parcelable, Cloneable {
    public static final Creator<Routine> CREATOR = new Creator<Routine>() {
        @Override
        public Routine createFromParcel(Parcel in) {
            return new Routine(in);
        }

        @Override
        public Routine[] newArray(int size) {
            return new Routine[size];
        }
    };

    private int id = -1;
    private long uuid = 0;
    private String name = "";
    private String hint;
    private boolean enabled = true;
    private ArrayList<RoutineCondition> conditions = new ArrayList<>();
    private ArrayList<RoutineAction> actions = new ArrayList<>();
    private ArrayList<String> plusWidgetIds = new ArrayList<>();
    private int icon = -1;
    private int iconLayoutColor = -1;
    private String iconImagePath;
    private String attributes;
    private int presetImage = -1;
    private int presetBgStartColor = -1;
    private int presetBgEndColor = -1;
    private String tag;
    private int showNotification = 1;
    private boolean manualRoutine = false;
    private boolean favoriteRoutine = false;
    private long toggleTime = -1;
    private ManualRoutineRunningTime manualRoutineRunningTime;
    private RoutineExtra extra = new RoutineExtra();

    public Routine() {
    }

    protected Routine(Parcel src) {
        id = src.readInt();
        uuid = src.readLong();
        name = src.readString();
        hint = src.readString();
        enabled = src.readInt() == 1;
        src.readTypedList(conditions, RoutineCondition.CREATOR);
        src.readTypedList(actions, RoutineAction.CREATOR);
        src.readStringList(plusWidgetIds);
        icon = src.readInt();
        iconLayoutColor = src.readInt();
        iconImagePath = src.readString();
        attributes = src.readString();
        presetImage = src.readInt();
        presetBgStartColor = src.readInt();
        presetBgEndColor = src.readInt();
        tag = src.readString();
        showNotification = src.readInt();
        manualRoutine = src.readInt() == 1;
        favoriteRoutine = src.readInt() == 1;
        toggleTime = src.readLong();
        manualRoutineRunningTime = ManualRoutineRunningTime.fromJsonString(src.readString());
        extra = new RoutineExtra(src.readString());
    }

    public static Routine fromRawRoutine(RawRoutine raw) {
        Routine routine = new Routine();
        routine.id = raw.getId();
        routine.uuid = raw.getUuid();
        routine.name = raw.getName();
        routine.enabled = raw.isEnabled();
        routine.extra = new RoutineExtra(raw.getExtra());
        routine.toggleTime = raw.getToggleTime();
        routine.icon = raw.getIconResourceId();
        routine.iconLayoutColor = raw.getIconBgColorResourceId();
        routine.plusWidgetIds = splitPlusWidgetIds(raw.getPlusWidgetIds());
        routine.attributes = raw.getAttributes();
        routine.presetImage = raw.getPresetImageResourceId();
        routine.presetBgStartColor = raw.getPresetBgStartColorResourceId();
        routine.presetBgEndColor = raw.getPresetBgEndColorResourceId();
        routine.tag = raw.getTag();
        routine.iconImagePath = raw.getIconImagePath();
        routine.showNotification = raw.getShowNotification();
        routine.manualRoutine = raw.isManualRoutine();
        routine.favoriteRoutine = raw.isFavoriteRoutine();
        routine.manualRoutineRunningTime =
                ManualRoutineRunningTime.fromJsonString(raw.getManualRoutineRunningTime());
        return routine;
    }

    public RawRoutine toRawRoutine() {
        RawRoutine raw = new RawRoutine();
        raw.setId(id);
        raw.setUuid(uuid);
        raw.setEnabled(enabled);
        raw.setName(name);
        raw.setExtra(getExtraString());
        raw.setToggleTime(toggleTime);
        raw.setIconResourceId(icon);
        raw.setIconBgColorResourceId(iconLayoutColor);
        raw.setPlusWidgetIds(joinPlusWidgetIds(plusWidgetIds));
        raw.setAttributes(attributes);
        raw.setPresetImageResourceId(presetImage);
        raw.setPresetBgStartColorResourceId(presetBgStartColor);
        raw.setPresetBgEndColorResourceId(presetBgEndColor);
        raw.setTag(tag);
        raw.setIconImagePath(iconImagePath);
        raw.setShowNotification(showNotification);
        raw.setManualRoutine(manualRoutine);
        raw.setFavoriteRoutine(favoriteRoutine);
        raw.setManualRoutineRunningTime(ManualRoutineRunningTime.toJsonString(manualRoutineRunningTime));
        return raw;
    }

    /**
     * The action instances to store, each bound to this routine's id.
     */
    public List<RawActionInstance> getRawActionInstances() {
        ArrayList<RawActionInstance> instances = new ArrayList<>();
        for (RoutineAction action : actions) {
            RawActionInstance instance = action.toRawActionInstance();
            instance.setRoutineId(id);
            instances.add(instance);
        }
        return instances;
    }

    /**
     * The condition instances to store, each bound to this routine's id.
     */
    public List<RawConditionInstance> getRawConditionInstances() {
        ArrayList<RawConditionInstance> instances = new ArrayList<>();
        for (RoutineCondition condition : conditions) {
            RawConditionInstance instance = condition.toRawInstance();
            instance.setRoutineId(id);
            instances.add(instance);
        }
        return instances;
    }

    /**
     * Replaces the conditions with the condition_view rows of the cursor.
     */
    public void updateFromConditionCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        conditions.clear();
        while (cursor.moveToNext()) {
            conditions.add(RoutineCondition.fromRawConditionView(RawConditionView.fromCursor(cursor)));
        }
    }

    /**
     * Replaces the actions with the action_view rows of the cursor.
     */
    public void updateFromActionCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        actions.clear();
        while (cursor.moveToNext()) {
            actions.add(RoutineAction.fromRawActionView(RawActionView.fromCursor(cursor)));
        }
    }

    private static ArrayList<String> splitPlusWidgetIds(String ids) {
        ArrayList<String> widgetIds = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.isEmpty()) {
                    widgetIds.add(id);
                }
            }
        }
        return widgetIds;
    }

    public String joinPlusWidgetIds(List<String> ids) {
        return String.join(",", ids);
    }

    public void addCondition(RoutineCondition condition) {
        conditions.add(condition);
    }

    public void addAction(RoutineAction action) {
        actions.add(action);
    }

    /**
     * A copy with its own conditions and actions, instances included.
     */
    @Override
    public Routine clone() {
        Routine copy;
        try {
            copy = (Routine) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        copy.conditions = new ArrayList<>();
        for (RoutineCondition condition : conditions) {
            copy.conditions.add(condition.clone());
        }
        copy.actions = new ArrayList<>();
        for (RoutineAction action : actions) {
            copy.actions.add(action.clone());
        }
        copy.plusWidgetIds = new ArrayList<>(plusWidgetIds);
        copy.extra = new RoutineExtra(extra.getExtraOrEmpty());
        return copy;
    }

    /**
     * A copy that is not stored yet: no id, no uuid, no widgets, and items whose instances belong
     * to no routine.
     */
    public Routine copyAsNewRoutine() {
        Routine copy = clone();
        copy.id = -1;
        copy.uuid = 0;
        copy.plusWidgetIds = new ArrayList<>();
        copy.conditions = new ArrayList<>();
        for (RoutineCondition condition : conditions) {
            copy.conditions.add(condition.deepCopy());
        }
        copy.actions = new ArrayList<>();
        for (RoutineAction action : actions) {
            copy.actions.add(action.deepCopy());
        }
        return copy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public String getUuidString() {
        return Dumpable.Companion.toShortId(uuid);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ArrayList<RoutineCondition> getConditions() {
        return conditions;
    }

    public ArrayList<RoutineAction> getActions() {
        return actions;
    }

    public ArrayList<String> getPlusWidgetIds() {
        return plusWidgetIds;
    }

    public void setPlusWidgetIds(ArrayList<String> plusWidgetIds) {
        this.plusWidgetIds = plusWidgetIds;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIconLayoutColor() {
        return iconLayoutColor;
    }

    public void setIconLayoutColor(int iconLayoutColor) {
        this.iconLayoutColor = iconLayoutColor;
    }

    public String getIconImagePath() {
        return iconImagePath;
    }

    public void setIconImagePath(String iconImagePath) {
        this.iconImagePath = iconImagePath;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public boolean isSystemRoutine() {
        return attributes != null && attributes.contains("system");
    }

    public int getPresetImage() {
        return presetImage;
    }

    public void setPresetImage(int presetImage) {
        this.presetImage = presetImage;
    }

    public int getPresetBgStartColor() {
        return presetBgStartColor;
    }

    public void setPresetBgStartColor(int presetBgStartColor) {
        this.presetBgStartColor = presetBgStartColor;
    }

    public int getPresetBgEndColor() {
        return presetBgEndColor;
    }

    public void setPresetBgEndColor(int presetBgEndColor) {
        this.presetBgEndColor = presetBgEndColor;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getShowNotification() {
        return showNotification;
    }

    public void setShowNotification(int showNotification) {
        this.showNotification = showNotification;
    }

    public boolean isManualRoutine() {
        return manualRoutine;
    }

    public void setManualRoutine(boolean manualRoutine) {
        this.manualRoutine = manualRoutine;
    }

    public boolean isFavoriteRoutine() {
        return favoriteRoutine;
    }

    public void setFavoriteRoutine(boolean favoriteRoutine) {
        this.favoriteRoutine = favoriteRoutine;
    }

    public long getToggleTime() {
        return toggleTime;
    }

    public void setToggleTime(long toggleTime) {
        this.toggleTime = toggleTime;
    }

    public ManualRoutineRunningTime getManualRoutineRunningTime() {
        return manualRoutineRunningTime;
    }

    public void setManualRoutineRunningTime(ManualRoutineRunningTime manualRoutineRunningTime) {
        this.manualRoutineRunningTime = manualRoutineRunningTime;
    }

    public RoutineExtra getExtra() {
        return extra;
    }

    public String getExtraString() {
        return extra.getExtraOrEmpty();
    }

    /**
     * Whether the routine's actions are left as they are when it ends (no recovery).
     */
    public boolean isExtraEnabled() {
        return extra.isNoRecovery();
    }

    public void setExtraEnabled(boolean enabled) {
        extra.setNoRecovery(enabled);
    }

    /**
     * The stored place of the routine in the list (favorite true: in the favorites), or -1.
     */
    public int getExtraValue(boolean favorite) {
        return extra.getOrder(favorite);
    }

    public void setExtraFlag(int order, boolean favorite) {
        extra.setOrder(order, favorite);
    }

    /**
     * Whether the last result of one of the actions is unknown (valid state 0).
     */
    public boolean hasZeroStateAction() {
        for (RoutineAction action : actions) {
            ActionInstance instance = action.getInstance();
            if (instance != null && instance.getIndex() == 0) {
                return true;
            }
        }
        return false;
    }

    public String toDisplayString() {
        return id + "(uuid=" + getUuidString() + ")";
    }

    @Override
    public String toString() {
        return "Routine(id=" + id + ", uuid=" + getUuidString() + ", name=" + name
                + ", isEnabled=" + enabled + ", isManual=" + manualRoutine
                + ", conditions=" + conditions + ", actions=" + actions + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format that Routine(Parcel) reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(uuid);
        dest.writeString(name);
        dest.writeString(hint);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeTypedList(conditions);
        dest.writeTypedList(actions);
        dest.writeStringList(plusWidgetIds);
        dest.writeInt(icon);
        dest.writeInt(iconLayoutColor);
        dest.writeString(iconImagePath);
        dest.writeString(attributes);
        dest.writeInt(presetImage);
        dest.writeInt(presetBgStartColor);
        dest.writeInt(presetBgEndColor);
        dest.writeString(tag);
        dest.writeInt(showNotification);
        dest.writeInt(manualRoutine ? 1 : 0);
        dest.writeInt(favoriteRoutine ? 1 : 0);
        dest.writeLong(toggleTime);
        dest.writeString(ManualRoutineRunningTime.toJsonString(manualRoutineRunningTime));
        dest.writeString(extra.getExtraOrEmpty());
    }
}
