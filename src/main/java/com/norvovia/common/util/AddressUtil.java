package com.norvovia.common.util;

import com.norvovia.common.enums.DeviceCategory;
import com.norvovia.common.enums.DeviceType;
import com.norvovia.common.enums.SrfAddressFormat;
import com.norvovia.common.util.addressexception.SrfAddressException;
import com.norvovia.common.util.addressexception.MeterIdException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provides miscellaneous methods for formatting and working with SRF and wMBus addresses in appropriate formats.
 */
public class AddressUtil {
   /**
    * A meter ID is one of these four-character prefixes followed by ten decimal digits, 14
    * characters in all.
    */
   public static String METER_ID_PREFIX = "8SEN";
   public static String METER_ID_PULSE_RF_PREFIX = "ESEN";
   /**
    * Eight hex digits always fit 32 bits, but ten decimal digits can exceed 0xFFFFFFFF.
    * parseSrfAddress rejects that range after matching.
    */
   private static Pattern hexSrfAddressPattern = Pattern.compile("^0[xX][0-9a-fA-F]{1,8}$");
   private static Pattern decimalSrfAddressPattern = Pattern.compile("^[0-9]{1,10}$");
   /**
    * With matches() the whole input must fit one alternative: 4-3-4 digits with dashes, or 11
    * plain digits.
    */
   private static Pattern srfFormatPattern = Pattern.compile("^[0-9]{4}-[0-9]{3}-[0-9]{4}|[0-9]{11}$");
   /**
    * Seven hex digits reach 0xFFFFFFF (268435455), which is above the eight-digit decimal limit,
    * so parseWMbusAddress range-checks after matching.
    */
   private static Pattern hexWMbusAddressPattern = Pattern.compile("^0[xX][0-9a-fA-F]{1,7}$");
   private static Pattern decimalWMbusAddressPattern = Pattern.compile("^[0-9]{1,8}$");
   private static Pattern prefixedWMbusAddressPattern = Pattern.compile("^[a-zA-Z]{3}[0-9]{8}");

   /**
    * Formats a srf address prefixed by the given prefix. For a srf address 12345678, prefix "2" and default display
    * format, the resulting string is 2001-234-5678
    */
   private static String formatSrfAddressWithPrefix(int srfAddress, String prefix, SrfAddressFormat displayFormat) {

      // Prefix and zero pad the address for the default and the no-dashes format, else plain decimal:
      long srfAddressLong = srfAddress & 0xFFFFFFFFL;
      // The int is read as unsigned, so -1 becomes 4294967295. Ten-digit padding always yields the
      // prefix plus exactly ten digits.
      String srfAddressString =
            displayFormat == SrfAddressFormat.DEFAULT || displayFormat == SrfAddressFormat.WITHOUT_DASHES ? prefix + padLeftWithZeros(srfAddressLong, 10) : Long
                  .toString(srfAddressLong);

      // Add dashes if default format
      if (displayFormat == SrfAddressFormat.DEFAULT) {
         // Relies on the eleven characters built above, which split as 4-3-4.
         srfAddressString = insertAddressDashes(srfAddressString);
      }

      return srfAddressString;
   }

   /**
    * Formats a srf address from an integer to the appropriate string format depending on the display format
    * 
    * @param srfAddress
    *           the srf address
    * @param displayFormat
    *           the format in which the address should be returned
    * @return the formatted srf address string
    */
   public static String formatSrfAddress(int srfAddress, SrfAddressFormat displayFormat) {
      if (displayFormat == SrfAddressFormat.HEXADECIMAL) {
         // Hex is uppercased and not zero-padded, so 255 gives 0xFF.
         String value = Long.toHexString(srfAddress & 0xffffffffL).toUpperCase();
         return "0x" + value;
      }
      else {
         return formatSrfAddressWithPrefix(srfAddress, "1", displayFormat); // Uses srf prefix "1" for all meters
      }
   }

   /**
    * Formats a srf address from an integer to the appropriate string format depending on the device category
    * 
    * @param srfAddress
    *           the srf address
    * @param category
    *           the device category
    * @return the formatted srf address string
    */
   public static String formatSrfAddress(int srfAddress, DeviceCategory category) {
      // Categories other than these three yield null.
      switch (category) {
      case METER:
         return formatSrfAddressWithPrefix(srfAddress, "1", SrfAddressFormat.DEFAULT);
      case REPEATER:
         return formatSrfAddressWithPrefix(srfAddress, "2", SrfAddressFormat.DEFAULT);
      case SIRT:
         return formatSrfAddressWithPrefix(srfAddress, "4", SrfAddressFormat.DEFAULT);
      default:
         return null;
      }
   }

   /**
    * Converts a long address to a decimal string, left padded with zeros to the desired number of characters.
    */
   private static String padLeftWithZeros(long address, int digits) {
      String result = Long.toString(address);

      while (result.length() < digits) {
         result = "0" + result;
      }

      return result;
   }

   private static String insertAddressDashes(String addressString) {
      return addressString.substring(0, 4) + "-" + addressString.substring(4, 7) + "-" + addressString.substring(7);
   }

   /**
    * Converts a meter ID to the equivalent SRF address.
    */
   public static int convertMeterIdToSrfAddress(String meterId) throws MeterIdException {
      int srfAddress;

      try {
         // Dashes are ignored, and the first four characters are skipped without being checked.
         // Ten digits above 4294967295 are rejected; the rest are kept as a signed int, so
         // 8SEN4294967295 gives -1. A null ID ends up as MeterIdException through the caught
         // NullPointerException.
         String strippedMeterId = meterId.replaceAll("-", "");

         if (strippedMeterId.length() != 14) {
            throw new MeterIdException("Meter ID '" + meterId + "' is invalid (invalid length)");
         }

         long numericValue = Long.parseLong(strippedMeterId.substring(4));

         if (numericValue > 0xFFFFFFFFL) {
            throw new MeterIdException("Meter ID '" + meterId + "' is invalid");
         }

         srfAddress = (int) numericValue;
      }
      catch (NullPointerException | NumberFormatException e) {
         throw new MeterIdException("Meter ID '" + meterId + "' is invalid");
      }

      return srfAddress;
   }

   /**
    * Converts a SRF address to the equivalent meter ID.
    */
   public static String convertSrfAddressToMeterId(int srfAddress) {
      DeviceType deviceType = DeviceType.getDeviceTypeByAddress(srfAddress, DeviceCategory.METER);
      // convertMeterIdToSrfAddress ignores this prefix when converting back.
      String meterIdPrefix =
            (DeviceType.PULSERF_433.equals(deviceType) || DeviceType.PULSERF_868.equals(deviceType)) ? METER_ID_PULSE_RF_PREFIX : METER_ID_PREFIX;

      long address = srfAddress & 0xFFFFFFFFL;
      return meterIdPrefix + padLeftWithZeros(address, 10);
   }

   /**
    * Formats a wMBus address with prefix and 8 zero padded decimal digits.
    */
   public static String formatWMbusAddress(int address, String prefix) {
      long long32BitAddress = address & 0xFFFFFFFFL;

      // Padding only widens, so an address above 99999999 keeps its full length.
      String paddedAddress = padLeftWithZeros(long32BitAddress, 8);
      if (prefix == null) {
         prefix = "";
      }

      return prefix + paddedAddress;
   }

   /**
    * Validates whether or not an address has srf format.
    */
   public static boolean isAddressInSrfFormat(String address) {
      return srfFormatPattern.matcher(address).matches();
   }

   /**
    * Is the argument meter ID
    */
   public static boolean isMeterId(String addr) {
      // Only the length and the prefix are checked. Dashed IDs fail the length test, and the ten
      // trailing characters are not checked to be digits.
      return addr.length() == 14 && (addr.substring(0, 4).equals(METER_ID_PREFIX) || addr.substring(0, 4).equals(METER_ID_PULSE_RF_PREFIX));
   }

   /**
    * Creates a SRF address as a string from a meter ID string
    * 
    * @param meterId
    *           a meter ID string
    * @return the SRF address without meter ID prefix
    */
   public static String meterIdToSrfAddress(String meterId) {
      return meterId.substring(4);
   }

   /**
    * Parses any meter address (SRF or wMBus address) and returns the numeric value.
    */
   public static int parseMeterAddress(String input) throws SrfAddressException {
      int numericAddress;

      // Decimal and short hex input is always read as SRF. Only forms the SRF parser rejects, such
      // as three letters plus eight digits, reach the wMBus parser, and its exception then
      // propagates.
      try {
         numericAddress = AddressUtil.parseSrfAddress(input, DeviceCategory.METER);
      }
      catch (SrfAddressException e) {
         // Try to parse as wMBus address:
         numericAddress = AddressUtil.parseWMbusAddress(input);
      }

      return numericAddress;
   }

   /**
    * Parses any meter address (meter ID or wMBus address) and returns the numeric value.
    */
   public static int parseMeterId(String meterId) throws SrfAddressException {
      int address;

      // Any string that is 14 characters long after removing dashes is taken as a meter ID,
      // whatever its prefix. Only other lengths or non-numeric tails fall back to wMBus.
      try {
         address = AddressUtil.convertMeterIdToSrfAddress(meterId);
      }
      catch (MeterIdException e) {
         // Parse as wMBus address
         address = AddressUtil.parseWMbusAddress(meterId);
      }

      return address;
   }

   /**
    * Parses the meter SRF address from a string and returns a numeric value.
    */
   public static int parseMeterSrfAddress(String srfAddress) throws SrfAddressException {
      return parseSrfAddress(srfAddress, DeviceCategory.METER);
   }

   /**
    * Parses the SRF address from a string and returns the address as a numeric value.
    */
   public static int parseSrfAddress(String address, DeviceCategory category) throws SrfAddressException {
      Long numericValue = null;

      if (address == null) {
         throw new SrfAddressException("SRF address can not be null");
      }

      // Forms are tried in order: hex, decimal, then the dashed or 11-digit form, whose first
      // character must equal the category prefix. For prefix '1', 1001-234-5678 becomes
      // 0012345678, which is 12345678.
      Matcher hexSrfAddressMatch = hexSrfAddressPattern.matcher(address);
      Matcher decimalSrfAddressMatch = decimalSrfAddressPattern.matcher(address);

      if (hexSrfAddressMatch.matches()) {
         // Drop 0x prefix before converting hex address:
         numericValue = Long.parseLong(address.substring(2), 16);
      }
      else if (decimalSrfAddressMatch.matches()) {
         numericValue = Long.parseLong(address);
      }
      else if (isAddressInSrfFormat(address) && address.charAt(0) == category.getPrefix()) {
         // Unformat address before converting to numeric:
         numericValue = Long.parseLong(address.substring(1).replaceAll("-", ""));
      }

      // A null value means no form matched. Values up to 0xFFFFFFFF are returned as a signed int,
      // so 4294967295 gives -1.
      if (numericValue == null || numericValue > 0xFFFFFFFFL) {
         throw new SrfAddressException("SRF address'" + address + "' with prefix '" + category.getPrefix() + "' is invalid");
      }
      else {
         return numericValue.intValue();
      }
   }

   /**
    * Parses the wMBus address and returns the address as a numeric value.
    */
   public static int parseWMbusAddress(String address) throws SrfAddressException {
      Integer numericValue = null;

      // Null and blank input are rejected before any matching.
      if (address == null || address.trim().isEmpty()) {
         throw new SrfAddressException("No wmbus address provided");
      }
      Matcher hexWMbusAddressMatch = hexWMbusAddressPattern.matcher(address);
      Matcher decimalWMbusAddressMatch = decimalWMbusAddressPattern.matcher(address);
      Matcher prefixedWMbusAddressMatch = prefixedWMbusAddressPattern.matcher(address);

      if (hexWMbusAddressMatch.matches()) {
         // Drop 0x prefix before converting hex address:
         numericValue = Integer.parseInt(address.substring(2), 16);
      }
      else if (decimalWMbusAddressMatch.matches()) {
         numericValue = Integer.parseInt(address);
      }
      else if (prefixedWMbusAddressMatch.matches()) {
         // The three letters are dropped without further checks, so ABC00012345 gives 12345.
         numericValue = Integer.parseInt(address.substring(3));
      }

      // Only hex input can exceed this limit. 0x5F5E100 is 100000000 and is rejected.
      if (numericValue == null || numericValue > 99999999) {
         throw new SrfAddressException("wMbus address'" + address + "' is invalid");
      }
      else {
         return numericValue.intValue();
      }
   }
}
