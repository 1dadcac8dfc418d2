/*
 * Acts as an RxJava callback and as a snackbar action on the main menu. As a callback, it takes a
 * server app-check response and shows the changelog only when the locale, the version and the
 * lifecycle all allow it. As a snackbar action, the action type fixed at construction chooses
 * which system or app screen to open.
 */
package app.mainmenu;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;

import app.ui.dialogs.CancelOrDismissListener;

import com.norvezo.common.remote.response.xml.AppCheckXmlResponse;
import com.norvezo.common.ui.notifications.ISnackBarActionListener;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.screens.mainmenu.MainMenu;
import com.norvezo.reader.screens.settings.SettingsActivity;
import com.norvezo.reader.screens.transponders.TransponderListActivity;
import com.norvezo.reader.utils.AppUpdateUtils;

import java.util.Locale;

import rx.functions.Action1;

public final class MainMenuSnackAction implements ISnackBarActionListener, Action1 {

    public final int           actionType;
    public final MainMenu menu;

    public MainMenuSnackAction(MainMenu menu, int actionType) {
        this.actionType = actionType;
        this.menu = menu;
    }

    @Override
    public void call(Object x) {
        // The value must be an AppCheckXmlResponse, or the cast fails.
        AppCheckXmlResponse response = (AppCheckXmlResponse) x;
        // show the changelog when the server reports the version of this build
        if (Locale.getDefault().getLanguage().equals("en")
            && Version.safeParse("15.8.0-20251202", Version.ONE).compareTo(Version.safeParse(response.getVersion(), Version.ONE)) == 0
            && menu.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            SettingsActivity.showChangelog(menu.getSupportFragmentManager(), menu, response, "OK", new CancelOrDismissListener(25) );
        }
    }

    @Override
    public void performAction() {
        switch (actionType) {
            case 0  :
            case 1  :
            case 2  :
            case 9  :
            // These types all open the system app-details page for the app's own package.
            case 10 : menu.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.norvezo.reader"))); break;
            case 3  : menu.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS)); break;
            // Types 5 and 6 open the app-details page for a different package each.
            case 5  : menu.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.itron.wh.androiddriver.driverservice"))); break;
            case 6  : menu.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.itron.wh.universaldriver.androiddriverservice"))); break;
            case 7  : menu.startActivity(new Intent(menu.getApplicationContext(), TransponderListActivity.class)); break;
            // The update intent is started from the application, not from the activity.
            case 8  : menu.getApplication().startActivity(AppUpdateUtils.INSTANCE.createUpdateIntent(menu.getApplication())); break;
            // Type 4 and any unlisted type open the overlay-permission screen for the app's own
            // package.
            default : menu.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:com.norvezo.reader")));
        }
    }
}
