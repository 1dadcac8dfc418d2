/*
 * Maps the DmProductionUSDataType XML element, which carries a mandatory USIndex attribute and
 * seven optional decimal child elements, for reading and writing through Simple XML field
 * annotations. The attribute is parsed into a Long and must be present. Each child's text is
 * parsed into a boxed Double that stays null when the element is absent.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmProductionUSDataType")
@Order(attributes = "USIndex",
       elements =
            {
                    "USVoltage",
                    "IMP1_HR_R_MIN_OHM",
                    "IMP1_HR_R_MIN_HZ",
                    "IMP2_HR_R_MIN_OHM",
                    "IMP2_HR_R_MIN_HZ",
                    "IMP3_HR_R_MIN_OHM",
                    "IMP3_HR_R_MIN_HZ"
            })
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
public class DmProductionUSDataType {

    // Decimal text such as "3.6" reads as 3.6, while non-numeric text fails the read instead of
    // leaving the field null.
    @Element(name = "USVoltage", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double usVoltage;

    @Element(name = "IMP1_HR_R_MIN_OHM", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double imp1HRRMINOHM;

    @Element(name = "IMP1_HR_R_MIN_HZ", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double imp1HRRMINHZ;

    @Element(name = "IMP2_HR_R_MIN_OHM", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double imp2HRRMINOHM;

    @Element(name = "IMP2_HR_R_MIN_HZ", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double imp2HRRMINHZ;

    @Element(name = "IMP3_HR_R_MIN_OHM", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double imp3HRRMINOHM;

    @Element(name = "IMP3_HR_R_MIN_HZ", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double imp3HRRMINHZ;


    // Required attribute: a document without USIndex fails to read, and a null value fails to
    // write. Its text is parsed as a Long, so "7" reads as 7 and "7.0" fails. Unlike the elements,
    // it carries no field-level @Namespace.
    @Attribute(name = "USIndex", required = true)
    private Long usIndex;

    public Double getUsVoltage() {
        return usVoltage;
    }

    public void setUsVoltage(Double usVoltage) {
        this.usVoltage = usVoltage;
    }

    public Double getImp1HRRMINOHM() {
        return imp1HRRMINOHM;
    }

    public void setImp1HRRMINOHM(Double imp1HRRMINOHM) {
        this.imp1HRRMINOHM = imp1HRRMINOHM;
    }

    public Double getImp1HRRMINHZ() {
        return imp1HRRMINHZ;
    }

    public void setImp1HRRMINHZ(Double imp1HRRMINHZ) {
        this.imp1HRRMINHZ = imp1HRRMINHZ;
    }

    public Double getImp2HRRMINOHM() {
        return imp2HRRMINOHM;
    }

    public void setImp2HRRMINOHM(Double imp2HRRMINOHM) {
        this.imp2HRRMINOHM = imp2HRRMINOHM;
    }

    public Double getImp2HRRMINHZ() {
        return imp2HRRMINHZ;
    }

    public void setImp2HRRMINHZ(Double imp2HRRMINHZ) {
        this.imp2HRRMINHZ = imp2HRRMINHZ;
    }

    public Double getImp3HRRMINOHM() {
        return imp3HRRMINOHM;
    }

    public void setImp3HRRMINOHM(Double imp3HRRMINOHM) {
        this.imp3HRRMINOHM = imp3HRRMINOHM;
    }

    public Double getImp3HRRMINHZ() {
        return imp3HRRMINHZ;
    }

    public void setImp3HRRMINHZ(Double imp3HRRMINHZ) {
        this.imp3HRRMINHZ = imp3HRRMINHZ;
    }

    // Returns the Long as read. It is null only on an object built in code and never given an
    // index.
    public Long getUsIndex() {
        return usIndex;
    }

    public void setUsIndex(Long usIndex) {
        this.usIndex = usIndex;
    }
}
