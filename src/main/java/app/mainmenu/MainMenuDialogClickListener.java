/*
 * Handles a button press in a main menu dialog, where the action code fixed at construction picks
 * the response. Code 0 returns to login and 1 opens sync. Code 2 clears the survey error and
 * checks surveys again. Any other code closes the app's task and clears the running flag.
 */
package app.mainmenu;

import android.content.DialogInterface;
import android.content.Intent;

import com.norvezo.common.ReaderApplication;
import com.norvezo.reader.screens.mainmenu.MainMenu;
import com.norvezo.reader.screens.sync.SyncActivity;

public final class MainMenuDialogClickListener implements DialogInterface.OnClickListener {

    public final int            action;
    public final MainMenu menu;

    public MainMenuDialogClickListener(MainMenu menu, int action) {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (action) {
            case 0  : menu.returnToLogin(false); break;
            case 1  : menu.startActivity(new Intent(menu, SyncActivity.class)); break;
            // The error flag is cleared before checkSurveys runs, so the new check starts with no
            // error recorded.
            case 2  : dialog.dismiss(); menu.surveyErrorOccurred = false;  menu.checkSurveys(); break;
            default : menu.finishAffinity(); ReaderApplication.isRunning.set(false);
        }
    }

}
