/*
 * Maps an element holding a flat run of task entries, each read and written by Simple XML as a
 * DmCronTabElt; the tasks may be absent when read.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigCronTab")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"tasks"})
public class DmConfigCronTab {

  @ElementList(entry = "tasks", inline = true, name = "tasks", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private List<DmCronTabElt> tasks;

  // Creates an empty list on the first call, so callers can add tasks without setting a list
  // first.
  public List<DmCronTabElt> getTasks() {
    if (this.tasks == null) {
      this.tasks = new ArrayList<>();
    }
    return tasks;
  }

  public void setTasks(List<DmCronTabElt> tasks) {
    this.tasks = tasks;
  }

}
