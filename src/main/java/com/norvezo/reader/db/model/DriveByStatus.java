/*
 * Four fixed status constants, each a plain enum value without fields.
 */
package com.norvezo.reader.db.model;

public enum DriveByStatus {
    UnreadOrEncrypted,
    FailedOrSkipped,
    ReadWithoutCriticalAlarm,
    ReadWithCriticalAlarm
}
