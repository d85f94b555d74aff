/*
 * Shows a heads-up confirmation card with a title, a message and cancel and OK buttons, and turns
 * the user's choice into a broadcast to SepUnionReceiver. handleIntent stores the title and
 * message from an incoming intent. updateContent and fillLayout then render them, and bindViews
 * copies the stored strings into the views that fillLayout found. createPendingIntent builds an
 * intent back to UserInteractionService that carries the same title, message, tag and instance id.
 * Each button sends its broadcast first and dismisses the card afterwards.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.confirmation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.HeadUpNotification
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionService
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionType
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.ResourceIds
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.platform.SemApiWrapper

class ConfirmationNotification(
        context: Context,
        instanceId: Int,
        tag: String,
        stopSelf: () -> Unit
) : HeadUpNotification(context, instanceId, tag, stopSelf) {
    /**
     * Both strings start empty and are set only by handleIntent, so isInteractive stays false
     * until that has run with non-blank values.
     */
    private var title = ""
    private var message = ""
    /**
     * Set by fillLayout from the inflated layout and read by bindViews.
     */
    private var titleView: TextView? = null
    private var messageView: TextView? = null

    override fun createPendingIntent(
            tag: String,
            instanceId: Int,
            title: String,
            message: String
    ): PendingIntent {
        // The extras mirror what handleIntent reads back: parameter_key_title and
        // parameter_key_message carry the text, tag and action_instance_id name the held action,
        // and from_notification and the CONFIRMATION key mark where the request came from and
        // which interaction type it is.
        val intent = Intent(getContext(), UserInteractionService::class.java)
        intent.putExtra("start_user_interaction_service", true)
        intent.putExtra("parameter_key_message", message)
        intent.putExtra("parameter_key_title", title)
        intent.putExtra("tag", tag)
        intent.putExtra("action_instance_id", instanceId)
        intent.putExtra("from_notification", true)
        intent.putExtra("user_interaction_type", UserInteractionType.CONFIRMATION.key)
        // instanceId doubles as the request code, so each action instance gets its own
        // PendingIntent; FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same
        // code instead of keeping old text.
        return PendingIntent.getService(getContext(), instanceId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun updateContent() {
        // The notification shows the stored title, a fixed confirmation action label and the
        // stored message.
        val actionText = getContext().getString(StringIds.confirmation_action_label)
        showNotification(title, actionText, message)
    }

    override fun handleIntent(intent: Intent) {
        title = intent.getStringExtra("parameter_key_title").orEmpty()
        // A missing extra becomes an empty string, not null.
        message = intent.getStringExtra("parameter_key_message").orEmpty()
    }

    /**
     * endOfExecution picks the broadcast action: true (Cancel) sends the end-of-execution action,
     * false (OK) sends the execute-next-actions action; tag and instanceId travel under the same
     * extra keys that createPendingIntent uses.
     */
    private fun continueNextActions(
            context: Context,
            endOfExecution: Boolean,
            tag: String,
            instanceId: Int
    ) {
        RoutineLog.info("ConfirmationNotification", "continueNextActions")
        val actionIntent = Intent().apply {
            setClass(context, SepUnionReceiver::class.java)
            action = if (endOfExecution)
                "com.samsung.android.app.routines.preload.HOLDING_ACTION_END_OF_EXECUTION"
            else
                "com.samsung.android.app.routines.preload.HOLDING_ACTION_EXECUTE_NEXT_ACTIONS"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("tag", tag)
            putExtra("action_instance_id", instanceId)
        }
        context.sendBroadcast(actionIntent)
    }

    override fun fillLayout(root: ViewGroup, context: Context) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                Layout.confirmation_action_hun_layout, root).apply {
            // With a root passed, inflate returns the root itself, so the lookups search the whole
            // card; the text views are kept for bindViews.
            titleView = findViewById(ResourceIds.title)
            messageView = findViewById(ResourceIds.message_content)
            val popupCancelButton = findViewById<Button>(ResourceIds.popup_cancelBtn)
            val popupConfirmButton = findViewById<Button>(ResourceIds.popup_confirmBtn)
            popupCancelButton.run {
                SemApiWrapper.setTextViewButtonShape(this, true)
                contentDescription =
                        resources.getString(StringIds.cancel) + " " + resources.getString(StringIds.button)
                // Cancel sends the end-of-execution broadcast, using getNotificationId() as the
                // action instance id, and only then dismisses the card.
                setOnClickListener {
                    this@ConfirmationNotification.continueNextActions(
                            context,
                            true,
                            this@ConfirmationNotification.getTag(),
                            this@ConfirmationNotification.getNotificationId()
                    )
                    this@ConfirmationNotification.dismiss(
                            1,
                            false,
                            true
                    )
                }
            }
            popupConfirmButton.run {
                SemApiWrapper.setTextViewButtonShape(this, true)
                contentDescription =
                        resources.getString(StringIds.ok) + " " + resources.getString(StringIds.button)
                // OK differs from Cancel only in passing false, which sends the
                // execute-next-actions broadcast before dismissing.
                setOnClickListener {
                    this@ConfirmationNotification.continueNextActions(
                            context,
                            false,
                            this@ConfirmationNotification.getTag(),
                            this@ConfirmationNotification.getNotificationId()
                    )
                    this@ConfirmationNotification.dismiss(
                            1,
                            false,
                            true
                    )
                }
            }
        }
        // Runs after both views are found, so the current title and message appear on the freshly
        // inflated card.
        bindViews()
    }

    /**
     * Whitespace counts as blank: a title "Confirm" with a message of only spaces gives false.
     */
    override fun isInteractive() = title.isNotBlank() && message.isNotBlank()

    override fun onDestroy() {
    }

    private fun bindViews() {
        // The views are null until fillLayout has run, so binding before that does nothing.
        titleView?.text = title
        messageView?.text = message
    }
}
