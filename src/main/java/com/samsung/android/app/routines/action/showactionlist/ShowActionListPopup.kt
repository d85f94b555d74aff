/*
 * Shows a heads-up popup that lets the user pick one of several actions while a routine waits.
 * handleIntent fills the routine name, the labels and the instance IDs from intent extras.
 * isInteractive accepts the popup only when all three are present. fillLayout loads each action
 * from the DAO, refreshes its label and hands the list to ShowActionListAdapter. Picking an item
 * stores its position on the action whose ID is getNotificationId() and broadcasts "execute next
 * actions"; Cancel broadcasts "end of execution", and both then dismiss. createPendingIntent
 * writes the same extras back so the popup can be rebuilt.
 */
package com.samsung.android.app.routines.action.showactionlist

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.actiondisplay.LabelParamUpdater
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.HeadUpNotification
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionService
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionType
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.ResourceIds
import com.samsung.android.app.routines.resources3.StringIds

class ShowActionListPopup(context: Context, actionInstanceId: Int, tag: String, stopSelf: () -> Unit) :
    HeadUpNotification(context, actionInstanceId, tag, stopSelf) {

    /**
     * These three fields are empty until handleIntent fills them. fillLayout, isInteractive and
     * createPendingIntent all read them, so handleIntent has to run first.
     */
    private var routineName: String = ""
    private var actionLabels: List<String> = listOf()
    private var actionInstanceIds: List<Int> = listOf()

    /**
     * IDs that the DAO cannot resolve are skipped, so row positions follow only the actions that
     * were found. For example, IDs [4, 7, 9] with 7 missing give two rows, and tapping the second
     * row reports position 1 for action 9. Each label is refreshed before the action is shown.
     */
    private fun loadActions(context: Context): List<RoutineAction> {
        val actions: MutableList<RoutineAction> = mutableListOf()
        for (id in actionInstanceIds) {
            DaoProvider.getActionDao().getAction(context, id)?.let {
                LabelParamUpdater.updateActionLabel(context, it)
                actions.add(it)
            }
        }
        return actions
    }

    /**
     * The position is written with setExtraIntFirst on the action loaded for getNotificationId().
     * If that instance has an extraString, it is saved as the action's name. If the action cannot
     * be loaded, nothing is stored, but the continue broadcast is still sent with isEndOfExecution
     * set to false.
     */
    private fun handleSelectedItem(position: Int) {
        RoutineLog.info(TAG, "handleSelectedItem: $position")
        val actionDao = DaoProvider.getActionDao()
        val action = actionDao.getAction(getContext(), getNotificationId())
        action?.instance?.setExtraIntFirst(position)
        action?.instance?.extraString?.let {
            actionDao.updateActionName(getContext(), getNotificationId(), it)
        }
        sendContinueBroadcast(getContext(), false, getTag(), getNotificationId())
    }

    override fun updateContent() {
        // Passes routineName and two fixed strings from resources, so only the routine name
        // changes between popups.
        showNotification(routineName, getContext().getString(StringIds.show_action_list_label), getContext().getString(StringIds.show_action_list_popup_description))
    }

    /**
     * Missing extras leave empty values, which isInteractive then rejects.
     */
    override fun handleIntent(intent: Intent) {
        routineName = intent.getStringExtra("parameter_key_routine_name") ?: ""
        actionLabels = intent.getStringArrayListExtra("parameter_key_action_labels")?.toList() ?: listOf()
        actionInstanceIds = intent.getIntegerArrayListExtra("parameter_key_action_instance_ids")?.toList() ?: listOf()
        RoutineLog.info(TAG, "loadExtraDataFromIntent: $routineName")
    }

    /**
     * Because a root is passed, inflate attaches the layout to root and returns root. The lookups
     * below therefore search the whole of root.
     */
    override fun fillLayout(root: ViewGroup, context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(Layout.view_show_action_list_popup, root)
        view.findViewById<TextView>(ResourceIds.routine_name_text_view).text = routineName
        view.findViewById<TextView>(ResourceIds.description_text_view).text =
            context.getString(StringIds.show_action_list_popup_description)
        view.findViewById<TextView>(ResourceIds.cancel_button).setOnClickListener {
            // Cancel reports the end of execution before the popup is dismissed.
            sendContinueBroadcast(context, true, getTag(), getNotificationId())
            dismiss(1, false, true)
        }
        view.findViewById<ListView>(ResourceIds.item_list_view).apply {
            // The DAO reads in loadActions run every time fillLayout is called, on the calling
            // thread. The callback stores the choice first and only then dismisses the popup.
            adapter = ShowActionListAdapter(context, loadActions(context)) { position ->
                handleSelectedItem(position)
                dismiss(1, false, true)
            }
        }
    }

    override fun onDestroy() {
    }

    override fun isInteractive(): Boolean {
        // isNotBlank also rejects a name made only of whitespace. The labels are never displayed;
        // they are only checked here and passed on in createPendingIntent.
        return routineName.isNotBlank() && actionLabels.isNotEmpty() && actionInstanceIds.isNotEmpty()
    }

    /**
     * Writes the same extra keys that handleIntent reads, so the popup can be rebuilt
     * from the notification.
     */
    override fun createPendingIntent(tag: String, actionInstanceId: Int, routineName: String, description: String): PendingIntent {
        // routineName here is the parameter, which shadows the field. The extras carry the field's
        // IDs and labels so handleIntent can read them again.
        val intent = Intent(getContext(), UserInteractionService::class.java).apply {
            putExtra("start_user_interaction_service", true)
            putExtra("parameter_key_routine_name", routineName)
            putExtra("parameter_key_action_instance_ids", actionInstanceIds.toArrayList())
            putExtra("parameter_key_action_labels", actionLabels.toArrayList())
            putExtra("from_notification", true)
            putExtra("action_instance_id", actionInstanceId)
            putExtra("tag", tag)
            putExtra("user_interaction_type", UserInteractionType.SHOW_ACTION_LIST.key)
        }
       // Using actionInstanceId as the request code gives each action its own PendingIntent.
       // FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same ID, and
       // FLAG_IMMUTABLE stops the sender from changing them.
       return PendingIntent.getService(getContext(), actionInstanceId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private companion object {
        private const val TAG = "ShowActionListNotification"
    }

    /** Asks the receiver to either end the execution or run the next actions. */
    private fun sendContinueBroadcast(context: Context, isEndOfExecution: Boolean, tag: String, actionInstanceId: Int) {
        RoutineLog.info(TAG, "continueNextActions")
        val intent = Intent().apply {
            setClass(context, SepUnionReceiver::class.java)
            // The flag chooses which of the two actions SepUnionReceiver gets: true ends
            // execution, false runs the next actions.
            if (isEndOfExecution) {
                action = "com.samsung.android.app.routines.preload.HOLDING_ACTION_END_OF_EXECUTION"
            } else {
                action = "com.samsung.android.app.routines.preload.HOLDING_ACTION_EXECUTE_NEXT_ACTIONS"
            }
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("tag", tag)
            // The receiver learns which waiting action this is from the tag and action_instance_id
            // extras.
            putExtra("action_instance_id", actionInstanceId)
        }
        context.sendBroadcast(intent)
    }
}
