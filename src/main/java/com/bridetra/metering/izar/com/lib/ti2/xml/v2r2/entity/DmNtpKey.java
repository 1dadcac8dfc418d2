/*
 * Maps one NTP key entry as id, type and value children, all required and written in that order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmNtpKey")
@Order(elements = {"id", "type", "value"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmNtpKey {

    public Integer getId() {
        return id;
    }

    public DmNtpKeyType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(DmNtpKeyType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "id", required = true)
    private Integer id;

    // Read from a DmNtpKeyType constant name, matched by exact case, so text such as lowercase md5
    // does not map.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "type", required = true)
    private DmNtpKeyType type;

    // Kept as plain text. Nothing here checks its length or format against the declared type.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "value", required = true)
    private String value;

}
