package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/** Users descriptors. */
@Getter
@Setter
public final class UserDesc implements Serializable {
  /**
   * Changing this value makes UserDesc data serialized earlier fail to deserialize with an
   * InvalidClassException.
   */
  private static final long serialVersionUID = 3543697908672071152L;

  /** Account activated? true to activate, false to desactivate. */
  private boolean active;
  /** Email. */
  private String email;
  /** Events notification. */
  private Map<String, Boolean> eventNotification = new TreeMap<>();
  /** hashed password. */
  private String hashedPassword;
  /** Login. */
  private String login;
  /** Name. */
  private String name;
  /** Password. */
  private String password;
  /** Profile. */
  private EnumUserProfile role;
  /** Scope. */
  private String scope;
  /** Totp. */
  private boolean totp;
  /** Uid. */
  private String uid;

  /** True if only a hashed password is set, false otherwise. */
  public boolean isPwdHashed() {
    // True only when password is null or empty and hashedPassword is non-empty. If both are set,
    // or neither is, this returns false.
    return StringUtils.isEmpty(this.password) && StringUtils.isNotEmpty(this.hashedPassword);
  }
}
