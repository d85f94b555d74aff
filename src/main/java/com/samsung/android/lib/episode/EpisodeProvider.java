package com.samsung.android.lib.episode;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The provider that the backup apps (Smart Switch, the cloud backup) call to back up an app's
 * settings as scenes and to restore them. Scenes and results travel as lists of Bundles; the
 * methods and extras are those of EternalContract.
 */
public abstract class EpisodeProvider extends ContentProvider {

    protected abstract List<String> getKeySet();

    protected abstract List<Scene> getValues(List<String> keySet);

    protected abstract List<SceneResult> setValues(SourceInfo sourceInfo, List<Scene> scenes);

    protected abstract SceneResult isOpenable(String key);

    protected abstract void open(String key);

    protected abstract List<Scene> getTestScenes(String key);

    protected abstract String getUID();

    protected abstract String getVersion();

    protected abstract boolean isValid(Scene old, Scene newer);

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        switch (method) {
            case EternalContract.METHOD_GET_KEY_SET:
                out.putStringArrayList(EternalContract.EXTRA_KEY_LIST, new ArrayList<>(getKeySet()));
                break;
            case EternalContract.METHOD_GET_VALUES:
                putScenes(out, getValues(extras.getStringArrayList(EternalContract.EXTRA_KEY_LIST)));
                break;
            case EternalContract.METHOD_GET_VALUE_ALL:
                putScenes(out, getValues(getKeySet()));
                break;
            case EternalContract.METHOD_GET_TEST_VALUES:
                putScenes(out, getTestScenes(arg));
                break;
            case EternalContract.METHOD_SET_VALUES:
            case EternalContract.METHOD_SET_VALUE_ALL: {
                ArrayList<Bundle> results = new ArrayList<>();
                for (SceneResult result : setValues(new SourceInfo(extras), readScenes(extras))) {
                    results.add(result.getBundle());
                }
                out.putParcelableArrayList(EternalContract.EXTRA_SCENE_RESULT, results);
                break;
            }
            case EternalContract.METHOD_VALIDATE: {
                // Each expected scene is compared with the value the app holds now.
                boolean valid = true;
                for (Scene expected : readScenes(extras)) {
                    List<Scene> current = getValues(Collections.singletonList(expected.getKey()));
                    valid &= !current.isEmpty() && isValid(current.get(0), expected);
                }
                out.putBoolean(EternalContract.EXTRA_SCENE_VALIDATION, valid);
                break;
            }
            case EternalContract.METHOD_IS_OPENABLE: {
                SceneResult result = isOpenable(arg);
                if (result != null) {
                    out.putBundle(EternalContract.EXTRA_SCENE_RESULT, result.getBundle());
                }
                break;
            }
            case EternalContract.METHOD_OPEN:
                open(arg);
                break;
            case EternalContract.METHOD_GET_VERSION:
                out.putString(EternalContract.EXTRA_VERSION, getVersion());
                break;
            case EternalContract.METHOD_GET_UID:
                out.putString(EternalContract.EXTRA_UID, getUID());
                break;
            case EternalContract.METHOD_GET_DTD_VER:
                out.putString(EternalContract.EXTRA_DTD_VERSION, EpisodeConstant.DTD_VERSION);
                break;
            default:
                return null;
        }
        return out;
    }

    private static void putScenes(Bundle out, List<Scene> scenes) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        for (Scene scene : scenes) {
            bundles.add(scene.getBundle());
        }
        out.putParcelableArrayList(EternalContract.EXTRA_SCENE_LIST, bundles);
    }

    private static List<Scene> readScenes(Bundle extras) {
        List<Scene> scenes = new ArrayList<>();
        ArrayList<Bundle> bundles = extras.getParcelableArrayList(EternalContract.EXTRA_SCENE_LIST);
        if (bundles != null) {
            for (Bundle bundle : bundles) {
                scenes.add(new Scene(bundle));
            }
        }
        return scenes;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
