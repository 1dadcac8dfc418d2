/*
 * Wraps a list of timer kinds. Because the list is inline, each kind is written as its own type
 * element directly under DmTimerTypes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"type"})
@Root(name="DmTimerTypes")
public class DmTimerTypes {
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @ElementList(inline=true, entry="type", required=false, name="type")
  private List<DmTimerType> type;
  
  /**
   * @return type
   */
  public List<DmTimerType> getType() {
    // Lazily creates and stores an empty list, so callers can add to the result without a null
    // check; a later setType(null) brings back this lazy creation.
    if (type == null) {
      type = new ArrayList<DmTimerType>();
    }
    return this.type;
  }
  
  /**
   * @param type
   */
  public void setType(List<DmTimerType> type) {
    this.type = type;
  }
}
