/*
 * Watches the SSO login pages in a WebView and turns their outcome into an SsoResult for the
 * owning activity. When a page finishes, an error URL produces a result carrying an error string
 * id, while an OAuth2 URL has its cookies parsed and, if the access token cookie is present,
 * produces credentials. SsoResult is filled either from the cookie map or with an error, and the
 * two cases are told apart by a null credentials field and an errorId of -1.
 */
package com.norvezo.reader.screens.login;

import android.annotation.SuppressLint;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.common.SsoCredentials;
import com.norvezo.reader.R;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SsoLoginWebViewClient extends WebViewClient {

    public static final Logger logger = LoggerFactory.getLogger(SsoLoginWebViewClient.class);

    public final SsoLoginActivity activity;

    public SsoLoginWebViewClient(SsoLoginActivity activity) {
        this.activity = activity;
    }


    /**
     * Get the cookie map from a provided string
     * @param cookies a string from the web view
     * @return a Map of strings
     */
    @NonNull
    public Map<String, String> getCookiesFromString(@Nullable final String cookies) {
        Map<String, String> cookieMap = new HashMap<>();
        // The whole string is checked for the token name first, so a cookie string without it
        // yields an empty map even if it holds other cookies.
        if (cookies == null || !cookies.contains("tokenresult_access_token")) return cookieMap;
        // Each part is split only at the first "=", so "tokenresult_access_token=ab=c; x" gives
        // the key "tokenresult_access_token" the value "ab=c", and " x", which has no "=", is
        // dropped.
        String[] cookieSplit = cookies.split(";");
        for (String cst: cookieSplit) {
            if (cst.contains("=")) {
                String[] var = cst.split("=", 2);
                if (var.length > 1) {
                    cookieMap.put(var[0].trim(), var[1].trim());
                } else {
                    cookieMap.put(var[0].trim(), "");
                }
            }
        }
        return cookieMap;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        logger.debug("onPageFinished: " + url);

        // The error page stops here, so super.onPageFinished is not called for it.
        if (url.contains("/wmsapp/loginsso.do?error")) {
            SsoResult ssoResult = new SsoResult().withError(R.string.sso_missing_assertion);
            activity.getResponseFromWebView(ssoResult);
            return;
        }
        else if (url.contains("/oauth2")) {
            CookieManager cookieManager = CookieManager.getInstance();

            String cookies = cookieManager.getCookie(url);
            logger.debug("All the cookies in a string received");

            Map<String, String> cookieMap = getCookiesFromString(cookies);
            // An empty map means the token cookie is absent, and the method returns without
            // calling super.
            if (cookieMap.isEmpty()) {
                logger.debug("SSO cookie string didn't contain tokenresult_access_token");
                return;
            } else if (cookieMap.containsKey("tokenresult_access_token")) {
                SsoResult ssoResult = new SsoResult().fromMap(cookieMap);
                activity.getResponseFromWebView(ssoResult);
            }
        }
        super.onPageFinished(view, url);
    }


    @Override
    @SuppressLint("LogNotTimber")
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Map<String, String> requestHeaders = request.getRequestHeaders();
        if (requestHeaders != null) {
            for (Map.Entry<String, String> rh : requestHeaders.entrySet()) {
            }
        }
        // Returning false lets the WebView load every URL itself; the request headers are looked
        // at but not used.
        return false;
    }

    /**
     * Holds either credentials with errorId -1, or null credentials with an error string id; each
     * builder mutates this instance and returns it.
     */
    public static class SsoResult {

        public SsoCredentials credentials;
        public int errorId;

        /**
         * Read a map of the SSO response, parse into a result
         * @param vars The SSO results retrieved from cookies
         * @return parsed SSO result
         */
        public SsoResult fromMap(Map<String, String> vars) {
            // Any cookie that is missing leaves its default: empty strings and an expiry of -1.
            String token = "";
            String refresh = "";
            String user = "";
            long expires = -1L;
            for (Map.Entry<String, String> var : vars.entrySet()) {
                switch (var.getKey().trim()) {
                    case "tokenresult_access_token": token = var.getValue(); break;
                    case "tokenresult_refresh_token": refresh = var.getValue(); break;
                    // A non-numeric expiry makes parseLong throw NumberFormatException out of
                    // fromMap.
                    case "tokenresult_expires_on": expires = Long.parseLong(var.getValue()); break;
                    case "tokenresult_userid": user = var.getValue(); break;
                }
            }
            // Expiry is treated as seconds and scaled to milliseconds, e.g. 1200 becomes 1200000;
            // a missing expiry becomes -1000.
            credentials = new SsoCredentials(token, refresh, user, expires * 1000L);
            errorId = -1;
            return this;
        }

        /**
         * Make an SsoResult with an error set
         * @param errorId The error string code
         * @return An SsoResult object
         */
        public SsoResult withError(int errorId) {
            this.errorId = errorId;
            credentials = null;
            return this;
        }
    }

}
