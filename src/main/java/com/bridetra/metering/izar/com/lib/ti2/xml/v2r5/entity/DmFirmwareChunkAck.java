package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : gateway acknowledgement</p>
 * <p>XML Element {@code <DmFirmwareChunkAck>}</p>
 */
@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmFirmwareChunkAck" )
@Order( attributes = {} , elements = {"chunkNbr"} )
public class DmFirmwareChunkAck {

  /**
   * The sequential number of the chunk starting with 1.
   */
  @Element( name="chunkNbr",  required=true)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private Integer chunkNbr;

  /**
   * @return The sequential number of the chunk starting with 1.
   */
  public Integer getChunkNbr() {
    // Echoes the 1-based chunk number. Here it is a required child element, unlike the optional
    // attribute in DmFirmwareChunk, so it must be set before writing.
    return chunkNbr;
  }

  /**
   * The sequential number of the chunk starting with 1.
   * @param chunkNbr
   */
  public void setChunkNbr(Integer chunkNbr) {
    this.chunkNbr = chunkNbr;
  }

}
