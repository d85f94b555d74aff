/*
 * Holds a Wi-Fi condition's decision direction and its AP list, converts it to and from saved
 * params, and builds its label. The secondary constructor starts from direction -1 and an empty
 * list, then parseParam reads either Gson JSON or a plain text form. toJsonString writes the JSON
 * form, describe picks a label from the direction and the list size, and equals and hashCode
 * compare both fields.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.task.NumberUtils
import com.samsung.android.app.routines.resources3.R
import com.google.gson.JsonSyntaxException

class SpecificWifiNetworkValue(
    @SerializedName("decision_direction")
    private var decisionDirection: Int,
    apValueList: MutableList<ApValue>
) {
    @SerializedName("ap_list")
    var apValueList: MutableList<ApValue> = apValueList
        private set

    constructor(
        context: Context?,
        param: String
    ) : this(-1, ArrayList()) {
        parseParam(context, param)
    }

    fun parseParam(context: Context?, paramString: String) {
        try {
            val parsed = Gson().fromJson(paramString, SpecificWifiNetworkValue::class.java)
            // Gson returns null for empty input, which then falls through to the plain text
            // parsing below, as a syntax error also does.
            if (parsed != null) {
                decisionDirection = parsed.decisionDirection
                apValueList = parsed.apValueList
                return
            }
        } catch (e: JsonSyntaxException) {
            RoutineLog.info("SpecificWifiValue", "Gson parse error")
        }

        // Plain text form: "<direction>%<ssid>;<bssid>;<bssid>..."
        val params = paramString.split("%".toRegex())
        var apInfo: String
        // Example: "1%Home;aa;bb" gives direction 1 and apInfo "Home;aa;bb", while "Home" with no
        // separator keeps the whole string as apInfo and gets direction -1.
        if (params.size < 2) {
            apInfo = params[0]
            decisionDirection = -1
        } else {
            apInfo = params[1]
            decisionDirection =
                NumberUtils.parseInteger(params[0], -1)
        }
        // The limit of 2 keeps all BSSIDs together in the second part, so "Home;aa;bb" gives SSID
        // Home with BSSIDs aa and bb, and "Home" gives an empty BSSID list.
        val ssidAndBssids = apInfo.split(
            ";".toRegex(),
            limit = 2
        )
        var ssid: String = ""
        var bssids: List<String> = emptyList()
        if (ssidAndBssids.isNotEmpty()) {
            ssid = ssidAndBssids[0]
        }
        if (ssidAndBssids.size > 1) {
            bssids = ssidAndBssids[1].split(";".toRegex())
        }
        // Appends rather than replaces, so each call on the same object adds one more AP.
        apValueList.add(ApValue(ssid, bssids))
    }

    fun describe(context: Context): String {
        // More than one AP gets a generic label; one or no AP puts networksName into the text, and
        // it is empty for an empty list. Direction 1 picks the disconnected wording.
        return if (apValueList.size > 1) {
            if (decisionDirection != 1) {
                context.getString(R.string.conntected_to_selected_network)
            } else {
                context.getString(R.string.disconnected_to_selected_network)
            }
        } else {
            val connectedSsid = networksName()
            if (decisionDirection != 1) {
                context.getString(
                    R.string.wifi_select_condition_enabled_label,
                    connectedSsid
                )
            } else {
                context.getString(
                    R.string.wifi_select_condition_negative_enabled_label,
                    connectedSsid
                )
            }
        }
    }

    fun toJsonString(): String = Gson().toJson(this)

    /**
     * @return SSIDs of the AP list joined with ", "
     */
    fun networksName(): String = apValueList.map {
        it.ssid
    }.joinToString()

    /**
     * @param bssid which bss to be checked
     */
    fun containsBssid(bssid: String): Boolean =
        apValueList.filter {
            it.bssids.contains(bssid)
        }.isNotEmpty()

    /**
     * @return Whether it is connect direction
     */
    fun isConnectDirection() = decisionDirection != 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecificWifiNetworkValue) return false
        // Two values are equal only if both the direction and the list contents match, and
        // hashCode combines the same two fields.
        return decisionDirection == other.decisionDirection && apValueList == other.apValueList
    }

    override fun hashCode(): Int {
        var result = decisionDirection.hashCode()
        result = 31 * result + apValueList.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpecificWifiNetworkValue(decisionDirection=$decisionDirection, apValueList=$apValueList)"
    }
}
