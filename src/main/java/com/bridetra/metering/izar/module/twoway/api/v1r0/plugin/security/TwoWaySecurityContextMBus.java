package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.security;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWaySecurityContext;

/**
 * Concretion for the M-Bus security context.
 *
 */
public class TwoWaySecurityContextMBus implements ITwoWaySecurityContext {

  /**
   * The arrays are stored as passed and the getters return the same references, so a change to an
   * array by the caller or a reader shows up in this context too.
   */
  private final byte[] tplKey;
  private final byte[] sitpKey;
  /**
   * Counter and version are boxed and are not checked, so either may be null.
   */
  private final Long sitpKeyCounter;
  private final Integer sitpKeyVersion;
  private final byte[] authenticationKey1;
  private final byte[] authenticationKey2;

  /**
   * Constructor for M-Bus security context.
   *
   * @param tplKey TPL key for M-Bus linked encryption algorithms.
   * @param sitpKey SITP key for M-Bus linked encryption algorithms.
   * @param sitpKeyCounter Actual SITP key counter.
   * @param sitpKeyVersion Actual SITP key version.
   */
  public TwoWaySecurityContextMBus(byte[] tplKey, byte[] sitpKey, Long sitpKeyCounter,
      Integer sitpKeyVersion) {
    this.tplKey = tplKey;
    this.sitpKey = sitpKey;
    this.sitpKeyCounter = sitpKeyCounter;
    this.sitpKeyVersion = sitpKeyVersion;
    // Contexts built this way always report null for both authentication keys.
    this.authenticationKey1 = null;
    this.authenticationKey2 = null;
  }

  /**
   * Constructor for M-Bus security context with authentication keys.
   *
   * @param tplKey TPL key for M-Bus linked encryption algorithms.
   * @param authenticationKey1 First authentication key for physical authentication.
   * @param authenticationKey2 Second authentication key for physical authentication.
   * @param sitpKey SITP key for M-Bus linked encryption algorithms.
   * @param sitpKeyCounter Actual SITP key counter.
   * @param sitpKeyVersion Actual SITP key version.
   */
  public TwoWaySecurityContextMBus(byte[] tplKey, byte[] authenticationKey1, byte[] authenticationKey2,
                                   byte[] sitpKey, Long sitpKeyCounter, Integer sitpKeyVersion) {
    // The parameter order differs from the other constructor: the authentication keys come before
    // sitpKey. Swapped byte[] arguments still compile.
    this.tplKey = tplKey;
    this.authenticationKey1 = authenticationKey1;
    this.authenticationKey2 = authenticationKey2;
    this.sitpKey = sitpKey;
    this.sitpKeyCounter = sitpKeyCounter;
    this.sitpKeyVersion = sitpKeyVersion;
  }

  public byte[] getAuthenticationKey1() {
    return authenticationKey1;
  }

  public byte[] getAuthenticationKey2() {
    return authenticationKey2;
  }

  public byte[] getSitpKey() {
    return sitpKey;
  }

  public Long getSitpKeyCounter() {
    return sitpKeyCounter;
  }

  public Integer getSitpKeyVersion() {
    return sitpKeyVersion;
  }

  public byte[] getTplKey() {
    return tplKey;
  }
}
