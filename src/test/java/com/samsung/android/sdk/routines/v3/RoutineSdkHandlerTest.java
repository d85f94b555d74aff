package com.samsung.android.sdk.routines.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.samsung.android.app.routines.preloadproviders.v3.settings.actions.website.UrlActionHandler;
import com.samsung.android.sdk.routines.v3.data.ActionResult;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.data.ValidationResult;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.CallType;
import com.samsung.android.sdk.routines.v3.internal.ExtraKey;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A built-in v3 handler registered in RoutineSdkImpl, as the Application registers
 * its handlers, answers the engine's provider calls on {@code <package>.provider.routines.v3}.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutineSdkHandlerTest {

    @Test
    public void registeredHandlerAnswersTheEnginesProviderCalls() throws RemoteException {
        Application app = RuntimeEnvironment.getApplication();
        RoutineSdkImpl.getInstance().setHandler(null, new UrlActionHandler());

        // The bundle the engine's RoutineV3ActionTaskAdapter builds for an action instance.
        ParameterValues parameterValues = ParameterValues.newInstance();
        parameterValues.putString("url_key", "https://example.org/news");
        Bundle request = new Bundle();
        request.putString(ExtraKey.CALL_TYPE.getKey(), CallType.CALL_TYPE_ACTION.getValue());
        request.putString(ExtraKey.TAG.getKey(), "connect_url_sdk3");
        request.putString(ExtraKey.PARAMETER_VALUES.getKey(), parameterValues.toJsonString());
        request.putLong(ExtraKey.INSTANCE_ID.getKey(), 1700000000000L);

        Uri uri = Uri.parse("content://" + app.getPackageName() + ".provider.routines.v3");
        try (ContentProviderClient client = app.getContentResolver().acquireUnstableContentProviderClient(uri)) {
            assertNotNull(client);

            Bundle validity = client.call(CallMethod.IS_VALID.getValue(), null, request);
            assertEquals(ValidationResult.ValidationStatus.VALID.getValue(),
                    validity.getInt(ExtraKey.RESULT_INT.getKey()));
            assertEquals(0, validity.getInt(ExtraKey.RESULT_TYPE.getKey(), -1));

            Bundle label = client.call(CallMethod.GET_LABEL_PARAM.getValue(), null, request);
            assertEquals("Open https://example.org/news", label.getString(ExtraKey.CONFIG_LABEL_PARAMS.getKey()));

            Bundle performed = client.call(CallMethod.PERFORM_ACTION.getValue(), null, request);
            assertEquals(ActionResult.ActionResultCode.SUCCESS.getValue(),
                    performed.getInt(ExtraKey.RESULT_INT.getKey()));
        }
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/news"), opened.getData());
    }
}
