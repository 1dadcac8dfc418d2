/*
 * Groups up to five optional key sub-actions, each a child element of its own type: supportedEnc,
 * list, reset, update and delete. Every field is null when its element is absent, and nothing
 * requires any of them to be set or prevents setting several. On output @Order writes them as
 * supportedEnc, list, reset, update, delete, which differs from the field order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Key")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={}, elements={"supportedEnc","list","reset","update","delete"})
public class DmGwCfgActionKey {

  // Element delete maps to DmGwCfgActionKeyRemoveFromKeyList and update to
  // DmGwCfgActionKeyUpsertKeyList; element names differ from type names, so search by type when
  // tracing usage.
  @Element(name = "delete", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  DmGwCfgActionKeyRemoveFromKeyList  delete;
  @Element(name = "list", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  DmGwCfgActionKeyGetKeyList  list;
  @Element(name = "reset", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  DmGwCfgActionKeyResetKeyList  reset;
  @Element(name = "supportedEnc", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  DmGwCfgActionKeyGetEncMethods  supportedEnc;
  @Element(name = "update", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  DmGwCfgActionKeyUpsertKeyList  update;

  public DmGwCfgActionKeyRemoveFromKeyList getDelete() {
      return delete;
  }

  public DmGwCfgActionKeyGetKeyList getList() {
      return  list;
  }

  public DmGwCfgActionKeyResetKeyList getReset() {
      return reset;
  }

  public DmGwCfgActionKeyGetEncMethods getSupportedEnc() {
      return supportedEnc;
  }

  public DmGwCfgActionKeyUpsertKeyList getUpdate() {
      return update;
  }

  // Setters store the value as given, including null, which leaves that optional child out of the
  // output.
  public void setDelete(DmGwCfgActionKeyRemoveFromKeyList delete) {
      this.delete = delete;
  }

  public void setList(DmGwCfgActionKeyGetKeyList list) {
      this.list = list;
  }

  public void setReset(DmGwCfgActionKeyResetKeyList reset) {
      this.reset = reset;
  }

  public void setSupportedEnc(DmGwCfgActionKeyGetEncMethods value) {
      this.supportedEnc = value;
  }

  public void setUpdate(DmGwCfgActionKeyUpsertKeyList update) {
      this.update = update;
  }
}
