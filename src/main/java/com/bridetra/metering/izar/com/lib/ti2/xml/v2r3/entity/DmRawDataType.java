package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
* Java class for DmRawDataType.
* <p/>
 The following schema fragment specifies the expected content contained within this class.
*   DmRawDataType complex type 
* <pre> 
*{@code 
*  ====================================================================================== 
* <xs:simpleType name="DmRawDataType">
*    <xs:restriction base="xs:string">
*      <xs:enumeration value="DMHG"/>
*      <xs:enumeration value="MW"/>
*      <xs:enumeration value="MRT"/>
*      <xs:enumeration value="MRCA"/>
*      <xs:enumeration value="MRCB"/>
*      <xs:enumeration value="MRR4"/>
*      <xs:enumeration value="MRR4P"/>
*      <xs:enumeration value="MRL"/>
*      <xs:enumeration value="IM"/>
*      <xs:enumeration value="MAN"/>
*      <xs:enumeration value="OTHER"/>
*    </xs:restriction>
*  </xs:simpleType>
* ====================================================================================== 
* }
*   </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmRawDataType")
public enum DmRawDataType {

    /**
     * Constants are read and written by name, so each must equal the schema enumeration text
     * exactly. OTHER is an ordinary constant: text outside this list fails to read rather than
     * mapping to OTHER.
     */
    DMHG,
    MW,
    MRT,
    MRCA,
    MRCB,
    MRR4,
    MRR4P,
    MRL,
    IM,
    MAN,
    OTHER;

}
