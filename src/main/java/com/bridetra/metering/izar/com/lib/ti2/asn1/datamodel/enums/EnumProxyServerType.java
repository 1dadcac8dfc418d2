package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The kind of a proxy server a gateway uses; the value is what its profile stores. Type 1 is the
 * HTTP proxy and type 2 the FTP proxy with USER@HOST login, as the ASN.1 telegrams number them.
 */
@Getter
@AllArgsConstructor
public enum EnumProxyServerType {

    HTTP(1),

    FTP_UAH(2),

    HTTP_1_1(3),

    SOCKS_4(4),

    SOCKS_4A(5),

    SOCKS_5(6);

    private final int value;

    /**
     * The server type with the given value, or null for an unknown one.
     */
    public static EnumProxyServerType getEnumFilterDimension(int value) {
        for (EnumProxyServerType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
