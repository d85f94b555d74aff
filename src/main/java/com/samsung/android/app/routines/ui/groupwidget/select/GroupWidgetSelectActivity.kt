package com.samsung.android.app.routines.ui.groupwidget.select

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineWidgetRenderer
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetItem
import com.samsung.android.app.routines.icon.RoutineIconMap
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.groupwidget.databinding.GroupWidgetSelectBinding
import com.samsung.android.app.routines.ui.groupwidget.databinding.ViewholderGroupWidgetSelectRoutineItemBinding

/**
 * Picks manual routines to add to a group widget. The widget's item comes in and goes back under
 * "group_widget_item", with the checked routines appended to the ones it already shows; back or up
 * ends with RESULT_CANCELED.
 */
class GroupWidgetSelectActivity : AppCompatActivity() {
    private lateinit var binding: GroupWidgetSelectBinding
    private lateinit var widgetItem: GroupWidgetItem

    /** Routine ids the widget already shows; a new widget's placeholder -1 is not one. */
    private val placedIds = ArrayList<Int>()
    private val routines = ArrayList<Routine>()
    private val checkedIds = ArrayList<Int>()
    private val adapter = RoutineAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_group_widget_select_routine)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        widgetItem = intent.getParcelableExtra(EXTRA_SELECTED_ITEM)
            ?: GroupWidgetItem.createDefaultGroupWidgetItem(
                this, intent.getIntExtra(EXTRA_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            )
        placedIds.addAll(widgetItem.routineIdList.filter { it > 0 })
        routines.addAll(loadManualRoutines())
        RoutineLog.info(TAG, "onCreate - widgetId(${widgetItem.widgetId}), placed $placedIds, offered ${routines.size}")

        GuiUtil.setRoundedCorners(this, binding.chunkContainer, 15)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.selectAllWrapper.setOnClickListener { selectAll(!binding.selectAllCheckBox.isChecked) }
        binding.doneButton.setOnClickListener { finishWithSelection() }
        refreshUi()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Routines with the manual_execute condition that the widget does not show yet, in the order
     * of their conditions.
     */
    private fun loadManualRoutines(): List<Routine> {
        val routineDao = DaoProvider.getRoutineDao()
        return DaoProvider.getConditionDao().getConditions(this, packageName, "manual_execute")
            .mapNotNull { condition -> condition.instance?.routineId }
            .filter { routineId -> !placedIds.contains(routineId) }
            .distinct()
            .mapNotNull { routineId -> routineDao.getRoutineByRowId(this, routineId) }
    }

    private fun remaining(): Int = WIDGET_MAX_ITEM - placedIds.size - checkedIds.size

    private fun toggle(routine: Routine) {
        if (checkedIds.contains(routine.id)) {
            checkedIds.remove(routine.id)
        } else if (remaining() <= 0) {
            Toast.makeText(
                this,
                getString(StringResourceIds.set_facewidget_cant_add_more_than_toast, remaining(), WIDGET_MAX_ITEM),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            checkedIds.add(routine.id)
        }
        refreshUi()
    }

    /** Checks the routines in list order while the widget has room, or clears every check. */
    private fun selectAll(checked: Boolean) {
        checkedIds.clear()
        if (checked) {
            routines.take(WIDGET_MAX_ITEM - placedIds.size).forEach { checkedIds.add(it.id) }
        }
        refreshUi()
    }

    private fun refreshUi() {
        val title = if (checkedIds.isEmpty()) {
            getString(StringResourceIds.routine_select_routine)
        } else {
            getString(StringResourceIds.number_number, checkedIds.size, WIDGET_MAX_ITEM - placedIds.size)
        }
        setTitle(title)
        binding.collapsingToolbar.title = title
        binding.selectAllCheckBox.isChecked = checkedIds.isNotEmpty() && (remaining() <= 0 || checkedIds.size == routines.size)
        binding.doneButton.isEnabled = checkedIds.isNotEmpty()
        adapter.notifyDataSetChanged()
    }

    private fun finishWithSelection() {
        val item = widgetItem.copy(routineIdList = ArrayList(placedIds + checkedIds))
        RoutineLog.info(TAG, "finishWithSelection - ${item.routineIdList}")
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SELECTED_ITEM, item))
        finish()
    }

    private inner class RoutineAdapter : RecyclerView.Adapter<RoutineViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineViewHolder =
            RoutineViewHolder(
                ViewholderGroupWidgetSelectRoutineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        override fun onBindViewHolder(holder: RoutineViewHolder, position: Int) {
            holder.bind(routines[position], position == routines.size - 1)
        }

        override fun getItemCount(): Int = routines.size
    }

    private inner class RoutineViewHolder(val itemBinding: ViewholderGroupWidgetSelectRoutineItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(routine: Routine, isLast: Boolean) {
            val context = itemBinding.root.context
            itemBinding.routineName.text = routine.name
            itemBinding.routineIcon.setImageDrawable(
                if (routine.icon == -1) context.getDrawable(RoutineIconMap.defaultIconRes)
                else RoutineWidgetRenderer.createBackground(context, routine)
            )
            itemBinding.routineIcon.clipToOutline = true
            itemBinding.routineIcon.foreground = context.getDrawable(
                if (checkedIds.contains(routine.id)) DrawableResources.routines_ic_selected
                else DrawableResources.ripple_background_borderless
            )
            itemBinding.itemDivider.visibility = if (isLast) View.GONE else View.VISIBLE
            itemBinding.root.setOnClickListener { toggle(routine) }
        }
    }

    companion object {
        private const val TAG = "GroupWidgetSelectActivity"
        private const val EXTRA_SELECTED_ITEM = "group_widget_item"
        private const val EXTRA_WIDGET_ID = "widget_id"

        // A group widget shows at most four routines
        private const val WIDGET_MAX_ITEM = 4
    }
}
