/*
 * Exchanges an SSO authorization code and its PKCE verifier for credentials, after the login
 * activity starts it through CommandUtils.startAsync, then hands the result to that activity on
 * its UI thread.
 */
package com.norvezo.reader.screens.login;

import com.norvezo.common.SsoCredentials;
import com.norvezo.common.api.sso.SsoCustomTabsCodeExchangeProcessor;
import com.norvezo.common.command.ICommand;
import com.norvezo.common.remote.NorvezoApi;

import okhttp3.Response;

public final class CodeExchangeCommand implements ICommand {

    public final SsoLoginActivity activity;
    public final NorvezoApi api;
    public final String authCode;
    public final String codeVerifier;

    public CodeExchangeCommand(SsoLoginActivity activity, NorvezoApi api, String authCode, String codeVerifier) {
        this.activity = activity;
        this.api = api;
        this.authCode = authCode;
        this.codeVerifier = codeVerifier;
    }

    @Override
    public void run() {
        SsoCredentials newSsoCredentials = null;
        // Try-with-resources closes the response whether processing succeeds or throws; any
        // exception leaves newSsoCredentials null.
        try (Response response = api.exchangeCustomTabsAuthCode(this.authCode, this.codeVerifier)) {
            newSsoCredentials = SsoCustomTabsCodeExchangeProcessor.fromResponse(response);
        } catch (Exception e) {
            SsoLoginActivity.logger.error("SSO code exchange failed", e);
        }

        final SsoCredentials credentials = newSsoCredentials;
        // A null result still finishes the activity with RESULT_OK, but with no credentials extra.
        activity.runOnUiThread(() -> activity.finishWithCredentials(credentials));
    }
}
