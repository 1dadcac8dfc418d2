/*
 * Maps each one-byte code to a text label and a due-date reading interval, and looks entries up by
 * code, by label or by interval. Each lookup scans values() in declaration order and returns the
 * first match or null, so declaration order decides which entry wins when two entries share an
 * interval.
 */
package com.evnevan.device.module.common;

import com.evnevan.device.module.common.types.EnumDueDateReadingInterval;

public enum CiFieldDescriptor {

    PRIOS_DAILY((byte) 0xA7, "PRIOS_DAILY", EnumDueDateReadingInterval.DAY),
    PRIOS_ENERGY((byte) 0xA6, "PRIOS_ENERGY"),
    PRIOS_INSTANANEOUS((byte) 0xA4, "PRIOS_INSTANTANEOUS"),
    PRIOS_MONTHLY((byte) 0xA2, "PRIOS_MONTHLY", EnumDueDateReadingInterval.MONTH),
    PRIOS_REVERSE((byte) 0xA5, "PRIOS_REVERSE"),
    PRIOS_SHORT_FRAME((byte) 0xA0, "PRIOS_SHORTFRAME"),
    PRIOS_WEEKLY((byte) 0xA3, "PRIOS_WEEKLY", EnumDueDateReadingInterval.WEEK),
    PRIOS_YEARLY((byte) 0xA1, "PRIOS_YEARLY", EnumDueDateReadingInterval.YEAR),
    REALDATA((byte) 0x7A, "REALDATA"),
    
    GWF_MONTHLY((byte) 0xB2, "GWF_MONTHLY", EnumDueDateReadingInterval.MONTH),
    GWF_WEEKLY((byte) 0xB3, "GWF_WEEKLY", EnumDueDateReadingInterval.WEEK),
    GWF_YEARLY((byte) 0xB1, "GWF_YEARLY", EnumDueDateReadingInterval.YEAR)
    ;

    private final byte value;
    private final String literal;
    /**
     * The two-argument constructor sets this to OFF, so only the daily, weekly, monthly and yearly
     * entries carry a real interval.
     */
    private final EnumDueDateReadingInterval readingInterval;

    private CiFieldDescriptor(byte value, String literal){
        this.value=value;
        this.literal=literal;
        this.readingInterval = EnumDueDateReadingInterval.OFF;
    }
    
    /**
     * For MONTH this returns PRIOS_MONTHLY rather than GWF_MONTHLY because PRIOS_MONTHLY is
     * declared first, and for OFF it returns PRIOS_ENERGY.
     */
    public static CiFieldDescriptor getByReadingInterval(EnumDueDateReadingInterval interval){
    	for(CiFieldDescriptor entry : values() ){
    		if(entry.getReadingInterval() == interval)
    			return entry;
    	}
    	
    	return null;
    }
    
    /**
     * With isMbus true, only constants whose enum name starts with GWF qualify, so DAY or OFF give
     * null; with false it behaves like the one-argument overload.
     */
    public static CiFieldDescriptor getByReadingInterval(EnumDueDateReadingInterval interval, boolean isMbus){
    	for(CiFieldDescriptor entry : values() ){
    		if(entry.getReadingInterval() == interval && (!isMbus || (isMbus && entry.name().startsWith("GWF"))))
    			return entry;
    	}
    	
    	return null;
    }
    
    private CiFieldDescriptor(byte value, String literal, EnumDueDateReadingInterval interval){
        this.value=value;
        this.literal=literal;
        this.readingInterval = interval;
    }

    public static CiFieldDescriptor getByByte(byte byteValue) {
        for (CiFieldDescriptor e : CiFieldDescriptor.values()) {
            if (e.getByteValue() == byteValue)
                return e;
        }
        return null;
    }

    /**
     * Matches the literal, not the constant name, so "PRIOS_INSTANTANEOUS" finds
     * PRIOS_INSTANANEOUS while "PRIOS_INSTANANEOUS" finds nothing; a null name gives null.
     */
    public static CiFieldDescriptor getByName(String name) {
        for (CiFieldDescriptor e : CiFieldDescriptor.values()) {
            if (e.getName().equals(name))
                return e;
        }
        return null;
    }

    public final byte getByteValue() {
        return value;
    }

    public final String getName() {
        return literal;
    }

    public final EnumDueDateReadingInterval getReadingInterval() {
		return readingInterval;
	}
    
    @Override
    public final String toString() {
        return name();
    }

}
