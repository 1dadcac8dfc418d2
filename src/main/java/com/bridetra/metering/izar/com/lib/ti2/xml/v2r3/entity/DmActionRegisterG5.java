/*
 * Maps a registration request to XML with its children written in the order tenant, url,
 * trustStore, insecure, fingerprint, authentication. Tenant, url, fingerprint and authentication
 * are required, so writing fails if any of them is null; trustStore and insecure are optional and
 * are omitted when null. The fields are declared in alphabetical order, so the @Order annotation,
 * not the declaration order, fixes the element sequence.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.XMLSchema.AnyType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionRegisterG5")
@Order(
        attributes = {}, elements = {"tenant", "url", "trustStore", "insecure", "fingerprint", "authentication"}
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionRegisterG5 {

  // Required; it is written last even though it is declared first, as @Order sets.
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmAuthentication authentication;
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmFingerprint fingerprint;
  // Typed as a generic schema anyType, so its content is whatever AnyType maps; null leaves the
  // element out.
  @Element(required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private AnyType insecure;
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String tenant;
  // Plain text that is not parsed here; it is optional, so an absent element leaves it null.
  @Element(required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String trustStore;
  // Required string; nothing in this class checks its format.
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String url;

  /**
   * @return The authentication
   */
  public DmAuthentication getAuthentication() {
    return authentication;
  }

  /**
   * @param authentication The authentication
   */
  public void setAuthentication(DmAuthentication authentication) {
    this.authentication = authentication;
  }

  /**
   * @return The fingerprint
   */
  public DmFingerprint getFingerprint() {
    return fingerprint;
  }

  /**
   * @param fingerprint The fingerprint
   */
  public void setFingerprint(DmFingerprint fingerprint) {
    this.fingerprint = fingerprint;
  }

  /**
   * @return The insecure
   */
  public AnyType getInsecure() {
    return insecure;
  }

  /**
   * @param insecure The insecure
   */
  public void setInsecure(AnyType insecure) {
    this.insecure = insecure;
  }

  /**
   * @return The tenant
   */
  public String getTenant() {
    return tenant;
  }

  /**
   * @param tenant The tenant
   */
  public void setTenant(String tenant) {
    this.tenant = tenant;
  }

  /**
   * @return The trustStore
   */
  public String getTrustStore() {
    return trustStore;
  }

  /**
   * @param trustStore The trustStore
   */
  public void setTrustStore(String trustStore) {
    this.trustStore = trustStore;
  }

  /**
   * @return The url
   */
  public String getUrl() {
    return url;
  }

  /**
   * @param url The url
   */
  public void setUrl(String url) {
    this.url = url;
  }

}
