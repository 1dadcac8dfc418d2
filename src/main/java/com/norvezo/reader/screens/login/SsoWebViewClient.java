package com.norvezo.reader.screens.login;

import android.annotation.SuppressLint;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvezo.common.SsoCredentials;
import com.norvezo.reader.R;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * WebViewClient for the SSO login page: onPageFinished picks up the login result from
 * the cookies set after login (or the error page) and passes it back to the activity.
 */
public class SsoWebViewClient extends WebViewClient {

    public final static Logger logger = LoggerFactory.getLogger(SsoWebViewClient.class);
    public final SsoLoginActivity activity;

    public SsoWebViewClient(final SsoLoginActivity activity) {
        this.activity = activity;
    }

    /*
     * Called within onPageFinished - returns the cookies only if they
     * contain the access token
     */
    public Map<String, String> getCookiesFromString(String cookiestring) {
        Map<String, String> cookies = new HashMap<>();
        if (cookiestring != null
                && cookiestring.contains("tokenresult_access_token")) {
            String[] list = cookiestring.split(";");
            for (String cookie : list) {
                if (cookie.contains("=")) {
                    String[] components = cookie.split("=", 2);
                    if (components.length > 1) {
                        // If a cookie name appears more than once, the later value wins.
                        cookies.put(components[0].trim(), components[1].trim());
                    } else {
                        cookies.put(components[0].trim(), "");
                    }
                }
            }
        }
        return cookies;
    }

    /*
     * Reports a login error or the login cookies back to the base activity
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        logger.debug("onPageFinished: " + url);
        // The error URL is checked first. A rejected login reports sso_login_rejected and finishes
        // the activity.
        if (url.contains("/wmsapp/loginsso.do?error")) {
            SsoResult result = new SsoResult().withError(R.string.sso_login_rejected);
            activity.getResponseFromWebView(result);
            return;
        } else if (url.contains("/oauth2")) {
            // getCookie may return null. getCookiesFromString then returns an empty map.
            String cookieStringFromWebView = CookieManager.getInstance().getCookie(url);
            logger.debug("Received the SSO cookie string");
            Map<String, String> cookiesFromString = getCookiesFromString(cookieStringFromWebView);
            if (cookiesFromString.isEmpty()) {
                // The cookies don't contain the access token yet
                logger.debug("SSO cookie string didn't contain tokenresult_access_token");
                // Nothing is reported yet. A later page under /oauth2 may still carry the token
                // cookie.
                return;
            }
            if (cookiesFromString.containsKey("tokenresult_access_token")) {
                SsoResult result = new SsoResult().fromMap(cookiesFromString);
                activity.getResponseFromWebView(result);
            }
        }
        super.onPageFinished(view, url);
    }

    /*
     * This processes our cookie response and sends a result back to the base activity
     */
    public static class SsoResult {
        /**
         * null on error; otherwise a {@link SsoCredentials} object containing the login credentials
         */
        public SsoCredentials credentials;
        /**
         * -1 on success; otherwise the error message id to present to the user
         */
        public int errorId;

        public SsoResult fromMap(Map<String, String> cookies) {

            String userId = "";
            String accessToken = "";
            String refreshToken = "";
            long sessionExpirySeconds = -1;
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                // Unknown cookie names are ignored. Missing tokens stay "".
                switch (entry.getKey().trim()) {
                    case "tokenresult_access_token": {
                        accessToken = entry.getValue();
                        break;
                    }
                    case "tokenresult_refresh_token": {
                        refreshToken = entry.getValue();
                        break;
                    }
                    case "tokenresult_expires_on": {
                        // Throws NumberFormatException if the value is not numeric.
                        sessionExpirySeconds = Long.parseLong(entry.getValue());
                        break;
                    }
                    case "tokenresult_userid": {
                        userId = entry.getValue();
                        break;
                    }
                    default:
                }
            }

            // The expiry is converted from seconds to milliseconds, e.g. 3600 becomes 3600000. A
            // missing expiry stays -1 and becomes -1000.
            credentials = new SsoCredentials(
                    accessToken,
                    refreshToken,
                    userId,
                    1000L * sessionExpirySeconds);

            // -1 marks success; getResponseFromWebView shows a message only for ids above zero.
            errorId = -1;
            return this;
        }

        public SsoResult withError(int messageId) {
            this.errorId = messageId;
            // Null credentials make finishWithCredentials return a result with no extras.
            this.credentials = null;
            return this;
        }
    }

    /*
     * Returning false leaves all loading to the webView for this webViewClient.
     */
    @SuppressLint("LogNotTimber")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Map<String, String> m = request.getRequestHeaders();
        if (m != null) {
            for (Map.Entry<String, String> h : m.entrySet()) {

            }
        }
        return false;
    }
}
