/*
 * Lists two legacy XML schema variants, each pairing a version key with an interface status. of
 * maps a key to its constant, with LEGACY_XML as the fallback.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema;

import org.apache.commons.lang3.StringUtils;

public enum EnumTi1Schema implements IDataSchema<EnumTi1Schema> {
    LEGACY_XML("legacyXml", EnumInterfaceStatus.LEGACY),
    LEGACY_XML_IC("legacyXmlIc", EnumInterfaceStatus.LEGACY);

    private final String version;
    
    private final EnumInterfaceStatus status;

    @Override
    public final EnumTi1Schema getEnum() {
        return this; 
    }

    private EnumTi1Schema(String version, EnumInterfaceStatus status) {
        this.version = version;
        this.status = status;
    }

    /**
     * The match ignores case and is null-safe: "LEGACYXMLIC" gives LEGACY_XML_IC, while null, "",
     * or any other string gives LEGACY_XML.
     */
    public static EnumTi1Schema of(final String version) {
        if(StringUtils.equalsIgnoreCase(LEGACY_XML_IC.version, version)){
            return LEGACY_XML_IC;
        }
        return LEGACY_XML;
    }

    public final EnumInterfaceStatus getStatus() {
        return status;
    }
    
    public final String getVersion() {
        return version;
    }
    
}
