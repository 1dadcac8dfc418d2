/*
 * Gathers status sources read from XML as inline statusSource entries and answers questions across
 * all of them. It finds a source by name, builds the union of category names over parallel and
 * exclusive definitions, and builds the union of definition names. The source collection is also
 * read directly by subclasses such as SensorStatusMapping in their equality checks.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.entity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.simpleframework.xml.ElementList;

public class StatusMapping {

   public static final String ROOT_ELEMENT_NAME = "statusMapping";

   @ElementList(inline = true, name = "statusSources", required = false,
      entry = "statusSource", type = StatusSource.class)
   protected StatusSourceSet statusSources = new StatusSourceSet();

   public Set<String> getCategoryNames() {
      final Set<String> set = new HashSet<>();

      // Sets absorb duplicates, so a category used by several definitions or sources appears once.
      for (final StatusSource statusSource : this.statusSources) {
         set.addAll(getCategoryNames(statusSource.getParallelStatusDefs()));
         set.addAll(getCategoryNames(statusSource.getExclusiveStatusDefs()));
      }
      return set;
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

   public void addStatusSource(final StatusSource statusSource) {
      this.statusSources.add(statusSource);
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
      final StatusMapping other = (StatusMapping) obj;
      if (this.statusSources.size() != other.statusSources.size()) {
         return false;
      }
      if (!this.statusSources.equals(other.statusSources)) {
         return false;
      }
      return true;
   }

   public StatusSource findStatusSourceByName(String name) {
      // The lookup goes through the collection's name-keyed entries rather than by scanning the
      // sources.
      return this.statusSources.getEntries().get(name);
   }

   public Set<String> getStatusDefinitionNames() {
      HashSet<String> set = new HashSet<>();

      for (final StatusSource statusSource : this.statusSources) {
         for (final StatusDefinition statusDef : statusSource.getStatusDefs()) {
            set.add(statusDef.getName());
         }
      }

      return set;
   }

   public Collection<StatusSource> getStatusSources() {
      // Read-only view; changes go through addStatusSource and removeStatusSource.
      return Collections.unmodifiableCollection(this.statusSources);
   }

   @Override
   public int hashCode() {
      int hash = 5;
      // Hashes the mutable collection, so adding or removing a source changes the hash.
      hash = 97 * hash + Objects.hashCode(this.statusSources);
      return hash;
   }

   public boolean removeStatusSource(final StatusSource statusSource) {
      return this.statusSources.remove(statusSource);
   }

   @Override
   public String toString() {
      return "StatusMapping{" + "statusSources=" + this.statusSources + '}';
   }
}
