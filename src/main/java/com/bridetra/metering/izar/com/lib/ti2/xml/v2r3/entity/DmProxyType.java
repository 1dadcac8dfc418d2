package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
* Java class for DmProxyType.
* <p/>
 The following schema fragment specifies the expected content contained within this class.
*   DmProxyType complex type 
* <pre> 
*{@code 
*  ====================================================================================== 
* <xs:simpleType name="DmProxyType">
*    <xs:restriction base="xs:string">
*      <xs:enumeration value="FTP"/>
*      <xs:enumeration value="HTTP_1_0"/>
*      <xs:enumeration value="HTTP_1_1"/>
*      <xs:enumeration value="SOCKS_4"/>
*      <xs:enumeration value="SOCKS_4A"/>
*      <xs:enumeration value="SOCKS_5"/>
*    </xs:restriction>
*  </xs:simpleType>
* ====================================================================================== 
* }
*   </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmProxyType")
public enum DmProxyType {

    /**
     * Constants are read and written by name and must match the schema enumeration text exactly.
     * Text not in this list fails to read.
     */
    FTP,
    HTTP_1_0,
    HTTP_1_1,
    SOCKS_4,
    SOCKS_4A,
    SOCKS_5;

}
