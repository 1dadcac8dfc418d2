/*
 * A single shared no-op parser: each query returns false, an empty list, Fdrs.EMPTY, an empty
 * string or null. parseExtendedData wraps the parser in a new ExtendedRead. Callers must handle
 * null from getMiuDateTime, getAllCriticalAlarms and getReadEntity.
 */
package com.norvezo.common.reading.core;

import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.route.ExtendedRead;
import com.norvezo.reader.db.ReadEntity;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * Empty extended read parser that is basically the Singleton design pattern
 */
public class EmptyExtendedReadParser implements IExtendedReadParser
{
    /**
     * The private constructor makes this field the only instance.
     */
    public static final EmptyExtendedReadParser instance = new EmptyExtendedReadParser();

    private EmptyExtendedReadParser()
    {
    }

    @Override
    public boolean getCanResetAlarm()
    {
        return false;
    }

    @Override
    public List<Integer> getLeaks()
    {
        return Collections.emptyList();
    }

    @Override
    public Fdrs getFdrs()
    {
        return Fdrs.EMPTY;
    }

    @Override
    public String getMeterSerial()
    {
        return "";
    }

    @Override
    public String getMiu()
    {
        return "";
    }

    @Override
    public boolean isItronLegacyReadParser()
    {
        return false;
    }

    @Override
    public DateTime getMiuDateTime()
    {
        return null;
    }

    @Override
    public boolean isAlarmed()
    {
        return false;
    }

    @Override
    public boolean isItronBaseRead() {
        return false;
    }

    @Override
    public List<Alarm> getAlarms()
    {
        return Collections.emptyList();
    }

    @Override
    public boolean isCriticalAlarmed()
    {
        return false;
    }

    @Override
    public boolean isLegacyWakeUpAllWeek()
    {
        return false;
    }

    @Override
    public Set<String> getAllCriticalAlarms()
    {
        // Returns null rather than an empty set, unlike getAlarms and getLeaks.
        return null;
    }

    @Override
    public ReadEntity getReadEntity()
    {
        return null;
    }

    @Override
    public ExtendedRead parseExtendedData()
    {
        // Creates a new ExtendedRead on every call, although it always wraps the same instance.
        return new ExtendedRead(this);
    }
}
