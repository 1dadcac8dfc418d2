package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * 
 * <p>Element Description : A chunk of the firmware image.</p>
 * <p>XML Element {@code <DmFirmwareChunk>}</p>
 */
@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmFirmwareChunk" )
@Order( attributes = "chunkNbr" , elements = {} )
public class DmFirmwareChunk {

  /**
   * The sequential number of the chunk starting with 1.
   */
  @Attribute(required=false, name="chunkNbr")
  private Integer chunkNbr;

  // @Text makes value the element's character content. The element therefore has the chunkNbr
  // attribute and no child elements.
  @Text(required=false)
  private String value;

  /**
   * @return The sequential number of the chunk starting with 1.
   */
  public Integer getChunkNbr() {
    // Counting starts at 1. The value is null when the optional attribute is absent.
    return chunkNbr;
  }

  public String getValue() {
    return value;
  }

  /**
   * The sequential number of the chunk starting with 1.
   * @param chunkNbr
   */
  public void setChunkNbr(Integer chunkNbr) {
    this.chunkNbr = chunkNbr;
  }

  public void setValue(String value) {
    this.value = value;
  }

}
