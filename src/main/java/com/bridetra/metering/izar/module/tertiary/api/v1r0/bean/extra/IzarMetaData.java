/*
 * Holds one metadata item whose identity, type, name and payload are fixed at construction, while
 * description and hash stay null until set.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.extra;

public class IzarMetaData {
  private final String uuid;
  private final String type;
  private final String name;
  private final byte[] data;
  private String description;
  private String hash;

  public IzarMetaData(String uuid, String type, String name, byte[] data) {
    this.uuid = uuid;
    this.type = type;
    this.name = name;
    // Copying here and in getData means no caller shares the stored array; a null data argument
    // throws NullPointerException.
    this.data = data.clone();
  }

  public byte[] getData() {
    return data.clone();
  }

  public String getDescription() {
    return description;
  }

  public String getHash() {
    return hash;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public String getUuid() {
    return uuid;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

}
