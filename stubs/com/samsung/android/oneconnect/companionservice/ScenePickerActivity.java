/*
 * Stand-in for the smart-home app's scene picker (action com.samsung.android.oneconnect.action.SCENE_PICK):
 * lists the scenes of SmartHomeData and returns the one tapped as the SCENE_ID extra.
 */
package com.samsung.android.oneconnect.companionservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ScenePickerActivity extends Activity {
    public static final String ACTION_SCENE_PICK = "com.samsung.android.oneconnect.action.SCENE_PICK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<SmartHomeData.Scene> scenes = SmartHomeData.get().scenes();
        List<String> names = new ArrayList<>();
        for (SmartHomeData.Scene scene : scenes) {
            names.add(scene.name);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("SCENE_ID", scenes.get(position).id));
            finish();
        });
        setContentView(list);
    }
}
