package com.samsung.android.app.routines.domainmodel.runestone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.app.routines.OtherApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service state comes from the context service app's state provider. */
@RunWith(RobolectricTestRunner.class)
public class RunestoneServiceStatusTest {
    @Test
    public void agreementFollowsTheContextServiceState() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(RunestoneServiceStatus.isRubinAppEnabled(context));

        OtherApps.install(context);
        assertTrue(RunestoneServiceStatus.isRubinAppEnabled(context));
        assertFalse(RunestoneServiceStatus.isCustomizationServiceAgreed(context));
        assertTrue(RunestoneServiceStatus.isCustomizationServiceUnused(context));

        Bundle agreed = new Bundle();
        agreed.putBoolean("isIcsEnabledOnDevice", true);
        agreed.putBoolean("isEnabledInSupportedApps", true);
        agreed.putString("currentRubinState", "SERVICE_ENABLED");
        OtherApps.contextService("com.samsung.android.rubin.state").putState(agreed);
        assertTrue(RunestoneServiceStatus.isCustomizationServiceAgreed(context));
        assertFalse(RunestoneServiceStatus.isServiceEnabledButNotAgreed(context));
    }
}
