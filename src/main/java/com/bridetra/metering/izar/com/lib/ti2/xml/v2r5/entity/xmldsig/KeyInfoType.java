/*
 * Models an XML Signature key info element: an optional Id attribute plus seven optional children,
 * each describing or locating a key in a different way. The text children KeyName and MgmtData are
 * held as strings, and the structured ones delegate to KeyValueType, RetrievalMethodType,
 * X509DataType, PGPDataType and SPKIDataType. Every child is single-valued here, a read leaves
 * absent ones null, and @Order fixes their output sequence. Nothing requires at least one child to
 * be set.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "KeyInfoType")
@Order(
		elements = {"KeyName", "KeyValue", "RetrievalMethod", "X509Data", "PGPData", "SPKIData", "MgmtData"}, 
		attributes = {"Id"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class KeyInfoType {

    /** Is optional */
    @Attribute(name = "Id",required = false)
    private String id;

    @Element(name = "KeyName", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String keyName;

    // Optional here, but a required element inside the nested key value, such as DSA Y or RSA
    // Modulus, still makes the whole read fail when it is missing.
    @Element(name = "KeyValue", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private KeyValueType keyValue;

    // Its Transforms child uses the same TransformsType as ReferenceType does.
    @Element(name = "RetrievalMethod", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private RetrievalMethodType retrievalMethod;

    @Element(name = "X509Data", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private X509DataType x509Data;

    @Element(name = "PGPData", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private PGPDataType pgpData;

    @Element(name = "SPKIData", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private SPKIDataType spkiData;

    @Element(name = "MgmtData", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String mgmtData;

    // Null when the Id attribute was absent on read; a null Id is left off on write.
    public String getId() {
      return id;
    }
    
    public String getKeyName() {
      return keyName;
    }
    
    public KeyValueType getKeyValue() {
      return keyValue;
    }
    
    public RetrievalMethodType getRetrievalMethod() {
      return retrievalMethod;
    }
    
    public X509DataType getX509Data() {
      return x509Data;
    }
    
    public PGPDataType getPgpData() {
      return pgpData;
    }
    
    public SPKIDataType getSpkiData() {
      return spkiData;
    }
    
    public String getMgmtData() {
      return mgmtData;
    }
    
    public void setId(String id) {
      this.id = id;
    }
    
    public void setKeyName(String keyName) {
      this.keyName = keyName;
    }
    
    // Stores the reference as given, so later changes to that object show up in a later write.
    public void setKeyValue(KeyValueType keyValue) {
      this.keyValue = keyValue;
    }
    
    public void setRetrievalMethod(RetrievalMethodType retrievalMethod) {
      this.retrievalMethod = retrievalMethod;
    }
    
    public void setX509Data(X509DataType x509Data) {
      this.x509Data = x509Data;
    }
    
    public void setPgpData(PGPDataType pgpData) {
      this.pgpData = pgpData;
    }
    
    public void setSpkiData(SPKIDataType spkiData) {
      this.spkiData = spkiData;
    }
    
    public void setMgmtData(String mgmtData) {
      this.mgmtData = mgmtData;
    }
    
}
