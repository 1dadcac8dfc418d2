/*
 * Maps logging settings: two required DmLogLevel values and two optional strings for a remote
 * syslog server and its truststore. Simple XML reads and writes them in the sequence given by
 * @Order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigLog")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"systemLogLevel", "applicationLogLevel", "remoteSyslogServer",
    "remoteSyslogServerTruststore"})
public class DmConfigLog {

  // Required: reading fails if applicationLogLevel is absent. @Order writes it after
  // systemLogLevel, although it is declared first.
  @Element(name = "applicationLogLevel", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private DmLogLevel applicationLogLevel;

  // Optional plain string with no format check here. A null value means the element is left out
  // when written.
  @Element(name = "remoteSyslogServer", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private String remoteSyslogServer;

  @Element(name = "remoteSyslogServerTruststore", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private String remoteSyslogServerTruststore;

  // Required like applicationLogLevel, and written first among the elements.
  @Element(name = "systemLogLevel", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private DmLogLevel systemLogLevel;

  public DmLogLevel getApplicationLogLevel() {
    return applicationLogLevel;
  }

  public String getRemoteSyslogServer() {
    return remoteSyslogServer;
  }

  public String getRemoteSyslogServerTruststore() {
    return remoteSyslogServerTruststore;
  }

  public DmLogLevel getSystemLogLevel() {
    return systemLogLevel;
  }

  public void setApplicationLogLevel(DmLogLevel applicationLogLevel) {
    this.applicationLogLevel = applicationLogLevel;
  }

  public void setRemoteSyslogServer(String remoteSyslogServer) {
    this.remoteSyslogServer = remoteSyslogServer;
  }

  public void setRemoteSyslogServerTruststore(String remoteSyslogServerTruststore) {
    this.remoteSyslogServerTruststore = remoteSyslogServerTruststore;
  }

  public void setSystemLogLevel(DmLogLevel systemLogLevel) {
    this.systemLogLevel = systemLogLevel;
  }

}
