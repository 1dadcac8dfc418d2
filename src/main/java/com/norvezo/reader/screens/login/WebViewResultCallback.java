/*
 * Callback through which the SSO web view hands back its login result.
 */
package com.norvezo.reader.screens.login;

interface WebViewResultCallback {
    void getResponseFromWebView(LoginWebViewClient.SsoWebViewResponse response);
}
