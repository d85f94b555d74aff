package com.samsung.android.sdk.smartthings.companionservice;

/**
 * The base class of queries. Each Query has the corresponding Response object as a generic type parameter.
 *
 * @param <R> A class extending {@link Response}
 * @see Subscription
 */
public abstract class Query<R extends Response> extends Request<R> {

	Query() {
		super();
	}
}
