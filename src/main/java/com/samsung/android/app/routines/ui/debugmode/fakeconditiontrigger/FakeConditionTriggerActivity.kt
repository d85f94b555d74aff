/*
 * Debug screen that lists the fake conditions of a FakeConditionManager and fires them on demand.
 * onCreate binds the layout, hands the manager's conditions and the listeners object to a
 * FakeConditionAdapter, and tracks a delay field in delaySeconds. Event triggers and period
 * toggles both go through runAfterDelay with the current delay. Each passes one lambda that shows
 * a toast and changes the condition, and one that refreshes the item's row through the adapter.
 */
package com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.samsung.android.app.routines.domainmodel.core.condition.FakeCondition
import com.samsung.android.app.routines.domainmodel.core.condition.FakeConditionManager
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.databinding.FakeConditionTriggerBinding

class FakeConditionTriggerActivity : AppCompatActivity() {
    private lateinit var binding: FakeConditionTriggerBinding
    private lateinit var adapter: FakeConditionAdapter
    /**
     * Defaults to 1 and is read when a trigger happens, so the value in the field at that moment
     * is used.
     */
    private var delaySeconds = 1

    /**
     * Created on first use, which is the getRepository call in onCreate; it is given the
     * application context rather than this activity.
     */
    private val repositoryLazy = lazy {
        FakeConditionManager.getOrCreate(applicationContext)
    }

    /**
     * The overridden properties have custom getters without backing fields, so they read the
     * private listeners below on each access, after the object has been fully initialized.
     */
    private val listeners: FakeConditionListener = object : FakeConditionListener {

        override val itemListener: FakeConditionListener.ItemListener
            get() = itemClickListener
        override val stateListener: FakeConditionListener.StateListener
            get() = itemToggleListener

        private val itemClickListener = object : FakeConditionListener.ItemListener {
            override fun onItemTriggered(item: FakeCondition.EventCondition) {
                getRepository().runAfterDelay(
                    delaySeconds,
                    {
                        Toast.makeText(
                            applicationContext,
                            "${item.triggerName} is triggered",
                            Toast.LENGTH_SHORT
                        ).show()
                        item.enable(applicationContext)
                    },
                    {
                        adapter.removeItem(item)
                    }
                )
            }
        }

        private val itemToggleListener = object : FakeConditionListener.StateListener {
            override fun onToggled(item: FakeCondition.PeriodCondition, enabled: Boolean) {
                getRepository().runAfterDelay(
                    delaySeconds,
                    {
                        // enabled picks the branch: false shows the OFF toast and calls disable.
                        if (enabled) {
                            Toast.makeText(
                                applicationContext,
                                "${item.triggerName} is triggered ON",
                                Toast.LENGTH_SHORT
                            ).show()
                            item.enable(applicationContext)
                        } else {
                            Toast.makeText(
                                applicationContext,
                                "${item.triggerName} is triggered OFF",
                                Toast.LENGTH_SHORT
                            ).show()
                            item.disable(applicationContext)
                        }
                    },
                    {
                        adapter.removeItem(item)
                    })
            }

            override fun onToggleApplied(item: FakeCondition.PeriodCondition, enabled: Boolean) {
                // Applies the state at once, with no delay, toast or row refresh.
                item.setEnabled(applicationContext, enabled)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_fake_condition_trigger)

        adapter = FakeConditionAdapter(getRepository().conditions, listeners)
        binding.recyclerView.adapter = adapter
        binding.apply {
            // Lets the binding observe lifecycle-aware data with this activity's lifecycle.
            lifecycleOwner = this@FakeConditionTriggerActivity
            delayEditText.filters = arrayOf(RangeInputFilter("1", "10"))
            delayEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // The whole current text is parsed on each change; e.g. typing 5 sets delaySeconds
                // to 5, and clearing the field throws NumberFormatException, which leaves 5 in
                // place.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        delaySeconds = s.toString().toInt()
                    } catch (e: NumberFormatException) {
                        // Input that is not a number keeps the previous delay.
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    private fun getRepository(): FakeConditionManager = repositoryLazy.value
}
