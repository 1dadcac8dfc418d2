/*
 * Describes the key used for a signature as a Simple XML mapping: an optional Id attribute plus
 * seven optional children, each held in its own field. Nested structures are handed to
 * KeyValueType, RetrievalMethodType, X509DataType, PGPDataType and SPKIDataType, while KeyName and
 * MgmtData stay plain text. Every child is optional, so a reader may find any mix of them null and
 * must check each one before use. Output order follows the @Order list, not the order of the field
 * declarations.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Root(name = "KeyInfoType")
@Order(elements = {"KeyName","KeyValue","RetrievalMethod","X509Data","PGPData","SPKIData","MgmtData"}, attributes = {"Id"})
public class KeyInfoType {

    // The Id attribute is optional; it is null when absent, and Simple then omits it on write.
    @Attribute(name="Id", required=false)
    private String id;

    // KeyName, and MgmtData below, are held as raw element text with no structure parsed.
    @Element(name="KeyName", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String keyName;

    // Wraps the key material itself; the DSA or RSA content sits one level deeper, in
    // KeyValueType.
    @Element(name="KeyValue", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private KeyValueType keyValue;

    @Element(name="MgmtData", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String mgmtData;

    @Element(name="PGPData", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private PGPDataType pgpData;

    @Element(name="RetrievalMethod", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private RetrievalMethodType retrievalMethod;

    @Element(name="SPKIData", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private SPKIDataType spkiData;

    @Element(name="X509Data", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private X509DataType x509Data;

    // The accessors below only read or replace fields; none of them copies or validates, so the
    // caller shares any nested object it passes in.
    public String getId() {
        return id;
    }

    public String getKeyName() {
        return keyName;
    }

    public KeyValueType getKeyValue() {
        return keyValue;
    }

    public String getMgmtData() {
        return mgmtData;
    }

    public PGPDataType getPgpData() {
        return pgpData;
    }

    public RetrievalMethodType getRetrievalMethod() {
        return retrievalMethod;
    }

    public SPKIDataType getSpkiData() {
        return spkiData;
    }

    public X509DataType getX509Data() {
        return x509Data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setKeyValue(KeyValueType keyValue) {
        this.keyValue = keyValue;
    }

    public void setMgmtData(String mgmtData) {
        this.mgmtData = mgmtData;
    }

    public void setPgpData(PGPDataType pgpData) {
        this.pgpData = pgpData;
    }

    public void setRetrievalMethod(RetrievalMethodType retrievalMethod) {
        this.retrievalMethod = retrievalMethod;
    }

    public void setSpkiData(SPKIDataType spkiData) {
        this.spkiData = spkiData;
    }

    public void setX509Data(X509DataType x509Data) {
        this.x509Data = x509Data;
    }
}
