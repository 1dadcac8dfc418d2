/*
 * Maps a connection configuration holding two optional DmMqttConnection values and an optional
 * repeated list of DmFtpConnection entries, all bound by Simple XML. Per @Order,
 * productionConnection is written before managementConnection, and the ftpConnections entries come
 * last.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigIzarNetConnection")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"productionConnection", "managementConnection", "ftpConnections"})
public class DmConfigIzarNetConnection {

  // Inline list of repeated ftpConnections elements. When none are present, the field stays null
  // until the getter creates an empty list.
  @ElementList(entry = "ftpConnections", inline = true, name = "ftpConnections", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private List<DmFtpConnection> ftpConnections;

  // Both connection fields are optional and share one type. A missing element leaves the field
  // null, and the getter returns that null with no lazy default as the lists have.
  @Element(name = "managementConnection", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private DmMqttConnection managementConnection;

  @Element(name = "productionConnection", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private DmMqttConnection productionConnection;

  public List<DmFtpConnection> getFtpConnections() {
    if (this.ftpConnections == null) {
      this.ftpConnections = new ArrayList<>();
    }
    return ftpConnections;
  }

  public DmMqttConnection getManagementConnection() {
    return managementConnection;
  }

  public DmMqttConnection getProductionConnection() {
    return productionConnection;
  }

  public void setFtpConnections(List<DmFtpConnection> ftpConnections) {
    this.ftpConnections = ftpConnections;
  }

  public void setManagementConnection(DmMqttConnection managementConnection) {
    this.managementConnection = managementConnection;
  }

  public void setProductionConnection(DmMqttConnection productionConnection) {
    this.productionConnection = productionConnection;
  }

}
