/*
 * Immutable major.minor.build number that can be built from ints, from a dotted string, or by
 * taking the first match of VersionPattern out of free text. Instances order field by field, are
 * equal when all three parts match, and print as three dot-separated numbers.
 */
package com.norvezo.common.utils;

import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.StringUtils2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Major.minor.build semantic version. */
public class Version implements Comparable<Version>
{
	public final int major;
	public final int minor;
	public final int build;
	public static final Version ONE = new Version(1, 0, 0);
	public static final Version ZERO = new Version(0, 0, 0);

	public Version(String version)
	{
		String[] parts = version.split("\\.");
		this.major = Integer.parseInt(parts[0]);
		if(parts.length > 1)
			this.minor = Integer.parseInt(parts[1]);
		else
			this.minor = 0;

		if(parts.length > 2)
			this.build = Integer.parseInt(parts[2]);
		else
			this.build = 0;
	}

	public Version(int major, int minor, int build)
	{
		this.major = major;
		this.minor = minor;
		this.build = build;
	}

	/** Returns the first version found in the string, or the given default. */
	public static Version safeParse(final String versionString, Version defaultVersion)
	{
		// The pattern needs at least major.minor, so text such as "v2" keeps the default, while
		// "build 3.4-rc1" yields 3.4.0. Only the first match counts.
		if(StringUtils2.isNotBlank(versionString))
		{
			Matcher matcher = VersionPattern.matcher(versionString);
			if(matcher.find())
			{
				String strVer = matcher.group(0);
				defaultVersion = new Version(strVer);
			}
		}
		return defaultVersion;
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
			return false;
		Version version = (Version) o;
		return major == version.major &&
			minor == version.minor &&
			build == version.build;
	}

	@Override
	public int hashCode()
	{
		int result = major;
		result = 31 * result + minor;
		result = 31 * result + build;
		return result;
	}

	/** Packs the version into a single int. */
	public int toInteger()
	{
		// Example: 1.2.3 packs to 100000000 + 20000 + 3 = 100020003.
		return major * 100000000 + minor * 10000 + build;
	}

	/**
	 * Pattern for capturing semantic versions: major, minor and an optional build.
	 */
	public static final String VERSION_REGEX_TEXT = "(\\d+)\\.(\\d+)(\\.\\d+)?";
	/**
	 * Static fields initialize in textual order, so this is assigned after ONE and ZERO; the int
	 * constructor they use does not read it.
	 */
	public static final Pattern VersionPattern = Pattern.compile(VERSION_REGEX_TEXT);

	@Override
	public int compareTo(final Version that)
	{
		// Fields compare numerically in order, so 1.10.0 sorts after 1.9.5.
		int majorResult = Integer.valueOf(this.major).compareTo(that.major);
		if(majorResult != 0)
			return majorResult;

		int minorResult = Integer.valueOf(this.minor).compareTo(that.minor);
		if(minorResult != 0)
			return minorResult;

		return Integer.valueOf(this.build).compareTo(that.build);
	}

	@Override
	public String toString()
	{
		// All three parts are always printed, so new Version("2") prints "2.0.0". A fixed locale
		// is used instead of the device default.
		return StringUtils2.format(Conversion.NORVEZO_LOCALE, "%d.%d.%d", major, minor, build);
	}
}
