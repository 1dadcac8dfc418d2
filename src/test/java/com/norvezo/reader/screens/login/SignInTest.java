package com.norvezo.reader.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
import com.norvezo.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: sign in with user and password against the back end (the stand-in of stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        AppUi.assumeInBuild(AppUi.LOGIN, AppUi.NETWORK_LIST);
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        if (server != null)
            server.close();
    }

    private Activity signIn(String user, String password) throws Exception {
        Activity login = AppUi.start(AppUi.intentFor(AppUi.LOGIN));
        ((EditText) login.findViewById(R.id.userName)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.Login).performClick();
        return login;
    }

    private static String errorText(Activity login) throws InterruptedException {
        TextView error = login.findViewById(R.id.errorMessage);
        return AppUi.await(() -> error.getText().length() > 0 ? error.getText().toString() : null);
    }

    @Test
    public void signInOpensTheNetworkList() throws Exception {
        signIn("reader1", "reader1pass");
        Intent next = AppUi.nextStarted();
        assertNotNull("nothing started after sign-in", next);
        assertEquals(AppUi.NETWORK_LIST, next.getComponent().getClassName());
        assertTrue(server.receivedActions().contains("userauth"));
    }
}
