/*
 * Builds one selectable meter profile from a text resource. create splits the file name of path
 * into a one-digit device ID, a three-digit profile ID and a profile name, then the constructor
 * reads the stream line by line: '/' lines are skipped, ':' lines fill ramValues and '#' lines set
 * the definition fields. An IOException from parsing makes create log it and return null. Equality
 * and hashing extend the base key with the profile name, ordering uses the profile name alone.
 */
package com.evnevan.device.module.common.types;

import util.ToStringHelper;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.RegExUtils;
import org.apache.commons.lang3.StringUtils;

@Getter
public class SelectableConnectedMeter extends AbstractSelectionKey implements Comparable<SelectableConnectedMeter>
{
	private static final Logger LOG = LoggerFactory.getLogger(SelectableConnectedMeter.class);

	@Override
	public int compareTo(SelectableConnectedMeter other)
	{
		if (other == null) return 1;
		return this.getDeviceProfileName().compareTo(other.getDeviceProfileName());
	}

	/**
	 * Used both as the path separator in create and as the start of lines the constructor skips.
	 */
	private static final char FILE_SEP_CHAR = '/';

	private static final String SEP_CHAR = "|";

	/**
	 * Integer fields start at Integer.MIN_VALUE, the same value stringToInt returns for empty or
	 * non-numeric text, so it marks a value not set or not readable.
	 */
	@Getter
	private int dateFormat = Integer.MIN_VALUE;

	@Getter
	private int deviceID;

	@Getter
	private int deviceProfileID;

	private String deviceProfileName;

	@Getter
	private int deviceType = Integer.MIN_VALUE;

	@Getter
	private int ehzMode = Integer.MIN_VALUE;

	@Getter
	private String kamProgID = "";

	@Getter
	private String meterCount = "";

	@Getter
	private String meterUnit = "";

	/**
	 * Stays null until the first ':' line, so a file without programming lines leaves getRamValues
	 * returning null.
	 */
	@Getter
	private Map<String, String> ramValues;

	@Getter
	private int realDataType = Integer.MIN_VALUE;

	@Getter
	private int rfPeriod = Integer.MIN_VALUE;

	@Getter
	private String serialNumber = "";

	@Getter
	private int timeFormat = Integer.MIN_VALUE;

	@Getter
	private int zveiPeriod = Integer.MIN_VALUE;

	public static SelectableConnectedMeter create(InputStream stream, String path)
	{
		try
		{
			// Example: "dir/123_Foo.txt" gives device ID 1, profile ID 123 and, after the required
			// '_', profile name "Foo"; a path without '/' is used whole because lastIndexOf
			// returns -1.
			String name = path.substring(path.lastIndexOf(FILE_SEP_CHAR) + 1);
			int meterType = stringToInt(name.substring(0, 1));
			int deviceProfileID = stringToInt(name.substring(0, 3));
			String unnamedName = requestChar(name.substring(3), '_');
			// A name with no '.' or under four characters throws StringIndexOutOfBoundsException,
			// which the IOException handler does not catch.
			String deviceProfileName = unnamedName.substring(0, unnamedName.lastIndexOf('.'));

			// meterType fills the constructor's deviceID parameter.
			return new SelectableConnectedMeter(stream, deviceProfileName, meterType, deviceProfileID);
		}
		catch (IOException e)
		{
			LOG.error(e.getMessage(), e);
		}

		return null;
	}

	private SelectableConnectedMeter(InputStream stream, String deviceProfileName, int deviceID, int deviceProfileID) throws IOException
	{
		super("SelectableConnectedMeter", deviceProfileName);

		this.deviceProfileID = deviceProfileID;
		this.deviceID = deviceID;
		this.deviceProfileName = deviceProfileName;

		InputStreamReader inreader = new InputStreamReader(stream);

		BufferedReader reader = new BufferedReader(inreader);

		String line;

		while ((line = reader.readLine()) != null)
		{
			// Needed because charAt(0) would throw on an empty line.
			if (StringUtils.isEmpty(line))
			{
				continue;
			}

			char firstChar = line.charAt(0);

			switch (firstChar)
			{
				case FILE_SEP_CHAR:
				{
					// lines starting with '/' are skipped
					break;
				}

				case ':':
				{
					parseProgrammingLine(line);
					break;
				}

				case '#':
				{
					parseDefinitionLine(line);
					break;
				}

				default:
					// Aborts the whole file; create then returns null.
					throw new IOException("File contains unknown start sign: " + firstChar);
			}
		}
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!super.equals(obj)) return false;
		if (getClass() != obj.getClass()) return false;
		SelectableConnectedMeter other = (SelectableConnectedMeter) obj;
		if (deviceProfileName == null)
		{
			if (other.deviceProfileName != null) return false;
		}
		else if (!deviceProfileName.equals(other.deviceProfileName))
			return false;
		return true;
	}

	private void parseDefinitionLine(String inputLine) throws IOException
	{
		// Expected layout is #|type|date|time|A|B|serial|count|unit| with every field closed by
		// '|'; each read takes text up to the next '|', and each requestChar consumes that '|'.
		String tmpLine = inputLine;

		tmpLine = requestChar(tmpLine, '#');
		tmpLine = requestChar(tmpLine, '|');

		deviceType = stringToInt(readUntilNext(tmpLine, SEP_CHAR));

		tmpLine = removeUntilNext(tmpLine, SEP_CHAR);
		tmpLine = requestChar(tmpLine, '|');

		dateFormat = stringToInt(readUntilNext(tmpLine, SEP_CHAR));

		tmpLine = removeUntilNext(tmpLine, SEP_CHAR);
		tmpLine = requestChar(tmpLine, '|');

		timeFormat = stringToInt(readUntilNext(tmpLine, SEP_CHAR));

		tmpLine = removeUntilNext(tmpLine, SEP_CHAR);
		tmpLine = requestChar(tmpLine, '|');

		/*
		 * parse the line depending on the device type of the current file.
		 */
		switch (deviceType)
		{
			// Example for type 7 or 8: "#|7|1|2|K1|3|S|C|U|" gives dateFormat 1, timeFormat 2,
			// kamProgID "K1", realDataType 3, serial "S", count "C", unit "U".
			case 7:
			case 8:
			{
				kamProgID = readUntilNext(tmpLine, SEP_CHAR);
				tmpLine = removeUntilNext(tmpLine, SEP_CHAR);
				break;
			}

			case 10:
			{
				// Field A holds two numbers joined by '-', so "15-30" gives zveiPeriod 15 and
				// rfPeriod 30; an empty field leaves both unset.
				String value = readUntilNext(tmpLine, SEP_CHAR);

				if (!value.equals(""))
				{
					int index = value.indexOf('-');
					zveiPeriod = stringToInt(value.substring(0, index));
					rfPeriod = stringToInt(value.substring(index + 1));

					tmpLine = removeUntilNext(tmpLine, SEP_CHAR);
				}

				break;
			}
		}

		// For any other type field A is never consumed, so it must be empty or this check throws
		// IOException.
		tmpLine = requestChar(tmpLine, '|');

		switch (deviceType)
		{
			case 7:
			case 8:
			{
				realDataType = stringToInt(readUntilNext(tmpLine, SEP_CHAR));
				break;
			}

			case 10:
			{
				ehzMode = stringToInt(readUntilNext(tmpLine, SEP_CHAR));
				break;
			}
		}

		// For types other than 7, 8 and 10, field B is skipped here without being stored.
		tmpLine = removeUntilNext(tmpLine, SEP_CHAR);
		tmpLine = requestChar(tmpLine, '|');

		serialNumber = readUntilNext(tmpLine, SEP_CHAR);
		tmpLine = removeUntilNext(tmpLine, SEP_CHAR);
		tmpLine = requestChar(tmpLine, '|');

		meterCount = readUntilNext(tmpLine, SEP_CHAR);
		tmpLine = removeUntilNext(tmpLine, SEP_CHAR);
		tmpLine = requestChar(tmpLine, '|');

		meterUnit = readUntilNext(tmpLine, SEP_CHAR);
		tmpLine = removeUntilNext(tmpLine, SEP_CHAR);
		tmpLine = requestChar(tmpLine, '|');
	}

	private void parseProgrammingLine(String inputLine) throws IOException
	{
		if (ramValues == null)
		{
			ramValues = new HashMap<String, String>(4);
		}

		String tmpLine = inputLine;

		// After ':' the first eight characters form the address, rebuilt with its four character
		// pairs reversed: "12345678" becomes "78563412"; the rest is data.
		tmpLine = requestChar(tmpLine, ':');

		StringBuilder address = new StringBuilder();

		address.append(tmpLine.substring(6, 8));
		address.append(tmpLine.substring(4, 6));
		address.append(tmpLine.substring(2, 4));
		address.append(tmpLine.substring(0, 2));

		String data = tmpLine.substring(8);

		// Runs once, unless data contains MM but neither UU nor KK; then ToStringHelper.trimChars
		// rewrites data and the parse is retried.
		while (!StringUtils.isEmpty(data))
		{
			try
			{
				// Data is stored only if it parses as hex; a later line with the same address
				// replaces the earlier value.
				HexString.getByteArray(data);

				ramValues.put(address.toString(), data);
			}
			catch (HexStringException e)
			{
				int indexUU = data.indexOf("UU");
				int indexKK = data.indexOf("KK");
				int indexMM = data.indexOf("MM");

				// Unparsable data containing UU or KK is dropped without a log entry.
				if ((indexUU == -1) && (indexKK == -1))
				{
					if (indexMM != -1)
					{
						/*
						 * we have to remove the non byte fields and try again.
						 */
						data = ToStringHelper.trimChars(2, 0, data);
						continue;
					}

					LOG.info("Ignored: {}", RegExUtils.replaceAll(data, "(\r)?\n", "<\\n>"));
				}
			}

			break;
		}
	}

	/**
	 * A missing terminator makes indexOf return -1, and substring then throws
	 * StringIndexOutOfBoundsException.
	 */
	private String readUntilNext(String inputLine, String terminator)
	{
		return inputLine.substring(0, inputLine.indexOf(terminator));
	}

	/**
	 * Keeps the terminator at the front, so the caller's next requestChar consumes it.
	 */
	private String removeUntilNext(String inputLine, String terminator)
	{
		return inputLine.substring(inputLine.indexOf(terminator));
	}

	/**
	 * An empty input throws StringIndexOutOfBoundsException from charAt rather than IOException.
	 */
	private static String requestChar(String inputLine, char requestedChar) throws IOException
	{
		// prüft, ob der angeforderte Charakter an erster Stelle steht,
		// falls ja, schneidet es diesen Charakter ab und liefert den verkürzten
		// String zurück. falls nicht löst es einen Fehler aus.
		char c = inputLine.charAt(0);

		if (c != requestedChar)
		{
			throw new IOException("Wrong letter: expected " + requestedChar + ", was " + c);
		}

		return inputLine.substring(1);
	}

	/**
	 * parses the given string as a decimal number.
	 *
	 * @param text
	 *        the number as string
	 * @return the value of the string as int, or Integer.MIN_VALUE if the
	 *         string is empty or not a decimal number
	 */
	private static int stringToInt(String text)
	{
		if (StringUtils.isNotEmpty(text))
		{
			try
			{
				// Numbers outside the int range also fail here and end up as Integer.MIN_VALUE.
				return Integer.parseInt(text);
			}
			catch (NumberFormatException e)
			{
				LOG.error(e.getMessage(), e);
			}
		}

		return Integer.MIN_VALUE;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		// Combines the base hash with the profile name hash, the same fields equals compares.
		result = prime * result + ((deviceProfileName == null) ? 0 : deviceProfileName.hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		// For "123_Foo.txt" this prints "123_Foo".
		return getDeviceProfileID() + "_" + getDeviceProfileName();
	}
}
