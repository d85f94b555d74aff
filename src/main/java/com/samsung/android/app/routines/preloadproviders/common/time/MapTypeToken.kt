/*
 * Gives Gson the generic Map<String, String> type that HolidayChecker needs to deserialize its
 * cached map.
 */
package com.samsung.android.app.routines.preloadproviders.common.time

import com.google.gson.reflect.TypeToken

internal class MapTypeToken : TypeToken<Map<String, String>>()
