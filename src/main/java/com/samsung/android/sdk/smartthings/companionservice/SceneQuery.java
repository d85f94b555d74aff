/*
 * Builds a scene query, code 30007, whose reply Gson maps into Result's scene array; build writes
 * scene and location ID filters under hyphenated keys.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.Scene;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * {@link SceneQuery} queries scene information matched with {@code filters}.
 */
public final class SceneQuery extends QueryBase<SceneQuery.Result> {

    private SceneQuery() {}

    @NonNull
    public static SceneQueryBuilder newBuilder() {
        return new SceneQueryBuilder(SceneQuery::new);
    }

    @Override
    Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    int getCode() {
        return 30007;
    }

    public static final class SceneQueryBuilder extends ServiceRequest.RequestBuilder<SceneQuery> {
        private String[] sceneIds;
        private String[] locationIds;

        @NonNull
        @Override
        public SceneQuery build() {
            final SceneQuery request = super.build();

            // Neither filter has a setter in this builder, so both are null when passed here.
            putIfNotNull(request, "sceneId-filters", sceneIds);
            putIfNotNull(request, "locationId-filters", locationIds);

            return request;
        }

        private SceneQueryBuilder(Callable<SceneQuery> callable) {
            super(callable);
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        private static final Scene[] EMPTY = new Scene[0];

        public Scene[] scenes;

        {
            // A shared empty array is the default, so a reply without scenes reads as zero scenes,
            // not null.
            scenes = EMPTY;
        }
    }
}
