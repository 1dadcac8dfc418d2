/*
 * Keeps one shared registry of notifications, holding at most one entry per notification type in
 * the active map and a second map of types set aside as ignored. Entries come in through add,
 * which skips types that are null or not flagged to be stored and keeps only the first entry seen
 * for a type. Types flagged to display once are passed straight to addIgnoredNotificationType,
 * which moves them from active to ignored if the type allows ignoring. Callers read counts and
 * snapshot lists, mark every active entry read, remove types or reset both maps with clear; the
 * single instance is created on the first getInstance call.
 */
package com.norvezo.common.ui.notifications;

import com.norvezo.common.utils.ReaderLocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReaderNotifications {

    private static ReaderNotifications instance = null;

    /** Used to prevent multiple notifications of the same type from being displayed */
    private HashMap<NotificationType, NotificationEntry> ignoredNotifications = new HashMap<>();
    /** All currently active notifications */
    private HashMap<NotificationType, NotificationEntry> activeNotifications = new HashMap<>();

    private ReaderNotifications() {
    }

    public int activeNotificationsSize() {
        return activeNotifications.size();
    }

    public void add(NotificationType type, NotificationEntry entry) {

        // The entry's description is logged on every path, so entry must be non-null even when the
        // type is rejected.
        if (type == null || !type.isShouldBeStored()) {
            ReaderLocationManager.log.info(
                    "Notification type with entry: '" +
                            entry.getDescriptionText() + "' was null or shouldn't be stored."
            );
            return;
        }

        // Duplicates are dropped: the first entry stored for a type wins and later ones for that
        // type are only logged.
        if (!activeNotifications.containsKey(type)) {
            ReaderLocationManager.log.info(
                    "Notification entry: '" +
                            entry.getDescriptionText() + "' is unique, adding to active " +
                            "notifications now."
            );
            activeNotifications.put(type, entry);
            // If the type does not allow ignoring, addIgnoredNotificationType returns early and
            // the entry simply stays active.
            if (type.onlyDisplayOnce) {
                ReaderLocationManager.log.info(
                        "Notification entry: '" + entry.getDescriptionText() + "' " +
                                "should only be displayed once so adding to ignored " +
                                "notifications."
                );
                addIgnoredNotificationType(type, entry);
            }
            return;
        }

        ReaderLocationManager.log.info(
                "Notification entry: '" + entry.getDescriptionText() + "' was " +
                        "not unique not adding it to active notifications."
        );
    }

    /**
     * Adds the type of notification into variable, so that it is ignored when processed from
     * now on
     */
    public void addIgnoredNotificationType(NotificationType type, NotificationEntry entry) {

        if (type == null) {
            return;
        }

        if (!type.allowBeIgnored) {
            ReaderLocationManager.log.info(
                "User tried to ignore notification type: " + type + " but we are not " +
                "allowed to ignore notifications of this type."
            );
            return;
        }

        // remove returns the active entry or null, so a type that was not active is still recorded
        // as ignored, with a null value; the entry argument is used only for logging.
        ignoredNotifications.put(type, activeNotifications.remove(type));
        ReaderLocationManager.log.info(
            "Setting notification: '" +
                entry.getDescriptionText() +
                "' of type: '" +
                type +
            "' as ignored."
        );
    }

    public void clear() {
        // Fresh maps replace the old ones, so lists already returned by
        // getAllActiveNotificationsAsList are left as they were.
        ignoredNotifications = new HashMap<>();
        activeNotifications = new HashMap<>();
    }

    public List<NotificationEntry> getAllActiveNotificationsAsList() {
        // A copy is returned, so callers can change it freely; its order follows HashMap
        // iteration, not insertion.
        return new ArrayList<>(activeNotifications.values());
    }

    public static ReaderNotifications getInstance() {
        if (instance == null) {
            instance = new ReaderNotifications();
        }
        return instance;
    }

    /**
     * Matches by identity rather than equals and scans every active key; an entry that was moved
     * to ignored or never added yields null.
     */
    public NotificationType getNotificationTypeByEntry(NotificationEntry entry) {
        for (NotificationType type : activeNotifications.keySet()) {
            if (activeNotifications.get(type) == entry) {
                return type;
            }
        }
        return null;
    }

    public boolean ignoredNotificationsContainsNotificationType(NotificationType type) {
        if (type == null) {
            return false;
        }
        return ignoredNotifications.containsKey(type);
    }

    public int ignoredNotificationsSize() {
        return ignoredNotifications.size();
    }

    public void removeIfPresent(NotificationType... notificationTypes) {
        for (NotificationType notificationType : notificationTypes) {
            // Types that are not active are skipped silently; only an actual removal is logged.
            if (activeNotifications.remove(notificationType) != null) {
                ReaderLocationManager.log.info(
                        "Notification type: '" + notificationType + "' was present when " +
                                "it was no longer needed, removing it now"
                );
            }
        }
    }

    /**
     * If users have viewed the notification page and we are about to mark all
     * these notifications as read.
     */
    public void setReadNotificationCount() {
        for (
                Map.Entry<NotificationType, NotificationEntry> notificationEntryByType :
                activeNotifications
            .entrySet()) {
            ReaderLocationManager.log.info(
                    "Marking notification entry of type: '" + notificationEntryByType.getKey() +
                            "' as read as it was viewed within the Notification Activity."
            );
            // Entries stay active, so activeNotificationsSize is unchanged while
            // unreadNotificationsSize drops to zero.
            notificationEntryByType.getValue().setRead(true);
        }
    }

    public int unreadNotificationsSize() {
        int unreadNotifications = 0;

        // Counts over a snapshot; for example three active entries with one marked read give 2.
        for (NotificationEntry notificationEntry : getAllActiveNotificationsAsList()) {
            if (!notificationEntry.isRead()) {
                unreadNotifications++;
            }
        }

        return unreadNotifications;
    }
}
