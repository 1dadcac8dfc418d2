package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgResult_Gateway_Config_GetConfig")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData","users","keys","status","tenants","editCapa","features","osConfig"})
public class DmGwCfgResultGatewayConfigGetConfig {

    @ElementList(entry = "metaData", inline = true, required = false, name = "metaData")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;
    @Element(required = false, name = "users")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultUserList users;
    @Element(required = false, name = "keys")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultKeyGetKeyList keys;
    @Element(required = false, name = "status")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultInfoGetStatus status;
    @Element(required = false, name = "tenants")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultTenantList tenants;
    // This is typed with DmGwCfgActionGatewayConfigEditCapabilities rather than a result class, so
    // changes to that class also change the XML of this result.
    @Element(required = false, name = "editCapa")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgActionGatewayConfigEditCapabilities editCapa;
    // This features element wraps a DmGwCfgResultGatewayConfigGetFeatures, whose own inline list
    // is also named features. The XML therefore has features elements nested inside a features
    // element.
    @Element(required = false, name = "features")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultGatewayConfigGetFeatures features;
    // The osConfig element is optional here. When it is present, every child that
    // DmGwCfgOsConfiguration marks required must be present too, or reading fails.
    @Element(required = false, name = "osConfig")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgOsConfiguration osConfig;
    // This attribute has no @Namespace, unlike every child element.
    @Attribute(required = false, name = "name")
    private String name;
    
    /**
     * Gets the value of the editCapa property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgActionGatewayConfigEditCapabilities }
     *     
     */
    public DmGwCfgActionGatewayConfigEditCapabilities getEditCapa() {
        return editCapa;
    }

    /**
     * Gets the value of the features property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultGatewayConfigGetFeatures }
     *     
     */
    public DmGwCfgResultGatewayConfigGetFeatures getFeatures() {
        return features;
    }

    /**
     * Gets the value of the keys property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultKeyGetKeyList }
     *     
     */
    public DmGwCfgResultKeyGetKeyList getKeys() {
        return keys;
    }

    /**
     * Gets the value of the metaData property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre class="brush:java">
     *    getMetaData().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DmTaggedValue }
     * 
     * @return List<DmTaggedValue> metaData
     */
    public List<DmTaggedValue> getMetaData() {
        // The list is created lazily, so the result is never null and the returned reference is
        // live.
        if (metaData == null) {
            metaData = new ArrayList<DmTaggedValue>();
        }
        return this.metaData;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return String name
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the value of the osConfig property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgOsConfiguration }
     *     
     */
    public DmGwCfgOsConfiguration getOsConfig() {
        return osConfig;
    }
    
    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultInfoGetStatus }
     *     
     */
    public DmGwCfgResultInfoGetStatus getStatus() {
        return status;
    }

    /**
     * Gets the value of the tenants property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultTenantList }
     *     
     */
    public DmGwCfgResultTenantList getTenants() {
        return tenants;
    }

    /**
     * Gets the value of the users property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultUserList }
     *     
     */
    public DmGwCfgResultUserList getUsers() {
        return users;
    }

    /**
     * Sets the value of the editCapa property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgActionGatewayConfigEditCapabilities }
     *     
     */
    public void setEditCapa(DmGwCfgActionGatewayConfigEditCapabilities value) {
        this.editCapa = value;
    }

    /**
     * Sets the value of the features property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultGatewayConfigGetFeatures }
     *     
     */
    public void setFeatures(DmGwCfgResultGatewayConfigGetFeatures value) {
        this.features = value;
    }

    /**
     * Sets the value of the keys property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultKeyGetKeyList }
     *     
     */
    public void setKeys(DmGwCfgResultKeyGetKeyList value) {
        this.keys = value;
    }

    /**
     * Sets the value of the metaData property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmTaggedValue }
     *     
     */
    public void setMetaData(List<DmTaggedValue> value) {
        this.metaData = value;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Sets the value of the osConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgOsConfiguration }
     *     
     */
    public void setOsConfig(DmGwCfgOsConfiguration value) {
        // Null is accepted and leaves osConfig out of the output, because the element is optional.
        this.osConfig = value;
    }


    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultInfoGetStatus }
     *     
     */
    public void setStatus(DmGwCfgResultInfoGetStatus value) {
        this.status = value;
    }

    /**
     * Sets the value of the tenants property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultTenantList }
     *     
     */
    public void setTenants(DmGwCfgResultTenantList value) {
        this.tenants = value;
    }

    /**
     * Sets the value of the users property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultUserList }
     *     
     */
    public void setUsers(DmGwCfgResultUserList value) {
        this.users = value;
    }

}
