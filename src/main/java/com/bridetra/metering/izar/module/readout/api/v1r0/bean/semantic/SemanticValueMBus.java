/*
 * Describes what an M-Bus value means: a main description, optional extension qualifiers, a
 * function field, a sub-unit and a tariff, and renders that as a dotted identifier string. getUid
 * and getMainIdStr both go through getDescNormalized. It drops extensions flagged not to be
 * appended and folds some main/extension pairs into one main description, so volume per time
 * becomes volume flow. The setters replace a null main description with NOT_SUPPORTED and a null
 * function field with INSTANT, so the rendering code never sees null there. Extensions are added
 * only by the constructors and are read back through an unmodifiable view.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

public class SemanticValueMBus implements ISemanticValue
{

   /**
    * The flag decides whether the constant's name is appended to the uid. UNKNOWN, INSTANT and
    * ERROR are left out, while MAX and MIN add ".MAX" or ".MIN".
    */
   public static enum EnumFunctionField
   {
      UNKNOWN(false), INSTANT(false), MAX, MIN, ERROR(false);

      /**
       * Private, but getUid in the enclosing class reads it directly.
       */
      private final boolean appendToUid;


      private EnumFunctionField()
      {
         appendToUid = true;
      }


      private EnumFunctionField(final boolean appendToUid)
      {
         this.appendToUid = appendToUid;
      }
   }

   /**
    * Each constant carries the data type of its value. Constants declared without an argument,
    * such as RESERVED or SECURITY_KEY, get EnumDataType.NONE through the no-argument constructor.
    */
   public static enum EnumDescription
   {

      ENERGY(EnumDataType.QUANTITY),
      VOLUME(EnumDataType.QUANTITY),
      MASS(EnumDataType.QUANTITY),
      ON_TIME(EnumDataType.QUANTITY),
      OPERATING_TIME(EnumDataType.QUANTITY),
      POWER(EnumDataType.QUANTITY),
      VOLUME_FLOW(EnumDataType.QUANTITY),
      VOLUME_FLOW_EXT(EnumDataType.QUANTITY),
      MASS_FLOW(EnumDataType.QUANTITY),
      FLOW_TEMPERATURE(EnumDataType.QUANTITY),
      FLOW_TEMPERATURE_MEAN(EnumDataType.QUANTITY),
      RETURN_TEMPERATURE(EnumDataType.QUANTITY),
      RETURN_TEMPERATURE_MEAN(EnumDataType.QUANTITY),
      TEMPERATURE_DIFFERENCE(EnumDataType.QUANTITY),
      EXTERNAL_TEMPERATURE(EnumDataType.QUANTITY),
      PRESSURE(EnumDataType.QUANTITY),
      DATE(EnumDataType.DATE),
      DATE_TIME(EnumDataType.DATE),
      H_C_A(EnumDataType.NUMBER),
      VOLTAGE(EnumDataType.QUANTITY),
      CURRENT(EnumDataType.QUANTITY),
      AVERAGING_DURATION(EnumDataType.QUANTITY),
      ACTUALITY_DURATION(EnumDataType.QUANTITY),
      FABRICATION_NO(EnumDataType.STRING),
      MODEL_VERSION(EnumDataType.STRING),
      PARAMETER_SET_ID,
      HARDWARE_VERSION(EnumDataType.STRING),
      FIRMWARE_VERSION(EnumDataType.STRING),
      ERRORFLAGS(EnumDataType.NUMBER),
      OSNUMBER(EnumDataType.STRING),
      RESERVED,
      BATTERY_CHANGE(EnumDataType.DATE),
      OPERATING_TIME_BATTERY(EnumDataType.QUANTITY),
      REACTIVE_ENERGY(EnumDataType.QUANTITY),
      TEMPERATURE_LIMIT(EnumDataType.QUANTITY),
      MAX_POWER(EnumDataType.QUANTITY),
      REACTIVE_POWER(EnumDataType.QUANTITY),
      APPARENT_POWER(EnumDataType.QUANTITY),
      REL_HUMIDITY(EnumDataType.QUANTITY),
      FREQUENCY(EnumDataType.QUANTITY),
      RADIO_FREQUENCY_OUTPUT_POWER(EnumDataType.QUANTITY),
      PHASE(EnumDataType.QUANTITY),
      EXTENDED_IDENTIFICATION(EnumDataType.STRING),
      ADDRESS(EnumDataType.STRING),
      NOT_SUPPORTED, // NONE
      MANUFACTURER_SPECIFIC(EnumDataType.STRING),
      FUTURE_VALUE,
      USER_DEFINED,
      APPARENT_ENERGY(EnumDataType.QUANTITY),
      CUSTOMER_LOCATION(EnumDataType.STRING),
      ACCESS_CODE_OPERATOR(EnumDataType.NUMBER),
      ACCESS_CODE_USER(EnumDataType.NUMBER),
      PASSWORD(EnumDataType.STRING),
      ACCESS_CODE_SYSTEM_DEVELOPER(EnumDataType.NUMBER),
      ACCESS_NUMBER(EnumDataType.NUMBER),
      OTHER_SOFTWARE_VERSION(EnumDataType.STRING),
      ACCESS_CODE_SYSTEM_OPERATOR(EnumDataType.STRING),
      ERROR_MASK(EnumDataType.NUMBER),
      SECURITY_KEY,
      DIGITAL_INPUT(EnumDataType.NUMBER),
      BAUDRATE(EnumDataType.NUMBER),
      DIGITAL_OUTPUT(EnumDataType.NUMBER),
      RESPONSE_DELAY_TIME,
      RETRY(EnumDataType.NUMBER),
      FIRST_STORAGE_NUMBER_CYCLIC,
      REMOTE_CONTROL,
      LAST_STORAGE_NUMBER_CYCLIC,
      SIZE_STORAGE_BLOCK(EnumDataType.NUMBER),
      STORAGE_INTERVALL(EnumDataType.QUANTITY),
      TARIF_START(EnumDataType.DATE),
      DURATION_LAST_READOUT(EnumDataType.QUANTITY),
      TIME_POINT(EnumDataType.DATE),
      LEAKAGE_TIMEPOINT_START(EnumDataType.DATE),
      EVENT_TIMEPOINT_START(EnumDataType.DATE),
      TARIF_DURATION(EnumDataType.QUANTITY),
      OPERATOR_SPECIFIC_DATA,
      TARIF_PERIOD,
      NUMBER_STOPS,
      LAST_CUMULATION_DURATION(EnumDataType.QUANTITY),
      SPECIAL_SUPPLIER_INFORMATION,
      PARAMETER_ACTIVATION_STATE,
      CONTROL_SIGNAL(EnumDataType.NUMBER),
      WEEK_NUMBER(EnumDataType.NUMBER),
      DAY_OF_WEEK(EnumDataType.NUMBER),
      REMAINING_BATTERY_LIFE_TIME(EnumDataType.QUANTITY),
      REMAINING_BATTERY(EnumDataType.NUMBER),
      TIME_POINT_DAY_CHANGE,
      CUMULATION_COUNTER(EnumDataType.NUMBER),
      LEAKAGE_CUMULATION_COUNTER_TIME(EnumDataType.QUANTITY),
      RESET_COUNTER(EnumDataType.NONE),
      TRANSMIT_PERIOD(EnumDataType.QUANTITY),
      ANY_VIF(EnumDataType.NUMBER),
      DMFB_BLOCK_ID(EnumDataType.NUMBER),
      LEAKAGE_EVENTCOUNTER(EnumDataType.NUMBER),
      EVENTCOUNTER(EnumDataType.NUMBER),
      LEAKAGE_LAST_COUNTER_TIME(EnumDataType.QUANTITY),
      EVENT_LASTS_TIME(EnumDataType.QUANTITY),
      LEAKAGE_VOLUME(EnumDataType.QUANTITY),
      LEAKAGE_CUMULATION_VOLUME(EnumDataType.QUANTITY),
      CREDIT_CURRENCY_LOCAL(EnumDataType.QUANTITY),
      DEBIT_CURRENCY_LOCAL(EnumDataType.QUANTITY),
      DEVICE_TYPE,
      MANUFACTURER,
      RF_LEVEL(EnumDataType.QUANTITY),
      DAY_LIGHT_SAVING,
      LISTENING_WINDOW_MANAGMENT,
      DATA_CONTAINER_WIRELESS_MBUS(EnumDataType.STRING),
      SIGNAL_TO_NOISE_RATIO(EnumDataType.QUANTITY),
      RSSI(EnumDataType.QUANTITY),
      REFERENCE_SIGNAL_RECEIVED_POWER(EnumDataType.QUANTITY),
      DIGITAL_REFERENCE_VALUE(EnumDataType.QUANTITY),
      APPLICATION_ERROR_REPORT(EnumDataType.NUMBER),
      TEMPERATURE_AMBIENT(EnumDataType.QUANTITY),
      MOZART_DELTA(EnumDataType.STRING),
      MOZART_TS(EnumDataType.NUMBER),
      MOZART_STRUCT_ID(EnumDataType.NUMBER),
      MOZART_STRUCT_LEN(EnumDataType.NUMBER),
      MOZART_REFTIME(EnumDataType.DATE),
      TWO_WAY_CREDITS(EnumDataType.NUMBER);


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
       * Turns the constant name into the uid prefix, for example FLOW_TEMPERATURE_MEAN becomes
       * "flow.temperature.mean". Locale.US keeps the lowercasing independent of the JVM default
       * locale, which for some locales maps 'I' to a different character.
       */
      public final String toHumanString()
      {
         return StringUtils.replaceChars(name(), '_', '.').toLowerCase(Locale.US);
      }
   }

   /**
    * Qualifiers that refine the main description. Constants built with false, such as the DER_
    * error codes, the limit-exceed values and SPDE_METER_ADDRESS, stay in the stored list but are
    * filtered out of the uid.
    */
   public static enum EnumDescriptionExt
   {
      MANUFACTURER_SPECIFIC, STANDARD_CONFORM_DATA_CONTENT, PER_TIME, PER_REVOLUTION, INCREMENT_PER_INPUT_PULSE, INCREMENT_PER_OUTPUT_PULSE, PER_KELVIN_LITER, MUL_TIME, MUL_SECOND_PER_VOLT, MUL_SECOND_PER_AMPERE, ANY_VIF_EXT, RESERVED, DMFB_EXTENSION_LEAKAGE, DMFB_EXTENSION_CUMULATED, DMFB_MECHANICAL_TAMPERING_EVENT, PER_VOLUME, PER_MASS, PER_TEMPERATURE, PER_ENERGY, PER_POWER, PER_ELECTRIC_POTENTIAL, PER_ELECTRIC_CURRENT, FUTURE_VALUE, COMPACT_PROFILE_WITH_REGISTERS, COMPACT_PROFILE_WITHOUT_REGISTERS, INVERSE_COMPACT_PROFILE_WITHOUT_REGISTERS, PER_PULSE_IN_0, PER_PULSE_IN_1, PER_PULSE_OUT_0, PER_PULSE_OUT_1, START_DATE_OF, METER_CONDITIONS, ACCUMULATION_POSITIV, ACCUMULATION_NEGATIV, OBIS_CODE, BASE_CONDITIONS, BEGIN, END, FIRST, LAST, UPPER, LOWER, OVERFLOW_VALUES, LEAKAGE_VALUES, VALUE_DURING_LOWER_LIMIT_EXCEED(false), VALUE_DURING_UPPER_LIMIT_EXCEED(false), LIMIT_VALUE, LIMIT_EXCEEDS(false), NUMBER_OF_EXCEEDS(false), DATE_TIME, DURATION, AT_PHASE_L1, AT_PHASE_L2, AT_PHASE_L3, AT_NEUTRAL, BTW_L1_AND_L2, BTW_L2_AND_L3, BTW_L3_AND_L1, AT_QUADRANT_Q1, AT_QUADRANT_Q2, AT_QUADRANT_Q3, AT_QUADRANT_Q4, ACCUMULATION_ABSOLUT_VALUE, DATA_ERROR_CODE, DATA_ERROR_GROUP_DIF_ERROR(false), DATA_ERROR_GROUP_VIF_ERROR(false), DATA_ERROR_GROUP_DATA_ERROR(false), DER_NONE(false), DER_TOO_MANY_DIFES(false), DER_STORAGE_NUMBER_NOT_IMPLEMENTED(false), DER_UNIT_NUMBER_NOT_IMPLEMENTED(false), DER_TARIFF_NUMBER_NOT_IMPLEMENTED(false), DER_FUNCTION_NOT_IMPLEMENTED(false), DER_DATA_CLASS_NOT_IMPLEMENTED(false), DER_DATA_SIZE_NOT_IMPLEMENTED(false), DER_TOO_MANY_VIFES(false),
      DER_ILLEGAL_VIF_GROUP(false), DER_ILLEGAL_VIF_EXPONENT(false), DER_VIF_DIF_MISSMATCH(false), DER_UNIMPLEMENTED_ACTION(false), DER_NO_DATA(false), DER_OVERFLOW(false), DER_UNDERFLOW(false), DER_ERROR(false), DER_PREMATURE_END_OF_RECORD(false), SPDE_METER_ADDRESS(false), AVR, DELTA, DER_DATA_ERROR(false);


      private final boolean appendToUid;


      private EnumDescriptionExt()
      {
         appendToUid = true;
      }


      private EnumDescriptionExt(final boolean appendToUid)
      {
         this.appendToUid = appendToUid;
      }
   }

   // Main Indicator
   private EnumDescription mainDesc;

   // Extended Indicator
   private final List<EnumDescriptionExt> descExtension = new LinkedList<EnumDescriptionExt>();

   /**
    * Never null once constructed, because every constructor goes through setFunctionField.
    */
   private EnumFunctionField functionField;
   /**
    * Stored and exposed only. It is not part of the uid, so two values that differ only in
    * sub-unit produce the same uid.
    */
   private int subUnit;
   /**
    * Appended to the uid only when greater than zero.
    */
   private int tariff;


   /**
    * Yields NOT_SUPPORTED, INSTANT, zero sub-unit and tariff, and no extensions, so getUid returns
    * "not.supported".
    */
   public SemanticValueMBus()
   {
      this(null, null, 0, 0, new EnumDescriptionExt[0]);
   }


   public SemanticValueMBus(final EnumDescription mainDesc)
   {
      this(mainDesc, null, 0, 0, new EnumDescriptionExt[0]);
   }


   public SemanticValueMBus(final EnumDescription mainDesc, final EnumDescriptionExt... descExtension)
   {
      this(mainDesc, null, 0, 0, descExtension);
   }


   /**
    * With four arguments only the varargs constructor matches, so this call gets an empty
    * extension array.
    */
   public SemanticValueMBus(final EnumDescription mainDesc, final EnumFunctionField field)
   {
      this(mainDesc, field, 0, 0);
   }


   /**
    * A null array is tolerated and leaves the list empty. Elements are copied into this object's
    * own list, so later changes to the caller's array do not affect it. Duplicates and order are
    * kept as given, and the order later shows up in the uid.
    */
   public SemanticValueMBus(final EnumDescription mainDesc, final EnumFunctionField field, final int subUnit, final int tariff, final EnumDescriptionExt... descExtension)
   {
      setMainDesc(mainDesc);
      setFunctionField(field);
      this.subUnit = subUnit;
      this.tariff = tariff;
      if (descExtension != null)
      {
         this.descExtension.addAll(Arrays.asList(descExtension));
      }
   }


   /**
    * Same as the varargs form, but copies from a list. A null list leaves the extensions empty.
    */
   public SemanticValueMBus(final EnumDescription mainDesc, final EnumFunctionField field, final int subUnit, final int tariff, final List<EnumDescriptionExt> descExt)
   {
      setMainDesc(mainDesc);
      setFunctionField(field);
      this.subUnit = subUnit;
      this.tariff = tariff;
      if (descExt != null)
      {
         descExtension.addAll(descExt);
      }
   }


   /**
    * Because descExt is typed as a List, this resolves to the list constructor rather than the
    * varargs one.
    */
   public SemanticValueMBus(final EnumDescription mainDesc, final List<EnumDescriptionExt> descExt)
   {
      this(mainDesc, null, 0, 0, descExt);
   }


   /**
    * Computes the uid view without touching the fields. The left side holds the extensions that
    * have appendToUid set, and the right side holds the main description, possibly replaced.
    * Example: VOLUME with [PER_TIME, ACCUMULATION_POSITIV] gives left [ACCUMULATION_POSITIV] and
    * right VOLUME_FLOW. List.remove drops only the first match, so a second PER_TIME would stay in
    * the list.
    */
   private Pair<List<EnumDescriptionExt>, EnumDescription> getDescNormalized()
   {
      final List<EnumDescriptionExt> uidDescExt = new ArrayList<EnumDescriptionExt>(descExtension.size());
      for (final EnumDescriptionExt actDescExt : descExtension)
      {
         if (actDescExt.appendToUid)
         {
            uidDescExt.add(actDescExt);
         }
      }

      EnumDescription uidMainDesc = mainDesc;
      // mainDesc cannot be null here because setMainDesc substitutes NOT_SUPPORTED. Filtering runs
      // first, but PER_TIME and PER_VOLUME are both appendable, so they are still present to be
      // removed and folded into the main description.
      switch (mainDesc)
      {
         case VOLUME:
            if (uidDescExt.remove(EnumDescriptionExt.PER_TIME))
            {
               uidMainDesc = EnumDescription.VOLUME_FLOW;
            }
            break;
         case FLOW_TEMPERATURE:
            if (uidDescExt.remove(EnumDescriptionExt.PER_VOLUME))
            {
               uidMainDesc = EnumDescription.FLOW_TEMPERATURE_MEAN;
            }
            break;
         case RETURN_TEMPERATURE:
            if (uidDescExt.remove(EnumDescriptionExt.PER_VOLUME))
            {
               uidMainDesc = EnumDescription.RETURN_TEMPERATURE_MEAN;
            }
            break;
         default:
            break;
      }

      return Pair.of(uidDescExt, uidMainDesc);
   }


   /**
    * A read-only view over the live list, so callers see the full unfiltered extensions but cannot
    * change them.
    */
   public final List<EnumDescriptionExt> getDescExtension()
   {
      return Collections.unmodifiableList(descExtension);
   }


   public final EnumFunctionField getFunctionField()
   {
      return functionField;
   }


   public final EnumDescription getMainDesc()
   {
      return mainDesc;
   }


   /**
    * Returns only the normalized main part. For VOLUME with PER_TIME this gives "volume.flow",
    * while getMainDesc still returns VOLUME.
    */
   @Override
   public final String getMainIdStr()
   {
      final Pair<List<EnumDescriptionExt>, EnumDescription> descNormalized = getDescNormalized();
      return descNormalized.getRight().toHumanString();
   }


   public final int getSubUnit()
   {
      return subUnit;
   }


   public final int getTariff()
   {
      return tariff;
   }


   /**
    * Builds the main part, then the extensions, then the function field, then the tariff. Example:
    * FLOW_TEMPERATURE with [PER_VOLUME, BEGIN], MAX and tariff 2 gives
    * "flow.temperature.mean.BEGIN.MAX.tariff[2]". Extension and function names keep their
    * upper-case enum form, and the extensions are joined with '/'.
    */
   @Override
   public final String getUid()
   {
      final Pair<List<EnumDescriptionExt>, EnumDescription> descNormalized = getDescNormalized();
      final EnumDescription mainDesc = descNormalized.getRight();
      final List<EnumDescriptionExt> descExt = descNormalized.getLeft();

      final StringBuilder sb = new StringBuilder(mainDesc.toHumanString());
      // An empty list adds nothing, so no stray dot follows the main part.
      if (descExt.isEmpty() == false)
      {
         sb.append('.');
         sb.append(StringUtils.join(descExt, '/'));
      }
      if (functionField.appendToUid)
      {
         sb.append('.');
         sb.append(functionField.name());
      }
      // A tariff of zero or below is omitted entirely.
      if (tariff > 0)
      {
         sb.append(".tariff[").append(tariff).append(']');
      }

      return sb.toString();
   }


   /**
    * Null maps to INSTANT, which is not appended to the uid, so an unset function field leaves the
    * uid unchanged.
    */
   public final void setFunctionField(final EnumFunctionField field)
   {
      functionField = (field == null ? EnumFunctionField.INSTANT : field);
   }


   /**
    * Null maps to NOT_SUPPORTED, which keeps the switch in getDescNormalized and toHumanString
    * free of nulls.
    */
   public final void setMainDesc(final EnumDescription mainDesc)
   {
      this.mainDesc = (mainDesc == null ? EnumDescription.NOT_SUPPORTED : mainDesc);
   }


   public final void setSubUnit(final int subUnit)
   {
      this.subUnit = subUnit;
   }


   /**
    * No range check. Only positive values affect getUid.
    */
   public final void setTariff(final int tariff)
   {
      this.tariff = tariff;
   }
}
