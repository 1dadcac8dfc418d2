/*
 * Maps one entry to a DmCronTabElt element with three required, namespace-qualified child
 * elements: name, programationFlags and commandLine, each holding plain text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Children are written in the order name, programationFlags, commandLine, which differs from field
 * declaration order. A document missing any one of them fails to read because all three are
 * required.
 */
@Root(name = "DmCronTabElt")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "name", "programationFlags", "commandLine" }, attributes = {})
public class DmCronTabElt {
    @Element(name = "commandLine", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String commandLine;
    
    @Element(name = "name", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String name;
    
    // Held as a raw String; no flag splitting or validation happens in this class.
    @Element(name = "programationFlags", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String programationFlags;
    
    public String getCommandLine() {
        return commandLine;
    }
    
    public String getName() {
        return name;
    }
    
    public String getProgramationFlags() {
        return programationFlags;
    }
    
    public void setCommandLine(String commandLine) {
        this.commandLine = commandLine;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setProgramationFlags(String programationFlags) {
        this.programationFlags = programationFlags;
    }
    
}
