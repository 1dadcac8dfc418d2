package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Java class for DmExportType.
 * <pre>
 *   &lt;simpleType name="DmExportType"&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *       &lt;enumeration value="MDP_AUTO" /&gt;
 *       &lt;enumeration value="MDP_V1R3" /&gt;
 *       &lt;enumeration value="MDP_V2R0" /&gt;
 *       &lt;enumeration value="MDP_V2R1" /&gt;
 *       &lt;enumeration value="MDP_V2R2" /&gt;
 *       &lt;enumeration value="MDP_V2R3" /&gt;
 *       &lt;enumeration value="ADP_AUTO" /&gt;
 *       &lt;enumeration value="ADP_V1R3" /&gt;
 *       &lt;enumeration value="ADP_V2R0" /&gt;
 *       &lt;enumeration value="ADP_V2R1" /&gt;
 *       &lt;enumeration value="ADP_V2R2" /&gt;
 *       &lt;enumeration value="ADP_V2R3" /&gt;
 *       &lt;enumeration value="DDP_AUTO" /&gt;
 *       &lt;enumeration value="DDP_V1R3" /&gt;
 *       &lt;enumeration value="DDP_V2R0" /&gt;
 *       &lt;enumeration value="DDP_V2R1" /&gt;
 *       &lt;enumeration value="DDP_V2R2" /&gt;
 *       &lt;enumeration value="DDP_V2R3" /&gt;
 *       &lt;enumeration value="DSP_AUTO" /&gt;
 *       &lt;enumeration value="DSP_V2R1" /&gt;
 *       &lt;enumeration value="DSP_V2R2" /&gt;
 *       &lt;enumeration value="DSP_V2R3" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/simpleType&gt;
 * </pre>
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmExportType")
public enum DmExportType {
	/**
	 * Names are XML values, and the version suffix is part of each one, so MDP_AUTO and MDP_V2R3
	 * are separate values that nothing here maps to each other. DSP has no V1R3 or V2R0 constant,
	 * so such text fails to read.
	 */
	MDP_AUTO, MDP_V1R3, MDP_V2R0, MDP_V2R1, MDP_V2R2, MDP_V2R3, ADP_AUTO, ADP_V1R3, ADP_V2R0, ADP_V2R1, ADP_V2R2, ADP_V2R3, DDP_AUTO, DDP_V1R3, DDP_V2R0, DDP_V2R1, DDP_V2R2, DDP_V2R3, DSP_AUTO, DSP_V2R1, DSP_V2R2, DSP_V2R3
}
