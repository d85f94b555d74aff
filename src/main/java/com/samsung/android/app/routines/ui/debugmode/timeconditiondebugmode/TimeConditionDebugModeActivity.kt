/*
 * Builds a debug screen that lists what time conditions depend on. It first shows the current
 * time, the device location, and sunrise and sunset times for yesterday, today and tomorrow. After
 * that it shows one entry per stored "time" and "specific_time" condition. onCreate sets the
 * layout and calls setupViews, which rebuilds the list and syncs a radio group with the
 * "time_condition_alarm_type" preference. The action button reruns setupViews to refresh
 * everything.
 */
package com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.samsung.android.app.routines.resources.time.SunriseSunsetUtil
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.preload.PreloadFactoryHolder
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineDao
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode.databinding.TimeConditionDebugModeBinding
import java.io.IOException

class TimeConditionDebugModeActivity : AppCompatActivity() {

    private lateinit var binding: TimeConditionDebugModeBinding

    /**
     * Both are fetched when the activity is constructed, before onCreate. Conditions and routine
     * names are read through them.
     */
    private val routineRepository: RoutineDao = DaoProvider.getRoutineDao()
    private val conditionRepository: RoutineConditionDao = DaoProvider.getConditionDao()

    private fun setupViews() {
        // setup adapter
        binding.recyclerView.adapter = TimeConditionDebugAdapter().apply {
            // A new adapter is made and filled in full on each call, so a refresh replaces the old
            // list instead of updating it.
            setItems(buildItems(applicationContext))
        }

        // setup radio button
        when (Pref.getSharedPrefsData(applicationContext, "time_condition_alarm_type")) {
            "setExact" -> R.id.alarm_type_setExact
            "setExactAndAllowWhileIdle" -> R.id.alarm_type_setExactAndAllowWhileIdle
            else -> R.id.alarm_type_setAlarmClock
        }.apply {
            // The when above maps the stored value to a radio id. Any value other than "setExact"
            // or "setExactAndAllowWhileIdle", including no stored value, selects setAlarmClock.
            binding.radioGroup.check(this)
        }

        // Each choice stores its string under the same key the when reads, so the selection is
        // restored the next time the screen opens.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.alarm_type_setExact -> {
                    Pref.putSharedPrefsData(
                        applicationContext,
                        "time_condition_alarm_type",
                        "setExact"
                    )
                }
                R.id.alarm_type_setExactAndAllowWhileIdle -> {
                    Pref.putSharedPrefsData(
                        applicationContext,
                        "time_condition_alarm_type",
                        "setExactAndAllowWhileIdle"
                    )
                }
                R.id.alarm_type_setAlarmClock -> {
                    Pref.putSharedPrefsData(
                        applicationContext,
                        "time_condition_alarm_type",
                        "setAlarmClock"
                    )
                }
            }
        }
    }

    /**
     * Returns a readable place name or a short reason string. Either fine or coarse permission is
     * enough. The network provider's last fix is tried first, and GPS is tried only if that is
     * null. Only the first address line of the first geocoder result is used.
     */
    private fun getLocationName(context: Context): String {
        return when {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {

                // get location
                val locationManager: LocationManager? =
                    context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                val location: Location? = locationManager?.getLastKnownLocation(
                    LocationManager.NETWORK_PROVIDER
                ) ?: locationManager?.getLastKnownLocation(
                    LocationManager.GPS_PROVIDER
                )

                if (location != null) {
                    // if location is found, return the address name
                    val geocoder = Geocoder(context)
                    // A geocoder IOException becomes null, and so does an empty result list
                    // through firstOrNull. Either way the text falls back to "no address found".
                    val address = try {
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                    } catch (e: IOException) {
                        null
                    }
                    address?.getAddressLine(0) ?: "no address found"
                } else {
                    "no last known location"
                }
            }
            else -> {
                "no permission"
            }
        }
    }

    /**
     * Three Calendars start from now and are shifted by -1, 0 and +1 days, and each one gives a
     * sunrise and sunset pair. For example, if now is the 10th, the three lines are for the 9th,
     * the 10th and the 11th.
     */
    private fun buildBasicInfo(context: Context) = TimeConditionDebugItem(
        title = "Basic information",
        description = Calendar.getInstance().apply {
            add(Calendar.DATE, -1)
        }.let { yesterday ->
            Calendar.getInstance().let { today ->
                Calendar.getInstance().apply {
                    add(Calendar.DATE, 1)
                }.let { tomorrow ->
                    "- time & location${'\n'}" +
                            formatTime(today.timeInMillis) + "${'\n'}" +
                            getLocationName(context) + "${'\n'}${'\n'}" +

                            "- sunrise & sunset time${'\n'}" +
                            (SunriseSunsetUtil.getSunriseTime(context, yesterday).toString() + ", " + SunriseSunsetUtil.getSunsetTime(
                                context,
                                yesterday
                            ) + " (yesterday)") + "${'\n'}" +
                            (SunriseSunsetUtil.getSunriseTime(context, today).toString() + ", " + SunriseSunsetUtil.getSunsetTime(
                                context,
                                today
                            ) + " (today)") + "${'\n'}" +
                            (SunriseSunsetUtil.getSunriseTime(context, tomorrow).toString() + ", " + SunriseSunsetUtil.getSunsetTime(
                                context,
                                tomorrow
                            ) + " (tomorrow)")
                }
            }
        }
    )

    /**
     * If getQuery returns null, the label line is printed as "null". A missing instance likewise
     * prints "null" for the param.
     */
    private fun buildConditionInfo(context: Context, condition: RoutineCondition) =
        "- label${'\n'}${
            PreloadFactoryHolder.getFactory().getQuery(condition.tag)
                ?.getLabelParams(context, condition.tag, condition.instance?.param, false)
        }${'\n'}${'\n'}" +
                "- param${'\n'}${condition.instance?.param}"

    private fun buildConditionItem(context: Context, condition: RoutineCondition) =
        TimeConditionDebugItem(
            title = buildConditionTitle(context, condition),
            description = buildConditionInfo(context, condition)
        )

    /**
     * The basic-information item always comes first. Then come all "time" conditions and then all
     * "specific_time" conditions, each group in repository order.
     */
    private fun buildItems(context: Context) = mutableListOf<TimeConditionDebugItem>().apply {
        add(buildBasicInfo(context))
        conditionRepository.getConditions(
            context,
            "com.samsung.android.app.routines",
            "time"
        ).map {
            buildConditionItem(context, it)
        }.also {
            addAll(it)
        }
        conditionRepository.getConditions(
            context,
            "com.samsung.android.app.routines",
            "specific_time"
        ).map {
            buildConditionItem(context, it)
        }.also {
            addAll(it)
        }
    }

    /**
     * Formats with the default date-time style. A null argument yields the text "null".
     */
    private fun formatTime(timeMilli: Long?): String {
        return timeMilli?.let {
            SimpleDateFormat.getDateTimeInstance().format(Calendar.getInstance().apply {
                timeInMillis = it
            })
        } ?: "null"
    }

    /**
     * Produces "[tagWithInstanceId] in routineName". If there is no instance or no matching
     * routine, the name part is empty.
     */
    private fun buildConditionTitle(context: Context, condition: RoutineCondition) = "[${
        "${condition.tagWithInstanceId}]"} in ${
        condition.instance?.let { conditionData ->
            routineRepository.getRoutineByRowId(context, conditionData.routineId)?.name
        }.orEmpty()
    }"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews uses binding, so the content view must be set first.
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_time_condition_debug_mode)
        setupViews()

        // setup button
        binding.actionButton.setOnClickListener {
            // Reloads the time, location and repository data from scratch.
            setupViews()
        }
    }
}
