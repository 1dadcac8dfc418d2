/*
 * Maps file server protocol names to URL prefixes and back, returning FTP whenever a lookup finds
 * no match.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.ftp;

import lombok.Getter;

public enum EnumFileServerProtocol {
  FTP("ftp://"), //NON-NLS
  FTPS("ftps://"), //NON-NLS
  FTPES("ftpes://"), //NON-NLS
  SFTP("sftp://"); //NON-NLS

  @Getter
  private final String protocol;

  EnumFileServerProtocol(String protocol) {
    this.protocol = protocol;
  }

  /**
   * Matches the constant name ignoring case, so "sftp" gives SFTP; null or unknown input gives
   * FTP.
   */
  public static EnumFileServerProtocol getFromCode(String searchstring) {
    EnumFileServerProtocol result = FTP;

    for (EnumFileServerProtocol currentType : values()) {
      if (currentType.name().equalsIgnoreCase(searchstring)) {
        result = currentType;
        break;
      }
    }

    return result;
  }

  public static EnumFileServerProtocol getFromProtocol(String searchstring) {
    EnumFileServerProtocol result = FTP;

    for (EnumFileServerProtocol currentType : values()) {
      if (currentType.getProtocol().equalsIgnoreCase(searchstring)) {
        result = currentType;
        break;
      }
    }

    return result;
  }

}
