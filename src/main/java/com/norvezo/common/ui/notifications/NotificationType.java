/*
 * Lists the notification kinds the app can raise, each with a string resource id for its title and
 * flags for storing, showing once and being ignorable. Each entry uses one of three constructors,
 * and any flag it does not pass keeps its field default of true. getForReader maps a wireless
 * reader's transponder type to the matching cannot-open-Bluetooth entry, so callers raising that
 * failure need not switch on reader types themselves.
 */
package com.norvezo.common.ui.notifications;

import com.norvezo.common.AppResources;
import com.norvezo.common.reading.core.WirelessReader;

public enum NotificationType {
    UPDATE_READER_VERSION(AppResources.string.notification_type_update_reader_version, true),
    DRIVER_NOT_INSTALLED(AppResources.string.notification_type_update_driver_version, true),
    INCORRECT_DEVICE_TIMEZONE(AppResources.string.notification_type_incorrect_device_timezone, true),
    /**
     * Entries given -1 as title id have no title resource, and all five of them are also not
     * stored.
     */
    BOOKMARK_REMOVED(-1, false),
    BOOKMARK_ADDED(-1, false),
    ENCRYPTION_KEYS_ADDED(-1, false),
    ENCRYPTION_KEYS_FAILED(-1, false),
    X_METERS_WITH_NO_KEY(AppResources.string.wmbus_meters_missing_encryption_key, true, false),
    TRANSPONDERS_CLEARED(AppResources.string.transponders_cleared_re_add, true, false),
    ADD_MIU(-1, false),
    /**
     * This entry and the next share one title resource, so the title cannot tell them apart and
     * code must compare the enum values.
     */
    ENCRYPTION_UNSUPPORTED(AppResources.string.notification_type_device_encryption, true),
    ENCRYPTION_INACTIVE(AppResources.string.notification_type_device_encryption, true),
    /**
     * The only entry that passes onlyDisplayOnce explicitly as true; every other three-argument
     * entry passes false.
     */
    RDC_INSTALL_STATE(AppResources.string.notification_rdc_not_compatible, true, true),
    CANNOT_OPEN_BLUETOOTH_ITRON_RADIAN(AppResources.string.notification_transponder_itron, true, false),
    CANNOT_OPEN_BLUETOOTH_BRIDETRA(AppResources.string.notification_transponder_bridetra, true, false),
    CANNOT_OPEN_BLUETOOTH_NORVOVIA(AppResources.string.notification_transponder_norvovia, true, false),
    CANNOT_OPEN_BLUETOOTH_ARAD(AppResources.string.notification_transponder_arad,  true, false),
    CANNOT_OPEN_BLUETOOTH_MASTER5(AppResources.string.notification_transponder_master5, true, false),
    CANNOT_OPEN_BLUETOOTH_WMBUS(AppResources.string.notification_transponder_wmbus,  true, false),
    CANNOT_OPEN_BLUETOOTH_NORRIVIA(AppResources.string.notification_transponder_norrivia, true, false),
    CANNOT_OPEN_BLUETOOTH_HOMERIDER(AppResources.string.notification_transponder_homerider, true, false),
    RELOAD_ROUTE_REQUIRED_UPDATE(AppResources.string.notification_reload_finish_updating, true, false),
    VERSION_8_ALPHA(AppResources.string.notification_version_8_alpha, true, false),
    ROUTE_IS_EMPTY(AppResources.string.work_completed, true, false),
    TEST_FLAG_ON_PROD_NETWORK(AppResources.string.test_flag_prod_network, true, false),
    MISSING_PHONE_STATE_PERMISSION(AppResources.string.notification_phone_state_permission, true, false),
    MISSING_NOTIFICATION_PERMISSION(AppResources.string.missing_notifications_permission, true, false),
    MISSING_SYSTEM_ALERT_PERMISSION(AppResources.string.notification_system_alert_permission, true, false),
    /**
     * The only entry built with the four-argument constructor: it is not stored, not limited to
     * one display, and cannot be ignored.
     */
    TRIGGER_METER_REPLACEMENT(AppResources.string.notification_trigger_meter_replacement, false, false, false),
    ITRON_DRIVER_MISSING_BLUETOOTH_PERMISSION(AppResources.string.notification_itron_driver_bluetooth_permission, true, false),
    /**
     * These four Bluetooth permission entries share one title and differ only in which case raised
     * them.
     */
    MISSING_BLUETOOTH_PERMISSION_VERSION_31_UP(AppResources.string.notification_bluetooth_permission, true, false),
    MISSING_BLUETOOTH_PERMISSION_VERSION_30_DOWN(AppResources.string.notification_bluetooth_permission, true, false),
    MISSING_BLUETOOTH_PERMISSION_ITRON_DRIVER(AppResources.string.notification_bluetooth_permission, true, false),
    MISSING_BLUETOOTH_PERMISSION_RADION_DRIVER(AppResources.string.notification_bluetooth_permission, true, false),
    MISSING_LOCATION_PERMISSION(AppResources.string.notification_location_permission, true, false),
    BTOOLZ_UPDATE_REQUIRED(AppResources.string.notification_btoolz_update_required, true, false),
    SAFEGUARD_ZONE_LOAD_FAILED(AppResources.string.safeguard_zone_load_failed_notification, true, false);
    /**
     * Returns the entry for the reader's transponder type, or null for any type not listed, so
     * callers must check for null. Example: a reader of type RfMaster5_868 yields
     * CANNOT_OPEN_BLUETOOTH_MASTER5.
     */
    public static NotificationType getForReader(WirelessReader reader) {
        switch(reader.getReaderTransponderType()) {
            case Itron:
                return CANNOT_OPEN_BLUETOOTH_ITRON_RADIAN;
            case Bridetra:
                return CANNOT_OPEN_BLUETOOTH_BRIDETRA;
            case Norvovia:
                return CANNOT_OPEN_BLUETOOTH_NORVOVIA;
            case Arad:
                return CANNOT_OPEN_BLUETOOTH_ARAD;
            // All three RfMaster5 frequency variants share one notification.
            case RfMaster5_920:
            case RfMaster5_868:
            case RfMaster5_434:
                return CANNOT_OPEN_BLUETOOTH_MASTER5;
            case MbwBlue434:
            case MbwBlue868:
                return CANNOT_OPEN_BLUETOOTH_WMBUS;
            case Norrivia:
                return CANNOT_OPEN_BLUETOOTH_NORRIVIA;
            case Homerider:
                return CANNOT_OPEN_BLUETOOTH_HOMERIDER;
            default:
                return null;
        }
    }

    /**
     * Public and not final; because each enum constant is a single shared instance, a change here
     * is seen everywhere that entry is used.
     */
    public boolean onlyDisplayOnce = true;
    int titleId;
    boolean shouldBeStored;
    boolean allowBeIgnored = true;

    /**
     * Leaves onlyDisplayOnce and allowBeIgnored at their defaults of true.
     */
    NotificationType(int titleId, boolean shouldBeStored) {
        this.titleId = titleId;
        this.shouldBeStored = shouldBeStored;
    }
    /**
     * Leaves allowBeIgnored at its default of true.
     */
    NotificationType (int titleId, boolean shouldBeStored, boolean onlyDisplayOnce) {
        this.titleId = titleId;
        this.shouldBeStored = shouldBeStored;
        this.onlyDisplayOnce = onlyDisplayOnce;
    }
    NotificationType (int titleId, boolean shouldBeStored, boolean onlyDisplayOnce, boolean allowBeIgnored) {
        this.titleId = titleId;
        this.shouldBeStored = shouldBeStored;
        this.onlyDisplayOnce = onlyDisplayOnce;
        this.allowBeIgnored = allowBeIgnored;
    }

    public boolean isShouldBeStored() {
        return shouldBeStored;
    }
}
