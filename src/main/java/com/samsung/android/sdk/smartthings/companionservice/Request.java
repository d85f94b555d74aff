/*
 * Base for requests that gather named parameters into a map, with subclasses supplying the message
 * number from what and the response type; requests are async unless isAsync is overridden. The
 * nested builder checks mandatory fields before creating the request through its Callable, and
 * subclass builders call super.build and then add parameters with putParam.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * The base class of requests such as Query, Subscription and Update.
 */
abstract class Request<R extends Response> {

	/**
	 * The type of the request parameter map.
	 */
	static final Type TYPE = new TypeToken<HashMap<String, Object>>() {
	}.getType();

	private final HashMap<String, Object> mParams = new HashMap<>(INIT_PARAM_SIZE);

	@NonNull
	final Map<String, Object> getParams() {
		// Copying keeps the revision entry out of mParams, and edits to the returned map do not
		// reach it.
		final Map<String, Object> params = new HashMap<>(mParams);
		// every request carries the library revision
		params.put(KEY_LIB_REVISION, Integer.valueOf(3));
		return params;
	}

	final void putParam(@NonNull final String key, @Nullable final Object value) {
		mParams.put(key, value);
	}

	abstract int what();

	@NonNull
	abstract Type getResponseType();

	boolean isAsync() {
		return true;
	}

	private static final int INIT_PARAM_SIZE = 10;
	private static final String KEY_LIB_REVISION = "libRevision";

	protected static class CommonBuilder<Q extends Request<?>> {

		private final Callable<Q> mCallable;

		CommonBuilder(Callable<Q> callable) {
			mCallable = callable;
		}

		@CallSuper
		public Q build() throws NullPointerException {
			checkMandatoryFields();
			try {
				return mCallable.call();
			} catch (Exception e) {
				// Checked exceptions from the factory are wrapped, so build only throws unchecked
				// ones.
				throw new RuntimeException(e);
			}
		}

		protected static <T> void requireNonNull(@Nullable final T[] objects, @NonNull final String name) throws NullPointerException {
			Objects.requireNonNull(objects, name + " is null.");
			// Elements are checked too, so an array holding a null is rejected.
			for (final T t : objects) {
				Objects.requireNonNull(t, name + " is null");
			}
		}

		protected static void putIfNonNull(@NonNull final Request<? extends Response> request, @NonNull final String field, @Nullable final Object obj) {
			// A null value leaves the key absent rather than mapping it to null.
			if (Objects.nonNull(obj)) {
				request.putParam(field, obj);
			}
		}

		@CallSuper
		protected void checkMandatoryFields() throws NullPointerException {}
	}
}
