/*
 * Holds a semantic value as two strings, a uid and a main id string, and can be built empty, from
 * both strings, or by copying any ISemanticValue.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

/**
 * Lombok derives equality and hash from uid and mainIdStr, so instances built different ways
 * compare equal when both strings match.
 */
@EqualsAndHashCode
public final class SemanticStrImpl implements ISemanticValue, Serializable {
  private static final long serialVersionUID = -5167582877111987244L;
  private String uid;
  private String mainIdStr;

  /**
   * Default constructor.
   */
  public SemanticStrImpl() {
    // Do nothing
  }

  /**
   * Copy constructor.
   *
   * @param semanticValue to copy
   */
  public SemanticStrImpl(ISemanticValue semanticValue) {
    // A null source leaves both fields null instead of throwing, the same state as the default
    // constructor.
    if (semanticValue != null) {
      this.uid = semanticValue.getUid();
      this.mainIdStr = semanticValue.getMainIdStr();
    }
  }

  public SemanticStrImpl(String uid, String mainIdStr) {
    this.uid = uid;
    this.mainIdStr = mainIdStr;
  }

  @Override
  public final String getMainIdStr() {
    return mainIdStr;
  }

  @Override
  public final String getUid() {
    return uid;
  }

}
