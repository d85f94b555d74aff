package com.samsung.android.app.routines.sharesigning;

import static org.junit.Assert.assertEquals;

import com.samsung.android.app.routines.feature.sharevialink.data.RoutineShareInfo;
import com.samsung.android.app.routines.feature.sharevialink.data.RoutineSharePayload;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/**
 * The signature covers the payload as the signer's GsonBuilder writes it: only @Expose fields, and
 * HTML characters left as they are.
 */
public class ShareLinkSignerTest {
    @Test
    public void signsOnlyExposedFieldsWithoutHtmlEscaping() throws Exception {
        RoutineSharePayload payload = new RoutineSharePayload(
                new RoutineShareInfo("uid-1", "Home <night> & 'quiet'", "data=1", 2, "guid-1"));

        String signature = ShareLinkSigner.Companion.sign("1700", payload, "key");

        String json = "{\"routineInfo\":{\"title\":\"Home <night> & 'quiet'\",\"shareData\":\"data=1\","
                + "\"deleteAuth\":2}}";
        assertEquals(hmacHex("v0:1700:" + json, "key"), signature);
    }

    private static String hmacHex(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
