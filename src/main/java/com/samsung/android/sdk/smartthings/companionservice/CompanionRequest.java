package com.samsung.android.sdk.smartthings.companionservice;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Ancestor of companion requests.
 *
 * @param <R> type of a response.
 * @see ServiceRequest
 * @see SubscriptionRequest
 */
public abstract class CompanionRequest<R extends Response>
{
    /**
     * For serialization of the parameter map.
     */
    final static Type mapType = new TypeToken<HashMap<String, Object>>()
    {
    }.getType();

    /**
     * Parameters set by builders, keyed by name; putting a key again replaces the earlier value.
     */
    private final HashMap<String, Object> params = new HashMap<>(10);

    CompanionRequest()
    {
    }

    /**
     * for internal use only. developers need not to call this method.
     */
    final Map<String, Object> copyParams()
    {
        // Works on a copy so every serialized payload carries the revision without changing this
        // request's own map; a caller-set "libRevision" is overwritten.
        final HashMap<String, Object> map = new HashMap<>(params);
        map.put("libRevision", 11);
        return map;
    }

    /**
     * for internal use only. developers need not to call this method.
     */
    final void putParam(final String key, final Object value)
    {
        params.put(key, value);
    }

    abstract Type getResponseType();

    /**
     * Defaults to the callback path: the reply arrives through a result callback rather than the
     * direct return value.
     */
    boolean isAsync()
    {
        return true;
    }

    /**
     * Only consulted when isAsync is false; true moves the blocking call off the calling thread.
     */
    boolean runsOnBackground()
    {
        return false;
    }

    abstract int getCode();

    /**
     * Builder for {@link CompanionRequest}.
     *
     * @param <Q> type of a request
     */
    public static class RequestBuilder<Q extends CompanionRequest<?>>
    {
        private final Callable<Q> factory;

        RequestBuilder(final Callable<Q> factory)
        {
            this.factory = factory;
        }

        protected static void putIfNotNull(final CompanionRequest<? extends Response> request, final String key, final Object value)
        {
            // Null values leave no key at all, so the serialized map omits them instead of
            // carrying null.
            if (Objects.nonNull(value))
            { request.putParam(key, value); }
        }

        protected static <T> void requireAllNonNull(final T[] array, final String arrayName)
        {
            Objects.requireNonNull(array, arrayName+" is null.");
            for (final T el : array)
            { Objects.requireNonNull(el, arrayName+" is null");}
        }

        /**
         * @return a configured companion request.
         */
        public Q build()
        {
            // Runs before the factory, so subclasses can check inputs and throw before any request
            // exists.
            beforeBuild();
            try {
                return factory.call();
            } catch (Exception e)
            {
                // Checked exceptions from the factory are wrapped, so build() only throws
                // unchecked ones.
                throw new RuntimeException(e);
            }
        }

        protected void beforeBuild()
        {}
    }
}
