/*
 * Describes one dimension as a name, tariff, function field, optional extension strings and
 * optional extra info, bound to XML by Simple XML. Both constructors start from a new extension
 * list, and the setter copies its argument, so the list held is never one the caller owns. The
 * getter hands out only a read-only view. equals and hashCode compare all five fields, so two
 * instances that agree on each one behave alike as map keys or in lists.
 */
package com.bridetra.metering.izar.system.data.semantic.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A data object representing the CSIDimensions
 *
 */
@Root
public final class Dimension {

  public static final String ROOT_NAME = "dimension";

  @Attribute(name = "name")
  private String name;

  @Attribute(name = "tariff")
  private int tariff;

  @Attribute(name = "functionField")
  private int functionField;

  /**
   * Each string is written as an extension entry inside a dimensionExtentions element;
   * required=false lets the XML leave the element out.
   */
  @ElementList(name = "dimensionExtentions", entry = "extension", required = false)
  private List<String> dimensionExtentions;

  @Attribute(name = "additionalInfo", required = false)
  private String additionalInfo;

  @SuppressWarnings("unused")
  public Dimension() {
    // Needed for the simplexml deserializing
    dimensionExtentions = new ArrayList<>();
  }

  /**
   * Copies the extensions into a new list, so later changes to the caller's list do not show here;
   * a null argument gives an empty list, and additionalInfo stays null.
   */
  public Dimension(final String name, final int tariff, final int functionField,
      final List<String> extensions) {
    this.dimensionExtentions = new ArrayList<>();
    this.name = name;
    this.tariff = tariff;
    this.functionField = functionField;
    if (null != extensions) {
      this.dimensionExtentions.addAll(extensions);
    }
  }

  public final String getName() {
    return name;
  }

  public final void setName(final String name) {
    this.name = name;
  }

  public final int getTariff() {
    return tariff;
  }

  public final void setTariff(final int tariff) {
    this.tariff = tariff;
  }

  public final int getFunctionField() {
    return functionField;
  }

  public final void setFunctionField(final int functionField) {
    this.functionField = functionField;
  }

  /**
   * Adding to or removing from the returned view throws UnsupportedOperationException; a view
   * taken before setDimensionExtentions keeps showing the replaced list.
   */
  public final List<String> getDimensionExtentions() {
    return Collections.unmodifiableList(dimensionExtentions);
  }

  /**
   * Swaps in a copy instead of clearing the old list, and turns null into an empty list; equals
   * and hashCode call methods on this list without a null check.
   */
  @Deprecated
  public final void setDimensionExtentions(final List<String> dimensionExtentions) {
    final List<String> tmpList = new ArrayList<>();
    if (null != dimensionExtentions) {
      tmpList.addAll(dimensionExtentions);
    }
    this.dimensionExtentions = tmpList;
  }

  public final String getAdditionalInfo() {
    return additionalInfo;
  }

  public final void setAdditionalInfo(String additionalInfo) {
    this.additionalInfo = additionalInfo;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    final Dimension other = (Dimension) obj;
    if (additionalInfo == null) {
      if (other.additionalInfo != null) {
        return false;
      }
    } else if (!additionalInfo.equals(other.additionalInfo)) {
      return false;
    }
    // List equality checks order as well as content, so the same extensions in a different order
    // make two dimensions unequal.
    if (!dimensionExtentions.equals(other.dimensionExtentions)) {
      return false;
    }
    if (functionField != other.functionField) {
      return false;
    }
    if (name == null) {
      if (other.name != null) {
        return false;
      }
    } else if (!name.equals(other.name)) {
      return false;
    }
    return tariff == other.tariff;
  }

  @Override
  public final int hashCode() {
    final int p = 31;
    int r = 1;
    r = p * r
        + ((additionalInfo == null) ? 0 : additionalInfo.hashCode());
    // Works out the same as two separate steps r = 31 * r + x, first with the extension list's
    // hash and then with functionField.
    r = p * (p * r + dimensionExtentions.hashCode()) + functionField;
    r = p * r + (name == null ? 0 : name.hashCode());
    return p * r + tariff;
  }

  @Override
  public final String toString() {
    return "Dimension{" +
        "name=" + name + ", tariff=" + tariff + ", functionField=" + functionField
        + ", dimensionExtentions=" + dimensionExtentions + '}';
  }

}
