package com.norvezo.common.reading.core;

import com.google.common.base.Strings;
import com.norvezo.common.utils.Version;

import p6.c_2;

public class DriverVersion implements Comparable<DriverVersion>
{
    @c_2("Version")
    public String version;

    @c_2("description")
    public String description;

    @c_2("fileName")
    public String fileName;

    @c_2("LastVersion")
    public boolean lastVersion;

    @c_2("NewVersion")
    public boolean newVersion;

    @c_2("NoAvailableDrivers")
    public String noAvailableDrivers;

    @c_2("ComputedVersion")
    private Version computedVersion;

    @Override
    public int compareTo(DriverVersion o)
    {
        return getVersion().compareTo(o.getVersion());
    }

    /**
     * Computed once from version and cached, so later changes to version are not seen. Returns
     * null while version is null.
     */
    public Version getVersion()
    {
        if (computedVersion == null && version != null)
        {
            computedVersion = new Version(version);
        }
        return computedVersion;
    }

    public boolean hasVersionsAvailable()
    {
        // True when noAvailableDrivers is null or empty.
        return Strings.isNullOrEmpty(noAvailableDrivers);
    }

    @Override
    public String toString()
    {
        // A null version prints as an empty string.
        return Strings.nullToEmpty(version);
    }
}
