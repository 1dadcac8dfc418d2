/*
 * Holds the current user's credentials and single sign-on token as one shared instance, seeded
 * from ReaderConfig when first requested, and caches the last authentication response so network
 * lists can be served without a server call. getNetworks runs getNetworksSynch inside a background
 * task and hands the result, or null on failure, to a callback. getNetworksSynch copies the
 * credentials under the object lock, answers from the cache when allowed, and otherwise
 * authenticates online. storeRuntimeAuthDetails replaces the in-memory credentials and response
 * together and also persists the credentials to ReaderConfig.
 */
package com.norvezo.common;

import android.content.Context;

import com.google.common.base.Strings;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.remote.response.xml.AuthXmlResponse;
import com.norvezo.common.ui.async.BackgroundTask;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Authentication {
    private static final Logger log = LoggerFactory.getLogger(Authentication.class);

    private String lastSuccessfulPassword;
    /**
     * Null until a response is stored, which getNetworksSynch treats as having no cache.
     */
    private AuthXmlResponse lastSuccessfulNorvezoResponse = null;
    private String lastSuccessfulUsername;
    private String ssoToken;

    private static Authentication instance;

    public interface GetNetworkCallback {
        void callback(List<AuthXmlResponse.Network> networks);
    }

    /**
     * Loads the persisted credentials, so offlineAuthentication can match a login before any
     * online login in this process.
     */
    private Authentication() {
        ReaderConfig config = ReaderConfig.INSTANCE;
        lastSuccessfulUsername = config.getUsername();
        lastSuccessfulPassword = config.getPassword();
        ssoToken = config.getSsoToken();
    }

    /**
     * The context is ignored; this returns the same shared instance as getInstance().
     */
    public static Authentication getInstance(Context context) {
        return getInstance();
    }

    public static Authentication getInstance() {
        if (instance == null)
            instance = new Authentication();
        return instance;
    }

    /**
     * Any exception, including one from the server call, is logged and reported as a null list
     * instead of escaping the background task.
     */
    private void deliverNetworks(GetNetworkCallback callback, Context context, boolean useCache) {
        try {
            callback.callback(getNetworksSynch(context, useCache));
        } catch (Exception e) {
            log.error("GetNetwork failed", e);
            callback.callback(null);
        }
    }

    /**
     * Returns at once; the callback is invoked from within the background task, not from this
     * call.
     */
    public void getNetworks(final Context context, final boolean useCache, final GetNetworkCallback callback) {
        BackgroundTask.startNonUIBlockingTask(new BackgroundTask.RunnableWithExceptions() {
            @Override
            public void run() {
                deliverNetworks(callback, context, useCache);
            }
        }, null);
    }

    public List<AuthXmlResponse.Network> getNetworksSynch(Context context, boolean useCache) throws Exception {
        List<AuthXmlResponse.Network> networks = null;
        String username;
        String password;
        String token;
        // The credentials are copied under the lock so the slow network call runs without holding
        // it and uses one consistent set.
        synchronized (this) {
            if (lastSuccessfulNorvezoResponse != null && useCache)
                networks = lastSuccessfulNorvezoResponse.getNetworks();
            username = lastSuccessfulUsername;
            password = lastSuccessfulPassword;
            token = ssoToken;
        }

        // The cache is used only when useCache is true and a response exists; if that response has
        // no networks, this falls through to an online call.
        if (networks != null)
            return networks;

        NorvezoApi norvezoApi = new NorvezoApi(context);
        AuthXmlResponse response = norvezoApi.authenticate(username, password, token);
        synchronized (this) {
            // Identity comparison: if storeRuntimeAuthDetails ran during the call, the fields now
            // hold different objects and this response, made with the old credentials, is not
            // cached.
            if (username == lastSuccessfulUsername && password == lastSuccessfulPassword && token == ssoToken)
                lastSuccessfulNorvezoResponse = response;
        }
        // The fresh list is returned even when it was not cached.
        return response.getNetworks();
    }

    public String getPassword() {
        return lastSuccessfulPassword;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public String getUsername() {
        return lastSuccessfulUsername;
    }

    /**
     * True only for an exact, case-sensitive match against a fixed set of usernames; no user gives
     * false.
     */
    public boolean isDeveloper() {
        String user = getUsername();
        if (user == null)
            return false;
        return user.equals("dev.alpha")
                || user.equals("dev.alpha.tester")
                || user.equals("dev.bravo.tester")
                || user.equals("dev.charlie.reader")
                || user.equals("dev.delta.tester.20")
                || user.equals("dev.echo")
                || user.equals("reader-echo");
    }

    /**
     * True when a server is configured and it differs from every listed production address; a null
     * or empty server gives false. The context is unused.
     */
    public boolean isTestServer(Context context) {
        String url = ReaderConfig.INSTANCE.getServer();
        return !Strings.isNullOrEmpty(url) && !(
                url.equals("https://www.reader-vendor.example/wmsapp/hh") ||
                url.equals("https://au.reader-vendor.example/wmsapp/hh") ||
                url.equals("https://us.reader-vendor.example/wmsapp/hh") ||
                url.equals("https://reader-vendor-cn.example/wmsapp/hh") ||
                url.equals("https://ca.reader-vendor.example/wmsapp/hh"));
    }

    /**
     * Compares against the last stored credentials in memory, with no network call.
     */
    public boolean offlineAuthentication(String username, String password) {
        return username.equals(lastSuccessfulUsername) && password.equals(lastSuccessfulPassword);
    }

    /**
     * Changes no stored state; a caller must call storeRuntimeAuthDetails to keep the result.
     */
    public AuthXmlResponse onlineAuthentication(Context context, String username, String password, String token) throws Exception {
        return new NorvezoApi(context).authenticate(username, password, token);
    }

    /**
     * Memory is updated under the lock first, so getNetworksSynch sees the new credentials and
     * response together; the values are then persisted for the constructor to load in a later
     * process.
     */
    public void storeRuntimeAuthDetails(String username, String password, String token, AuthXmlResponse response) {
        synchronized (this) {
            lastSuccessfulUsername = username;
            lastSuccessfulPassword = password;
            lastSuccessfulNorvezoResponse = response;
            ssoToken = token;
        }

        ReaderConfig config = ReaderConfig.INSTANCE;
        config.setUsername(username);
        config.setPassword(password);
        config.setSsoToken(token);

        log.info("Current user is now " + username);
    }

    /**
     * Updates memory only; unlike storeRuntimeAuthDetails, ReaderConfig keeps the old token.
     */
    public void updateSsoToken(String token) {
        ssoToken = token;
    }

}
