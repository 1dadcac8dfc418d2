/*
 * Clears the menu's survey error flag whenever a dialog is dismissed, including dismissals made
 * from code.
 */
package app.mainmenu;

import android.content.DialogInterface;

import com.norvezo.reader.screens.mainmenu.MainMenu;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class MainMenuDismissListener implements DialogInterface.OnDismissListener {

    public final MainMenu menu;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        menu.surveyErrorOccurred = false;
    }

}
