/*
 * Groups the ways a signature can identify its key, as mapped by Simple XML: a plain key name, an
 * embedded key value, a pointer to fetch key data, X.509, PGP or SPKI data, and management data.
 * Every child and the Id attribute are optional, so an instance with all fields null can be read
 * and written and yields an empty KeyInfo element. Nested types carry their own required members,
 * so setting a PGPDataType without its key ID, for example, makes the whole write fail.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "KeyInfoType")
@Order(attributes = {"Id"}, elements = {
        "KeyName",
        "KeyValue",
        "RetrievalMethod",
        "X509Data",
        "PGPData",
        "SPKIData",
        "MgmtData"
})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class KeyInfoType {
    // Id is optional; a null value is left out of the output rather than written as an empty
    // attribute.
    @Attribute(name = "Id", required = false)
    private String id;
    @Element(name = "KeyName", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String keyName;
    // KeyValue nests another type that holds a DSA key, an RSA key or both, since nothing here
    // forces a choice between them.
    @Element(name = "KeyValue", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private KeyValueType keyValue;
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
    // MgmtData is kept as free text, like KeyName, with no structure parsed.
    @Element(name = "MgmtData", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String mgmtData;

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

    public void setId(String value) {
        this.id = value;
    }

    public void setKeyName(String value) {
        this.keyName = value;
    }

    public void setKeyValue(KeyValueType value) {
        this.keyValue = value;
    }

    public void setMgmtData(String value) {
        this.mgmtData = value;
    }

    public void setPgpData(PGPDataType value) {
        this.pgpData = value;
    }

    public void setRetrievalMethod(RetrievalMethodType value) {
        this.retrievalMethod = value;
    }

    public void setSpkiData(SPKIDataType value) {
        this.spkiData = value;
    }

    public void setX509Data(X509DataType value) {
        this.x509Data = value;
    }
}
