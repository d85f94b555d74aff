/*
 * Debug screen for turning fake context features on and off. The lazy adapter is created when
 * onCreate attaches it to the list. Reset removes the stored ignore and recommend counts for every
 * suggestion tag and TPO list, then writes shifted init_time and latest_time values. Save stores
 * every item's current flag in FakeContextRepository, then refreshes RuneStoneManager's valid TPO
 * map and passes it only the names that are enabled.
 */
package com.samsung.android.app.routines.ui.debugmode.fakecontextmanager

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.samsung.android.app.routines.domainmodel.recommend.PresetSuggestionTag
import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager
import com.samsung.android.app.routines.domainmodel.runestone.fakecontext.FakeContextRepository
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.debugmode.fakecontextmanager.databinding.FakeContextManagerBinding

class FakeContextManagerActivity : AppCompatActivity() {

    /**
     * Built from applicationContext, so the adapter does not keep a reference to the activity.
     */
    val adapter: FakeContextAdapter by lazy {
        FakeContextAdapter(applicationContext)
    }

    private lateinit var binding: FakeContextManagerBinding

    @SuppressLint("GestureBackNavigation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@FakeContextManagerActivity, LayoutResources.activity_fake_context_manager)
        binding.recyclerView.adapter = adapter
        binding.resetButton.setOnClickListener {
            PresetSuggestionTag.getAutoSuggestionTPOList().forEach { tag ->
                val key = "suggestion_ignore_count_" + tag
                Pref.removeSharedPrefsData(applicationContext, key)
            }
            PresetSuggestionTag.getPresetSuggestionTPOList().forEach { tag ->
                val key = "suggestion_ignore_count_" + tag
                Pref.removeSharedPrefsData(applicationContext, key)
            }
            PresetSuggestionTag.getAutoSuggestionTagList().forEach { tag ->
                val key = "recommend_count_recommend_" + tag
                Pref.removeSharedPrefsData(applicationContext, key)
            }
            PresetSuggestionTag.getPresetSuggestionTagList().forEach { tag ->
                val key = "recommend_count_preset_" + tag
                Pref.removeSharedPrefsData(applicationContext, key)
            }
            // Example: with curTime 1,000,000,000,000, initTime becomes 999,740,800,000 and
            // latestTime becomes 999,913,600,000. Both are stored as strings.
            val curTime = System.currentTimeMillis()
            // init time three days back, latest time one day back
            val initTime = curTime - 259200000L
            val latestTime = curTime - 86400000L
            Pref.putSharedPrefsData(applicationContext, "init_time", initTime.toString())
            Pref.putSharedPrefsData(applicationContext, "latest_time", latestTime.toString())
        }
        binding.saveButton.setOnClickListener {
            val context = applicationContext
            // If a name appears twice, associate keeps the flag of the later item.
            val features = adapter.items.associate { it.name to it.isEnabled }
            FakeContextRepository.saveFeatures(context, features)

            RuneStoneManager.getInstance(context).run {
                features
                    .filter { it.value }
                    .map { it.key }.let {
                        // updateValidTpoMap runs before updateState, which receives only the
                        // enabled names. For example, {a=true, b=false} gives [a].
                        updateValidTpoMap()

                        updateState(it)
                    }
            }
        }
    }
}
