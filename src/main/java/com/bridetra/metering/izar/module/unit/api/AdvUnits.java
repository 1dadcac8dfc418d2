/*
 * Extends the standard unit system with metering units for pressure, imperial volume and length,
 * energy, temperature differences, data sizes and more. Each unit is registered into the parent
 * system's own unit set, so it becomes part of that shared instance. A first static block pulls
 * that private set out by reflection. The field initializers then add the units in textual order,
 * and a last static block sets display labels on the shared formatter once every unit exists.
 * getFormatter hands out per-locale formatters from a synchronized cache, which
 * resetFormatterCache empties.
 */
package com.bridetra.metering.izar.module.unit.api;

import com.bridetra.metering.izar.module.unit.api.quantity.DeltaTemperature;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.measure.Unit;
import javax.measure.quantity.Angle;
import javax.measure.quantity.Area;
import javax.measure.quantity.Dimensionless;
import javax.measure.quantity.Energy;
import javax.measure.quantity.Length;
import javax.measure.quantity.Mass;
import javax.measure.quantity.Power;
import javax.measure.quantity.Pressure;
import javax.measure.quantity.Temperature;
import javax.measure.quantity.Time;
import javax.measure.quantity.Volume;

import tec.uom.se.AbstractConverter;
import tec.uom.se.AbstractSystemOfUnits;
import tec.uom.se.format.SimpleUnitFormat;
import tec.uom.se.format.UnitStyle;
import tec.uom.se.function.AddConverter;
import tec.uom.se.function.RationalConverter;
import tec.uom.se.quantity.QuantityDimension;
import tec.uom.se.unit.BaseUnit;
import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.ProductUnit;
import tec.uom.se.unit.TransformedUnit;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provide additional explicitly defined units.
 *
 */
public final class AdvUnits extends Units {

        /**
         * Get Constant Logger.
         */
        private static final Logger LOG = LoggerFactory
                        .getLogger(AdvUnits.class);

        /*
         * ################################################################
         * Formatter
         */

        /**
         * The formatter instance for this system of units.
         */
        public static final SimpleUnitFormat FORMATTER = SimpleUnitFormat
                        .getInstance();

        /**
         * Map with the localized formatter.
         */
        private static final Map<Locale, LocalizedUnitFormat> LOCALE_FORMATTER = 
                        new HashMap<Locale, LocalizedUnitFormat>(); 

        /**
         * Units defined by this system.
         */
        private static final Set<Unit<?>> UNITS;

        static {
                // Static blocks and static field initializers run in textual order, so this block
                // must stay above the unit fields, because each addUnit call below writes into
                // UNITS.
                Set<Unit<?>> lUnits;
                try {
                        // the unit set of the parent system is private, so it is read via reflection
                        final Field lSetField = AbstractSystemOfUnits.class
                                        .getDeclaredField("units");
                        lSetField.setAccessible(true);
                        // getInstance() returns the parent's shared system, so units added later
                        // land in the very set that system uses.
                        lUnits = (Set) lSetField.get(getInstance());
                } catch (NoSuchFieldException | SecurityException
                                | IllegalArgumentException | IllegalAccessException e) {
                        LOG.error("Cannot extract unit list", e);
                        // On failure the error is only logged, UNITS stays null and class loading
                        // continues with the unit fields.
                        lUnits = null;
                }
                UNITS = lUnits;
        }

        /*
         * ################################################################
         * special units
         */

        /**
         * Not defined by {@link Units}
         */
        public static final Unit<Pressure> BAR = AbstractSystemOfUnits.Helper.addUnit(UNITS, new TransformedUnit(
                        PASCAL, new RationalConverter(100000, 1)), "Bar");

        /**
         * The ratio 10^15 / 145037738007 gives about 6894.76 Pa per unit, so 10 of these units
         * convert to about 68947.6 Pa.
         */
        public static final Unit<Pressure> PSIG = AbstractSystemOfUnits.Helper.addUnit(UNITS,
                        new TransformedUnit(PASCAL,
                                        RationalConverter.of(1000000000000000L, 145037738007L)),
                        "Psig");

        /**
         * One TON converts to 1000 kg.
         */
        public static final Unit<Mass> TON = AbstractSystemOfUnits.Helper.addUnit(UNITS, new TransformedUnit(
                        "Ton", KILOGRAM, new RationalConverter(1000, 1)), "Ton");

       /**
        * AVR_MONTH is a fixed 2629746 s, while CAL_MONTH below is declared as its own base unit
        * with the time dimension rather than as a multiple of SECOND.
        */
       public static final Unit<Time> AVR_MONTH = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new TransformedUnit("month", SECOND, new RationalConverter(2629746, 1)), "Month");

       public static final Unit<Time> CAL_MONTH = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new BaseUnit("month", QuantityDimension.TIME), "Month");
       
       /**
        * Fixed month of 2592000 s, which is 30 days of 86400 s.
        */
       @Deprecated
       public static final Unit<Time> MONTH = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new TransformedUnit("Month", SECOND, new RationalConverter(2592000, 1)), "Month");
       
       /**
        * Declared as Unit<?> although it carries the time dimension, so callers get no Time type
        * check.
        */
       public static final Unit<?> CAL_YEAR = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new BaseUnit("year", QuantityDimension.TIME), "Year");
       
       /**
        * 1000/264172 gives about 0.0037854 m³ per gallon.
        */
       public static final Unit<Volume> US_GALLON = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new TransformedUnit<>("gal", CUBIC_METRE, 
     	        RationalConverter.of(1000, 264172)), "gal", UnitStyle.LABEL);

       /**
        * 454609/10^8 gives 0.00454609 m³ per unit.
        */
       public static final Unit<Volume> IMP_GALLON = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new TransformedUnit("igal", CUBIC_METRE, RationalConverter
     	        .of(454609, 100000000)), "igal", UnitStyle.LABEL);

       /**
        * 100000/328084 gives about 0.3048 m per foot; SQUARE_FEET and CUBIC_FEET below are built
        * from this unit, so they must be declared after it.
        */
       public static final Unit<Length> FEET = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new TransformedUnit<>("ft", METRE, RationalConverter
     	        .of(100000, 328084)), "ft", "ft",
     			  UnitStyle.SYMBOL_AND_LABEL);
       
       public static final Unit<Area> SQUARE_FEET = AbstractSystemOfUnits.Helper.addUnit(UNITS, new ProductUnit(FEET.multiply(FEET)),
     			  "ft\u00B2", "ft\u00B2", UnitStyle.SYMBOL_AND_LABEL);
       
       public static final Unit<Volume> CUBIC_FEET = AbstractSystemOfUnits.Helper.addUnit(UNITS, new ProductUnit(SQUARE_FEET.multiply(FEET)),
     			  "ft\u00B3", "ft\u00B3", UnitStyle.SYMBOL_AND_LABEL);
       
       /**
        * 10000/572958 gives about 0.0174533 rad per degree.
        */
       public static final Unit<Angle> DEGREE = AbstractSystemOfUnits.Helper.addUnit(UNITS, new TransformedUnit(RADIAN,
     			  RationalConverter.of(10000, 572958)), "\u00B0");
       
       /**
        * One calorie is 4.1855 J here; the kcal, Mcal and Gcal labels in initFormater are prefixed
        * forms of this unit.
        */
       public static final Unit<Energy> CALORIE = AbstractSystemOfUnits.Helper.addUnit(UNITS, new TransformedUnit("cal", JOULE,
     			  RationalConverter.of(41855, 10000)), "cal", "cal",
     			  UnitStyle.SYMBOL_AND_LABEL);
       
       /**
        * 1055056/1000 gives 1055.056 J per unit.
        */
       public static final Unit<Energy> BTU = AbstractSystemOfUnits.Helper.addUnit(UNITS, new TransformedUnit("BTU", JOULE,
     			  RationalConverter.of(1055056, 1000)), "BTU", "BTU",
     			  UnitStyle.SYMBOL_AND_LABEL);
       
       /**
        * concatenate applies its argument first, so a Fahrenheit value has 32 subtracted, is
        * scaled by 10/18 and then has 273.15 added: 212 becomes 180, then 100, then 373.15 K.
        */
       public static final Unit<Temperature> FAHRENHEIT = AbstractSystemOfUnits.Helper.addUnit(UNITS, new TransformedUnit<Temperature>("\u00B0F", KELVIN,
     			  new AddConverter(273.15).concatenate(RationalConverter.of(10, 18).concatenate(new AddConverter(-32)))),
     			  "\u00B0F", "\u00B0F", UnitStyle.SYMBOL_AND_LABEL);

       public static final Unit<?> REACTIVE = AbstractSystemOfUnits.Helper.addUnit(UNITS, new BaseUnit("R"), "R");
       
       /**
        * Defined as 1/s, so it shares its dimension with hertz.
        */
       public static final Unit<?> BAUD = AbstractSystemOfUnits.Helper.addUnit(UNITS, SECOND.inverse(), "Bd");

       public static final Unit<?> DB = AbstractSystemOfUnits.Helper.addUnit(UNITS, new BaseUnit("dB"), "dB");

       /**
        * Watt divided by milliwatt cancels the dimension, so this unit is dimensionless.
        */
       public static final Unit<?> DBM = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  WATT.divide(MetricPrefix.MILLI(WATT)), "dBm");

       public static final Unit<?> BIT = AbstractSystemOfUnits.Helper.addUnit(UNITS, new BaseUnit("bit"), "bit");
       
       /**
        * Seconds divided by BIT, so BIT must be declared above this field.
        */
       public static final Unit<?> BIT_TIME = AbstractSystemOfUnits.Helper.addUnit(UNITS, SECOND.divide(BIT), "bit time");
       
       /**
        * 254/10000 gives 0.0254 m per inch.
        */
       public static final Unit<?> INCH = AbstractSystemOfUnits.Helper.addUnit(UNITS, new TransformedUnit("in", METRE,
     			  new RationalConverter(254, 10000)), "Inch");
       // -----------------------------------------------------------
       // Special for Power !!!!
       // -----------------------------------------------------------
       public static final Unit<Power> VAR = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new ProductUnit(VOLT.multiply(AMPERE)), "var", "var",
     			  UnitStyle.SYMBOL_AND_LABEL);
       
       // -----------------------------------------------------------
       // Special for Dimensionless
       // -----------------------------------------------------------
       public static final Unit<Dimensionless> ROTATION = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new BaseUnit("rotation"), "rotation");

       public static final Unit<Dimensionless> PULSE = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new BaseUnit("pulse"), "pulse");
       
       /**
        * IDENTITY ties %RH one to one to PERCENT, so 45 %RH converts to 45 %.
        */
       public static final Unit<Dimensionless> _RH = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new TransformedUnit("%RH", PERCENT, AbstractConverter.IDENTITY), "%RH");
       
       public static final Unit<Dimensionless> BYTE = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new BaseUnit("byte"), "B");
       
       public static final Unit<Dimensionless> PPM = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new BaseUnit("PPM"), "PPM");

       // -----------------------------------------------------------
       // Others
       // -----------------------------------------------------------

       public static final Unit<?> FPS = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new TransformedUnit("fps", Units.HERTZ, AbstractConverter.IDENTITY), "frames per second");
       
       public static final Unit<?> VERSION = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new BaseUnit("version"), "Version");
       
       public static final Unit<?> NO_UNIT = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new BaseUnit("no_unit"), "No Unit");
       
       public static final Unit<DeltaTemperature> DELTA_CELSIUS = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new BaseUnit("\u0394\u00B0C"), "\u0394\u00B0C");
       
       /**
        * Unlike FAHRENHEIT, no offset is applied, only the 10/18 scale, so 9 Δ°F convert to 5 Δ°C.
        */
       public static final Unit<DeltaTemperature> DELTA_FAHRENHEIT = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new TransformedUnit("\u0394\u00B0F", DELTA_CELSIUS, RationalConverter.of(10, 18)),
     			  "\u0394\u00B0F", "\u0394\u00B0F", UnitStyle.SYMBOL_AND_LABEL);
       
       /**
        * Identity converter, so a difference of 3 ΔK equals 3 Δ°C.
        */
       public static final Unit<DeltaTemperature> DELTA_KELVIN = AbstractSystemOfUnits.Helper.addUnit(UNITS,
     			  new TransformedUnit("\u0394K", DELTA_CELSIUS, AbstractConverter.IDENTITY),
     			  "\u0394K", "\u0394K", UnitStyle.SYMBOL_AND_LABEL);

       /*
        * ################################################################
        */

       static {
			// Runs after every unit field above has been initialized, so initFormater only sees
			// assigned units.
			initFormater(FORMATTER);
		}

     private AdvUnits(){
           // to prevent instance
     }
     
     /**
      * Get {@link LocalizedUnitFormat} for the provided {@link Locale}
      * @return NOT null.
      */
     public static SimpleUnitFormat getFormatter(Locale pLocale){
       // Locking on the map makes the lookup and the insert one step, so concurrent first calls
       // for the same locale end up sharing one cached formatter.
       synchronized (LOCALE_FORMATTER) {
         LocalizedUnitFormat lResult = LOCALE_FORMATTER.get(pLocale);
         // A formatter is built on first use of a locale and reused on later calls until
         // resetFormatterCache clears the map.
         if(lResult == null){
        	 lResult = new LocalizedUnitFormat(pLocale);
           LOCALE_FORMATTER.put(pLocale, lResult);
         }
         return lResult;
       }	 
     }
     
     /**
      * Labels go on the shared FORMATTER and attach an output name to a unit. This includes
      * prefixed and product units built on the spot, such as kWh from KILO(WATT) times HOUR.
      */
     private static void initFormater(SimpleUnitFormat lFormat) {
    	 Unit lUnit = AdvUnits.CUBIC_METRE;
     	lFormat.label(lUnit, "m\u00B3");
     	
     		// The product of cubic metre and Celsius gets its own label, separate from the plain
     		// m³ label above.
     		lUnit = lUnit.multiply(AdvUnits.CELSIUS);
     		lFormat.label(lUnit, "\u00B0C\u00B7m\u00B3");
     	
     	lFormat.label(AdvUnits.CELSIUS, "\u00B0C");
     	lFormat.label(AdvUnits.DELTA_CELSIUS, "\u0394\u00B0C");
         
     	lFormat.label(AdvUnits.PSIG, "lb/in2");
     	lFormat.label(AdvUnits.FPS, "fps");
     	// WEEK is inherited from the parent Units class.
     	lFormat.label(AdvUnits.WEEK, "week");
     	
     	lFormat.label(MetricPrefix.MILLI(AdvUnits.FAHRENHEIT), "m\u00B0F");
     	
     	lUnit = AdvUnits.CALORIE;
     	lFormat.label(MetricPrefix.GIGA(lUnit), "Gcal");
     	lFormat.label(MetricPrefix.MEGA(lUnit), "Mcal");
     	lFormat.label(MetricPrefix.KILO(lUnit), "kcal");
     	
     	lFormat.label(MetricPrefix.KILO(AdvUnits.BTU), "kBTU");
     	
     	lUnit = AdvUnits._RH;
     	lFormat.label(lUnit, "%RH");
     	lFormat.label(MetricPrefix.MILLI(lUnit), "m%RH");
     	
     	lFormat.label(AdvUnits.BAR, "bar");
     	lUnit = AdvUnits.BYTE;
     	lFormat.label(lUnit, "B");
     	lFormat.label(MetricPrefix.KILO(lUnit), "KB");
     	lFormat.label(MetricPrefix.MEGA(lUnit), "MB");
     	lFormat.label(MetricPrefix.GIGA(lUnit), "GB");
     	lFormat.label(MetricPrefix.TERA(lUnit), "TB");
     	
     	lFormat.label(AdvUnits.PPM, "PPM");
     	lFormat.label(AdvUnits.DBM, "dBm");
     	lFormat.label(AdvUnits.DB, "dB");
     	
     	// alias adds L as an extra name for LITRE that parsing accepts, while label sets the name
     	// written on output.
     	lFormat.alias(LITRE, "L");
     	
     	lFormat.label(MetricPrefix.MILLI(AdvUnits.WATT).multiply(AdvUnits.HOUR), "mWh");
     	lFormat.label(AdvUnits.WATT.multiply(AdvUnits.HOUR), "Wh");
     	lFormat.label(MetricPrefix.KILO(AdvUnits.WATT).multiply(AdvUnits.HOUR), "kWh");
     	lFormat.label(MetricPrefix.MEGA(AdvUnits.WATT).multiply(AdvUnits.HOUR), "MWh");
     	lFormat.label(MetricPrefix.MEGA(AdvUnits.JOULE), "MJ");
     	lFormat.label(MetricPrefix.GIGA(AdvUnits.JOULE), "GJ");
     	
     	lFormat.label(AdvUnits.TON, "t");
     	lFormat.label(MetricPrefix.KILO(AdvUnits.TON), "kt");
     	
     	lFormat.label(MetricPrefix.MILLI(AdvUnits.BAR), "mbar");
     	lFormat.label(AdvUnits.INCH, "in");
     	
     	lFormat.label(AdvUnits.VERSION, "version");
     	lFormat.label(AdvUnits.NO_UNIT, "no_unit");
     	
     	// Of the three month units, only AVR_MONTH gets a label from this method.
     	lFormat.label(AdvUnits.AVR_MONTH, "month");
     	
     	// lUnit is reused for VAR, so mvarh, varh, kvarh and Mvarh are each built as var times
     	// HOUR with the matching prefix.
     	lUnit = AdvUnits.VAR;
     	lFormat.label(lUnit, "var");
     	lFormat.label(MetricPrefix.MILLI(lUnit).multiply(AdvUnits.HOUR), "mvarh");
     	lFormat.label(lUnit.multiply(AdvUnits.HOUR), "varh");
     	lFormat.label(MetricPrefix.KILO(lUnit).multiply(AdvUnits.HOUR), "kvarh");
     	lFormat.label(MetricPrefix.MEGA(lUnit).multiply(AdvUnits.HOUR), "Mvarh");     	
         }

     /**
      * Helper method to reset the formatter cache at runtime !
      */
     public static void resetFormatterCache(){
       // Clearing under the same lock as getFormatter means the next call for any locale builds a
       // new formatter; formatters already handed out stay with their callers.
       synchronized (LOCALE_FORMATTER) {
         LOCALE_FORMATTER.clear();
       }
     }
     
}
