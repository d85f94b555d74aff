/*
 * An activity that shows a dialog where the user enters notification keywords and picks apps, then
 * returns them as a result. onCreate checks notification listener access, binds the layout, and
 * shows an AlertDialog. It then wires the keyword list and edit field, and restores any earlier
 * "keywords%appInfo" parameter. The keywords list, hasSelection and conditionInfos are shared
 * state: Done is enabled only while keywords is non-empty and hasSelection is true. On Done,
 * buildKeywordResult packs label and parameters into the activity result, and any dismissal of the
 * dialog finishes the activity.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.baseutils.log.RoutineLog as Logger
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.core.launcher.RoutineLauncher
import com.samsung.android.app.routines.datamodel.data.ConditionInstance
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialAccessPermission
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadActivity
import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.SepPreloadLaunchAppSettingActivity
import com.samsung.android.app.routines.preloadproviders.common.keyword.KeywordAdapter

class SepPreloadNotificationIncKeywordSettingActivity : PreloadActivity() {

    private var routineCondition: RoutineCondition? = null
    private var resultIntent: Intent? = null
    private lateinit var alertDialog: AlertDialog
    private var binding: NotificationKeywordBinding? = null
    /**
     * Becomes true once app info is restored from the intent or the app selection screen returns
     * RESULT_OK, and stays true afterwards.
     */
    private var hasSelection = false
    /**
     * The adapter is created on first access through KeywordAdapterFactory; keywordAdapter just
     * forwards to it.
     */
    private val keywordAdapterHolder by lazy(KeywordAdapterFactory)
    private val keywordAdapter: KeywordAdapter
        get() = keywordAdapterHolder
    /**
     * Reassigned from keywordAdapter.getItems() before it is read in several places, so removals
     * made inside the adapter are seen here.
     */
    private var keywords = mutableListOf<String>()

    /**
     * Keyed by EXTRA_KEY_KEYWORD and EXTRA_KEY_LTEM_APPS; the app entry supplies the text after
     * "%" in the result parameter.
     */
    private val conditionInfos = mutableMapOf<String, ConditionInfo>()


    private val adapterObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            // New keywords are inserted at index 0, so scrolling to the top shows the one just
            // added.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding?.recyclerView?.scrollToPosition(0)
                super.onItemRangeInserted(positionStart, itemCount)
            }

            // Removal happens inside the adapter, so the local list is resynced and Done is
            // re-evaluated; removing the last keyword disables it.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                keywords = keywordAdapter.getItems()
                updatePositiveButton()
                super.onItemRangeRemoved(positionStart, itemCount)
            }
        }

    /**
     * Must run after alertDialog has been created and shown, because updatePositiveButton reads
     * the dialog's positive button.
     */
    private fun setupViews() {
        keywordAdapter.registerAdapterDataObserver(adapterObserver)

        binding?.apply {
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(this@SepPreloadNotificationIncKeywordSettingActivity)
                setHasFixedSize(true)
                adapter = keywordAdapter
                keywordAdapter.setItems(keywords)
            }

            addKeywordLayout?.apply {
                setOnClickListener {
                    launchAppSelection()
                }
            }
        }
        updatePositiveButton()

        val keywordView = binding?.keywordView
        keywordView?.findViewById<TextInputLayout>(R.id.keyword_layout)?.apply {
            isCounterEnabled = true
            counterMaxLength = 20
        }

        val editText = keywordView?.findViewById<EditText>(R.id.keyword_edit_text)
        editText?.setHint(getString(R.string.enter_keyword))

        val addDeleteKeywordIcon = keywordView?.findViewById<ImageView>(R.id.add_delete_keyword_icon)
        // Starts disabled and dimmed because the edit field starts empty.
        addDeleteKeywordIcon?.apply {
            isEnabled = false
            alpha = 0.4f
        }
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimmed, so whitespace-only input keeps the add icon disabled.
                val content = s.toString().trim()

                if (content.isNotBlank()) {
                    addDeleteKeywordIcon?.isEnabled = true
                    addDeleteKeywordIcon?.alpha = 1f
                } else {
                    addDeleteKeywordIcon?.isEnabled = false
                    addDeleteKeywordIcon?.alpha = 0.4f
                }
                updatePositiveButton()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        addDeleteKeywordIcon?.setOnClickListener { v ->
            val i = editText?.text.toString()
            // Caps the list at 50 entries; the 51st add only shows a toast.
            if (keywords.size == 50) {
                Toast.makeText(v.context, getString(R.string.cannot_add_more_than_message, 50), Toast.LENGTH_SHORT).show()
            } else {
                // Duplicates are matched ignoring case, so "Sale" is rejected when "sale" already
                // exists.
                if (isNewKeyword(i)) {
                    keywords.add(0, i)
                    keywordAdapter.setItems(keywords)
                    updatePositiveButton()
                    editText?.setText("")
                } else {
                    Toast.makeText(v.context, getString(R.string.already_exists_message), Toast.LENGTH_SHORT).show()
                }
            }
        }
        editText?.requestFocus()
    }

    // intentParams has the form "keyword1;keyword2;...%appInfo"
    private fun applyIntentParams(intentParams: String) {
        // For "a;b%xyz", index 0 "a;b" yields keywords "a" and "b", and index 1 "xyz" is the app
        // info.
        val keywordAndAppInfo = intentParams.split("%")
        val appInfo = keywordAndAppInfo[1]

        val label = SepPreloadLaunchAppSettingActivity.buildAppLabelSummary(this, appInfo)
        binding?.summaryText?.apply {
            setText(label)
            setTextColor(resources.getColor(R.color.add_item_secondary_text_color, null))
        }
        // Set without checking appInfo, so a restored parameter counts as a selection and Done
        // enables as soon as keywords exist.
        hasSelection = true
        resultIntent = Intent()
        // Kept so that launchAppSelection can replay the previous app choice onto the open-app
        // condition.
        resultIntent?.putExtra(EXTRA_INSTANCE_INTENT_PARAM, appInfo)

        if (appInfo.isNotEmpty()) {
            conditionInfos[EXTRA_KEY_LTEM_APPS] = ConditionInfo("", appInfo)
        }
        keywords.addAll(keywordAndAppInfo[0].split(";"))
        keywordAdapter.setItems(keywords)
        updatePositiveButton()
    }

    private fun isNewKeyword(text: String): Boolean {
        // Refreshes from the adapter first, so keywords deleted in the list no longer count as
        // duplicates.
        keywords = keywordAdapter.getItems()

        keywords.forEach {
            if (text.isBlank() || text.equals(it, true))
                return false
        }
        return true
    }

    private fun launchAppSelection() {
        // Fetches the open-app condition from this package on every click; if the DAO returns
        // null, nothing is launched.
        routineCondition = DaoProvider.getConditionDao().getCondition(this.applicationContext, packageName, CONDITION_OPEN_APP_PKG)
        resultIntent?.let {
            applyIntentToCondition(routineCondition, it)
        }
        routineCondition?.apply {
            // The type id is overridden before launch, and the result comes back through
            // onActivityResult with REQUEST_CODE.
            typeId = "notification_with_keyword"
            RoutineLauncher.launchForResult(this@SepPreloadNotificationIncKeywordSettingActivity, this, REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled selection leaves the previous app choice and summary untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE) {
            data?.let { resultIntent ->
                apply {
                    // Stored so that the next launchAppSelection opens with this choice already
                    // applied.
                    this.resultIntent = resultIntent
                    applyIntentToCondition(routineCondition, resultIntent)

                    val label = resultIntent.getStringExtra(CONDITION_LABEL_PARAM)
                    binding?.summaryText?.apply {
                        setText(label)
                        setTextColor(resources.getColor(R.color.add_item_secondary_text_color, null))
                    }
                    hasSelection = true
                    updatePositiveButton()
                }
            }
        }
    }

    private fun checkNotificationAccess() {
        SpecialAccessPermission(this, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE").apply {
            // Without notification listener access, the request screen is opened and this activity
            // is finished.
            if (!isGranted()) {
                request(requestIntent)
                finish()
            }
        }
    }

    /**
     * The label depends on the keyword count: one or two keywords are named directly. With three
     * or more, the first two are named plus the rest as a quantity. For example, five keywords a
     * to e give a, b and 3. With zero keywords the label stays null and no keyword entry is
     * stored.
     */
    private fun buildKeywordResult() {

        keywords = keywordAdapter.getItems()
        val keywordSize = keywords.size

        var label: String? = null
        when (keywordSize) {
            1 -> {
                label = getString(R.string.selected_one_item_noti_keyword,
                    keywords[0])
            }
            2 -> {
                label = getString(R.string.selected_two_items_noti_keyword,
                    keywords[0], keywords[1])
            }
            3 -> {
                label = resources.getQuantityString(R.plurals.plurals_selected_noti_keyword,
                    keywordSize - 2, keywords[0], keywords[1], keywordSize - 2)
            }
            else -> {
                if (keywordSize > 3) {
                    label = resources.getQuantityString(R.plurals.plurals_selected_noti_keyword,
                        keywordSize - 2, keywords[0], keywords[1], keywordSize - 2)
                }
            }
        }

        // Joins keywords with ";" and no trailing separator; for example, ["a","b"] gives "a;b".
        val stringBuilder = StringBuilder().apply {
            for (idx in 0 until keywordSize) {
                append(keywords[idx])
                if (idx != keywordSize - 1) {
                    append(";")
                }
            }
        }

        label?.let {
                conditionInfos[EXTRA_KEY_KEYWORD] =
                    ConditionInfo(it, stringBuilder.toString())
        }

        // Appends "%" and the app parameter, or nothing after "%" when no app is recorded, giving
        // the same format applyIntentParams splits.
        val intentParam = stringBuilder.append("%")
            .append(conditionInfos[EXTRA_KEY_LTEM_APPS]?.getIntentParam() ?: "")
            .toString()
        // Only sets the result; the dialog dismissal that follows in ConfirmClickListener is what
        // finishes the activity.
        setResultExtras(label, intentParam)
    }

    private fun setResultExtras(label: String?, intentParam: String) {
        Intent().run {
            putExtra(EXTRA_CONDITION_TYPE, CONDITION_TYPE_KEYWORD)
            putExtra(CONDITION_LABEL_PARAM, label)
            putExtra(EXTRA_INSTANCE_INTENT_PARAM, intentParam)
            setResult(Activity.RESULT_OK, this)
        }
    }

    private fun updatePositiveButton() {
        // getButton needs a dialog that has been shown, which onCreate ensures before setupViews
        // runs.
        val positiveBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveBtn.isEnabled = !keywords.isEmpty() && hasSelection
    }

    private fun applyIntentToCondition(condition: RoutineCondition?, intent: Intent) {
        if (condition == null) {
            return
        }
        val conditionExtras: ConditionInstance? = condition.instance
        // Conditions without an instance get a fresh one, which is assigned back below.
        val extras: ConditionInstance = conditionExtras ?: ConditionInstance()
        val label = intent.getStringExtra(CONDITION_LABEL_PARAM)
        val intentParam = intent.getStringExtra(EXTRA_INSTANCE_INTENT_PARAM)

        // The app entry is recorded only when both label and parameter are present, but the
        // instance below is updated either way.
        if (!intentParam.isNullOrEmpty() && !label.isNullOrEmpty()) {
            conditionInfos[EXTRA_KEY_LTEM_APPS] = ConditionInfo(label, intentParam)
        }

        extras.updateParams(label, intentParam)
        // Falls back to -1 when the intent carries no negative flag.
        extras.setNegative(intent.getIntExtra(IS_NEGATIVE, -1))
        condition.instance = extras
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view is bound.
        checkNotificationAccess()

        val binding = DataBindingUtil.bind<NotificationKeywordBinding>(
            LayoutInflater.from(this).inflate(
                R.layout.configuration_notification_include_keyword, null
            )
        )

        if (binding == null) {
            Logger.log(LOG_TAG, "failed to bind")
            finish()
        } else {
            this.binding = binding
            // Dismissal by Done, Cancel or back all reach setOnDismissListener, which finishes the
            // activity.
            alertDialog = AlertDialog.Builder(this).apply {
                setTitle(R.string.receive_notification_with_keyword)
                setView(binding.root)
                setPositiveButton(R.string.done, ConfirmClickListener(binding, this@SepPreloadNotificationIncKeywordSettingActivity))
                setNegativeButton(R.string.cancel, DismissClickListener)
                setOnDismissListener { finish() }
            }.create().also { it.show() }

            // setupViews runs after the dialog is shown so the positive button exists. Restored
            // parameters are applied after the adapter is wired, so they appear in the list.
            binding.let {
                setupViews()

                intent.getStringExtra(EXTRA_INSTANCE_INTENT_PARAM)?.let {
                    applyIntentParams(it)
                }
            }
        }
    }

    override fun onDestroy() {
        // The observer is registered only in setupViews, which runs only when binding succeeded.
        if (binding != null) {
            keywordAdapter.unregisterAdapterDataObserver(adapterObserver)
        }
        if (::alertDialog.isInitialized && alertDialog.isShowing) {
            // The dismiss listener is cleared so that dismissing here does not call finish again
            // during destruction.
            alertDialog.setOnDismissListener(null)
            alertDialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Hides the keyboard, builds the result, then dismisses the dialog, which finishes the
     * activity.
     */
    private class ConfirmClickListener(
        private val binding: NotificationKeywordBinding,
        private val activity: SepPreloadNotificationIncKeywordSettingActivity
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            CommonUiUtils.hideSoftInput(activity.applicationContext, binding.root)

            activity.buildKeywordResult()
            dialog.dismiss()
        }
    }

    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * A function object used as the lazy initializer for the adapter.
     */
    private object KeywordAdapterFactory : () -> KeywordAdapter {
        override fun invoke(): KeywordAdapter {
            return KeywordAdapter()
        }
    }

    /**
     * Holds a label and an intent parameter; two instances are equal when both strings match.
     */
    class ConditionInfo(private val instanceLabelParam: String, private val instanceIntentParam: String) {

        fun getIntentParam(): String = instanceIntentParam

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConditionInfo) return false

            if (instanceLabelParam != other.instanceLabelParam) return false
            if (instanceIntentParam != other.instanceIntentParam) return false

            return true
        }

        override fun hashCode(): Int {
            var result = instanceLabelParam.hashCode()
            // Combines both field hashes with the usual multiplier of 31, consistent with equals.
            result = 31 * result + instanceIntentParam.hashCode()
            return result
        }

        override fun toString(): String {
            return "ConditionInfo(instanceLabelParam=$instanceLabelParam, instanceIntentParam=$instanceIntentParam)"
        }
    }

    companion object {
        private const val LOG_TAG = "SepPreloadNotificationKeywordSettingActivity"
        private const val IS_NEGATIVE = "is_negative"
        private const val EXTRA_CONDITION_TYPE = "class_type"
        private const val EXTRA_KEY_KEYWORD = "added_keywords"
        private const val EXTRA_KEY_LTEM_APPS = "selected_apps"
        private const val EXTRA_INSTANCE_INTENT_PARAM = "intent_params"
        /**
         * Sent as the EXTRA_CONDITION_TYPE value in every result intent.
         */
        private const val CONDITION_TYPE_KEYWORD = 2

        private const val CONDITION_OPEN_APP_PKG = "launch_app"
        private const val CONDITION_LABEL_PARAM = "label_params"
        /**
         * Passed to launchForResult and matched in onActivityResult.
         */
        private const val REQUEST_CODE = 100
    }
}
