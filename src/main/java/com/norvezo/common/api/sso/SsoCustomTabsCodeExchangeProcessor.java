/*
 * Turns the HTTP response of an SSO authorization-code exchange into SsoCredentials, or into null.
 * It checks the status first, then the body, and then parses the JSON into WebTokenResult with
 * Gson. It requires the user, expiry, access token, refresh token and username to be present
 * before it builds the credentials. Each failure is logged and returns null instead of throwing;
 * only an IOException from reading the body propagates.
 */
package com.norvezo.common.api.sso;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norvezo.common.SsoCredentials;
import com.norvezo.reader.db.utils.StringUtils2;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SsoCustomTabsCodeExchangeProcessor {

    private static final Logger log = LoggerFactory.getLogger(SsoCustomTabsCodeExchangeProcessor.class);

    // no instances
    private SsoCustomTabsCodeExchangeProcessor() {}

    /**
     * Callers must handle a null result. The body is consumed by string(), so the response cannot
     * be read again afterwards.
     */
    public static SsoCredentials fromResponse(Response apiResponse) throws IOException {

        if (!apiResponse.isSuccessful()) {
            log.error("SSO code exchange failed with {} {}", apiResponse.code(), apiResponse.message());
            return null;
        }

        ResponseBody responseBody = apiResponse.body();
        if (responseBody == null) {
            log.error("SSO code exchange returned an empty body");
            return null;
        }

        WebTokenResult response;
        try {
            // Gson returns null for empty input rather than throwing, which is why response itself
            // is null-checked below.
            response = new Gson().fromJson(responseBody.string(), WebTokenResult.class);
        } catch (JsonSyntaxException e) {
            log.error("Could not parse SSO code exchange response", e);
            return null;
        }
        // expiresOn is a boxed value, so without this check the multiplication below would throw a
        // NullPointerException on unboxing.
        if (response == null || response.ssoUser == null || response.expiresOn == null) {
            log.error("SSO code exchange response was missing required fields");
            return null;
        }

        if (StringUtils2.nullOrEmpty(response.accessToken, response.refreshToken, response.ssoUser.username)) {
            log.error("SSO code exchange response was missing tokens or user");
            return null;
        }

        return new SsoCredentials(
                response.accessToken,
                response.refreshToken,
                response.ssoUser.username,
                response.expiresOn * 1000L, // convert from seconds to ms
                response.ssoDomainName);
    }
}
