/*
 * Handles a MainMenu dialog button with one of four actions chosen at construction: open sync,
 * retry the daily survey, close the app, or go to login.
 */
package com.norvezo.reader.screens.mainmenu;

import android.content.DialogInterface;
import android.content.Intent;

import com.norvezo.common.ReaderApplication;
import com.norvezo.reader.screens.sync.SyncActivity;

import org.joda.time.DateTime;

public final class MenuClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainMenu menu;

    public MenuClickListener(MainMenu mainMenu, int action) {
        this.action = action;
        this.menu = mainMenu;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainMenu menu = this.menu;
        switch (this.action) {
            case 0:
                DateTime dateTime = MainMenu.SESSION_START_TIME;
                menu.getClass();
                menu.startActivity(new Intent(menu, SyncActivity.class));
                return;
            case 1:
                DateTime dateTime2 = MainMenu.SESSION_START_TIME;
                menu.getClass();
                // The dialog is closed and the error flag cleared before checkDailySurvey runs, so
                // the new check starts from a cleared state.
                dialogInterface.dismiss();
                menu.surveyErrorOccurred = false;
                menu.checkDailySurvey();
                return;
            case 2:
                DateTime dateTime3 = MainMenu.SESSION_START_TIME;
                // finishAffinity closes this activity and the ones below it in the same task; the
                // shared isRunning flag is then cleared.
                menu.finishAffinity();
                ReaderApplication.isRunning.set(false);
                return;
            default:
                DateTime dateTime4 = MainMenu.SESSION_START_TIME;
                menu.goToLogin(false);
                return;
        }
    }
}
