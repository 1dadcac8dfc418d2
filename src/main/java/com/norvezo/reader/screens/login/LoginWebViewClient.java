/*
 * Follows the pages of an SSO login in a WebView and turns their outcome into an
 * SsoWebViewResponse that goes to the SsoLoginActivity given at construction. When a finished
 * page's URL contains the login error path, an error response is sent. When the URL contains the
 * OAuth2 path, the cookies the CookieManager holds for that URL are parsed into a map; if the
 * access-token cookie is present, the map becomes credentials and is sent back. An empty map shows
 * an error toast instead. After either builder method runs, SsoWebViewResponse carries either
 * credentials or an error string id.
 */
package com.norvezo.reader.screens.login;

import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.SsoCredentials;
import com.norvezo.reader.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Watches the pages loaded during the SSO login and reports the result back to the login activity.
 */
public class LoginWebViewClient extends WebViewClient {
    private static final Logger log = LoggerFactory.getLogger(LoginWebViewClient.class);
    private static final String oauth2Url = "/oauth2";
    private static final String loginUrl = "/wmsapp/loginsso.do";
    /**
     * Matched with contains, so any URL with this path followed by the error query counts as a
     * failed login.
     */
    private static final String loginErrorUrl = loginUrl+"?error";

    /**
     * Receives every response this client produces; set once, at construction.
     */
    private SsoLoginActivity activity;

    public LoginWebViewClient(SsoLoginActivity inLoginActivity) {
        activity = inLoginActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Map<String, String> headers = request.getRequestHeaders();
        if ( headers != null ) {
            for ( Map.Entry<String, String> entry : headers.entrySet() ) {
            }
        }
        // Returning false lets the WebView load each requested URL itself.
        return false;
    }

    /**
     * Called from onPageFinished, so the activity gets the result on the thread the WebView calls
     * back on.
     */
    private void backToLogin(SsoWebViewResponse result) {
        activity.getResponseFromWebView(result);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This branch does not return, so the OAuth2 check below still runs for the same URL.
        if (url.contains(loginErrorUrl)) {
            backToLogin(new SsoWebViewResponse().withError(R.string.sso_login_error));
        }

        log.debug(url);
        if (url.contains(oauth2Url)) {
            // Fetch the cookies stored for this page
            Map<String, String> cookieMap = getCookieMap(url);
            // Empty means either no cookies at all or a cookie string without the access-token
            // name, because getCookiesFromString returns an empty map in both cases.
            if (cookieMap.isEmpty()) {
                Toast.makeText(ReaderApplication.getAppContext(), R.string.sso_login_error, Toast.LENGTH_LONG).show();
                log.debug("SSO cookie string didn't containt " + SsoWebViewResponse.ACCESS_TOKEN_KEY);
                return;
            }

            // The check in getCookiesFromString only proves the name appears somewhere in the
            // string; this one requires it as an exact cookie name. If it is missing, nothing is
            // sent to the activity.
            if (cookieMap.containsKey(SsoWebViewResponse.ACCESS_TOKEN_KEY)) {
                SsoWebViewResponse response = new SsoWebViewResponse().fromMap(cookieMap);
                backToLogin(response);
            }
        }

        // Reached on every path except the empty-cookie return above.
        super.onPageFinished(view, url);
    }

    private Map<String, String> getCookieMap(String startUrl) {
        CookieManager cookieManager = CookieManager.getInstance();
        // getCookie gives null when no cookie is stored for the URL, and getCookiesFromString
        // turns that into an empty map.
        String cookies = cookieManager.getCookie(startUrl);
        log.debug("Read the cookies for the SSO page");
        return getCookiesFromString(cookies);
    }

    /**
     * Splits a cookie string into name/value pairs; empty unless it contains the access token.
     */
    public Map<String, String> getCookiesFromString(String input) {
        Map<String, String> cookies = new HashMap<>();
        // A null string, or one lacking the access-token name, gives an empty map, which
        // onPageFinished treats as a failed login.
        if ( input == null || !input.contains(SsoWebViewResponse.ACCESS_TOKEN_KEY) ) return cookies;

        // For "a=1; tokenresult_access_token=xyz; flag" the result is {a=1,
        // tokenresult_access_token=xyz}: "flag" has no '=' and is dropped, and a repeated name
        // keeps its last value.
        String[] split = input.split(";");
        for (String aSplit : split) {
            if (aSplit.contains("=")) {
                // Split at the first '=' only, so "k=" is stored as "" and "k=ab=c" stores
                // "ab=c".
                String[] ccr = aSplit.split("=", 2);
                if (ccr.length > 1)
                    cookies.put(ccr[0].trim(), ccr[1].trim());
                else
                    cookies.put(ccr[0].trim(),"");
            }
        }
        return cookies;
    }

    /**
     * Result of the SSO web login: the credentials on success, with the expiry in millis,
     * or the string id of the error.
     */
    public static class SsoWebViewResponse {
        /**
         * Cookie names read by fromMap; the access-token name also gates getCookiesFromString and
         * onPageFinished.
         */
        private static final String ACCESS_TOKEN_KEY = "tokenresult_access_token";
        private static final String REFRESH_TOKEN_KEY = "tokenresult_refresh_token";
        private static final String USER_ID_KEY = "tokenresult_userid";
        private static final String EXPIRES_ON_KEY = "tokenresult_expires_on";

        /**
         * fromMap sets credentials and an errorId of -1, while withError sets the error id and
         * nulls credentials.
         */
        public SsoCredentials credentials;
        public int errorId;


        public SsoWebViewResponse fromMap(Map<String,String> map) {
            // These defaults stand for any key absent from the map; a missing expiry stays -1 and
            // becomes -1000 after the conversion below.
            long expiresOn = -1;
            String accessToken = "";
            String refreshToken = "";
            String userId = "";

            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Receive:
                //  tokenresult_access_token
                //  tokenresult_refresh_token
                //  tokenresult_userid
                //  tokenresult_expires_on
                switch(entry.getKey().trim()) {
                    case ACCESS_TOKEN_KEY    : accessToken = entry.getValue(); break;
                    case REFRESH_TOKEN_KEY   : refreshToken = entry.getValue(); break;
                    case USER_ID_KEY         : userId = entry.getValue(); break;
                    // Throws NumberFormatException if the value is not a whole number, which
                    // aborts the whole conversion.
                    case EXPIRES_ON_KEY      : expiresOn = Long.parseLong(entry.getValue()); break;
                }
            }

            // The expiry is taken as seconds and stored as milliseconds, e.g. 3600 becomes
            // 3600000.
            credentials = new SsoCredentials(accessToken,refreshToken,userId, (expiresOn * 1000));
            errorId = -1;
            return this;
        }

        /**
         * errorMsg is a string resource id, such as R.string.sso_login_error from the error page.
         */
        public SsoWebViewResponse withError(int errorMsg) {
            errorId = errorMsg;
            credentials = null;
            return this;
        }
    }
}
