/*
 * MeterUnit describes a measurement unit as a Base enum constant plus a power-of-ten exponent and
 * a set of UnitFlags, so kilowatt-hour is WATT_HOUR with exponent 3. Units are built through the
 * static from factories, which the shared constants below also use, and equality and hashing
 * compare all three parts. Only WATT_HOUR and KILO_JOULE report isPower as true. Flag sets are
 * held by reference: the copy constructor and setFlags store the given set itself, so a later
 * change to that set shows in every unit holding it.
 */
package com.norvovia.common.units;

import com.norvovia.common.enums.UnitFlags;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Value class to represent a unit of measurement
 */
public class MeterUnit implements Serializable {
   /**
    * Base units
    */
   public static enum Base {
      WATT_HOUR(true),
      KILO_JOULE(true),
      MILLI_LITER(false),
      MILLI_LITER_SEC(false),
      MILLI_LITER_MIN(false),
      ACRE_FOOT(false),
      US_GALLON(false),
      US_GALLON_HOUR(false),
      CUBIC_FOOT(false),
      UK_GALLON(false),
      KILO_GRAM(false),
      TIME(false),
      DATETIME(false),

      CELSIUS(false),
      KELVIN(false),
      FAHRENHEIT(false),
      BAR(false),

      CURRENCY(false),
      VOLTS(false),
      AMPERS(false),
      PSI(false),
      MEGA_PASCAL(false),

      UNKNOWN(false);


      /**
       * Fixed per constant by the constructor; only WATT_HOUR and KILO_JOULE pass true.
       */
      private boolean isPower;

      private Base(boolean p) {
         isPower = p;
      }

      /**
       * Check if the units are power units (watt, joule)
       */
      public final boolean isPower() {
         return isPower;
      }
   }


   public static final boolean ISPOWER = true;
   /**
    * Each prefixed unit reuses its base with a larger exponent, e.g. MEGA_JOULE_UNIT is KILO_JOULE
    * times 10^3; every constant keeps the default empty flag set.
    */
   public static final MeterUnit WATT_HOUR_UNIT = from(Base.WATT_HOUR, 0);
   public static final MeterUnit KILO_WATT_HOUR_UNIT = from(Base.WATT_HOUR, 3);
   public static final MeterUnit MEGA_WATT_HOUR_UNIT = from(Base.WATT_HOUR, 6);
   public static final MeterUnit KILO_JOULE_UNIT = from(Base.KILO_JOULE, 0);
   public static final MeterUnit MEGA_JOULE_UNIT = from(Base.KILO_JOULE, 3);
   public static final MeterUnit GIGA_JOULE_UNIT = from(Base.KILO_JOULE, 6);

   public static final MeterUnit MILLI_LITER_UNIT = from(Base.MILLI_LITER, 0);
   public static final MeterUnit LITER_UNIT = from(Base.MILLI_LITER, 3);
   public static final MeterUnit CUBIC_METER_UNIT = from(Base.MILLI_LITER, 6);
   public static final MeterUnit US_GALLON_UNIT = from(Base.US_GALLON, 0);
   public static final MeterUnit UK_GALLON_UNIT = from(Base.UK_GALLON, 0);
   public static final MeterUnit CUBIC_FOOT_UNIT = from(Base.CUBIC_FOOT, 0);
   public static final MeterUnit KILO_GRAM_UNIT = from(Base.KILO_GRAM, 0);

   public static final MeterUnit CELSIUS_UNIT = from(Base.CELSIUS, 0);
   public static final MeterUnit FAHRENHEIT_UNIT = from(Base.FAHRENHEIT, 0);

   public static final MeterUnit PSI_UNIT = from(Base.PSI, 0);
   public static final MeterUnit MEGA_PASCAL_UNIT = from(Base.MEGA_PASCAL, 0);


   /**
    * Base unit
    */
   private Base baseUnit = Base.UNKNOWN;

   /**
    * Multiplier for the unit: 10 ^ exponent
    */
   private int exponent = 0;
   
   /**
    * Flags for the unit
    */
   private Set<UnitFlags> flags = new HashSet<UnitFlags>();


   /**
    * Default constructor
    */
   public MeterUnit() {
   }

   /**
    * Copy constructor
    */
   public MeterUnit(MeterUnit mu) {
      this.baseUnit = mu.getBaseUnit();
      this.exponent = mu.getExponent();
      // Shares the source unit's flag set rather than copying it.
      this.flags = mu.getFlags();
   }

   public static MeterUnit from(Base baseUnit, int exponent) {
      MeterUnit u = new MeterUnit();
      // A null base leaves the UNKNOWN default in place, so baseUnit stays non-null.
      if (baseUnit != null) {
         u.baseUnit = baseUnit;
      }
      u.exponent = exponent;
      return u;
   }
   
   public static MeterUnit from(Base baseUnit, int exponent, Set<UnitFlags> flags) {
      MeterUnit u = MeterUnit.from(baseUnit, exponent);
      // Replaces the empty set made by the two-argument factory with the caller's own set object.
      u.setFlags(flags);
      
      return u;
   }


   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;
      // Uses getClass rather than instanceof, so a subclass instance never equals a plain
      // MeterUnit.
      if (obj == null || getClass() != obj.getClass())
         return false;

      MeterUnit other = (MeterUnit) obj;

      if (exponent != other.exponent)
         return false;
      // Flag sets compare by content, so two separate sets holding the same flags count as equal.
      if (!flags.equals(other.flags))
         return false;
      if (baseUnit != other.baseUnit)
         return false;

      return true;
   }

   /**
    * Getter for unit (name)
    */
   public Base getBaseUnit() {
      return baseUnit;
   }

   /**
    * Getter for exponent (multiplication factor)
    */
   public int getExponent() {
      return exponent;
   }
   
   /**
    * Getter for flags
    */
   public Set<UnitFlags> getFlags() {
      return flags;
   }
   
   /**
    * Returns a new MeterUnit with the same base unit and the exponent increased by the given value.
    */
   public MeterUnit getMultipliedUnit(int multiplyExponentBy) {

      // Only base and exponent carry over; the result gets a fresh empty flag set. Example:
      // KILO_WATT_HOUR_UNIT.getMultipliedUnit(3) gives exponent 3+3=6, equal to
      // MEGA_WATT_HOUR_UNIT; a negative argument scales down.
      return MeterUnit.from(this.getBaseUnit(), this.getExponent()
            + multiplyExponentBy);
   }

   @Override
   public int hashCode() {
      // Combines the same three fields that equals compares, so equal units always get equal hash
      // codes.
      int result = this.baseUnit != null ? this.baseUnit.hashCode() : 0;
      result = 31 * result + exponent;
      result = 31 * result + flags.hashCode();

      return result;
   }
   
   public boolean isPower() {
      return baseUnit != null ? baseUnit.isPower() : false;
   }
   
   /**
    * Setter for flags
    */
   public void setFlags(Set<UnitFlags> f) {
      flags = f;
   }

   @Override
   public String toString() {
      // Flags are left out, so units differing only in flags print the same text.
      return this.baseUnit.toString() + " exponent: " + this.exponent;
   }
}
