package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
* Java class for DmPriority.
* <p/>
 The following schema fragment specifies the expected content contained within this class.
*   DmPriority complex type 
* <pre> 
*{@code 
*  ====================================================================================== 
*  <xs:simpleType name="DmPriority">
*    <xs:restriction base="xs:string">
*      <xs:enumeration value="NORMAL"/>
*      <xs:enumeration value="HIGH"/>
*    </xs:restriction>
*  </xs:simpleType>
* ====================================================================================== 
* }
*   </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmPriority")
public enum DmPriority {

    /**
     * Constants are read and written by name, so the names must equal the schema enumeration text.
     * Renaming one breaks existing documents.
     */
    NORMAL,
    HIGH;

}
