/*
 * Wraps an int of status flags; static helpers test or change single flags on the raw int without
 * creating a wrapper. box_impl creates a wrapper, and unbox_impl returns its int. Wrappers compare
 * and hash by that int alone.
 */
package com.norvezo.syvivik.state;

// Status bit flags: 1 = acknowledged, 2 = displaying, 0x10 = editing.
public final class SafetyMessageStatus {
    public static final SafetyMessageStatusCompanion Companion = new SafetyMessageStatusCompanion(null);
    public final int status;

    public SafetyMessageStatus(int status) {
        this.status = status;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        return equals_impl(status, other);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return hashCode_impl(status);
    }

    public final int unbox_impl() {
        return status;
    }

    @Override // java.lang.Object
    public String toString() {
        return toString_impl(status);
    }

    public final int getStatus() {
        return status;
    }

    /**
     * Equal only to another SafetyMessageStatus holding the same int; an Integer with the same
     * value is not equal.
     */
    public static boolean equals_impl(int $this, Object other) {
        if (!(other instanceof SafetyMessageStatus)) {
            return false;
        }
        return $this == ((SafetyMessageStatus) other).unbox_impl();
    }

    public static int hashCode_impl(int $this) {
        return Integer.hashCode($this);
    }

    public static String toString_impl(int $this) {
        return "SafetyMessageStatus(status=" + $this + ')';
    }

    /**
     * Compares two raw status ints directly, so neither side is boxed.
     */
    public static final boolean equals_impl0(int $this, int that) {
        return $this == that;
    }

    /**
     * Sets or clears only the editing bit and keeps every other bit. For example, 3 with editing
     * true gives 0x13, and 0x13 with false gives 3 again.
     */
    public static final int asEditing_45kV4Ew(int $this, boolean editing) {
        if (editing) {
            return constructor_impl($this | 0x10);
        }
        return constructor_impl($this & ~0x10);
    }

    /**
     * Works the same way on the displaying bit: 1 with true gives 3, and 3 with false gives 1.
     */
    public static final int asDisplaying_45kV4Ew(int $this, boolean displaying) {
        if (displaying) {
            return constructor_impl($this | 2);
        }
        return constructor_impl($this & ~2);
    }

    public static final int asAcknowledged_45kV4Ew(int $this, boolean acknowledged) {
        if (acknowledged) {
            return constructor_impl($this | 1);
        }
        return constructor_impl($this & ~1);
    }

    /**
     * The test uses > 0; each mask is a single positive bit, so this matches != 0.
     */
    public static final boolean isEditing_impl(int $this) {
        return ($this & 0x10) > 0;
    }

    public static final boolean isDisplaying_impl(int $this) {
        return ($this & 2) > 0;
    }

    public static final boolean isAcknowledged_impl(int $this) {
        return ($this & 1) > 0;
    }

    public static final SafetyMessageStatus box_impl(int v) {
        return new SafetyMessageStatus(v);
    }

    /**
     * Returns its argument unchanged. No value is rejected, so 0, which has no flags set, is a
     * valid status.
     */
    public static int constructor_impl(int status) {
        return status;
    }
}
