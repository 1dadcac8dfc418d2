/*
 * Handles the response to an SSO token refresh. The constructor reads the body straight away into
 * credentials. process() then compares these with the credentials stored in ReaderConfig. Only
 * when the new ones are complete and differ from the stored ones does it push the access token
 * into Authentication and persist them.
 */
package com.norvezo.common.api.sso;

import com.google.gson.Gson;
import com.norvezo.common.Authentication;
import com.norvezo.common.SsoCredentials;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.reader.db.utils.StringUtils2;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SsoRefreshResponseProcessor {

    private static final Logger log = LoggerFactory.getLogger(SsoRefreshResponseProcessor.class);

    private Response apiResponse;
    private SsoCredentials credentials;

    public SsoRefreshResponseProcessor(Response apiResponse) throws IOException {
        this.apiResponse = apiResponse;
        // The body is read here, so a later call to fromResponse() would meet an already consumed
        // body.
        this.credentials = fromResponse();
    }

    /**
     * Unlike the code exchange, a missing user or expiry does not reject the credentials here: the
     * username becomes null and the expiry becomes 0, and credentialsAreEmpty catches both cases
     * later. A JSON syntax error is not caught and propagates to the caller.
     */
    public SsoCredentials fromResponse() throws IOException {

        ResponseBody responseBody = apiResponse.body();
        if (responseBody == null) return null;

        WebTokenResult response = new Gson().fromJson(responseBody.string(), WebTokenResult.class);

        return new SsoCredentials(
                response.accessToken,
                response.refreshToken,
                response.ssoUser != null ? response.ssoUser.username : null,
                response.expiresOn != null ? response.expiresOn * 1000L : 0L, // convert from seconds to ms
                response.ssoDomainName);
    }

    public void process() {

        // credentials is null only when the response had no body.
        if (credentials == null) {
            log.error("Received empty body from sso refresh response");
            return;
        }

        ReaderConfig configDao = ReaderConfig.INSTANCE;
        SsoCredentials existingCredentials = configDao.getSsoCredentials();

        if (!validateCredentialsAgainstExisting(existingCredentials)) return;

        // The live token is updated before the credentials are stored, so both hold the same
        // access token once this method returns.
        Authentication.getInstance(null).updateSsoToken(credentials.getAccess_token());
        configDao.storeSsoCredentials(credentials);
    }

    private boolean validateCredentialsAgainstExisting(SsoCredentials existingCredentials) {

        // credentials is already non-null here because process() returned early otherwise, so this
        // branch rejects only incomplete credentials.
        if ( (credentials != null) && credentialsAreEmpty()) { return false;
        } else {
            log.debug("Existing credentials are for user :" + existingCredentials.getUserid()
                    + ", expiring " + existingCredentials.getExpires_on());
            log.debug("New credentials are for user :" + credentials.getUserid()
                    + ", expiring " + credentials.getExpires_on());

            // A refresh is accepted only if both tokens differ from the stored ones. For example,
            // a new access token with an unchanged refresh token is rejected.
            if (StringUtils2.equals(existingCredentials.getAccess_token(), credentials.getAccess_token())) {
                log.debug("Received the same access token");
                return false;
            } else if (StringUtils2.equals(existingCredentials.getRefresh_token(), credentials.getRefresh_token())) {
                log.debug("Received the same refresh token");
                return false;
            }
        }
        return true;
    }

    private boolean credentialsAreEmpty() {

        if (StringUtils2.nullOrEmpty(credentials.getAccess_token(), credentials.getRefresh_token(), credentials.getUserid())) return true;
        // An expiry of 0 is what fromResponse produces when expiresOn was absent.
        return credentials.getExpires_on() <= 0L;
    }
}
