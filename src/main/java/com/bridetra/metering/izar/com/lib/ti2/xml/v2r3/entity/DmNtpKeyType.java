package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
* Java class for DmNtpKeyType.
* <p/>
 The following schema fragment specifies the expected content contained within this class.
*   DmNtpKeyType complex type 
* <pre> 
*{@code 
* ====================================================================================== 
*  <xs:simpleType name="DmNtpKeyType">
*    <xs:restriction base="xs:string">
*      <xs:enumeration value="MD5"/>
*      <xs:enumeration value="SHA"/>
*      <xs:enumeration value="SHA1"/>
*      <xs:enumeration value="RMD160"/>
*    </xs:restriction>
*  </xs:simpleType>
* ====================================================================================== 
* }
*   </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmNtpKeyType")
public enum DmNtpKeyType {

    /**
     * Constants are read and written by name, so each name must match the schema enumeration text
     * exactly. Renaming one breaks existing documents, and unknown text fails to read.
     */
    MD5,
    SHA,
    SHA1,
    RMD160,
    OTHER;


}
