package com.norvezo.reader.screens.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.norvezo.common.SsoCredentials;
import com.norvezo.common.api.sso.PkceHelper;
import com.norvezo.common.command.CommandUtils;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Login screen for SSO. It uses a Custom Tab with PKCE when enabled in ReaderConfig, otherwise an
 * in-app WebView. Either way, it finishes with the credentials as the result.
 */
public class SsoLoginActivity extends AppCompatActivity implements SsoResultListener {

    public static final Logger logger = LoggerFactory.getLogger(SsoLoginActivity.class);

    public EditText domainInput;
    public TextView statusText;
    public SsoWebViewClient webViewClient;
    public boolean webViewShown = false;
    public boolean clearCookies = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssologin);

        setSupportActionBar(findViewById(R.id.toolbar));
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.ssolayout), false);
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.ssoWebView), false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        domainInput = findViewById(R.id.ssoDomain);
        statusText = findViewById(R.id.ssoStatus);

        if (savedInstanceState != null) {
            domainInput.setText(savedInstanceState.getString("", ""));
            statusText.setText(savedInstanceState.getString("", ""));
            // The button label must follow the restored flag, or it would show the default text
            // while cookie clearing is still on.
            clearCookies = savedInstanceState.getBoolean("sso_clear_cookies", false);
            ((Button) findViewById(R.id.ssoClearAppCookies)).setText(
                    clearCookies ? R.string.sso_use_clear_cookies : R.string.sso_clear_app_cookies);
        } else {
            // Only on a fresh start, so a restored instance keeps the domain the user was typing.
            SsoCredentials savedSsoCredentials = ReaderConfig.INSTANCE.getSsoCredentials();
            if (savedSsoCredentials != null) {
                domainInput.setText(savedSsoCredentials.getDomain());
            }
        }

        // We may have come here because the browser bounced us back with a code
        handleRedirect(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent() in step with the redirect that handleRedirect
        // consumes.
        setIntent(intent);
        handleRedirect(intent);
    }

    @Override
    public void onBackPressed() {
        // While the WebView is showing, back returns to the domain form instead of leaving the
        // screen.
        if (webViewShown) {
            findViewById(R.id.ssoWebView).setVisibility(View.GONE);
            findViewById(R.id.ssoscroll).setVisibility(View.VISIBLE);
            webViewShown = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // up button is configured to return to the previous activity
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("", domainInput.getText().toString());
        outState.putString("", statusText.getText().toString());
        outState.putBoolean("sso_clear_cookies", clearCookies);
        super.onSaveInstanceState(outState);
    }

    public void attemptSsoLogin(View view) {
        if (StringUtils.nullOrEmpty(domainInput.getText().toString())) {
            statusText.setText("Invalid Domain");
            return;
        }

        statusText.setText("");

        ReaderConfig readerConfig = ReaderConfig.INSTANCE;
        if (readerConfig.isSsoCustomTabsEnabled()) {
            String domainString = domainInput.getText().toString();

            // A new verifier and state are made for every attempt. Only the challenge derived from
            // the verifier goes into the URL; the verifier itself goes to CodeExchangeCommand
            // later.
            String codeVerifier = PkceHelper.generateCodeVerifier();
            String state = PkceHelper.generateState();

            // Hold onto the verifier and state until the code comes back in via the redirect
            readerConfig.setPendingSsoCustomTabsVerifier(codeVerifier);
            // These live in ReaderConfig rather than in fields, so they outlive this activity
            // instance while the browser is in front.
            readerConfig.setPendingSsoCustomTabsState(state);

            String codeChallenge = PkceHelper.generateCodeChallenge(codeVerifier);
            // handleRedirect reads the app_state and code query parameters from the URI the
            // browser returns to.
            String redirectUri = "com.norvezo.reader://sso-callback";
            String authorizeUrl = new NorvezoApi(this)
                    .getSsoCustomTabLoginUrl(domainString, redirectUri, codeChallenge, state, clearCookies);

            try {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(this, Uri.parse(authorizeUrl));
            } catch (ActivityNotFoundException e) {
                logger.error("No browser available to start SSO login", e);

                // No browser to hand off to, so get back to a clean state
                ReaderConfig.INSTANCE.setPendingSsoCustomTabsVerifier(null);
                ReaderConfig.INSTANCE.setPendingSsoCustomTabsState(null);

                statusText.setText(R.string.sso_login_failed);
            }
        } else {
            launchWebviewLogin();
            // The swap happens after loading starts. webViewShown lets back and up undo it.
            findViewById(R.id.ssoscroll).setVisibility(View.GONE);
            findViewById(R.id.ssoWebView).setVisibility(View.VISIBLE);
            webViewShown = true;
        }
    }

    // Returns the credentials (if any) to the caller and closes this screen
    public final void finishWithCredentials(SsoCredentials ssoCredentials) {
        Bundle data = new Bundle();
        Intent intent = new Intent();

        // RESULT_OK is set even when credentials are null, so the caller must check for the
        // "ssocredentials" extra. The domain is overwritten with the current input.
        if (ssoCredentials != null) {
            ssoCredentials.setDomain(domainInput.getText().toString());
            data.putSerializable("ssocredentials", ssoCredentials);
            intent.putExtras(data);
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    /*
     * Called on the browser bouncing back to us: the intent that opened this activity carries
     * the redirect URI (com.norvezo.reader://sso-callback?...). Trades the code for
     * credentials, or treats a redirect without a code as a cancelled login.
     */
    public final void handleRedirect(Intent intent) {
        if (intent == null) {
            return;
        }

        String redirectUri = intent.getStringExtra("sso_redirect_uri");
        if (redirectUri == null) {
            return;
        }

        // Consume the extra so a screen rotation or config change doesn't replay it
        intent.removeExtra("sso_redirect_uri");

        Uri uri = Uri.parse(redirectUri);

        ReaderConfig readerConfig = ReaderConfig.INSTANCE;
        String returnedState = readerConfig.getPendingSsoCustomTabsState();
        String codeVerifier = readerConfig.getPendingSsoCustomTabsVerifier();

        // Whatever happens here, this login attempt is finished
        ReaderConfig.INSTANCE.setPendingSsoCustomTabsVerifier(null);
        ReaderConfig.INSTANCE.setPendingSsoCustomTabsState(null);

        // A redirect with nothing stored was addressed to a launch we no longer remember
        if (StringUtils.nullOrEmpty(new String[]{returnedState, codeVerifier})) {
            logger.warn("Received an SSO redirect with no login in progress, ignoring");
            statusText.setText(R.string.sso_redirect_invalid);
            return;
        }

        // Only hierarchical URIs carry the query parameters we need
        if (!uri.isHierarchical()) {
            logger.warn("SSO redirect was not a hierarchical URI, ignoring");
            statusText.setText(R.string.sso_redirect_invalid);
            return;
        }

        // Defends against a rogue app delivering an attacker's own code to us
        if (!returnedState.equals(uri.getQueryParameter("app_state"))) {
            logger.warn("SSO redirect state did not match the login we started, ignoring");
            statusText.setText(R.string.sso_redirect_invalid);
            return;
        }

        String code = uri.getQueryParameter("code");
        if (StringUtils.nullOrEmpty(code)) {
            // No code means the login was cancelled
            logger.debug("SSO redirect carried no code, treating as cancelled");
            statusText.setText(R.string.sso_login_cancelled);
            return;
        }

        NorvezoApi api = new NorvezoApi(this);
        // The exchange runs through CommandUtils.startAsync. CodeExchangeCommand hands its result
        // back with runOnUiThread.
        CommandUtils.startAsync(new CodeExchangeCommand(this, api, code, codeVerifier));
    }

    public void launchWebviewLogin() {
        String loginUrl = new NorvezoApi(this).getSsoLoginUrl(domainInput.getText().toString());
        WebView webView = findViewById(R.id.ssoWebView);
        // One client is created and reused for every later attempt on this activity.
        if (webViewClient == null) {
            webViewClient = new SsoWebViewClient(this);
        }
        // The WebView is cleared before the URL loads, so history, form data and cache from an
        // earlier login can't carry over.
        clearWebview(webView);
        webView.setWebViewClient(webViewClient);

        WebSettings settings = webView.getSettings();
        // Every page is fetched from the network, so a cached login page or result isn't replayed.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);

        webView.loadUrl(loginUrl);
    }

    /*
     * Called from the webViewClient with the login result: shows the error message
     * if there is one, then finishes with the credentials
     */
    @Override
    public void getResponseFromWebView(SsoWebViewClient.SsoResult result) {
        // Success carries errorId -1, so only a real message id (greater than zero) is shown.
        if (result.errorId > 0) {
            statusText.setText(getText(result.errorId));
        }

        finishWithCredentials(result.credentials);
    }

    /**
     * Clears the webview's form data, history and cache so a previous authentication
     * isn't reused; cookies are only removed when the clear cookies flag is set.
     *
     * @param view the webview to clear, may be null
     */
    public void clearWebview(WebView view) {
        if (view != null) {
            view.clearFormData();
            view.clearHistory();
            view.clearCache(true);
        }
        if (clearCookies) {
            // CookieManager is app-wide, so this removes the cookies of every WebView in the app,
            // not just this one.
            CookieManager.getInstance().removeAllCookies(null);
            // Writes the cookie store to persistent storage.
            CookieManager.getInstance().flush();
        }
    }

    public void onClearCookies(View view) {
        // Toggles the flag. It is saved in the instance state and passed to the Custom Tab login
        // URL.
        if (clearCookies) {
            clearCookies = false;
            Toast.makeText(this, R.string.sso_use_recommended, Toast.LENGTH_LONG).show();
        } else {
            clearCookies = true;
            Toast.makeText(this, R.string.sso_use_clear_cookies, Toast.LENGTH_LONG).show();
        }
        ((Button) findViewById(R.id.ssoClearAppCookies))
                .setText(clearCookies ? R.string.sso_use_clear_cookies : R.string.sso_clear_app_cookies);
    }
}
