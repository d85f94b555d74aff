/*
 * Builds one shared Retrofit instance when the object is first used and hands out
 * RoutineShareService proxies backed by it. The same Gson configuration decodes normal responses
 * and error bodies, so both follow the same field rules.
 */
package com.samsung.android.app.routines.share

import com.google.gson.GsonBuilder
import com.samsung.android.app.routines.feature.sharevialink.data.RoutineShareErrorResponse
import com.samsung.android.app.routines.resources.state.DebugFlags
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ShareApiClient {
    /**
     * Full request and response bodies, headers included, are logged only when DebugFlags.DEBUG is
     * set.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = if (DebugFlags.DEBUG) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    }

    private val okHttpClient = OkHttpClient.Builder().run {
        addInterceptor(loggingInterceptor)
        build()
    }

    private val retrofit = Retrofit.Builder().run {
        client(okHttpClient)
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Only fields marked with @Expose are converted; HTML escaping is off, so characters such
        // as '=' and '<' are written literally rather than as unicode escapes.
        addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().run {
                    excludeFieldsWithoutExposeAnnotation()
                    excludeFieldsWithModifiers(128)
                    disableHtmlEscaping()
                    create()
                }
        ))
        // The getter is read only once, when this object is initialized, so later changes to the
        // system property do not affect requests.
        baseUrl(ShareLinkHelper.baseUrl)
        build()
    }

    /**
     * Each call returns a new proxy, but all proxies share one OkHttp client.
     */
    fun createService(): RoutineShareService = retrofit.create<RoutineShareService>(RoutineShareService::class.java)

    /**
     * Falls back to a default-constructed error object if the converter returns null.
     */
    fun parseErrorBody(errorBody: ResponseBody): RoutineShareErrorResponse {
        return retrofit.responseBodyConverter<RoutineShareErrorResponse>(RoutineShareErrorResponse::class.java,
                RoutineShareErrorResponse::class.java.annotations)
                .convert(errorBody) ?: RoutineShareErrorResponse()
    }
}
