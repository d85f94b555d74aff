/*
 * Builds a command, code 30016, that runs the scene named by one ID. The builder stores the ID,
 * and beforeBuild checks it again. build writes it under sceneId. The reply maps into Result,
 * which reports success and any devices that failed.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.Device;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * {@link SceneCommand} execute scene according to specified scene ID.
 */
public final class SceneCommand extends CommandBase<SceneCommand.Result> {

    private SceneCommand() {}

    @NonNull
    public static SceneCommandBuilder newBuilder() {
        return new SceneCommandBuilder(SceneCommand::new);
    }

    @Override
    Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    int getCode() {
        return 30016;
    }

    public static final class SceneCommandBuilder extends ServiceRequest.RequestBuilder<SceneCommand> {
        /**
         * Typed Object although only a String is ever stored through setSceneId.
         */
        private Object sceneId;

        /**
         * Sets the ID of the scene to execute.
         */
        @NonNull
        public SceneCommandBuilder setSceneId(@Nullable String id) {
            // A null id throws NullPointerException here, even though the parameter is annotated
            // nullable.
            Objects.requireNonNull(id, "id is null.");
            this.sceneId = id;
            return this;
        }

        @Override
        protected void beforeBuild() {
            // Keeps the base checks and then requires an ID, so a builder whose setSceneId was
            // never called cannot build.
            super.beforeBuild();

            Objects.requireNonNull(sceneId, "id is null.");
        }

        @NonNull
        @Override
        public SceneCommand build() {
            final SceneCommand request = super.build();

            putIfNotNull(request, "sceneId", sceneId);

            return request;
        }

        private SceneCommandBuilder(Callable<SceneCommand> callable) {
            super(callable);
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        public boolean isExecutionSuccessful;

        /**
         * failedDevices has no default, so it is null when the reply omits it.
         */
        public Device[] failedDevices;
    }
}
