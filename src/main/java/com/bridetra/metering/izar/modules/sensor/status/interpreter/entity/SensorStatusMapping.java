/*
 * A status mapping bound to one sensor type name, which Simple XML reads from the sensorType
 * attribute through the annotated constructor parameter, since the field is final. Equality needs
 * both the same name and equal status source collections.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.entity;

import java.util.Objects;

import org.simpleframework.xml.Attribute;

public class SensorStatusMapping extends StatusMapping {

   public static final String ELEMENT_NAME = "sensorStatusMapping";

   @Attribute(name = "sensorType")
   private final String sensorTypeName;

   public SensorStatusMapping(@Attribute(name = "sensorType") String sensorTypeName) {
      this.sensorTypeName = sensorTypeName;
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
      final SensorStatusMapping other = (SensorStatusMapping) obj;
      if (!Objects.equals(this.sensorTypeName, other.sensorTypeName)) {
         return false;
      }
      // The size check is only a quick exit; the equals call below decides.
      if (this.statusSources.size() != other.statusSources.size()) {
         return false;
      }
      if (!this.statusSources.equals(other.statusSources)) {
         return false;
      }
      return true;
   }

   /**
    * @return the sensor type name
    */
   public String getSensorTypeName() {
      return this.sensorTypeName;
   }

   @Override
   public int hashCode() {
      int hash = 7;
      // Only the name is hashed, which stays consistent with equals because equal mappings always
      // share a name.
      hash = 71 * hash + Objects.hashCode(this.sensorTypeName);
      return hash;
   }

   @Override
   public String toString() {
      return "SensorStatusMapping{sensorTypeName=" + this.sensorTypeName + '}';
   }
}
