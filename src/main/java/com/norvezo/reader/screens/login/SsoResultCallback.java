package com.norvezo.reader.screens.login;

/**
 * Interface to pass the result from SsoWebView to activity
 */
public interface SsoResultCallback {

    /**
     * Called with either credentials and errorId -1, or null credentials and an error string id.
     */
    void getResponseFromWebView(SsoWebViewClient.SsoLoginResult result);
}
