package com.norvezo.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.norvezo.common.CrashCause;
import com.norvezo.stubs.backend.BackendServer;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J17: after a crash the application opens the crash screen; the user describes what happened and
 * sends the log, which reaches the back end as an error report for the route's network, and the
 * app goes back to sign-in. A fatal error opens the error screen with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        if (server != null)
            server.close();
    }

    @Test
    public void crashScreenSendsTheLog() throws Exception {
        AppUi.signInToMenu();
        ReaderApplicationImpl app = ApplicationProvider.getApplicationContext();
        app.onApplicationCrash("DEMO", CrashCause.NONE);
        Activity crash = AppUi.start(AppUi.nextStarted());
        assertEquals(CrashActivity.class, crash.getClass());

        AlertDialog dialog = (AlertDialog) AppUi.await(ShadowDialog::getLatestDialog);
        assertNotNull(dialog);
        EditText description = (EditText) AppUi.await(() -> findEditText(dialog.getWindow().getDecorView()));
        description.setText("it stopped on the meter list");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String report = AppUi.await(() -> {
            try {
                for (String action : server.receivedActions())
                    if (action.endsWith("errorreport"))
                        return action;
                return null;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        assertNotNull("no error report reached the back end: " + server.receivedActions(), report);
        String request;
        try (var kept = Files.list(server.store())) {
            request = Files.readString(kept.filter(p -> p.getFileName().toString().endsWith("-errorreport.txt")).findFirst().get());
        }
        assertTrue(request, request.contains("DEMO"));
        Intent next = AppUi.nextStarted();
        assertEquals(AppUi.LOGIN, next.getComponent().getClassName());

        FatalErrorActivity.showFatalError(app, new IllegalStateException("route file unreadable"));
        Activity fatal = AppUi.start(AppUi.nextStarted());
        assertEquals(FatalErrorActivity.class, fatal.getClass());
        Dialog error = AppUi.await(() -> ShadowDialog.getLatestDialog() != dialog ? ShadowDialog.getLatestDialog() : null);
        TextView message = error.findViewById(android.R.id.message);
        assertEquals("route file unreadable", String.valueOf(message.getText()));
    }

    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText)
            return (EditText) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }
}
