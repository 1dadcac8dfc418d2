/*
 * Describes one device error keyed by its error code. The constructor rejects a null code, copies
 * the given flags into a new EnumSet wrapped as read-only, and stores severity and source as
 * given, which may be null. Equality and hash code use only the error code, so two descriptions
 * with the same code but different flags, severity or source count as equal in sets and maps.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Describes one device-error flag
 */
public class DeviceErrorDesc
{

    private final String errorCode;
    private final Set<EnumErrorFlag> errorFlags;
    private final EnumSeverity severity;
    private final String errorSource;

    /**
     * @param errorCode eg ERR01
     * @param errorFlags related EnumErrorFlags
     * @param severity
     * @param errorSource eg "Hardware" or "Communication"
     */
    public DeviceErrorDesc(String errorCode, Set<EnumErrorFlag> errorFlags, EnumSeverity severity, String errorSource)
    {
        super();
        if (errorCode == null)
            throw new IllegalArgumentException("ErrorCode has to be not null !");
        this.errorCode = errorCode;
        // Copying into a new EnumSet means later changes to the caller's set don't reach this
        // object. A null flags argument gives an empty set, not null.
        Set<EnumErrorFlag> _errorFlags = EnumSet.noneOf(EnumErrorFlag.class);
        if (errorFlags != null) {
            _errorFlags.addAll(errorFlags);
        }
        this.errorFlags = Collections.unmodifiableSet(_errorFlags);
        this.severity = severity;
        this.errorSource = errorSource;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        DeviceErrorDesc other = (DeviceErrorDesc) obj;
        // The constructor rules out a null code, so no null check is needed here.
        return this.errorCode.equals(other.errorCode);
    }

    /**
     * 
     * @return the errorCode
     */
    public String getErrorCode()
    {
        return this.errorCode;
    }

    /**
     * unmodifiable set of {@link EnumErrorFlag}
     * @return the errorFlags
     */
    public Set<EnumErrorFlag> getErrorFlags()
    {
        return Collections.unmodifiableSet(this.errorFlags);
    }

    /**
     * 
     * @return the errorSource
     */
    public String getErrorSource()
    {
        return this.errorSource;
    }

    /**
     * 
     * @return the severity
     */
    public EnumSeverity getSeverity()
    {
        return this.severity;
    }

    @Override
    public int hashCode()
    {
        return this.errorCode.hashCode();
    }

}
