/*
 * Lets SsoWebViewClient hand its login result, either credentials or an error, to the activity.
 */
package com.norvezo.reader.screens.login;

public interface SsoResultListener {
    void getResponseFromWebView(SsoWebViewClient.SsoResult result);
}
