/*
 * Holds the state of one volume row: the stream type, a volume range and level read from
 * AudioManager at construction, a checked flag, and the icon and color resources to show. The
 * constructor picks the header and the stream to query from the type. setEnabled, setVibrateMode
 * and setMuteMode change the checked flag, icon and color together, and the two modes also set the
 * level to 0, so the adapter can redraw from these fields alone. setCurVolume alone leaves the
 * icon as it is.
 */
package com.samsung.android.app.routines.p_preload.actions.setting.volumecontrol;

import android.content.Context;
import android.media.AudioManager;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.reflection.service.ReflectionAudioManager;

public class VolumeControlRowData {
    private int mCurVolume;
    private int mHeaderStringId;
    private int mIconColor;
    private int mIconId;
    /**
     * Starts false; only setChecked and the mode setters below change it.
     */
    private boolean mIsChecked;
    private int mMaxVolume;
    private int mMinVolume;
    private int mStreamType;

    public boolean isChecked() {
        return this.mIsChecked;
    }

    public void setCurVolume(int curVolume) {
        this.mCurVolume = curVolume;
    }

    public int getMaxVolume() {
        return this.mMaxVolume;
    }

    public int getCurVolume() {
        return this.mCurVolume;
    }

    public int getStreamType() {
        return this.mStreamType;
    }

    public int getMinVolume() {
        return this.mMinVolume;
    }

    /**
     * Resource id of the stream's name. Type 4 and any unlisted type return -1, which callers must
     * check before resolving; the constructor instead treats unlisted types as music.
     */
    public int getStreamTypeNameId() {
        int type = getStreamType();
        switch (type) {
            case 1:
                return R.string.volume_control_row_item_name_system;
            case 2:
                return R.string.volume_control_row_item_name_ringtone;
            case 3:
                return R.string.volume_control_row_item_name_music;
            case 4:
            default:
                return -1;
            case 5:
                return R.string.volume_control_row_item_name_notification;
        }
    }

    /**
     * Range and level are read once here; later system changes reach the row only through
     * setCurVolume, for example via the adapter's updateItem.
     */
    public VolumeControlRowData(Context context, int type) {
        this.mStreamType = type;
        this.mIconId = R.drawable.ic_volume_sound;
        this.mIconColor = R.color.volume_icon_enabled_color;
        // The context must supply the audio service, since every branch below queries it.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (type) {
            case 1:
                this.mHeaderStringId = R.string.volume_control_row_item_name_system;
                this.mMaxVolume = audioManager.getStreamMaxVolume(1);
                this.mMinVolume = audioManager.getStreamMinVolume(1);
                this.mCurVolume = audioManager.getStreamVolume(1);
                return;
            case 2:
                this.mHeaderStringId = R.string.volume_control_row_item_name_ringtone;
                this.mMaxVolume = audioManager.getStreamMaxVolume(2);
                this.mMinVolume = audioManager.getStreamMinVolume(2);
                this.mCurVolume = audioManager.getStreamVolume(2);
                return;
            case 5:
                this.mHeaderStringId = R.string.volume_control_row_item_name_notification;
                this.mMaxVolume = audioManager.getStreamMaxVolume(5);
                this.mMinVolume = audioManager.getStreamMinVolume(5);
                this.mCurVolume = audioManager.getStreamVolume(5);
                return;
            default:
                // any other stream type is treated as music
                this.mHeaderStringId = R.string.volume_control_row_item_name_music;
                this.mMaxVolume = audioManager.getStreamMaxVolume(3);
                this.mMinVolume = audioManager.getStreamMinVolume(3);
                // The music level comes from ReflectionAudioManager, while the other streams use
                // AudioManager.getStreamVolume.
                this.mCurVolume = ReflectionAudioManager.getInstance().getFineVolume(audioManager, 3, 2);
                return;
        }
    }

    public int getHeadStringId() {
        return this.mHeaderStringId;
    }

    public int getIconId() {
        return this.mIconId;
    }

    public int getIconColor() {
        return this.mIconColor;
    }

    public void setChecked(boolean isChecked) {
        this.mIsChecked = isChecked;
    }

    /**
     * Sets the checked flag and derives the icon: mute when unchecked or when the level is 0, so
     * setEnabled(true) at level 0 still shows mute; sound otherwise. When both change, set the
     * level first.
     */
    public void setEnabled(boolean isHighlight) {
        setChecked(isHighlight);
        if (!isHighlight || getCurVolume() == 0) {
            this.mIconId = R.drawable.ic_volume_mute;
            this.mIconColor = R.color.volume_icon_mute_color;
            return;
        }
        this.mIconId = R.drawable.ic_volume_sound;
        this.mIconColor = R.color.volume_icon_enabled_color;
    }

    /**
     * The row stays checked at level 0 with the vibrate icon in the enabled color, so vibrate
     * reads as an active state rather than a muted one.
     */
    public void setVibrateMode() {
        setChecked(true);
        setCurVolume(0);
        this.mIconId = R.drawable.ic_volume_vibrate;
        this.mIconColor = R.color.volume_icon_enabled_color;
    }

    /**
     * Mute keeps the row checked; only the icon and color mark it as silenced.
     */
    public void setMuteMode() {
        setChecked(true);
        setCurVolume(0);
        this.mIconId = R.drawable.ic_volume_mute;
        this.mIconColor = R.color.volume_icon_mute_color;
    }
}
