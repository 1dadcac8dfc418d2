/*
 * Describes a mioty value by a single main description. The uid and the main id string are the
 * same lowercase dotted form of the constant name, for example WGS84_LAT gives "wgs84.lat". A null
 * main description is replaced by NOT_SUPPORTED, so both methods always have a constant to render.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public final class SemanticValueMioty implements ISemanticValue
{

   /**
    * Each constant carries the data type of its value. NOT_SUPPORTED has no argument, so it gets
    * EnumDataType.NONE through the no-argument constructor.
    */
   public static enum EnumDescription
   {
      TEMPERATURE(EnumDataType.QUANTITY),
      LIGHT(EnumDataType.NUMBER),
      PRESSURE(EnumDataType.QUANTITY),
      CO2(EnumDataType.QUANTITY),
      HARDWARE_VERSION(EnumDataType.STRING),
      FIRMWARE_VERSION(EnumDataType.STRING),
      REL_HUMIDITY(EnumDataType.QUANTITY),
      NOT_SUPPORTED,
      ERROR_MASK(EnumDataType.NUMBER),
      REMAINING_BATTERY(EnumDataType.QUANTITY),
      ANALOG_INPUT_0(EnumDataType.QUANTITY),
      ANALOG_INPUT_1(EnumDataType.QUANTITY),
      ANALOG_INPUT_2(EnumDataType.QUANTITY),
      ANALOG_INPUT_3(EnumDataType.QUANTITY),
      DIGITAL_INPUT_0(EnumDataType.NUMBER),
      DIGITAL_INPUT_1(EnumDataType.NUMBER),
      DIGITAL_INPUT_2(EnumDataType.NUMBER),
      DIGITAL_INPUT_3(EnumDataType.NUMBER),
      ACCELERATION_X(EnumDataType.NUMBER),
      ACCELERATION_Y(EnumDataType.NUMBER),
      ACCELERATION_Z(EnumDataType.NUMBER),
      WGS84_LAT(EnumDataType.NUMBER),
      WGS84_ACC(EnumDataType.NUMBER),
      WGS84_LON(EnumDataType.NUMBER),
      STATUS_BYTE(EnumDataType.NUMBER),
      WATER_LEVEL(EnumDataType.QUANTITY),
      WATER_TEMPERATURE(EnumDataType.QUANTITY),
      BATTERY_VOLTAGE(EnumDataType.QUANTITY),
      DISTANCE(EnumDataType.QUANTITY),
      ROTATION_X(EnumDataType.NUMBER),
      ROTATION_Y(EnumDataType.NUMBER),
      ROTATION_Z(EnumDataType.NUMBER),
      MAGNETIC_FIELD_X(EnumDataType.NUMBER),
      MAGNETIC_FIELD_Y(EnumDataType.NUMBER),
      MAGNETIC_FIELD_Z(EnumDataType.NUMBER),
      MASS(EnumDataType.QUANTITY),
      TARE(EnumDataType.QUANTITY);


      private final EnumDataType dataType;


      private EnumDescription()
      {
         dataType = EnumDataType.NONE;
      }


      private EnumDescription(final EnumDataType dataTyp)
      {
         dataType = dataTyp;
      }


      public final EnumDataType getDataType()
      {
         return dataType;
      }


      /**
       * Replaces underscores with dots and lowercases with Locale.US, for example ANALOG_INPUT_0
       * becomes "analog.input.0".
       */
      public final String toHumanString()
      {
         return StringUtils.replaceChars(name(), '_', '.').toLowerCase(Locale.US);
      }
   }

   // Main Indicator
   private EnumDescription mainDesc;


   /**
    * Delegates with null, which setMainDesc turns into NOT_SUPPORTED, so getUid returns
    * "not.supported".
    */
   public SemanticValueMioty()
   {
      this(null);
   }


   public SemanticValueMioty(final EnumDescription mainDesc)
   {
      setMainDesc(mainDesc);
   }


   public final EnumDescription getMainDesc()
   {
      return mainDesc;
   }


   @Override
   public final String getMainIdStr()
   {
      return mainDesc.toHumanString();
   }


   /**
    * There are no extensions, function field or tariff here, so the uid always equals
    * getMainIdStr.
    */
   @Override
   public final String getUid()
   {
      final StringBuilder sb = new StringBuilder(mainDesc.toHumanString());
      return sb.toString();
   }


   /**
    * Null maps to NOT_SUPPORTED, so mainDesc is never null after construction.
    */
   public final void setMainDesc(final EnumDescription mainDesc)
   {
      this.mainDesc = (mainDesc == null ? EnumDescription.NOT_SUPPORTED : mainDesc);
   }
}
