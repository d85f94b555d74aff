/*
 * Marker base, adding nothing to Request, extended by SignInRequest and SyncAllRequest;
 * SmartThingsInternalService gives it its own acquire overload.
 */
package com.samsung.android.sdk.smartthings.companionservice;

abstract class Update<R extends Response> extends Request<R> {}
