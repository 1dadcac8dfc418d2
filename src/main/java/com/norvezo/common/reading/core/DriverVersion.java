/*
 * Gson-mapped entry describing one driver version. The version string is parsed on demand into a
 * Version, which is cached in computedVersion and used by compareTo for ordering.
 */
package com.norvezo.common.reading.core;

import com.google.common.base.Strings;
import com.norvezo.common.utils.Version;

import com.google.gson.annotations.SerializedName;

public class DriverVersion implements Comparable<DriverVersion>
{
    @SerializedName("Version")
    public String version;

    @SerializedName("description")
    public String description;

    @SerializedName("fileName")
    public String fileName;

    @SerializedName("LastVersion")
    public boolean lastVersion;

    @SerializedName("NewVersion")
    public boolean newVersion;

    @SerializedName("NoAvailableDrivers")
    public String noAvailableDrivers;

    @SerializedName("ComputedVersion")
    private Version computedVersion;

    @Override
    public int compareTo(DriverVersion o)
    {
        return getVersion().compareTo(o.getVersion());
    }

    public Version getVersion()
    {
        // Parses only on the first call and caches the result, so a later change to version is not
        // picked up; returns null while version is null.
        if (computedVersion == null && version != null)
        {
            computedVersion = new Version(version);
        }
        return computedVersion;
    }

    public boolean hasVersionsAvailable()
    {
        // Any non-empty noAvailableDrivers value means that no versions are available.
        return Strings.isNullOrEmpty(noAvailableDrivers);
    }

    @Override
    public String toString()
    {
        return Strings.nullToEmpty(version);
    }
}
