/*
 * Refreshes the main menu's info texts, badges and enabled states from the loaded route and from
 * notifications, then asks the grid to redraw. It runs again 3 seconds later on the menu's
 * handler, so it polls for as long as that handler keeps it. If the route is not loaded, it only
 * reschedules.
 */
package app.mainmenu;

import app.db.dao.RouteItemEntity;

import android.location.Location;

import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.geo.UTMCoordinate;
import com.norvezo.common.model.EnumCounter;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.quadtree.AABB;
import com.norvezo.common.ui.notifications.ReaderNotifications;
import com.norvezo.reader.FatalErrorActivity;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.mainmenu.MainMenu;

import java.util.List;

import lombok.AllArgsConstructor;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.joda.time.Seconds;

@AllArgsConstructor
public final class MainMenuRefreshTask implements Runnable {

    public final MainMenu menu;

    @Override
    public void run() {
        Route.getInstance();
        if (Route.isLoaded()) {
            Route           route    = Route.getInstance();
            EnumCounter<ReadType> counter;
            try {
                // Failing to read the counters counts as a fatal database error. The task shows
                // that error and tries again after the usual delay, without updating the menu.
                counter = Route.getUnfilteredRouteItems().getCounters().getReadByReadType();
            } catch (Exception e) {
                // DB fatal error — show it to the user
                MainMenu.log.error("the database is broken", e);
                FatalErrorActivity.showFatalError(menu.getApplication(), e);
                menu.handler.postDelayed(this, 3000);
                return;
            }
            int bookCount = Route.getUnfilteredRouteItems().getCounters().getBookmarkCount();
            // An extra icon of 0 makes getExtraIcon return null, so there is no badge when there
            // are no bookmarks.
            int icon = bookCount == 0 ? 0 : 2131230855;
            menu.readerItem.setExtraIcon(icon);
            menu.readerItem.setExtraText(bookCount > 0 ? Integer.toString(bookCount) : null);
            // Remaining meters are all meters minus those already counted. For example, 120 meters
            // with 45 counted shows 75.
            menu.readerItem.setInfo(menu.getString(2131822026, Route.getUnfilteredRouteItems().getUnfilteredMeterCount() - counter.total()));

            icon = bookCount == 0 ? 0 : 2131230855;
            menu.newBravaRixItem.setExtraIcon(icon);
            menu.newBravaRixItem.setExtraText(bookCount > 0 ? Integer.toString(bookCount) : null);
            menu.newBravaRixItem.setInfo(menu.getString(2131822026, Route.getUnfilteredRouteItems().getUnfilteredMeterCount() - counter.total()));

            String routeTimestamp = menu.getString(2131821344, Conversion.SHORT_DT.withZone(route.getNetworkTimeZone()).print(route.getTimestamp()));
            menu.routeItem.setInfo(routeTimestamp);
            int skipped = counter.count(ReadType.Skip);
            // Skipped readings are counted in the total, so they are subtracted. For example, a
            // total of 45 with 5 skipped gives 40 readings and 5 skipped.
            int readings = counter.total() - skipped;
            menu.settingsItem.setInfo(new StringBuilder().append(StringUtils2.getQuantityString(menu.getResources(), 2131689488, readings, readings)).append(" - ").append(StringUtils2.getQuantityString(menu.getResources(), 2131689491, skipped, skipped)).toString());
            menu.syncItem.setInfo(TranspondersConfig.getTransponderString());
            // A session start in the future shows zero, because a Joda Interval whose end is
            // before its start throws an exception.
            menu.logoutItem.setInfo(menu.getString(2131822174, Conversion.HOURS_AND_MINUTES.print((MainMenu.SESSION_START_TIME.isAfterNow() ? new Duration(0L) : new Interval(MainMenu.SESSION_START_TIME, DateTime.now()).toDuration()).toPeriod())));
            String msg = null;
            Location location = menu.getLocation();
            if (location == null) msg = ResourceUtils.getString(2131821737); else {
                UTMCoordinate coordinate = UTMCoordinate.fromAndroidLocation(location);
                double distance = UTMCoordinate.distance(coordinate, menu.coordinate);
                DateTime now = DateTime.now();
                   int seconds  = Seconds.secondsBetween(menu.lastCheckTime, now).getSeconds();
                // only search for nearby meters after moving or when the last search is outdated
                if (distance > 10 || seconds > 30) {
                    menu.coordinate = coordinate;
                    menu.lastCheckTime = now;
                    // The radii grow and the loop stops at the first one that contains any meter.
                    // For example, no meter within 50 but 3 within 100 gives a message with 3 and
                    // 100.
                    for (int distanceMeters : new int[]{50, 100, 500, 1000, 1500, 2000, 3000, 5000}) {
                        AABB area = new AABB.Builder().fromCenter((int) coordinate.easting, (int) coordinate.northing, distanceMeters).build();
                        List<RouteItemEntity> meters = Route.getUnfilteredRouteItems().findMetersIn(area);
                        if (meters.size() > 0) {
                            msg = ResourceUtils.getString(2131821578, meters.size(), distanceMeters);
                            break;
                        }
                    }
                    // A fallback message is used when no meter is found even within 5000.
                    if (StringUtils2.nullOrEmpty(msg)) msg = ResourceUtils.getString(2131821746);
                }
            }
            if (msg != null) menu.driveByItem.setInfo(msg);
            boolean hasActiveNotifications = ReaderNotifications.getInstance().getAllActiveNotificationsAsList().size() > 0;
            // The notification item can be tapped only while at least one notification is active.
            menu.loneWorkerItem.setEnabled(hasActiveNotifications);
            int unreadNotifications = ReaderNotifications.getInstance().unreadNotificationsSize();
            if (unreadNotifications > 0) {
                menu.loneWorkerItem.setExtraIcon(2131231348);
                menu.loneWorkerItem.setExtraText(String.valueOf(unreadNotifications));
                menu.loneWorkerItem.setInfo(StringUtils2.getQuantityString(menu.getResources(), 2131689492, unreadNotifications, unreadNotifications));
            } else {
                menu.loneWorkerItem.setInfo(menu.getString(2131821751));
                // An icon of -1 removes the badge drawable. An empty text is not null, so the
                // adapter still treats it as set.
                menu.loneWorkerItem.setExtraIcon(-1);
                menu.loneWorkerItem.setExtraText("");
            }
            ((MainMenuAdapter) menu.menuGrid.getAdapter()).notifyDataSetChanged();
        }
        // Reached after each successful refresh and also when the route is not loaded, so polling
        // continues in both cases.
        menu.handler.postDelayed(this, 3000);
    }

}
