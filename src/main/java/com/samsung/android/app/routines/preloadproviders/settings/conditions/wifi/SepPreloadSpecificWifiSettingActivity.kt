/*
 * Lets the user build a list of ApInfo entries and choose between two options, included or not
 * included, then returns both as the activity result. The ViewModel owns the list, and its
 * LiveData drives the RecyclerView adapter and the done button. Row clicks come back through the
 * EventListener as Event objects. New entries come from SepPreloadWifiSelectSettingActivity as
 * JSON parsed in onActivityResult, and a delete click removes the entry at that row's position. On
 * first creation the list and option are seeded from the intent_params extra, and getResultIntent
 * packs them back into WifiSettingParams.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadBaseActivity

class SepPreloadSpecificWifiSettingActivity : PreloadBaseActivity() {

    /**
     * Obtained through viewModels(), so the same instance survives configuration changes and keeps
     * the edited list.
     */
    val viewModel: SpecificWifiViewModel by viewModels()

    /**
     * A delete click's row position equals its apList index because entry rows always come before
     * the single add row.
     */
    private val eventListener = object : EventListener {
        override fun onEvent(event: Event) {
            when (event) {
                is Event.AddClickEvent -> launchWifiSelect()
                is Event.ApClickEvent -> viewModel.removeAp(event.position)
            }
        }
    }

    class SpecificWifiViewModel : ViewModel() {
        /**
         * Mutable backing list; apListLiveData is handed this same instance on every add or
         * remove, so observers see the current contents.
         */
        val apList = mutableListOf<ApInfo>()

        val apListLiveData = MutableLiveData<List<ApInfo>>()

        fun addAp(apInfo: ApInfo) {
            apList.add(apInfo)
            apListLiveData.value = apList
        }

        /**
         * Returns the first entry whose apName equals name; onActivityResult uses it to reject
         * duplicates by name.
         */
        fun findAp(name: String?): ApInfo? {
            return apList.firstOrNull { it.apName == name }
        }

        fun removeAp(index: Int) {
            apList.removeAt(index)
            apListLiveData.value = apList
        }

        /**
         * Only swaps the contents without posting to apListLiveData; initView reads apList
         * directly to seed the adapter and the done button.
         */
        fun replaceApList(newList: List<ApInfo>) {
            apList.clear()
            apList.addAll(newList)
        }
    }

    sealed class Event {
        class ApClickEvent(val position: Int) : Event()
        object AddClickEvent : Event()
    }

    interface EventListener {
        fun onEvent(event: Event)
    }

    override fun initOptions() {
        // Two options: position 0 shows the enabled label and position 1 the negative label, as
        // mapped in getOptionLabel.
        setOptions(listOf(0, 1))
    }

    override fun initSelectedOption() {
        setSelectedOptionPos(0)
        intent?.getStringExtra("intent_params")?.let {
            val params = WifiSettingParams(this, it)
            // Example: params with isIncluded false select position 1; otherwise position 0 stays
            // selected.
            setSelectedOptionPos(if (!params.isIncluded) 1 else 0)
            // A view model kept across a recreation already holds the user's edits.
            if (lastNonConfigurationInstance == null) {
                viewModel.replaceApList(params.apList)
            }
        }
    }

    override fun getResultIntent(): Intent? {
        // Rebuilt from the chosen position and the current list, so the returned label and intent
        // params reflect the edits made here.
        val params = WifiSettingParams(getOptionPosition(), viewModel.apList)
        return Intent().apply {
            putExtra("class_type", 2)
            putExtra("label_params", params.toLabelParams(this@SepPreloadSpecificWifiSettingActivity))
            putExtra("intent_params", params.toIntentParams())
        }
    }

    override fun getOptionLabel(position: Int): String? {
        return when (position) {
            1 -> getString(R.string.headset_connect_condition_negative_enabled_label)
            else -> getString(R.string.headset_connect_condition_enabled_label)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle(R.string.wifi_select_condition_label)

        // Makes the footer group visible and hosts the selected-list layout inside it; the binding
        // is inflated unattached and then added explicitly.
        val groupLayout = findViewById<ViewGroup>(R.id.dialog_footer_group).apply { visibility = View.VISIBLE }
        val binding = (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.layout_selected_ap_list_layout, groupLayout, false) as WifiSettingBinding).apply {
            groupLayout.addView(root)
        }

        val done = findViewById<View>(R.id.btn_done)

        // Set from the retained list up front, because the observer below only fires once the
        // LiveData holds a value.
        done.isEnabled = viewModel.apList.isNotEmpty()

        val apListAdapter = ApListAdapter(eventListener).apply {
            updateApList(viewModel.apList)
        }

        // Each add or remove posts the list here, rebuilding the rows and enabling done only while
        // at least one entry exists.
        viewModel.apListLiveData.observe(this, Observer { apList ->
            apListAdapter.updateApList(apList ?: emptyList())
            done.isEnabled = !apList.isNullOrEmpty()
        })

        with(binding.listView) {
            layoutManager = LinearLayoutManager(this@SepPreloadSpecificWifiSettingActivity)
            adapter = apListAdapter
        }
    }

    override fun onDoneClicked() {
        // Second guard besides the disabled button: the base done handling runs only when the list
        // has an entry.
        if (viewModel.apList.isNotEmpty()) {
            super.onDoneClicked()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // requestCode is not checked; any OK result is parsed as a JSON ApInfo taken from its
        // intent_params extra.
        if (resultCode == Activity.RESULT_OK) {
            val apInfo = Gson().fromJson<ApInfo>(data?.getStringExtra("intent_params"), ApInfo::class.java)
            // Entries are unique by apName: a repeat shows a toast and leaves the list unchanged.
            if (viewModel.findAp(apInfo?.apName) != null) {
                Toast.makeText(this, R.string.already_exists, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.addAp(apInfo)
            }
        }
    }

    private fun launchWifiSelect() {
        val intent = Intent().apply {
            setClass(this@SepPreloadSpecificWifiSettingActivity, SepPreloadWifiSelectSettingActivity::class.java)
        }
        // The result arrives in onActivityResult with request code 0.
        startActivityForResult(intent, 0)
    }

    private class ApListAdapter(private val eventListener: EventListener) : RecyclerView.Adapter<ApViewHolder>() {
        /**
         * View types: 0 for entry rows and 1 for the add row.
         */
        private var apViewType = 0
        private val addViewType = apViewType + 1

        /**
         * Starts with only the add row, so an empty list still shows it; updateApList relies on it
         * being the last item.
         */
        private val items = mutableListOf<ListItem>(ListItem.AddButtonItem(eventListener))

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            when (viewType) {
                apViewType -> {
                    val binding = ApListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ApViewHolder.ApItemViewHolder(binding, eventListener)
                }
                addViewType -> {
                    val binding = ApListAddItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ApViewHolder.AddItemViewHolder(binding, eventListener)
                }
                else -> {
                    // Any unknown view type falls back to the add row layout.
                    val binding = ApListAddItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ApViewHolder.AddItemViewHolder(binding, eventListener)
                }
            }

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) =
            when (items[position]) {
                is ListItem.APItem -> apViewType
                is ListItem.AddButtonItem -> addViewType
            }

        override fun onBindViewHolder(holder: ApViewHolder, position: Int) {
            holder.bind(items[position], position)
        }

        fun updateApList(apList: List<ApInfo>) {
            // The add button item always stays last
            val addButtonItem = items[items.size - 1]
            items.clear()
            // Example: two entries give items [AP, AP, Add], so rows 0 and 1 map to apList indices
            // 0 and 1.
            apList.forEach {
                items.add(ListItem.APItem(it, eventListener))
            }
            items.add(addButtonItem)
            // Rebinds every row, so each delete listener captures its new position after an add or
            // remove.
            notifyDataSetChanged()
        }
    }

    sealed class ListItem {
        data class APItem(val apInfo: ApInfo, val eventSender: EventListener) : ListItem()
        data class AddButtonItem(val eventSender: EventListener) : ListItem()
    }

    sealed class ApViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The default binds nothing; each subclass casts the model to the item type its view type
         * guarantees.
         */
        open fun bind(model: ListItem, position: Int) {}

        class ApItemViewHolder(val binding: ApListItemBinding, val eventListener: EventListener) : ApViewHolder(binding) {
            override fun bind(model: ListItem, position: Int) {
                binding.apInfo = (model as ListItem.APItem).apInfo
                // The position is captured at bind time and stays current because every list
                // change triggers a full rebind.
                binding.deleteButton.setOnClickListener { eventListener.onEvent(Event.ApClickEvent(position)) }
            }
        }

        class AddItemViewHolder(val binding: ApListAddItemBinding, val eventListener: EventListener) : ApViewHolder(binding) {
            override fun bind(model: ListItem, position: Int) {
                binding.root.setOnClickListener {
                    eventListener.onEvent(Event.AddClickEvent)
                }
            }
        }
    }
}
