/*
 * Maps one scheduled task entry with three required strings. It is bound by Simple XML and
 * collected by DmConfigCronTab.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmCronTabElt")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"name", "programationFlags", "commandLine"})
public class DmCronTabElt {

  // Required: reading fails if commandLine is missing. The text is stored as given, with no
  // parsing or splitting into arguments.
  @Element(name = "commandLine", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private String commandLine;

  @Element(name = "name", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private String name;

  // Required and kept as raw text; this class does not check its syntax.
  @Element(name = "programationFlags", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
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
