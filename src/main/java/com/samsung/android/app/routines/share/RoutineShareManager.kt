/*
 * Uploads a routine to the share server and returns its short id, downloads a shared routine by
 * id, and deletes a shared routine. Every network path starts by reading the app id and user id
 * from shared preferences; if either is missing the account token is used to sign up, otherwise to
 * sign in. The ids and HMAC key from the auth response are then stored again for later calls.
 * Uploads are serialized with Gson, encrypted with RoutineShareCipher and signed with
 * ShareLinkSigner. registerRoutine and unregisterShare do not authenticate, so they need an
 * earlier shareRoutine to have stored the ids and key. Every failure reaches the subscriber as an
 * IllegalStateException whose message is a numeric error code.
 */
package com.samsung.android.app.routines.share

import android.content.Context
import com.google.gson.Gson
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.core.toSimpleDump
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.feature.sharevialink.data.RoutineShareAuthResponse
import com.samsung.android.app.routines.feature.sharevialink.data.RoutineShareData
import com.samsung.android.app.routines.feature.sharevialink.data.RoutineShareInfo
import com.samsung.android.app.routines.feature.sharevialink.data.RoutineSharePayload
import com.samsung.android.app.routines.feature.sharevialink.data.RoutineShareRetrievedData
import com.samsung.android.app.routines.sharesigning.ShareLinkSigner
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import java.util.Date

private const val TAG = "RoutineShareManager"
private const val SHARED_PREF_KEY_APPID = "pref_share_app_id"
private const val SHARED_PREF_KEY_USERID = "pref_share_user_id"
private const val SHARED_PREF_KEY_HMAC_KEY = "pref_share_hmac_key"

/**
 *  for routine share logic
 */

class RoutineShareManager private constructor() {

    /**
     * Each call returns a new instance; the class keeps no fields, and everything that must
     * persist between calls lives in shared preferences.
     */
    companion object {
        fun create(): RoutineShareManager {
            return RoutineShareManager()
        }
    }

    /**
     * Takes the status from the server's error JSON, parsed with the same Gson setup as
     * ShareApiClient; a null body, as unregisterShare passes when credentials are missing, yields
     * ABNORMAL_RESPONSE instead.
     */
    private fun getErrorCode(errorResponse: ResponseBody?): Int {
        return errorResponse?.let { ShareApiClient.parseErrorBody(it).status }
                ?: ShareErrorCode.ABNORMAL_RESPONSE.value
    }

    /**
     * The code is carried only as message text, so a code of 5 becomes the message "5" and callers
     * must parse it back.
     */
    private fun getThrowable(code: Int): Throwable {
        return IllegalStateException(code.toString())
    }

    /**
     * Undoes the encoding done in registerShare: decrypt, parse as RoutineShareData, then convert
     * to a Routine. It runs inside a flatMap, so an exception thrown here reaches the subscriber
     * as an error.
     */
    private fun parseRoutine(shareData: String): Routine {
        RoutineShareCipher().decrypt(shareData, 0).let {
            Gson().fromJson(it, RoutineShareData::class.java)
        }.run {
            return RoutineShareData.toRoutine(this)
        }
    }

    /**
     * A stored id made only of spaces also counts as missing here, so it leads to sign-up rather
     * than sign-in.
     */
    private fun authenticate(appId: String?, userId: String?, token: String): Single<RoutineShareAuthResponse> {
        return if (appId.isNullOrBlank() || userId.isNullOrBlank()) {
            signUp(token)
        } else {
            signIn(token, appId, userId)
        }
    }

    /**
     * The secret is not checked here; shareRoutine passes whatever hmacKey the auth response held,
     * and registerRoutine checks it before calling.
     */
    private fun registerShare(routine: Routine?, appId: String?, userId: String?, secret: String?): Single<String> {
        if (userId.isNullOrEmpty() || appId.isNullOrEmpty() || routine == null) {
            RoutineLog.error(TAG, "registerShare: invalid parameter. userId=$userId, appId=$appId, routine=$routine")
            return Single.error(getThrowable(ShareErrorCode.AUTHENTICATE_FAILURE.value))
        }

        RoutineLog.debug(TAG, "registerShare: routineDump=${routine.toSimpleDump()}")

        val shareData = RoutineShareData(routine)
        // Encrypting the JSON means the server stores only the ciphertext; retrieveShare reverses
        // this through parseRoutine.
        val encryptedShareData = RoutineShareCipher().encrypt(Gson().toJson(shareData), 0)
        RoutineLog.debug(TAG, "shareData: [$encryptedShareData]")

        // Milliseconds since the epoch as a decimal string; this one value is both signed below
        // and sent in the timestamp header.
        val timestamp = Date().time.toString()
        val shareDataBody = RoutineSharePayload(
                routineShareInfo = RoutineShareInfo(
                        uid = userId,
                        title = "Hello World, routine share",
                        shareData = encryptedShareData,
                        deleteAuth = 1,
                        shortGUID = ""
                )
        )
        // The signature covers the timestamp and the payload body, keyed with the HMAC key from
        // authentication.
        val signature = ShareLinkSigner.sign(timestamp, shareDataBody, secret)

        return ShareApiClient.createService().register(
                timestamp = timestamp,
                signature = signature,
                user = userId,
                application = appId,
                json = shareDataBody
        ).flatMap {
            if (it.isSuccessful) {
                RoutineLog.info(TAG, "registerShare.register: request is successful (routineId=${routine.toDisplayString()})")
                // A successful response with no body is still treated as a failure, so the Single
                // only ever succeeds with a short id.
                it.body()?.run { Single.just(shortGuid) }
                        ?: Single.error(getThrowable(ShareErrorCode.ABNORMAL_RESPONSE.value))
            } else {
                // For any non-success HTTP status, the server's own error status becomes the error
                // code.
                Single.error(getThrowable(getErrorCode(it.errorBody())))
            }
        }
    }

    /**
     * Sends the account token with the stored ids; the response supplies the HMAC key and may also
     * return ids.
     */
    private fun signIn(samsungAccountToken: String, appId: String, userId: String): Single<RoutineShareAuthResponse> {
        RoutineLog.debug(TAG, "signIn - requested")
        return ShareApiClient.createService().signIn(samsungAccountToken, appId, userId).flatMap {
            if (it.isSuccessful) {
                RoutineLog.info(TAG, "signIn: request isSuccessful")
                it.body()?.run { Single.just(this) }
                        ?: Single.error(getThrowable(ShareErrorCode.ABNORMAL_RESPONSE.value))
            } else {
                Single.error(getThrowable(getErrorCode(it.errorBody())))
            }
        }
    }

    /**
     * Used when no ids are stored, so only the account token is sent and the server assigns new
     * ids.
     */
    private fun signUp(samsungAccountToken: String): Single<RoutineShareAuthResponse> {
        RoutineLog.debug(TAG, "signUp - requested")
        return ShareApiClient.createService().signUp(samsungAccountToken).flatMap {
            if (it.isSuccessful) {
                RoutineLog.info(TAG, "signUp: request isSuccessful")
                it.body()?.run { Single.just(this) }
                        ?: Single.error(getThrowable(ShareErrorCode.ABNORMAL_RESPONSE.value))
            } else {
                Single.error(getThrowable(getErrorCode(it.errorBody())))
            }
        }
    }

    /**
     * Authenticates, stores the returned credentials and then uploads the routine with them,
     * emitting the short id.
     */
    fun shareRoutine(context: Context, samsungAccountToken: String, routine: Routine): Single<String> {
        val appIdOld = Pref.getSharedPrefsData(context, SHARED_PREF_KEY_APPID)
        val userIdOld = Pref.getSharedPrefsData(context, SHARED_PREF_KEY_USERID)

        return authenticate(appIdOld, userIdOld, samsungAccountToken).flatMap {
            // keep the stored ids when the server returns none
            val appidResponse = if (it.appid.isNullOrEmpty() && it.uid.isNullOrEmpty()) appIdOld else it.appid
            val useridResponse = if (it.appid.isNullOrEmpty() && it.uid.isNullOrEmpty()) userIdOld else it.uid

            Pref.putSharedPrefsData(context, SHARED_PREF_KEY_APPID, appidResponse)
            Pref.putSharedPrefsData(context, SHARED_PREF_KEY_USERID, useridResponse)
            // The HMAC key is written every time, even when the stored ids are kept, because
            // registerRoutine and unregisterShare read it later.
            Pref.putSharedPrefsData(context, SHARED_PREF_KEY_HMAC_KEY, it.hmacKey)

            registerShare(routine, appidResponse, useridResponse, it.hmacKey)
        }
    }

    /**
     * Stores the returned ids but not the HMAC key, so it does not enable registerRoutine or
     * unregisterShare on its own.
     */
    fun fetchSharedRoutine(context: Context, samsungAccountToken: String, guid: String): Single<RoutineShareRetrievedData> {
        val appIdOld = Pref.getSharedPrefsData(context, SHARED_PREF_KEY_APPID)
        val userIdOld = Pref.getSharedPrefsData(context, SHARED_PREF_KEY_USERID)

        return authenticate(appIdOld, userIdOld, samsungAccountToken).flatMap {
            if (it.appid.isNullOrEmpty() && it.uid.isNullOrEmpty()) {
                retrieveShare(guid, appIdOld, userIdOld)
            } else {
                Pref.putSharedPrefsData(context, SHARED_PREF_KEY_APPID, it.appid)
                Pref.putSharedPrefsData(context, SHARED_PREF_KEY_USERID, it.uid)
                retrieveShare(guid, it.appid, it.uid)
            }
        }
    }

    /**
     * With both ids omitted, the request goes out with empty id headers.
     */
    fun retrieveShare(guid: String, appId: String? = null, userId: String? = null): Single<RoutineShareRetrievedData> {
        RoutineLog.debug(TAG, "retrieveShare: retrieve requested")

        if (guid.isEmpty()) {
            RoutineLog.error(TAG, "retrieveShare: failed. guid is empty")
            return Single.error(getThrowable(ShareErrorCode.INVALID_PARAMETER.value))
        }

        return ShareApiClient.createService().run {
            when {
                // Both ids must be non-empty to be sent; if either is missing, neither is.
                !appId.isNullOrEmpty() && !userId.isNullOrEmpty() -> getRoutine(guid, userId, appId)
                else -> getRoutine(guid)
            }
        }.flatMap {
            if (it.isSuccessful) {
                RoutineLog.info(TAG, "retrieveShare.getRoutineSingle: request is successful guid=$guid")
                // A missing body and a body without routineShareInfo both give ABNORMAL_RESPONSE;
                // deleteAuth equal to 1 becomes true in the result and any other value false.
                it.body()?.run {
                    routineShareInfo?.run {
                        Single.just(RoutineShareRetrievedData(parseRoutine(shareData), deleteAuth == 1))
                    } ?: Single.error(getThrowable(ShareErrorCode.ABNORMAL_RESPONSE.value))
                } ?: Single.error(getThrowable(ShareErrorCode.ABNORMAL_RESPONSE.value))
            } else {
                Single.error(getThrowable(getErrorCode(it.errorBody())))
            }
        }
    }

    /**
     * Reuses stored credentials without any network authentication, failing with NEED_SIGN if any
     * of the three values is missing.
     */
    fun registerRoutine(context: Context, routine: Routine?): Single<String> {
        val appIdOld = Pref.getSharedPrefsData(context, SHARED_PREF_KEY_APPID)
        val userIdOld = Pref.getSharedPrefsData(context, SHARED_PREF_KEY_USERID)
        val secret = Pref.getSharedPrefsData(context, SHARED_PREF_KEY_HMAC_KEY).orEmpty()

        return if (appIdOld.isNullOrEmpty() || userIdOld.isNullOrEmpty() || secret.isEmpty()) {
            Single.error(getThrowable(ShareErrorCode.NEED_SIGN.value))
        } else {
            registerShare(routine, appIdOld, userIdOld, secret)
        }
    }

    /**
     * Signs a delete request with the stored credentials and completes once the server reports
     * success.
     */
    fun unregisterShare(context: Context, guid: String): Completable {
        RoutineLog.debug(TAG, "unregisterShare: requested")

        if (guid.isEmpty()) {
            RoutineLog.error(TAG, "unregisterShare: failed. guid is empty")
            return Completable.error(IllegalArgumentException("unregisterShare failed: guid is empty"))
        }

        val service = ShareApiClient.createService()
        val timestamp = Date().time.toString()
        // A delete has no body, so the signature below covers only the timestamp.
        val payload = null
        val secret = Pref.getSharedPrefsData(context, SHARED_PREF_KEY_HMAC_KEY).orEmpty()

        val appId = Pref.getSharedPrefsData(context, SHARED_PREF_KEY_APPID)
        val userId = Pref.getSharedPrefsData(context, SHARED_PREF_KEY_USERID)

        // Missing credentials are reported as ABNORMAL_RESPONSE, since getErrorCode falls back to
        // it for a null body, not as NEED_SIGN as in registerRoutine.
        if (appId.isNullOrEmpty() || userId.isNullOrEmpty() || secret.isEmpty()) {
            return Completable.error(getThrowable(getErrorCode(null)))
        }

        return service.deleteRoutine(
                guid = guid,
                timestamp = timestamp,
                signature = ShareLinkSigner.sign(timestamp, payload, secret),
                user = userId,
                application = appId
        ).flatMapCompletable {
            if (it.isSuccessful) {
                RoutineLog.info(TAG, "unregisterShare.deleteRoutine: request is successful guid=$guid")
                Completable.complete()
            } else {
                Completable.error(getThrowable(getErrorCode(it.errorBody())))
            }
        }
    }
}
