package com.norvovia.sirt.util;

/**
 * A 16-bit time offset of a SIRT telegram: with bit 15 set, the lower 15 bits times 6 are hours,
 * otherwise the lower 15 bits are minutes (the same code PacketBuilder.decode reads).
 */
public final class TimeOffset {
    public enum OffsetUnit {
        MINUTE, HOUR
    }

    private final int amount;
    private final OffsetUnit unit;

    private TimeOffset(int amount, OffsetUnit unit) {
        this.amount = amount;
        this.unit = unit;
    }

    public static TimeOffset fromCode(short code) {
        if ((code & 0x8000) == 0x8000) {
            return new TimeOffset((code & 0x7FFF) * 6, OffsetUnit.HOUR);
        }
        return new TimeOffset(code & 0x7FFF, OffsetUnit.MINUTE);
    }

    public int getAmount() {
        return amount;
    }

    public OffsetUnit getUnit() {
        return unit;
    }
}
