package com.samsung.android.sdk.smartthings.companionservice;

/**
 * Common base of query requests
 */
public abstract class QueryBase<R extends Response> extends ServiceRequest<R> {

    /* package */ QueryBase() {}
}
