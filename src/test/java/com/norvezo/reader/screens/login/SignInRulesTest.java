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

/** J1's rules: a wrong password, empty fields and a user without routes keep the sign-in screen (a class of its own: each class runs in its own JVM, and a sign-in leaves process-wide state). */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {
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
    public void wrongPasswordIsRefusedAndStays() throws Exception {
        Activity login = signIn("reader1", "not-the-password");
        String error = errorText(login);
        assertNotNull("no error shown", error);
        assertTrue(error, error.contains("Invalid username or password"));
        assertNull(AppUi.startedSoon());
    }

    @Test
    public void emptyFieldsAreNotSent() throws Exception {
        Activity login = signIn("", "");
        TextInputLayout user = login.findViewById(R.id.userNameWrapper);
        assertEquals(login.getString(R.string.login_missing_user),
                String.valueOf(AppUi.await(() -> user.getError())));
        assertTrue(server.receivedActions().isEmpty());
    }

    @Test
    public void userWithoutRoutesStays() throws Exception {
        Activity login = signIn("nonetwork", "nonetworkpass");
        String error = errorText(login);
        assertTrue(error, error.contains(login.getString(R.string.login_worked_so_far)));
        assertNull(AppUi.startedSoon());
    }
}
