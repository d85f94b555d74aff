/*
 * Shows a popup anchored to the bottom of the screen for one special-access permission, named by
 * the PERMISSION_KEY extra, and sends the user to the matching system settings screen. onCreate
 * fills a table of supported permissions, looks up the requested one and stores it in
 * currentPermission, which every later method reads, so that lookup must run before any layout or
 * settings launch. If SpecialPermissionChecker reports the permission already granted, a
 * one-button confirm layout with an underlined link is shown; otherwise a two-button layout offers
 * settings or cancel. Missing or unsupported names end the activity at once.
 */
package com.samsung.android.app.routines.domainmodel.permission.specialaccess

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources2.ColorResources
import com.samsung.android.app.routines.resources2.LayoutIds
import com.samsung.android.app.routines.resources2.ResourceIds
import com.samsung.android.app.routines.resources2.StringRes
import java.util.HashMap

class RequestSpecialPermissionActivity : AppCompatActivity() {

    /**
     * Holds, per permission, the request and confirm popup texts, the settings intent action to
     * open, and whether that action needs this package's URI to reach a detail page.
     */
    data class PermissionInfo(
        val permission: String,
        val popupRequestContents: String,
        val popupConfirmContents: String,
        val settingIntent: String,
        val hasDetailPage: Boolean,
    )

    /**
     * Keyed by permission string and filled once in onCreate, so only the four entries added in
     * populatePermissionInfo are supported.
     */
    private val permissionInfoMap = HashMap<String, PermissionInfo>()
    /**
     * Set in onCreate only after a successful lookup; the layouts and click listeners read it, so
     * they must not run before that point.
     */
    private lateinit var currentPermission: PermissionInfo

    companion object {
        private const val TAG = "RequestSpecialPermissionActivity"
        /**
         * Extra key under which callers such as SpecialPermissionChecker.showPermissionDialog pass
         * the permission name.
         */
        const val PERMISSION_KEY = "permission"
    }

    /**
     * Builds its strings through getString, so it needs a ready Context and runs from onCreate
     * after super.onCreate. The phone and SMS entries format one shared description with the
     * permission's label, and both point to the app details screen with hasDetailPage true, so
     * launchAppSettings adds this package's URI.
     */
    private fun populatePermissionInfo() {
        permissionInfoMap[Manifest.permission.PACKAGE_USAGE_STATS] =
            PermissionInfo(
                Manifest.permission.PACKAGE_USAGE_STATS,
                getString(StringRes.special_permission_usage_tracking_description),
                getString(StringRes.special_permission_usage_tracking_confirm_description),
                Settings.ACTION_USAGE_ACCESS_SETTINGS,
                true
            )

        permissionInfoMap[Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE] =
            PermissionInfo(
                Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
                getString(StringRes.special_permission_notification_description),
                getString(StringRes.special_permission_notification_description),
                Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                false
            )

        permissionInfoMap[Manifest.permission.ANSWER_PHONE_CALLS] =
            PermissionInfo(
                Manifest.permission.ANSWER_PHONE_CALLS,
                getString(
                    StringRes.permission_snackbar_description,
                    getString(StringRes.permission_snackbar_phone)
                ),
                getString(
                    StringRes.permission_snackbar_description,
                    getString(StringRes.permission_snackbar_phone)
                ),
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                true
            )

        permissionInfoMap[Manifest.permission.SEND_SMS] =
            PermissionInfo(
                Manifest.permission.SEND_SMS,
                getString(
                    StringRes.permission_snackbar_description,
                    getString(StringRes.permissions_sms)
                ),
                getString(
                    StringRes.permission_snackbar_description,
                    getString(StringRes.permissions_sms)
                ),
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                true
            )
    }

    /**
     * Shared by both layouts: OK and cancel only close the popup, while the settings button opens
     * settings first and then closes it; other ids are ignored.
     */
    private val buttonClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val id = v.id
            if (id == ResourceIds.btn_cancel || id == ResourceIds.btn_ok) {
                finish()
            } else if (id == ResourceIds.btn_setting) {
                launchAppSettings()
                finish()
            }
        }
    }

    /**
     * Attached over the underlined part of the confirm text; it opens settings without finishing,
     * so the popup stays open behind settings.
     */
    private val linkClickListener: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            launchAppSettings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RoutineLog.debug(TAG, "onCreate")

        populatePermissionInfo()
        // An absent extra becomes an empty string, so one emptiness check covers both null and
        // empty names.
        val permissionName = intent.getStringExtra(PERMISSION_KEY) ?: ""

        if (TextUtils.isEmpty(permissionName)) {
            RoutineLog.error(TAG, "checkPermission missing")
            finish()
            return
        }

        val permissionInfo =
            permissionInfoMap[permissionName]
        if (permissionInfo == null) {
            RoutineLog.error(TAG, "not supported permission : $permissionName")
            finish()
            return
        }
        currentPermission = permissionInfo

        // The checker is built with this single permission, so its all-allowed answer refers to
        // this permission only.
        if (SpecialPermissionChecker(
                this,
                currentPermission.permission
            ).isAllPermissionsAllowed()
        ) {
            showOneButtonLayout()
        } else {
            showTwoButtonLayout()
        }
    }

    /**
     * Shows the permission pop up with settings and cancel buttons.
     */
    private fun showTwoButtonLayout() {
        setContentView(LayoutIds.permission_two_button_layout)
        window.setGravity(Gravity.BOTTOM)

        findViewById<TextView?>(ResourceIds.description)?.text =
            currentPermission.popupRequestContents

        findViewById<Button>(ResourceIds.btn_setting)?.setOnClickListener(buttonClickListener)
        findViewById<Button>(ResourceIds.btn_cancel)?.setOnClickListener(buttonClickListener)
    }

    private fun showOneButtonLayout() {
        setContentView(LayoutIds.permission_one_button_confirm_layout)
        window.setGravity(Gravity.BOTTOM)

        findViewById<TextView?>(ResourceIds.description)?.let {
            // Passes opening and closing underline and bold tags as format arguments; where the
            // string places them, Html.fromHtml yields an UnderlineSpan that setClickableSpanText
            // turns into the link.
            val confirmText = String.format(
                currentPermission.popupConfirmContents, "<u><b>", "</b></u>"
            )
            val confirmDescription = Html.fromHtml(confirmText)
            setClickableSpanText(
                it,
                confirmDescription,
                linkClickListener,
                getColor(ColorResources.hyperlink_color)
            )
        }

        findViewById<Button>(ResourceIds.btn_ok)?.let {
            it.setText(StringRes.ok)
            it.setOnClickListener(buttonClickListener)
        }
    }

    /**
     * Makes the first underlined range of text clickable with listener. Without any underline the
     * plain text is still shown but no link is added; empty text leaves the view untouched.
     */
    private fun setClickableSpanText(
        textView: TextView,
        text: CharSequence,
        listener: ClickableSpan,
        color: Int
    ) {
        if (text.isEmpty()) {
            return
        }
        val ssb = SpannableStringBuilder(text)

        val spanned: Array<UnderlineSpan>? =
            ssb.getSpans(0, text.length, UnderlineSpan::class.java)
        // Set now so the plain text appears even when no underline span exists.
        textView.text = ssb
        spanned?.takeIf { it.isNotEmpty() }?.let {
            // Reuses only the first underline span's start, end and flags; text with two
            // underlined ranges gets one link, over the first range.
            ssb.setSpan(
                listener,
                ssb.getSpanStart(spanned[0]),
                ssb.getSpanEnd(spanned[0]),
                ssb.getSpanFlags(spanned[0])
            )
            textView.text = ssb
            textView.setLinkTextColor(color)
            // Zero is a fully transparent color, so tapping the link draws no highlight
            // background.
            textView.highlightColor = 0
            // LinkMovementMethod routes touches on the text to the ClickableSpan; without it the
            // span would not react.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun launchAppSettings() {
        val intent = Intent(currentPermission.settingIntent)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        if (currentPermission.hasDetailPage) {
            // Detail-page actions such as ACTION_APPLICATION_DETAILS_SETTINGS need a package URI
            // naming this app to know which app's page to show.
            intent.data = Uri.fromParts("package", packageName, null)
        }
        // NEW_TASK with CLEAR_TASK starts settings in its own cleared task rather than on top of
        // this popup's task.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // If no activity handles the action, the error is only logged and the user stays on the
        // popup.
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            RoutineLog.error(TAG, "launchAppSettings: $exception")
        }
    }

}
