/*
 * Maps an element whose only child is a required file transfer server configuration in the vendor
 * namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionExecTestUpload")
@Order(
    attributes = {}, elements = "fileServer"
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionExecTestUpload {

  // Required, so reading fails without a fileServer child, and writing fails while the field is
  // null.
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmConfigFileTransferServer fileServer;

  /**
   * 
   * @return
   *     The fileServer
   */
  public DmConfigFileTransferServer getFileServer() {
    return fileServer;
  }

  /**
   * 
   * @param fileServer
   *     The fileServer
   */
  public void setFileServer(DmConfigFileTransferServer fileServer) {
    this.fileServer = fileServer;
  }

}
