/*
 * Decides whether scenes are valid: non-null, with a bundle, and with their non-empty values
 * summing to at most 1000 characters unless the scene key is white-listed. getInstance returns one
 * instance made by a holder class on first use; an oversized scene throws from isValidSize through
 * both isValid methods.
 */
package com.samsung.android.lib.episode;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SceneValidator {
    private static final String TAG = "Eternal/SceneValidator";
    private static final int BACKUP_ITEM_SIZE_LIMIT = 1000;
    private static final String[] BACKUP_SIZE_WHITE_LIST = {"/AOD/ClockType",
            "/AirCommand/RemoteSPen/AppDefinedRule", "/Accessibility/Default/NotificationReminderAppList",
    };

    /**
     * Used as a set: every value is true and only containsKey is read, so a match needs the exact
     * key string.
     */
    private HashMap<String, Boolean> mBackupSizeWhiteList = new HashMap<>();

    public SceneValidator() {
        buildWhiteListHashMap();
    }

    public static synchronized SceneValidator getInstance() {
        return SceneValidator.SceneValidatorHolder.INSTANCE;
    }

    private void buildWhiteListHashMap() {
        String[] whiteList = BACKUP_SIZE_WHITE_LIST;
        int length = whiteList.length;

        for (int i = 0; i < length; ++i) {
            String item = whiteList[i];
            this.mBackupSizeWhiteList.put(item, Boolean.valueOf(true));
        }

    }

    /**
     * Returns true for an empty list and stops at the first scene that fails, returning false.
     */
    public boolean isValid(List<Scene> sceneList) {
        Iterator iterator = sceneList.iterator();

        Scene scene;
        do {
            if(!iterator.hasNext()) {
                return true;
            }

            scene = (Scene)iterator.next();
        } while(this.isValid(scene));

        return false;
    }

    public boolean isValid(Scene scene) {
        return scene != null && scene.getBundle() != null && this.isValidSize(scene);
    }

    /**
     * Precondition: scene and its bundle are non-null, which isValid(Scene) checks first. Example:
     * values of length 600 and 500 sum to 1100, so this throws unless the key is white-listed; a
     * sum of exactly 1000 passes.
     */
    public boolean isValidSize(Scene scene) throws IllegalArgumentException {
        int valueSize = 0;
        Iterator iterator = scene.getBundle().keySet().iterator();

        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            String sceneValue = scene.getValue(key);
            if(!TextUtils.isEmpty(sceneValue)) {
                valueSize += sceneValue.length();
            }
        }

        if(valueSize > BACKUP_ITEM_SIZE_LIMIT && !this.isBackupSizeWhiteList(scene.getKey())) {
            throw new IllegalArgumentException("Backup item size should be less than 1KB. Key = " + scene.getKey() + " / Size = " + valueSize);
        } else {
            return true;
        }
    }

    public boolean isBackupSizeWhiteList(String key) {
        return this.mBackupSizeWhiteList.containsKey(key);
    }

    public static class SceneValidatorHolder {
        private static final SceneValidator INSTANCE = new SceneValidator();
    }
}
