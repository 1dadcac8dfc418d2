/*
 * Maps a key list update that carries a required encrypted session key, a required encryption
 * method and any number of DmNsmDevice entries, written in that order. The key and method use the
 * XML Encryption types, but both are qualified with the vendor namespace on these fields. The
 * devices getter creates and stores an empty list on first use, so entries can be added straight
 * to the returned list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmlenc.EncryptedKeyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmlenc.EncryptionMethodType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionNsmUpsertKeyList")
@Order(
    attributes = {}, elements = {"encryptionSessionKey", "encryptionMethod", "devices"}
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionNsmUpsertKeyList {

  // Inline list, so each device is a direct "devices" child written after the key and method
  // elements; having no entries is allowed.
  @ElementList(name = "devices", entry = "devices", required = false, inline = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmNsmDevice> devices;
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private EncryptionMethodType encryptionMethod;
  // Required; reading fails when this element is absent, and writing fails while it is null.
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private EncryptedKeyType encryptionSessionKey;

  // Never returns null; repeated calls return the same stored list.
  public List<DmNsmDevice> getDevices() {
    if (devices == null) {
      devices = new ArrayList<>();
    }
    return devices;
  }

  public void setDevices(List<DmNsmDevice> devices) {
    this.devices = devices;
  }

  /**
   * @return The encryptionMethod
   */
  public EncryptionMethodType getEncryptionMethod() {
    return encryptionMethod;
  }

  /**
   * @param encryptionMethod The encryptionMethod
   */
  public void setEncryptionMethod(EncryptionMethodType encryptionMethod) {
    this.encryptionMethod = encryptionMethod;
  }

  /**
   * @return The encryptionSessionKey
   */
  public EncryptedKeyType getEncryptionSessionKey() {
    return encryptionSessionKey;
  }

  /**
   * @param encryptionSessionKey The encryptionSessionKey
   */
  public void setEncryptionSessionKey(EncryptedKeyType encryptionSessionKey) {
    this.encryptionSessionKey = encryptionSessionKey;
  }

}
