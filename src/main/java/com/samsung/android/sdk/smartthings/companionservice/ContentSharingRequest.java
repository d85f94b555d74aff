package com.samsung.android.sdk.smartthings.companionservice;

import android.net.Uri;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.entity.ContentSharingState;
import com.samsung.android.sdk.smartthings.companionservice.entity.ContentType;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Send the content sharing request to device.
 * The result is provided by multiple {@link Event} objects along with continuous state changes.
 *
 */
public final class ContentSharingRequest extends Subscription<ContentSharingRequest.Event> {
  // Constructor is hidden to allow only Builder to create an instance of this class.
  private ContentSharingRequest() {
    super();
  }

  /**
   * Creates a new {@link ContentSharingRequest.Builder}.
   *
   * @return ContentSharingRequest.Builder
   */
  public static Builder builder() {
    return new Builder(() -> new ContentSharingRequest());
  }

  /**
   * The response of the {@link ContentSharingRequest} request.
   */
  @Keep
  public static final class Event extends SubscriptionResponse {
    public static final Type TYPE = new TypeToken<Event>() {
    }.getType();

    /**
     * Content sharing state
     */
    public ContentSharingState state;

    /**
     * Total sizes of all contents.
     */
    public long totalContentSize;

    /**
     * Bytes of sent data.
     */
    public long sentSize;

    /**
     * Optional. Failure reason.
     */
    @Nullable
    public String reason;
  }

  @Override
  int what() {
    return 90001;
  }

  @Override
  @NonNull
  protected Type getResponseType() {
    return Event.TYPE;
  }

  @Override
  boolean accept(@NonNull Event event) {
    // Accept all events.
    return true;
  }

  @Override
  boolean dispose(@NonNull Event event) {
    return event.disposed;
  }

  /**
   * Builder of {@link ContentSharingRequest}.
   */
  public static final class Builder extends CommonBuilder<ContentSharingRequest> {
    private String mDeviceId;
    private ContentType mContentType;
    private Uri[] mUris;
    private Boolean mEnableNotification;

    private Builder(Callable<ContentSharingRequest> newInstanceCallable) {
      super(newInstanceCallable);
    }

    /**
     * Required. The device id which should perform the content sharing operation.
     *
     * @param deviceId The device id which should perform the content sharing operation.
     * @return this builder.
     */
    public Builder setDeviceId(@NonNull String deviceId) throws NullPointerException {
      Objects.requireNonNull(deviceId, "deviceId is null");
      mDeviceId = deviceId;

      return this;
    }

    /**
     * Required. Uri of content that you want to share with share device.
     *
     * @param uris Uri of content that you want to share with share device.
     * @return this builder.
     */
    public Builder setContentUris(@NonNull Uri... uris) throws NullPointerException {
      Objects.requireNonNull(uris, "uris is null");
      mUris = uris;

      return this;
    }

    /**
     * Required. Sharing content type.
     *
     * @param contentType Sharing content type.
     * @return this builder.
     */
    public Builder setContentType(@NonNull ContentType contentType) throws NullPointerException {
      Objects.requireNonNull(contentType, "contentType is null");
      mContentType = contentType;
      return this;
    }

    /**
     * Deprecated.
     *
     * @param enableNotification whether to request a notification; only {@code true} is sent.
     * @return this builder.
     */
    @Deprecated
    public Builder enableNotification(boolean enableNotification) throws NullPointerException {
      if (enableNotification) {
        mEnableNotification = enableNotification;
      }

      return this;
    }

    @Override
    public ContentSharingRequest build() throws NullPointerException {
      final ContentSharingRequest instance = super.build();

      putIfNonNull(instance, "deviceId", mDeviceId);
      putIfNonNull(instance, "resourceType", mContentType.toResourceType());
      putIfNonNull(instance, "content-uris",
              Arrays.stream(mUris).map(Uri::toString).toArray(String[]::new));
      putIfNonNull(instance, "enableNotification", mEnableNotification);

      return instance;
    }

    @Override
    protected void checkMandatoryFields() throws NullPointerException {
      super.checkMandatoryFields();

      Objects.requireNonNull(mDeviceId, "deviceId is null");
      Objects.requireNonNull(mContentType, "contentType is null");
      Objects.requireNonNull(mUris, "uris is null");
    }
  }
}
