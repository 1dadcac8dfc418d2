/*
 * Describes one semantic: its id, short name, value type, optional normalized unit, the dimensions
 * it is listed under and the uids that map to it, all bound by Simple XML. The constructor and the
 * list setters copy incoming lists into new ArrayLists and turn null into an empty list. The
 * getters return read-only views, so outside code can change the lists only through the setters.
 * equals and hashCode cover all six fields through the null-tolerant Objects helpers.
 */
package com.bridetra.metering.izar.system.data.semantic.entity;

import com.bridetra.metering.izar.system.data.dictionary.entity.SemanticIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A data object representing a SemanticDefinition
 */
@Root
public final class SemanticDefinition {

  public static final String ROOT_NAME = "semanticDefinition";

  @Attribute(name = "semanticId")
  private String semanticId;

  /**
   * Set up here, so both constructors start from an empty list that the main constructor then adds
   * to.
   */
  @ElementList(name = "izarModuleMappings", entry = "semantic")
  private List<SemanticIdentifier> semanticIdentifiers = new ArrayList<>();

  /**
   * The no-argument constructor leaves this null; the main constructor fills it through
   * setCsiDimensions.
   */
  @ElementList(name = "csiDimensions", entry = "dimension")
  private List<Dimension> csiDimensions;

  @Attribute(name = "shortName")
  private String shortName;

  @Element(name = "type")
  private Class<?> type;

  @Element(name = "normalizedUnit", required = false)
  private String normalizedUnit;

  @SuppressWarnings("unused")
  public SemanticDefinition() {
    // Needed for the simplexml deserializing
  }

  /**
   * Both lists are copied, so the caller may reuse or change its own lists afterwards, and a null
   * list gives an empty one; normalizedUnit starts null and changes only through
   * setNormalizedUnit.
   */
  public SemanticDefinition(final String semanticId, final String shortName, final Class<?> type,
      final List<Dimension> csiDimensions, final List<SemanticIdentifier> semanticIdentifiers) {
    this.semanticId = semanticId;
    this.shortName = shortName;
    this.type = type;
    // Going through the setter keeps the copy rule and the null-to-empty rule for dimensions in
    // one place.
    setCsiDimensions(csiDimensions);
    if (null != semanticIdentifiers) {
      this.semanticIdentifiers.addAll(semanticIdentifiers);
    }
  }

  public String getSemanticId() {
    return semanticId;
  }

  public void setSemanticId(final String semanticId) {
    this.semanticId = semanticId;
  }

  /**
   * The view tracks the current list object, so a view taken before setSemanticIdentifiers still
   * shows the old entries.
   */
  public List<SemanticIdentifier> getSemanticIdentifiers() {
    return Collections.unmodifiableList(semanticIdentifiers);
  }

  public void setSemanticIdentifiers(final List<SemanticIdentifier> semanticIdentifiers) {
    final List<SemanticIdentifier> tmp = new ArrayList<>();
    if (null != semanticIdentifiers) {
      tmp.addAll(semanticIdentifiers);
    }
    this.semanticIdentifiers = tmp;
  }

  public List<Dimension> getCsiDimensions() {
    return Collections.unmodifiableList(csiDimensions);
  }

  /**
   * Replaces the field rather than clearing it, so earlier views from getCsiDimensions keep their
   * old content.
   */
  public void setCsiDimensions(final List<Dimension> csiDimensions) {
    final List<Dimension> tmp = new ArrayList<>();
    if (null != csiDimensions) {
      tmp.addAll(csiDimensions);
    }
    this.csiDimensions = tmp;
  }

  public String getShortName() {
    return shortName;
  }

  public void setShortName(final String shortName) {
    this.shortName = shortName;
  }

  public Class<?> getType() {
    return type;
  }

  public void setType(final Class<?> type) {
    this.type = type;
  }

  public String getNormalizedUnit() {
    return normalizedUnit;
  }

  public void setNormalizedUnit(String normalizedUnit) {
    this.normalizedUnit = normalizedUnit;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    final SemanticDefinition other = (SemanticDefinition) obj;
    // Objects.equals treats two nulls as equal; the list fields compare element by element in
    // order.
    if (!Objects.equals(semanticId, other.semanticId)) {
      return false;
    }
    if (!Objects.equals(shortName, other.shortName)) {
      return false;
    }
    if (!Objects.equals(normalizedUnit, other.normalizedUnit)) {
      return false;
    }
    if (!Objects.equals(semanticIdentifiers, other.semanticIdentifiers)) {
      return false;
    }
    if (!Objects.equals(csiDimensions, other.csiDimensions)) {
      return false;
    }
    return Objects.equals(type, other.type);
  }

  @Override
  public int hashCode() {
    // Starts at 3 and applies r = 47 * r + hash once per field; a null field adds 0, so a null
    // semanticId makes the first step 47 * 3 + 0 = 141.
    final int p = 47;
    int r = 3;
    r = p * r + Objects.hashCode(semanticId);
    r = p * r + Objects.hashCode(semanticIdentifiers);
    r = p * r + Objects.hashCode(csiDimensions);
    r = p * r + Objects.hashCode(shortName);
    r = p * r + Objects.hashCode(type);
    r = p * r + Objects.hashCode(normalizedUnit);
    return r;
  }

}
