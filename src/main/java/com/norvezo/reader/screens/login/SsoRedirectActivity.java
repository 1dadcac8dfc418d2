package com.norvezo.reader.screens.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Receives the SSO redirect from the browser and relays it to the login activity.
 */
public class SsoRedirectActivity extends Activity {

    public static final Logger logger = LoggerFactory.getLogger(SsoRedirectActivity.class);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri data = getIntent() != null ? getIntent().getData() : null;

        if (data == null) {
            logger.warn("SSO redirect activity started without any data, ignoring");
            finish();
            return;
        }

        logger.debug("Relaying SSO redirect to login activity");

        // Hand the redirect off to (or launch) the existing login activity, then close
        Intent intent = new Intent(this, SsoLoginActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing login activity gets onNewIntent instead of a
        // second instance, and activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The URI is passed as the "sso_redirect_uri" string extra, because that is what
        // handleRedirect reads.
        intent.putExtra("sso_redirect_uri", data.toString());
        startActivity(intent);
        // Closing here keeps this relay screen out of the back stack.
        finish();
    }
}
