/*
 * Holds the full list of semantic definitions, bound as inline semanticDefinition elements, and
 * builds lookup maps from it on request. semanticsToCsiMapping rebuilds a nested index in a
 * transient field. The index is keyed by dimension name, then function field, then tariff, and is
 * filled by walking each definition's dimensions through addCsiMapping and addMapEntry. The other
 * mapping getters build a new map on each call. No map is updated when the list changes, so
 * callers must ask again after addSemanticDefinition or setSemanticDefinitions.
 */
package com.bridetra.metering.izar.system.data.semantic.entity;

import com.bridetra.metering.izar.system.data.dictionary.entity.SemanticIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

/**
 * A data object representing all the SemanticDefinitions
 */
@Root(name = SemanticDefinitions.ROOT_ELEMENT_NAME)
public final class SemanticDefinitions {

  public static final String ROOT_ELEMENT_NAME = "semanticDefinitions";

  /**
   * Inline means each definition sits directly under the root element, with no wrapping list
   * element.
   */
  @ElementList(inline = true, entry = "semanticDefinition")
  private List<SemanticDefinition> semanticDefinitions;

  /**
   * Marked transient, so Simple XML neither writes nor reads it; it has content only after
   * semanticsToCsiMapping has run.
   */
  @Transient
  private final Map<String, Map<Integer, Map<Integer, ExtensionNameIndex>>> csiDimensionsToSemanticIdMapping;

  @SuppressWarnings("unused")
  public SemanticDefinitions() {
    // Needed for the simplexml deserializing
    semanticDefinitions = new ArrayList<>();
    csiDimensionsToSemanticIdMapping = new ConcurrentHashMap<>();
  }

  /**
   * The argument must not be null, because addAll is called on it directly; its entries are copied
   * into a new list.
   */
  public SemanticDefinitions(final List<SemanticDefinition> semanticDefinitions) {
    this.semanticDefinitions = new ArrayList<>();
    this.semanticDefinitions.addAll(semanticDefinitions);
    csiDimensionsToSemanticIdMapping = new ConcurrentHashMap<>();
  }

  public List<SemanticDefinition> getSemanticDefinitions() {
    return Collections.unmodifiableList(semanticDefinitions);
  }

  @SuppressWarnings("WeakerAccess")
  public void setSemanticDefinitions(final List<SemanticDefinition> semanticDefinitions) {
    final List<SemanticDefinition> tmpList = new ArrayList<>();
    if (null != semanticDefinitions) {
      tmpList.addAll(semanticDefinitions);
    }
    this.semanticDefinitions = tmpList;
  }

  @SuppressWarnings("WeakerAccess")
  public Map<String, Map<Integer, Map<Integer, ExtensionNameIndex>>> semanticsToCsiMapping() {
    csiDimensionsToSemanticIdMapping.clear();
    for (final SemanticDefinition definition : semanticDefinitions) {
      if (null != definition.getCsiDimensions()) {
        addCsiMapping(definition);
      }
    }
    return csiDimensionsToSemanticIdMapping;
  }

  @SuppressWarnings("WeakerAccess")
  @Transient
  public Map<String, String> getSemanticToNormUnitMapping() {
    // Definitions without a unit are skipped; ConcurrentHashMap rejects null keys, so a unit
    // paired with a null semantic id throws NullPointerException.
    final Map<String, String> retMap = new ConcurrentHashMap<>();
    for (final SemanticDefinition definition : semanticDefinitions) {
      if (definition.getNormalizedUnit() != null) {
        retMap.put(definition.getSemanticId(), definition.getNormalizedUnit());
      }
    }
    return retMap;
  }

  @SuppressWarnings("WeakerAccess")
  @Transient
  public Map<String, String> getShortToLongMapping() {
    // A later definition with the same short name overwrites an earlier one; a null short name or
    // semantic id throws NullPointerException because the map rejects nulls.
    final Map<String, String> retMap = new ConcurrentHashMap<>();
    for (final SemanticDefinition definition : semanticDefinitions) {
      retMap.put(definition.getShortName(), definition.getSemanticId());
    }
    return retMap;
  }

  @SuppressWarnings("WeakerAccess")
  @Transient
  public Map<String, String> getLongToShortMapping() {
    // Reverse of getShortToLongMapping; if a semantic id appears twice, the short name of the last
    // definition is kept.
    final Map<String, String> retMap = new ConcurrentHashMap<>();
    for (final SemanticDefinition definition : semanticDefinitions) {
      retMap.put(definition.getSemanticId(), definition.getShortName());
    }
    return retMap;
  }

  @SuppressWarnings("WeakerAccess")
  public Map<String, SemanticDefinition> getUidToSemanticIdMapping() {
    // A plain HashMap, so null uids are allowed; a uid listed under two definitions maps to the
    // later definition in list order.
    final Map<String, SemanticDefinition> retMap = new HashMap<>();
    for (final SemanticDefinition definition : semanticDefinitions) {
      for (final SemanticIdentifier semanticIdentifier : definition.getSemanticIdentifiers()) {
        retMap.put(semanticIdentifier.getUid(), definition);
      }
    }
    return retMap;
  }

  /**
   * Appends to the backing list only; mappings built before are not refreshed.
   */
  public void addSemanticDefinition(final SemanticDefinition semanticDefinition) {
    semanticDefinitions.add(semanticDefinition);
  }

  /**
   * A dimension without extensions still gets one entry, with a null extension. A dimension with
   * extensions gets one entry per extension: dimension E with extensions a and b calls addMapEntry
   * twice with the same name, function field and tariff, so the second call lands on the index
   * made by the first.
   */
  private void addCsiMapping(final SemanticDefinition definition) {
    final String semanticId = definition.getSemanticId();
    for (final Dimension dimension : definition.getCsiDimensions()) {
      final String name = dimension.getName();
      final int tariff = dimension.getTariff();
      final int functionField = dimension.getFunctionField();
      final List<String> extensions = dimension.getDimensionExtentions();
      if (true == extensions.isEmpty()) {
        addMapEntry(name, functionField, tariff, semanticId, null);
      } else {
        for (String extension : extensions) {
          addMapEntry(name, functionField, tariff, semanticId, extension);
        }
      }
    }
  }

  /**
   * Goes down name, then function field, then tariff, creating each missing level. Only when all
   * three keys already exist does it call addMapping on the existing ExtensionNameIndex instead of
   * replacing it. Two definitions both listing E, 0, 1 share one index: the first creates it and
   * the second adds its own semantic id to it.
   */
  private void addMapEntry(final String name, final int functionField, final int tariff,
      final String semanticId, final String fullDimensionExtention) {
    if (false == csiDimensionsToSemanticIdMapping.containsKey(name)) {
      final Map<Integer, ExtensionNameIndex> tariffMap = new HashMap<>();
      tariffMap.put(tariff, new ExtensionNameIndex(semanticId, fullDimensionExtention));
      final Map<Integer, Map<Integer, ExtensionNameIndex>> functionFieldMap = new HashMap<>();
      functionFieldMap.put(functionField, tariffMap);
      csiDimensionsToSemanticIdMapping.put(name, functionFieldMap);
    } else {
      final Map<Integer, Map<Integer, ExtensionNameIndex>> functionFieldMap = csiDimensionsToSemanticIdMapping
          .get(name);
      if (false == functionFieldMap.containsKey(functionField)) {
        final Map<Integer, ExtensionNameIndex> tariffMap = new HashMap<>();
        tariffMap.put(tariff, new ExtensionNameIndex(semanticId, fullDimensionExtention));
        functionFieldMap.put(functionField, tariffMap);
      } else {
        final Map<Integer, ExtensionNameIndex> tariffMap = functionFieldMap.get(functionField);
        if (false == tariffMap.containsKey(tariff)) {
          tariffMap.put(tariff, new ExtensionNameIndex(semanticId, fullDimensionExtention));
        } else {
          final ExtensionNameIndex value = tariffMap.get(tariff);
          value.addMapping(semanticId, fullDimensionExtention);
        }
      }
    }
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires exactly this class; equality and hashCode look only at the definition list, never
    // at the derived transient map.
    if (SemanticDefinitions.class != obj.getClass()) {
      return false;
    }
    final SemanticDefinitions other = (SemanticDefinitions) obj;
    if (semanticDefinitions == null) {
      if (other.semanticDefinitions != null) {
        return false;
      }
    } else if (!semanticDefinitions.equals(other.semanticDefinitions)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    final int p = 31;
    int r = 1;
    r = p * r + (semanticDefinitions == null ? 0 : semanticDefinitions.hashCode());
    return r;
  }
}
