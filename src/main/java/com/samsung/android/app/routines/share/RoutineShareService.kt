/*
 * Retrofit description of the share server's endpoints: fetch, upload and delete routines by short
 * id, plus sign-up and sign-in. ShareApiClient builds it with RxJava 2 adapters, so each call
 * returns a Single of the raw Response. RoutineShareManager inspects success and bodies itself.
 * The upload and delete calls must carry a timestamp and a signature computed over that same
 * timestamp.
 */
package com.samsung.android.app.routines.share

import com.samsung.android.app.routines.feature.sharevialink.data.RoutineShareAuthResponse
import com.samsung.android.app.routines.feature.sharevialink.data.RoutineShareDataResponse
import com.samsung.android.app.routines.feature.sharevialink.data.RoutineSharePayload
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RoutineShareService {

    /**
     * Both id headers default to empty strings, which retrieveShare relies on when it has no
     * stored ids.
     */
    @GET("/routine/data/{shortGUID}")
    fun getRoutine(@Path(value = "shortGUID") guid: String,
                   @Header("X-SamsungBackend-UserId") user: String = "",
                   @Header("X-SamsungBackend-AppId") application: String = ""): Single<Response<RoutineShareDataResponse>>

    /**
     * The timestamp and signature must be the exact values passed to ShareLinkSigner.sign together
     * with this body, or they will not match.
     */
    @POST("/routine")
    fun register(@Header("X-SamsungBackend-Request-Timestamp") timestamp: String,
                 @Header("X-SamsungBackend-Signature") signature: String,
                 @Header("X-SamsungBackend-UserId") user: String,
                 @Header("X-SamsungBackend-AppId") application: String,
                 @Body json: RoutineSharePayload,
                 @Header("Accept") accept: String = "application/json",
                 @Header("Content-Type") contentType: String = "application/json;charset=utf-8"): Single<Response<RoutineShareDataResponse>>

    /**
     * Declared with a response type, though unregisterShare only checks whether the call
     * succeeded.
     */
    @DELETE("/routine/{shortGUID}")
    fun deleteRoutine(@Path(value = "shortGUID") guid: String,
                      @Header("X-SamsungBackend-Request-Timestamp") timestamp: String,
                      @Header("X-SamsungBackend-Signature") signature: String,
                      @Header("X-SamsungBackend-UserId") user: String,
                      @Header("X-SamsungBackend-AppId") application: String): Single<Response<RoutineShareDataResponse>>

    /**
     * Only the account token is sent; the auth response carries the new app id, user id and HMAC
     * key.
     */
    @POST("/auth/signup")
    fun signUp(
        @Header("X-SamsungBackend-Sa-Token") bearer: String,
        @Header("Accept") accept: String = "application/json",
        @Header("Content-Type") contentType: String = "application/json;charset=utf-8"): Single<Response<RoutineShareAuthResponse>>

    /**
     * Like signUp, but also sends the stored app id and user id.
     */
    @POST("/auth/signin")
    fun signIn(
            @Header("X-SamsungBackend-Sa-Token") bearer: String,
            @Header("X-SamsungBackend-AppId") application: String,
            @Header("X-SamsungBackend-UserId") user: String,
            @Header("Accept") accept: String = "application/json",
            @Header("Content-Type") contentType: String = "application/json;charset=utf-8"): Single<Response<RoutineShareAuthResponse>>
}
