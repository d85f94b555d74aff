package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * The SceneDetailOpenRequest asks to show the details of a Scene based on its SceneID. The request contains the mandatory SceneID and
 * the additional option <b>isEditable</b>.
 *
 * <p>
 * Sample Usage:
 * SceneDetailOpenRequest request = SceneDetailOpenRequest.builder()
 *      .setSceneId("scene-id")
 *      .setEditable(true)
 *      .build();
 */
public final class SceneDetailOpenRequest extends Update<SceneDetailOpenRequest.Result> {

	@Keep
	public static final class Result extends Response {
		public static final Type TYPE = new TypeToken<Result>() {
		}.getType();

		public Result() {
		}
	}

	/**
	 * The builder for creating a {@link SceneDetailOpenRequest} command.
	 */
	public static final class Builder extends CommonBuilder<SceneDetailOpenRequest> {

		private String mSceneId;
		private boolean mIsEditable;

		private Builder(Callable<SceneDetailOpenRequest> newSceneDetailOpenRequest) {
			super(newSceneDetailOpenRequest);
		}

		/**
		 * Creates instance of SceneDetailOpenRequest with given value of setter methods.
		 *
		 * @return the instance of SceneDetailOpenRequest
		 * @throws NullPointerException if any mandatory parameter is null
		 */
		@Override
		public SceneDetailOpenRequest build() throws NullPointerException {
			final SceneDetailOpenRequest request = super.build();

			putIfNonNull(request, "sceneId", mSceneId);
			request.putParam("isEditable", mIsEditable);
			return request;
		}

		@Override
		protected void checkMandatoryFields() throws NullPointerException {
			super.checkMandatoryFields();

			Objects.requireNonNull(mSceneId, "id is null.");
		}

		/**
		 * Sets the Id of Scene of interest in build.
		 *
		 * @param id ID of the Scene that Application Service is interested in.
		 * @return Itself
		 * @throws NullPointerException if <code>id</code> is null
		 */
		public Builder setSceneId(@NonNull final String id) throws NullPointerException {
			Objects.requireNonNull(id, "id is null.");
			mSceneId = id;
			return this;
		}

		/**
		 * Sets whether the scene can be edited. By default, false will be set.
		 *
		 * @param isEditable value of the scene editable or not.
		 * @return Itself
		 */
		public Builder setEditable(boolean isEditable) {
			mIsEditable = isEditable;
			return this;
		}
	}

	/**
	 * Creates {@link SceneDetailOpenRequest.Builder}
	 *
	 * @return SceneDetailOpenRequest Builder
	 */
	public static Builder builder() {
		return new Builder(() -> new SceneDetailOpenRequest());
	}

	private SceneDetailOpenRequest() {
		super();
	}

	@Override
	@NonNull
	Type getResponseType() {
		return Result.TYPE;
	}

	@Override
	boolean isAsync() {
		return false;
	}

	@Override
	int what() {
		return 30022;
	}
}
