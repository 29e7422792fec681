/*
 * Checks that every /api/ call the app makes carries the app id, the channel, a 32-character
 * nonce, a timestamp and a signature. The test recomputes the signature from those headers: md5 of
 * the sorted key=value pairs, followed by the md5 of the app key. It logs in and opens
 * MemberActivity to produce real calls, then inspects the requests the backend recorded. A second
 * test calls SignUtil directly to show that an empty field is left out of the signed text.
 */
package com.elvarel.app;

import static org.junit.Assert.assertEquals;

import com.elvarel.app.activity.MemberActivity;
import com.elvarel.app.logic.Singleton;
import com.elvarel.app.utils.SignUtil;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Job 14: every backend call carries the signed headers that the backend checks. */
public class SignedRequestTest extends AppTestCase {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, ...) reads the digest as a positive number, and %032x pads it with leading
        // zeros. So the result always has 32 lowercase hex characters, even when the digest starts
        // with a zero byte.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void requestsCarrySignedHeadersAndTheToken() throws Exception {
        assertEquals(MemberActivity.class.getName(), className(logIn("13800000011", "secret")));
        start(MemberActivity.class);
        // Waits until the login and at least two later calls have been recorded before looking at
        // them.
        waitUntil(() -> backend.requests().size() >= 3);

        for (RecordedRequest request : backend.requests()) {
            // Static files such as images are fetched without signature headers, so only /api/
            // paths are checked.
            if (!request.getPath().startsWith("/api/")) {
                continue;
            }
            assertEquals("195", request.getHeader("appId"));
            assertEquals("pp", request.getHeader("appChannel"));
            assertEquals(32, request.getHeader("X-Nonce-Str").length());
            // The fields are in alphabetical order (appChannel, appId, nonceStr, timeStamp), each
            // followed by '&'. The md5 of the app key comes last, with no key name.
            String expected = md5("appChannel=pp&appId=195&nonceStr=" + request.getHeader("X-Nonce-Str")
                    + "&timeStamp=" + request.getHeader("X-TIMESTAMP") + "&" + md5("YOUR_APP_KEY"));
            assertEquals(expected, request.getHeader("X-Signature"));
        }
        // The first request is the login, sent before any token exists. It carries the header with
        // an empty value.
        assertEquals("", backend.requests().get(0).getHeader("X-Access-Token"));
        // The next call carries the token that the login stored in Singleton.
        assertEquals(Singleton.getInstance().getToken(), backend.requests().get(1).getHeader("X-Access-Token"));
    }

    @Test
    public void signatureLeavesOutEmptyValues() throws Exception {
        // The empty appChannel drops its whole "appChannel=" pair, so the text starts at appId.
        // The argument order used here is appId, appChannel, nonceStr, timeStamp.
        assertEquals(md5("appId=195&nonceStr=n1&timeStamp=42&" + md5("YOUR_APP_KEY")),
                SignUtil.getFormDataParamMD5("195", "", "n1", "42"));
    }
}
