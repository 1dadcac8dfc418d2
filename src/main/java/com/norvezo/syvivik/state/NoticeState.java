/*
 * Wraps an int bit set of message flags and supplies static helpers that test or change one flag
 * on the raw int, plus boxing, equality and hashing on that int. The as* helpers return a new int
 * and never alter a boxed instance, whose status field is final.
 */
package com.norvezo.syvivik.state;

import androidx.camera.camera2.internal.X1_2;

/**
 * Bitmask representing the status of a safety message:
 * bit 0x1 acknowledged, bit 0x2 displaying, bit 0x10 editing.
 */
public final class NoticeState {
    public static final NoticeStateCompanion Companion = new NoticeStateCompanion(null);
    public final int status;

    public NoticeState(int status) {
        this.status = status;
    }

    public static final boolean isDisplaying_impl(int status) {
        // Tests only bit 0x2: status 0x12 reads as displaying, while 0x10 does not.
        return (status & 2) > 0;
    }

    public static final boolean isAcknowledged_impl(int status) {
        return (status & 1) > 0;
    }

    public static final boolean isEditing_impl(int status) {
        return (status & 0x10) > 0;
    }

    public static final int asDisplaying_45kV4Ew(int status, boolean isDisplaying) {
        if (isDisplaying) {
            // OR sets the bit and AND with its complement clears it, leaving the other bits alone:
            // 0x11 with true gives 0x13, and 0x13 with false gives 0x11.
            return constructor_impl(status | 2);
        }
        return constructor_impl(status & ~2);
    }

    public static final int asAcknowledged_45kV4Ew(int status, boolean isAcknowledged) {
        if (isAcknowledged) {
            return constructor_impl(status | 1);
        }
        return constructor_impl(status & ~1);
    }

    public static final int asEditing_45kV4Ew(int status, boolean isEditing) {
        if (isEditing) {
            return constructor_impl(status | 0x10);
        }
        return constructor_impl(status & ~0x10);
    }

    public static String toString_impl(int status) {
        return X1_2.l("SafetyMessageStatus(status=", status, ')');
    }

    public final int getStatus() {
        return status;
    }

    public static final NoticeState box_impl(int status) {
        return new NoticeState(status);
    }

    /**
     * Returns the value unchanged, so bits other than 0x1, 0x2 and 0x10 are kept as given.
     */
    public static int constructor_impl(int status) {
        return status;
    }

    public static boolean equals_impl(int status, Object other) {
        // Null or any other type compares unequal; only another NoticeState holding the same int
        // matches.
        if (!(other instanceof NoticeState)) {
            return false;
        }
        return status == ((NoticeState) other).unbox_impl();
    }

    public static final boolean equals_impl0(int status, int other) {
        return status == other;
    }

    public static int hashCode_impl(int status) {
        // Integer.hashCode returns the int itself, so equal statuses hash equally, in line with
        // equals.
        return Integer.hashCode(status);
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(status, other);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(status);
    }

    @Override
    public String toString() {
        return toString_impl(status);
    }

    public final int unbox_impl() {
        return status;
    }
}
