/*
 * Turns device model names and labels into Java identifiers, package names, file names and
 * message-key constants by rewriting strings. Most methods first strip separator characters from
 * both ends with trimRegex and squeeze repeated separators with cleanString, then change case
 * around the separators that remain. The NLS key methods are thin wrappers that fix a prefix and
 * pass it to getStaticName. getPossibleValueString turns lists of raw values into Java source
 * expressions. The class holds no state, so calls can be made in any order.
 */
package com.bridetra.metering.izar.device.module.framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public final class DeviceModelNameParser {
  /**
   * Character class used as the word separator; besides space and tab it also matches underscore
   * and hyphen.
   */
  private static final String REGEX_SPACE_TAB_DASH = "[ \t_-]";
  /**
   * A regex whose escape names the period character, so it matches only a literal period.
   */
  private static final String FULL_STOP = "\\u002E";

  private DeviceModelNameParser() {
  }

  /**
   * Removes consecutive duplicates of characters matching the given regex
   */
  public static String cleanString(final String inputString, final String regex) {
    // Copies each character unless it matches regex and equals the next one, so only the last of a
    // run survives; e.g. cleanString("a..b", FULL_STOP) gives "a.b". The regex is tested against
    // one character at a time, so it must describe a single character.
    String currentChar;
    String nextChar;
    // Needed because the loop below appends nothing for a one-character input; an empty input
    // skips the loop and returns "".
    if (inputString.length() == 1) {
      return inputString;
    }
    final StringBuilder res = new StringBuilder();
    int i = 0;
    while ((i < inputString.length() - 1)) {
      {
        currentChar = new String(new char[] { inputString.charAt(i++) });
        nextChar = new String(new char[] { inputString.charAt(i) });
        if (!(currentChar.matches(regex) && nextChar.equals(currentChar))) {
          res.append(currentChar);
        }
        // The loop stops before the last index, so the final character is appended here on the
        // last pass.
        if (i >= inputString.length() - 1) {
          res.append(nextChar);
        }
      }
    }
    return res.toString();
  }

  /**
   * Get the Class name. It is created out of the device name infos
   */
  public static String getClassname(final String devicemodel,
      final String devicefamily, final String deviceSeries) {

    // Null arguments become the text "null" through concatenation rather than failing.
    final String joinedName = devicemodel + " " + devicefamily + " "
        + deviceSeries;
    final StringBuilder cleanedPackageName = new StringBuilder();
    // Starts true so the first character is upper-cased. Each separator is dropped and sets the
    // flag again, and all other characters keep their case, e.g. ("ab", "cd_ef", "x") gives
    // "AbCdEfX".
    boolean up = true;
    String currentString = "";
    final String cleanPacakageNameStr = trimRegex(joinedName, REGEX_SPACE_TAB_DASH);
    for (int i = 0; i < cleanPacakageNameStr.length(); i++) {
      currentString = cleanPacakageNameStr.substring(i, i + 1);

      if (up) {
        currentString = currentString.toUpperCase(Locale.ENGLISH);
      }
      up = false;
      if (currentString.matches(REGEX_SPACE_TAB_DASH)) {
        up = true;
      } else {
        cleanedPackageName.append(currentString);
      }
    }
    return cleanedPackageName.toString();
  }

  /**
   * Generates the classname out of the device model name infos with explicit
   * NULL and empty checks.
   */
  public static String getClassnameDefault(final String devicemodel, final String devicefamily,
      final String deviceSeries, final String deviceRevision) {
    String newString = null;

    // trimRegex throws IllegalArgumentException for null, so every argument here must be non-null.
    final String trimmedDeviceModel = trimRegex(devicemodel, REGEX_SPACE_TAB_DASH);
    final String trimmedDeviceRevision = trimRegex(deviceRevision, REGEX_SPACE_TAB_DASH);

    final StringBuilder className = new StringBuilder();

    // devicemodel
    if (trimmedDeviceModel != null && !trimmedDeviceModel.isEmpty()) {
      className.append(trimmedDeviceModel.substring(0, 1).toUpperCase());
      className.append(trimmedDeviceModel.substring(1).toLowerCase());
    }
    // family
    newString = trimRegex(devicefamily, REGEX_SPACE_TAB_DASH);

    // Only underscores split the family into words; each word gets an upper-case first letter and
    // a lower-cased rest, e.g. ("UDM", "water_meter", "v2", "a") gives "UdmWaterMeterV2A".
    final String[] familyParts = newString.split("_");

    for (final String element : familyParts) {
      if (element != null && !element.isEmpty()) {
        className.append(element.substring(0, 1).toUpperCase());
        className.append(element.substring(1).toLowerCase());
      }
    }

    // series
    newString = trimRegex(deviceSeries, REGEX_SPACE_TAB_DASH);

    final String[] seriesParts = newString.split("_");

    for (final String element : seriesParts) {
      if (element != null && !element.isEmpty()) {
        className.append(element.substring(0, 1).toUpperCase());
        className.append(element.substring(1).toLowerCase());
      }
    }

    // revision
    if (trimmedDeviceRevision != null && !trimmedDeviceRevision.isEmpty()) {
      className.append(trimmedDeviceRevision.substring(0, 1).toUpperCase());
      className.append(trimmedDeviceRevision.substring(1).toLowerCase());
    }
    return className.toString();
  }

  public static String getDeviceShortName(final String devicemodel, final String devicefamily, final String deviceSeries) {
    // Lower-cases, then drops every separator, including slash and period, e.g. ("A-1", "B_2", "c
    // 3") gives "a1b2c3".
    return (devicemodel + devicefamily + deviceSeries).toLowerCase(Locale.ENGLISH).replaceAll("[-_./ \t]", "");
  }

  /** Generate the language file name */
  public static String getLanguageFileName(final String userFriendlyName,
      String packagename, final String oemCustName) {
    String modifiedString = "";

    if (packagename == null || packagename.isEmpty()) {
      packagename = "";
    }

    // After the prefix is removed, every remaining period goes, e.g.
    // "com.evnevan.device.module.water.meter" becomes "watermeter".
    modifiedString = packagename.replaceFirst("com.evnevan.device.module.", "");

    modifiedString = modifiedString.replaceAll(FULL_STOP, "");
    if (userFriendlyName != null && !userFriendlyName.isEmpty()) {
      modifiedString = userFriendlyName + "." + modifiedString;
    }
    if (oemCustName != null && !oemCustName.isEmpty()) {
      modifiedString += "." + oemCustName;
    }

    // Trimming and squeezing keep empty parts from leaving stray periods: ("Name", "", "oem")
    // gives "Name..oem" before this step and "Name.oem" after it.
    modifiedString = trimRegex(modifiedString, FULL_STOP);
    return cleanString(modifiedString, FULL_STOP);
  }

  /**
   * Method creates a similar method name from a parameter name
   */
  public static String getMethodName(final String devicemodel, final String devicefamily,
      final String deviceSeries) {

    final String joinedName = devicemodel + " " + devicefamily + " " + deviceSeries;
    final StringBuilder cleanedPackageName = new StringBuilder();
    String currentString = "";
    boolean up = false;
    final String cleanStr = trimRegex(joinedName, REGEX_SPACE_TAB_DASH);
    String cleanPacakageNameStr = "";
    // At least one non-separator character must remain after trimming, otherwise substring(0, 1)
    // throws. The first character is lower-cased and later words are capitalized, e.g. ("Ab",
    // "cd", "ef") gives "abCdEf".
    cleanPacakageNameStr = cleanStr.substring(0, 1).toLowerCase(Locale.ENGLISH)
        + cleanStr.substring(1, cleanStr.length());
    for (int i = 0; i < cleanPacakageNameStr.length(); i++) {
      currentString = cleanPacakageNameStr.substring(i, i + 1);

      if (up) {
        currentString = currentString.toUpperCase(Locale.ENGLISH);
      }
      up = false;
      if (currentString.matches(REGEX_SPACE_TAB_DASH)) {
        up = true;
      } else {
        cleanedPackageName.append(currentString);
      }
    }
    return cleanedPackageName.toString();
  }

  /**
   * Generates the methodname out of the device model name infos.
   */
  public static String getMethodNameDefault(final String devicemodel, final String devicefamily,
      final String deviceSeries, final String deviceRevision) {

    // Unlike getClassnameDefault, the rest of each word keeps its case and the model must not be
    // empty, e.g. ("UDM", "water_meter", "v2", "") gives "uDMWaterMeterV2".
    final String trimmedDeviceModel = trimRegex(devicemodel, REGEX_SPACE_TAB_DASH);
    final String trimmedDeviceRevision = trimRegex(deviceRevision, REGEX_SPACE_TAB_DASH);

    final StringBuilder methodName = new StringBuilder();

    String newString;
    // devicemodel
    methodName.append(trimmedDeviceModel.substring(0, 1).toLowerCase());
    methodName.append(trimmedDeviceModel.substring(1, trimmedDeviceModel.length()));

    // family
    newString = trimRegex(devicefamily, REGEX_SPACE_TAB_DASH);

    final String[] familyParts = newString.split("_");

    for (final String element : familyParts) {
      if (!element.isEmpty()) {
        methodName.append(element.substring(0, 1).toUpperCase());
        methodName.append(element.substring(1, element.length()));
      }
    }

    // serie
    newString = trimRegex(deviceSeries, REGEX_SPACE_TAB_DASH);

    final String[] seriesParts = newString.split("_");

    for (final String element : seriesParts) {
      if (!element.isEmpty()) {
        methodName.append(element.substring(0, 1).toUpperCase());
        methodName.append(element.substring(1, element.length()));
      }
    }

    // revision
    if (!trimmedDeviceRevision.isEmpty()) {
      methodName.append(trimmedDeviceRevision.substring(0, 1).toUpperCase());
      methodName
          .append(trimmedDeviceRevision.substring(1, trimmedDeviceRevision.length()));
    }
    return methodName.toString();
  }

  // Constant names

  /**
   * Returns the key name for nls group
   */
  public static String getNLSGroupKeyName(final String groupname) {
    // For example, "Main Group" gives "GROUP_MAIN_GROUP".
    return getStaticName("GROUP", groupname, "");

  }

  /**
   * Returns the key name for nls label
   */
  public static String getNLSLabelKeyName(final String paramName) {
    return getStaticName("LABEL", paramName, "");
  }

  public static String getOperationClassName(final String operationname) {
    // The empty first part leaves a leading space that getClassname trims, e.g. "read data" gives
    // "ReadDataOperation".
    return getClassname("", operationname, "Operation");
  }

  /**
   * Returns the key name for operations
   */
  public static String getOperationKeyName(final String operationName) {
    return getStaticName("OP", operationName, "");
  }

  public static String getPackageName(final String dmuiversion, final String devicefamily,
      final String deviceSeries) {
    final String packageName = dmuiversion + "." + devicefamily + "." + deviceSeries;
    // Periods count as separators here too, and after lower-casing every other separator becomes a
    // period, so a run of separators collapses to one period, e.g. ("v1", "Water Meter", "x_2")
    // gives "v1.water.meter.x.2".
    String packageNames = trimRegex(packageName, "[-_. \t]");
    packageNames = packageNames.toLowerCase(Locale.ENGLISH);
    packageNames = packageNames.replaceAll("[-_ \t]", ".");
    return cleanString(packageNames, "[-_. \t]");
  }

  public static String getPackagePath(final String devicemodel) {
    // For example, "Water Meter" gives "water/meter".
    return getPackageName("", devicemodel, "").replaceAll("[.]", "/");
  }

  /**
   * Returns the key name for parameter group labels
   */
  public static String getParameterGroupLabelKey(final String devicemodel) {
    return getStaticName("GROUP", devicemodel, "");
  }

  /**
   * Returns the name of the parameter group variable
   */
  public static String getParameterGroupVariableName(final String name) {
    return getVariableName("parametergroup", name, "");
  }

  /**
   * Returns the key name for parameter
   */
  public static String getParameterKeyName(final String groupLabelKey) {
    // With an empty prefix and suffix only the trimming and upper-casing apply, e.g. "flow rate"
    // gives "FLOW_RATE".
    return getStaticName("", groupLabelKey, "");
  }

  /**
   * Returns the key name for parameter labels
   */
  public static String getParameterLabelKeyName(final String parameterKeyName) {
    return getStaticName("PARAM", parameterKeyName, "");
  }

  public static String getPossibleValueKeyName(final String operationName, final String valueSubstitute) {
    // The prefix's trailing underscore meets the joining underscore and is squeezed out, e.g.
    // ("state", "on") gives "POSVAL_STATE_ON".
    return getStaticName("POSVAL_", operationName, valueSubstitute);
  }

  public static String getPossibleValueString(final String dataType, final List<String> elements, final String javaType) throws ParseException {
    final StringBuilder valueExpression = new StringBuilder();
    // Counts the elements written so far, so a comma goes between expressions but not after the
    // last one; an empty list gives "".
    int nr = 0;
    for (final String value : elements) {
      switch (javaType) {
      case "Long": {
        // Parsed only to throw NumberFormatException for text that is not a Long; the text itself
        // is copied into the expression.
        Long.valueOf(value);
        valueExpression.append("new Long(");
        valueExpression.append(value);
        valueExpression.append(')');
        break;
      }
      case "Float": {
        // Commas, semicolons and colons count as decimal points, e.g. "1,5" becomes new
        // Float(1.5); NaN and infinite values are rejected.
        final String modifiedValue = value.replaceAll("[,;:]", ".");
        final Float convertedValue = Float.valueOf(modifiedValue);
        if (convertedValue.isNaN() || convertedValue.isInfinite()) {
          throw new NumberFormatException("Could not parse " + modifiedValue + " into float");
        }
        valueExpression.append("new Float(");
        valueExpression.append(modifiedValue);
        valueExpression.append(')');
        break;
      }
      case "HexString":
        valueExpression.append("new HexString(\"");
        valueExpression.append(value);
        valueExpression.append("\")");
        break;
      case "Boolean": {
        if (value.toLowerCase(Locale.ENGLISH).equals("true")) {
          valueExpression.append("Boolean.TRUE");
        } else if (value.toLowerCase(Locale.ENGLISH).equals("false")) {
          valueExpression.append("Boolean.FALSE");
        } else {
          throw new IllegalArgumentException("Invalid possible value: " + value
              + ". This should be convertable to Boolean");
        }
        break;
      }
      case "String": {
        valueExpression.append("DisplayedNames.");
        // The key is built from dataType, e.g. data type "state" with value "on" gives
        // DisplayedNames.POSVAL_STATE_ON.
        valueExpression.append(DeviceModelNameParser.getPossibleValueKeyName(dataType, value));
        break;
      }
      case "Date": {
        final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        final Date datum = format.parse(value);
        final Calendar calendar = new GregorianCalendar();
        calendar.setTime(datum);

        final int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, as is the month argument of the GregorianCalendar
        // constructor in the emitted code, so the value passes through unchanged; March is written
        // as 2.
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        valueExpression.append("new GregorianCalendar(");
        valueExpression.append(year);
        valueExpression.append(", ");
        valueExpression.append(month);
        valueExpression.append(',');
        valueExpression.append(day);
        valueExpression.append(").getTime()");
        break;
      }
      case "Time": {
        valueExpression.append("new Timestamp(\"");
        // The value is copied unchecked, together with the HH:mm pattern.
        valueExpression.append(value);
        valueExpression.append("\", \"HH:mm\")");
        break;
      }
      default:
        throw new IllegalArgumentException("Invalid possible value: " + value
            + ". The type is not supported");
      }
      nr++;
      if (nr < elements.size()) {
        valueExpression.append(',');
      }
    }
    return valueExpression.toString();
  }

  /**
   * Renames the input String to a StaticFinalField name
   */
  public static String getStaticName(final String name1, final String name2, final String name3) {
    final StringBuilder result = new StringBuilder();
    String currentstr = "";
    // the start string contains all to be replaced characters that will be
    // replaced by a _
    final String joinedNames = name1 + "_" + name2 + "_" + name3;
    final String trimmedNames = trimRegex(joinedNames, "[_. \t-]");
    final String start = cleanString(trimmedNames, "[_. \t-]");

    for (int i = 0; i < start.length(); i++) {
      // Periods, tabs and hyphens are dropped, and spaces and slashes become underscores, e.g.
      // "a-b c/d" gives "AB_C_D".
      currentstr = start.substring(i, i + 1).toUpperCase(Locale.ENGLISH);
      if (currentstr.matches("[.\t-]")) {

      } else if (currentstr.matches("[ /]")) {
        result.append('_');
      } else {
        result.append(currentstr);
      }
    }

    // Cleans Strings
    String finalString = result.toString();
    // Different separators side by side, such as "_ ", survive the first squeeze but both turn
    // into underscores, so they are squeezed again; "x_ y" ends as "X_Y".
    finalString = cleanString(finalString, "[_]");

    return finalString;
  }

  /**
   * Generates a String key that is used in the getTableHeaderString method
   */
  public static String getTableHeaderLabelKeyName(final String tableName,
      final String columnName) {
    return getStaticName("TABLE", tableName, columnName);
  }

  /**
   * Returns the name of a UserGroup
   */
  public static String getUserGroupName(final String userRole) {
    // For example, "service" gives "USER_LEVEL_SERVICE".
    return getStaticName("USER_LEVEL", userRole, "");
  }

  /**
   * Returns the name of a variable
   */
  public static String getVariableName(final String category, final String name,
      final String postfix) {
    String categoryCompact = category;
    // Removes hyphens, spaces, tabs and periods but keeps underscores, then lower-cases
    // everything, e.g. getParameterGroupVariableName("Main Group") gives
    // "parametergroupmaingroup".
    categoryCompact = categoryCompact.replaceAll("[- \t.]", "");
    final StringBuilder result = new StringBuilder().append(categoryCompact);
    result.append(name.replaceAll("[- \t.]", ""));
    result.append(postfix.replaceAll("[- \t.]", ""));
    return result.toString().toLowerCase(Locale.ENGLISH);
  }

  /**
   * Small helper method to delete space-like symbols from beginning and end of the string
   */
  public static String trimRegex(final String input_string, final String reg_ex_symbols) {
    if (input_string == null || reg_ex_symbols == null) {
      throw new IllegalArgumentException("Null given");
    }
    String result = input_string;

    // Strips one character at a time from the front, then from the back, while it matches; e.g.
    // "_ab-" with REGEX_SPACE_TAB_DASH gives "ab", and an input made only of separators gives "".
    while (!result.isEmpty() && result.substring(0, 1).matches(reg_ex_symbols)) {
      result = result.substring(1);
    }

    while (!result.isEmpty() && result.substring(result.length() - 1, result.length()).matches(reg_ex_symbols)) {
      result = result.substring(0, result.length() - 1);
    }
    return result;
  }
}
