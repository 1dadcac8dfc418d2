/*
 * Holds a sensor name and its status sources, keyed by each source's own name. Sources are fetched
 * by that key, given either as a string or as an enum name lowercased. Category names are gathered
 * as one set across every parallel and exclusive definition of every source.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SensorType {

   protected String name;

   /**
    * Adding a source whose name is already a key replaces the earlier one.
    */
   protected Map<String, StatusSource> statusSources = new HashMap<>();

   public Set<String> getCategoryNames() {
      final Set<String> set = new HashSet<>();

      for (final StatusSource statusSource : this.statusSources.values()) {
         set.addAll(getCategoryNames(statusSource.getParallelStatusDefs()));
         set.addAll(getCategoryNames(statusSource.getExclusiveStatusDefs()));
      }
      return set;
   }

   public StatusSource getStatusSource(StatusSource.Name statusSourceName) {
      // The enum's toString() is lowercased to form the key, so a constant printing as PRIOS_FRAME
      // finds the key prios_frame.
      return getStatusSource(statusSourceName.toString().toLowerCase());
   }

   public StatusSource getStatusSource(final String statusSourceName) {
      // Returns null when no source has that name.
      return this.statusSources.get(statusSourceName);
   }

   private Set<String> getCategoryNames(final List<StatusDefinition> list) {
      final Set<String> set = new HashSet<>();

      for (final StatusDefinition statusDef : list) {
         for (final Category category : statusDef.getCategories()) {
            set.add(category.getName());
         }
      }
      return set;
   }

   /**
    * Constructor to define a SensorType
    *
    * @param name Name of the sensor
    */
   public SensorType(String name) {
      this.name = name;
   }

   public void addStatusSource(final StatusSource statusSource) {
      this.statusSources.put(statusSource.getName(), statusSource);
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
      final SensorType other = (SensorType) obj;
      if (!Objects.equals(this.name, other.name)) {
         return false;
      }
      // Equality and the hash include the mutable source map, so adding a source after a
      // SensorType is put in a hash-based collection changes its hash.
      if (!Objects.equals(this.statusSources, other.statusSources)) {
         return false;
      }
      return true;
   }

   public String getName() {
      return this.name;
   }

   @Override
   public int hashCode() {
      int hash = 3;
      hash = 31 * hash + Objects.hashCode(this.name);
      hash = 31 * hash + Objects.hashCode(this.statusSources);
      return hash;
   }

   @Override
   public String toString() {
      return "{" + this.name + ", sensorStatusSources=" + this.statusSources + "}";
   }
}
