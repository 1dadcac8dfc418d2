/*
 * Describes one named status with a hex value, a severity and a set of categories, and keeps a
 * BitSet derived from the value for bit matching. Simple XML maps the name, value and severity
 * attributes and the inline category elements. The bit pattern is marked transient and is rebuilt
 * from the value whenever the constructor or setValue stores it, so the two stay in step.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.entity;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Transient;

public class StatusDefinition {

   public static final String ROOT_ELEMENT_NAME = "statusDefinition";

   /**
    * Shared fallback: its empty value is normalized to 0x00 with an empty bit pattern, and it
    * carries the category unknown. The class has setters, so changing this instance changes it for
    * every holder.
    */
   public static final StatusDefinition UNKNOWN_STATUS_DEFINITION
      = new StatusDefinition("unknown", "", Severity.MEDIUM, "unknown");

   @Transient
   private BitSet bitPattern;

   @Attribute(name = "value", required = false)
   private String value;

   @ElementList(inline = true, name = "categories", required = false,
      entry = "category", type = Category.class)
   protected Set<Category> categories = new HashSet<>();

   @Attribute(name = "name")
   private final String name;

   @Attribute(name = "severity")
   private Severity severity;

   /**
    * The parameter annotations repeat the field attributes so Simple XML can build the object
    * through this constructor.
    */
   public StatusDefinition(@Attribute(name = "name") final String name, @Attribute(name = "value") final String value,
      @Attribute(name = "severity") final Severity severity) {

      this.name = name;
      setValueAndDetermineBitPattern(value);
      this.severity = severity;
   }

   public StatusDefinition(@Attribute(name = "name") final String name, @Attribute(name = "value") final String value,
      @Attribute(name = "severity") final Severity severity, final String... categoryNames) {

      this(name, value, severity);

      for (String categoryName : Arrays.asList(categoryNames)) {
         this.categories.add(new Category(categoryName));
      }
   }

   /**
    * Returns a copy of the given array with the byte order reversed.
    *
    * @param original bytes to reverse, may be null
    * @return reversed copy, or null if original is null
    */
   private byte[] invertByteOrder(byte[] original) {
      if (original == null) {
         return null;
      }

      final byte[] inverted = new byte[original.length];

      // BitSet.valueOf takes byte 0 as bits 0 to 7, so reversing makes the last byte the lowest
      // bits. Example: {0x01, 0x02} becomes {0x02, 0x01}, setting bit 1 and bit 8, the bits of the
      // number 0x0102.
      for (int i = 0; i < original.length; i++) {
         inverted[i] = original[original.length - 1 - i];
      }
      return inverted;
   }

   private void setValueAndDetermineBitPattern(final String value) {
      // Null or empty is stored as 0x00 with no bits; a value without the lowercase 0x prefix is
      // kept as text but gets an empty bit pattern.
      if (value == null || value.isEmpty()) {
         this.value = "0x00";
         this.bitPattern = new BitSet();
      } else {
         this.value = value;
         if (this.value.startsWith("0x")) {
            // substring(2) drops the prefix before the hex digits are turned into bytes.
            this.bitPattern = BitSet.valueOf(invertByteOrder(HexString.getByteArray(this.value.substring(2))));
         } else {
            this.bitPattern = new BitSet();
         }
      }
   }

   public void addCategory(final Category category) {
      this.categories.add(category);
   }

   public void clearCategories() {
      this.categories.clear();
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null) {
         return false;
      }
      if (getClass() != obj.getClass()) {
         return false;
      }
      final StatusDefinition other = (StatusDefinition) obj;
      if (!Objects.equals(this.name, other.name)) {
         return false;
      }
      if (!Objects.equals(this.value, other.value)) {
         return false;
      }
      if (!Objects.equals(this.severity, other.severity)) {
         return false;
      }
      if (!Objects.equals(this.categories, other.categories)) {
         return false;
      }
      if (!Objects.equals(this.bitPattern, other.bitPattern)) {
         return false;
      }
      return true;
   }

   public BitSet getBitPattern() {
      // The internal BitSet itself is returned, so changes made to it alter this definition.
      return this.bitPattern;
   }

   public Set<Category> getCategories() {
      return Collections.unmodifiableSet(this.categories);
   }

   public String getName() {
      return this.name;
   }

   /**
    * @return the severity
    */
   public Severity getSeverity() {
      return this.severity;
   }

   public String getValue() {
      return this.value;
   }

   @Override
   public int hashCode() {
      // Severity and categories are mutable and hashed, so setSeverity or addCategory changes the
      // hash of an instance already stored in a hash set.
      int hash = 5;
      hash = 43 * hash + Objects.hashCode(this.name);
      hash = 43 * hash + Objects.hashCode(this.value);
      hash = 43 * hash + Objects.hashCode(this.severity);
      hash = 43 * hash + Objects.hashCode(this.categories);
      hash = 43 * hash + Objects.hashCode(this.bitPattern);
      return hash;
   }

   public void setSeverity(final Severity severity) {
      this.severity = severity;
   }

   public void setValue(final String value) {
      setValueAndDetermineBitPattern(value);
   }

   @Override
   public String toString() {
      return "StatusDefinition{" + "name=" + this.name + ", value=" + this.value + ", severity=" + this.severity
         + ", categories=" + this.categories + '}';
   }
}
