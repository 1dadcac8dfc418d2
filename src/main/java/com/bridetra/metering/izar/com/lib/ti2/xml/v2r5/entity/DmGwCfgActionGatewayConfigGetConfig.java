/*
 * Maps the get-configuration element, which holds four optional sections (feature, key, tenant and
 * user management), each a nested static class with required flags. The outer section fields are
 * optional: a null section is left out when written and stays null when absent on read. Once a
 * section is present, its own required members must be present too, or reading and writing fail.
 * Sections follow metaData in the @Order sequence userManagment, keyManagment, features,
 * tenantManagment, not in field order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc.EncryptedKeyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc.EncryptionMethodType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(
  reference="http://www.bridetra-metering.com/"
)
@Order(
    attributes={"name"},
    elements={
      "metaData",
      "userManagment",
      "keyManagment",
      "features",
      "tenantManagment"
    }
)
@Root(
  name = "DmGwCfgAction_Gateway_Config_GetConfig"
)
public class DmGwCfgActionGatewayConfigGetConfig {

  // Optional; when set, the Features instance must have withFeatures non-null, since that
  // attribute is required.
  @Element(
	name="features", required=false
)
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
  private Features features;

  // Optional, but a present keyManagment must carry withKeys and both encryption child elements;
  // leaving any of them null makes writing fail, and a document lacking one fails to read.
  @Element(
	name="keyManagment", required=false
)
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
  private KeyManagment keyManagment;

  @ElementList(
    entry     = "metaData",
    inline    = true,
    name      = "metaData",
    required  = false
)
  @Namespace(
    reference = "http://www.bridetra-metering.com/"
)
  private List<DmTaggedValue> metaData;

  @Attribute(
    name     = "name",
    required = false
)
  private String name;

  @Element(
    name="tenantManagment", required=false
)
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
  private TenantManagment tenantManagment;

  @Element(
    name="userManagment", required=false
)
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
  private UserManagment userManagment;

  public Features getFeatures() {
    return this.features;
  }

  public KeyManagment getKeyManagment() {
    return this.keyManagment;
  }

  // Lazily creates the list, so callers can append tagged values without a null check.
  public List<DmTaggedValue> getMetaData() {
    if (this.metaData == null) {
      this.metaData = new ArrayList<DmTaggedValue>();
    }
    return this.metaData;
  }

  public String getName() {
    return this.name;
  }

  public TenantManagment getTenantManagment() {
    return this.tenantManagment;
  }

  public UserManagment getUserManagment() {
    return this.userManagment;
  }

  public void setFeatures(final Features features) {
    this.features = features;
  }

  public void setKeyManagment(final KeyManagment keyManagment) {
    this.keyManagment = keyManagment;
  }

  public void setMetaData(final List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setTenantManagment(final TenantManagment tenantManagment) {
    this.tenantManagment = tenantManagment;
  }

  public void setUserManagment(final UserManagment userManagment) {
    this.userManagment = userManagment;
  }

  // Nested element class whose only member is the required withFeatures attribute; Boolean is
  // boxed, so a null value can exist in Java even though the XML mapping will not write it.
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
	@Order(
		attributes={"withFeatures"}
)
	@Root(
		name="features"
)
	public static class Features {

		@Attribute(
			name="withFeatures", required=true
)
    private Boolean withFeatures;

		public Boolean getWithFeatures() {
			return this.withFeatures;
		}

		public void setWithFeatures(final Boolean withFeatures) {
			this.withFeatures = withFeatures;
		}

	}

  // Holds the required withKeys attribute plus two required child elements whose types come from
  // the xmlenc package; @Order writes keysEncryptionSessionKey before keysEncryptionMethod, even
  // though the method field is declared first.
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
	@Order(
		attributes={"withKeys"},
		elements={
      "keysEncryptionSessionKey",
      "keysEncryptionMethod"
    }
)
	@Root(
		name="keyManagment"
)
	public static class KeyManagment {

		@Element(
			name="keysEncryptionMethod", required=true
)
      @Namespace(
        reference="http://www.bridetra-metering.com/"
)
    private EncryptionMethodType keysEncryptionMethod;

		@Element(
			name="keysEncryptionSessionKey", required=true
)
      @Namespace(
        reference="http://www.bridetra-metering.com/"
)
    private EncryptedKeyType keysEncryptionSessionKey;

		// Required like both elements above, so all three must be set whenever this section is
		// present.
		@Attribute(
			name="withKeys", required=true
)
    private Boolean withKeys;

		public EncryptionMethodType getKeysEncryptionMethod() {
			return this.keysEncryptionMethod;
		}

		public EncryptedKeyType getKeysEncryptionSessionKey() {
			return this.keysEncryptionSessionKey;
		}

		public Boolean getWithKeys() {
			return this.withKeys;
		}

		public void setKeysEncryptionMethod(final EncryptionMethodType keysEncryptionMethod) {
			this.keysEncryptionMethod = keysEncryptionMethod;
		}

		public void setKeysEncryptionSessionKey(final EncryptedKeyType keysEncryptionSessionKey) {
			this.keysEncryptionSessionKey = keysEncryptionSessionKey;
		}

		public void setWithKeys(final Boolean withKeys) {
			this.withKeys = withKeys;
		}

	}

  // Holds the single required withTenants attribute and nothing else.
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
	@Order(
		attributes={"withTenants"}
)
	@Root(
		name="tenantManagment"
)
	public static class TenantManagment {

		@Attribute(
			name="withTenants", required=true
)
    private Boolean withTenants;

		public Boolean getWithTenants() {
			return this.withTenants;
		}

		public void setWithTenants(final Boolean withTenants) {
			this.withTenants = withTenants;
		}

	}

  // Mixed layout: withUsers is written as an attribute and withPwdBackup as a child element with
  // text content, and both are required.
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
	@Order(
		attributes={"withUsers"},
		elements={"withPwdBackup"}
)
	@Root(
		name="userManagment"
)
	public static class UserManagment {

		// An element rather than an attribute, so its value travels as element text such as true;
		// a null value makes writing fail because required is true.
		@Element(
			name="withPwdBackup", required=true
)
      @Namespace(
        reference="http://www.bridetra-metering.com/"
)
    private Boolean withPwdBackup;

		@Attribute(
			name="withUsers", required=true
)
    private Boolean withUsers;

		public Boolean getWithPwdBackup() {
			return this.withPwdBackup;
		}

		public Boolean getWithUsers() {
			return this.withUsers;
		}

		public void setWithPwdBackup(final Boolean withPwdBackup) {
			this.withPwdBackup = withPwdBackup;
		}

		public void setWithUsers(final Boolean withUsers) {
			this.withUsers = withUsers;
		}

	}

}
