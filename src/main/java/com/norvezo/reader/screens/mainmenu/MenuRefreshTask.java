/*
 * Refreshes the main-menu tiles every three seconds by reposting itself on MainMenu's handler.
 * When a route is loaded, it reads the read counters, bookmark count, route timestamp, session
 * start, device location and notification counts. It writes the derived text and badges into
 * MainMenu's MenuItem2 fields, then calls notifyDataSetChanged so MenuAdapter redraws the tiles.
 * Without a loaded route it only reposts. The nearby-meter search is throttled by the location and
 * time last stored on MainMenu, which this task also updates.
 */
package com.norvezo.reader.screens.mainmenu;

import app.db.RouteItem;

import android.content.res.Resources;
import android.location.Location;

import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.geo.UTMCoordinate;
import com.norvezo.common.model.EnumCounter;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.quadtree.AABB;
import com.norvezo.common.ui.notifications.ReaderNotifications;
import com.norvezo.reader.FatalErrorActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.joda.time.Seconds;
import org.joda.time.base.AbstractInstant;
import org.joda.time.format.PeriodFormatter;

public final class MenuRefreshTask implements Runnable {
    public final MainMenu menu;

    public MenuRefreshTask(MainMenu mainMenu) {
        this.menu = mainMenu;
    }

    @Override
    public void run() {
        EnumCounter<ReadType> enumCounter;
        Route.getInstance();
        boolean isLoaded = Route.isLoaded();
        MainMenu mainMenu = this.menu;
        if (isLoaded) {
            DateTime dateTime = MainMenu.SESSION_START_TIME;
            mainMenu.getClass();
            Route instance = Route.getInstance();
            try {
                // A failure reading the counters is treated as a broken database: the fatal-error
                // screen is shown, and the task reposts itself and returns without touching any
                // tile.
                enumCounter = Route.getUnfilteredRouteItems().getCounters().getReadByReadType();
            } catch (Exception e) {
                MainMenu.logger.error("the database is broken", e);
                FatalErrorActivity.showFatalError(mainMenu.getApplication(), e);
                mainMenu.handler.postDelayed(this, 3000L);
                return;
            }
            int bookmarkCount = Route.getUnfilteredRouteItems().getCounters().getBookmarkCount();
            // With no bookmarks the extra icon is 0 and the text null, which MenuAdapter shows as
            // no badge; with 4 bookmarks the pink bookmark drawable is shown with the text 4.
            int routeBadgeIcon = bookmarkCount == 0 ? 0 : R.drawable.bookmarked_pink;
            MenuItem2 routeItem = mainMenu.routeItem;
            routeItem.setExtraIcon(routeBadgeIcon);
            routeItem.setExtraText(bookmarkCount > 0 ? Integer.toString(bookmarkCount) : null);
            // Meters left is the unfiltered meter count minus every read, skips included; for
            // example, 120 meters with 45 reads gives 75.
            routeItem.setInfo(mainMenu.getString(R.string.main_menu_meters_left, Integer.valueOf(Route.getUnfilteredRouteItems().getUnfilteredMeterCount() - enumCounter.total())));
            int walkByBadgeIcon = bookmarkCount == 0 ? 0 : R.drawable.bookmarked_pink;
            // The same badge and meters-left text go on this second tile.
            MenuItem2 walkByItem = mainMenu.newBravaRixItem;
            walkByItem.setExtraIcon(walkByBadgeIcon);
            walkByItem.setExtraText(bookmarkCount > 0 ? Integer.toString(bookmarkCount) : null);
            walkByItem.setInfo(mainMenu.getString(R.string.main_menu_meters_left, Integer.valueOf(Route.getUnfilteredRouteItems().getUnfilteredMeterCount() - enumCounter.total())));
            String routeTimestamp = mainMenu.getString(R.string.main_menu_route_timestamp, Conversion.SHORT_DT.withZone(instance.getNetworkTimeZone()).print(instance.getTimestamp()));
            MenuItem2 syncItem = mainMenu.syncItem;
            syncItem.setInfo(routeTimestamp);
            Object[] skipArgs = new Object[1];
            Object[] readArgs = new Object[1];
            String driveByInfo = null;
            // Skips are split out of the read total, so 45 reads with 5 skips gives a reading
            // count of 40 followed by a skip count of 5.
            int count = enumCounter.count(ReadType.Skip);
            int total = enumCounter.total() - count;
            StringBuilder sb = new StringBuilder();
            Resources resources = mainMenu.getResources();
            readArgs[0] = Integer.valueOf(total);
            StringBuilder sb2 = sb.append(StringUtils.getQuantityString(resources, R.plurals.reading_count, total, readArgs)).append(" - ");
            Resources resources2 = mainMenu.getResources();
            skipArgs[0] = Integer.valueOf(count);
            String reloadInfo = sb2.append(StringUtils.getQuantityString(resources2, R.plurals.main_menu_skip_count, count, skipArgs)).toString();
            mainMenu.reloadItem.setInfo(reloadInfo);
            mainMenu.reportItem.setInfo(TranspondersConfig.getTransponderString());
            PeriodFormatter formatter = Conversion.HOURS_AND_MINUTES;
            AbstractInstant sessionStart = MainMenu.SESSION_START_TIME;
            // A session start still in the future gives a zero duration rather than a negative
            // one; otherwise the time since the start is printed as hours and minutes.
            String sessionTime = mainMenu.getString(R.string.main_menu_session_time, formatter.print((sessionStart.isAfterNow() ? new Duration(0L)
                    : new Interval(sessionStart, DateTime.now()).toDuration()).toPeriod()));
            MenuItem2 logoutItem = mainMenu.logoutItem;
            logoutItem.setInfo(sessionTime);
            Location location = mainMenu.getLocation();
            if (location == null) {
                driveByInfo = ResourceUtils.getString(R.string.no_location_available);
            } else {
                UTMCoordinate fromAndroidLocation = UTMCoordinate.fromAndroidLocation(location);
                // The distance is measured against the position from the last recompute, not from
                // the previous tick, so slow drift still adds up to the threshold.
                double distance = UTMCoordinate.distance(fromAndroidLocation, mainMenu.currentLocation);
                DateTime now = DateTime.now();
                int seconds = Seconds.secondsBetween(mainMenu.lastCheckTime, now).getSeconds();
                // Recompute the nearby-meter summary only after moving over 10 m or every 30 s
                if (distance > 10.0d || seconds > 30) {
                    mainMenu.currentLocation = fromAndroidLocation;
                    mainMenu.lastCheckTime = now;
                    // Report the smallest search radius that contains any meters
                    int[] radii = {50, 100, 500, 1000, 1500, 2000, 3000, 5000};
                    int length = 8;
                    int radiusIndex = 0;
                    // Example: no meters within 50 but 3 within 100 ends the loop with the text
                    // for 3 meters within 100. If nothing is found up to 5000, driveByInfo stays
                    // null and the fallback text applies.
                    while (true) {
                        if (radiusIndex < length) {
                            int radius = radii[radiusIndex];
                            // The box is built around the easting and northing, truncated to whole
                            // units, with size radius, trying 50 up to 5000.
                            AABB searchBox = new AABB.Builder().fromCenter((int) fromAndroidLocation.easting, (int) fromAndroidLocation.northing, radius).build();
                            List<RouteItem> metersInBox = Route.getUnfilteredRouteItems().findMetersIn(searchBox);
                            if (metersInBox.size() > 0) {
                                driveByInfo = ResourceUtils.getString(R.string.main_menu_meters_within, Integer.valueOf(metersInBox.size()), Integer.valueOf(radius));
                                break;
                            }
                            radiusIndex++;
                        } else {
                            break;
                        }
                    }
                    if (StringUtils.nullOrEmpty(driveByInfo)) {
                        driveByInfo = ResourceUtils.getString(R.string.no_meters_in_the_area_to_read);
                    }
                }
            }
            // driveByInfo stays null when neither threshold was passed, which leaves the previous
            // drive-by text in place.
            if (driveByInfo != null) {
                mainMenu.driveByItem.setInfo(driveByInfo);
            }
            // The notifications tile is enabled only while at least one notification is active, so
            // MenuItemClickListener ignores taps on it otherwise.
            boolean hasNotifications = ReaderNotifications.getInstance().getAllActiveNotificationsAsList().size() > 0;
            MenuItem2 transpondersItem = mainMenu.transpondersItem;
            transpondersItem.setEnabled(hasNotifications);
            int unreadNotificationsSize = ReaderNotifications.getInstance().unreadNotificationsSize();
            // Unread notifications set a badge icon and count; for example, 2 unread shows 2 with
            // the plural unread text. With none unread, the extra icon is set to -1, which
            // getExtraIcon treats as no drawable.
            if (unreadNotificationsSize > 0) {
                transpondersItem.setExtraIcon(R.drawable.icon_notifications);
                transpondersItem.setExtraText(String.valueOf(unreadNotificationsSize));
                transpondersItem.setInfo(StringUtils.getQuantityString(mainMenu.getResources(), R.plurals.main_menu_unread_notifications, unreadNotificationsSize, Integer.valueOf(unreadNotificationsSize)));
            } else {
                transpondersItem.setInfo(mainMenu.getString(R.string.main_menu_no_notifications));
                transpondersItem.setExtraIcon(-1);
                transpondersItem.setExtraText("");
            }
            ((MenuAdapter) mainMenu.menuGrid.getAdapter()).notifyDataSetChanged();
        }
        // Reached on every path except the database failure, which reposts on its own, so each run
        // queues exactly one further run.
        mainMenu.handler.postDelayed(this, 3000L);
    }
}
