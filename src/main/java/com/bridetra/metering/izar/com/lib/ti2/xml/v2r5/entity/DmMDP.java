package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * MDP, Telegram-Meta-Data-Part -> every data part with meta information
 * 
 */
@Root(name = "DmMDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "recordEnd", "version", "source", "recordStart" }, elements = { "sdl" })
public class DmMDP
{

  /**
   * recordEnd Timestamp
   */
  @Attribute( name = "recordEnd", required = false )
  private String recordEnd;

  /**
   * recordStart Timestamp
   */
  @Attribute( name = "recordStart", required = false )
  private String recordStart;

  /**
   * List of SensorDataList entries
   */
  @ElementList( entry = "sdl", name = "sdl", inline = true, required = false )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private List<DmSensorDataList> sdl;

  /**
   * Data Source defined by message type.
   */
  @Attribute( name = "source", required = false )
  private String source;

  /**
   * Version of MDP Tag
   */
  @Attribute( name = "version", required = false )
  private String version;

  /**
   * recordEnd Timestamp
   * 
   * @return recordEnd as String
   */
  public String getRecordEnd()
  {
    // recordStart and recordEnd are plain strings. No parsing and no check that start precedes end
    // is done here.
    return this.recordEnd;
  }

  /**
   * recordStart Timestamp
   * 
   * @return recordStart as String
   */
  public String getRecordStart()
  {
    return this.recordStart;
  }

  /**
   * List of SensorDataList entries
   * 
   * @return sdl as List<DmSensorDataList>
   */
  public List<DmSensorDataList> getSdl()
  {
    // Creates and stores an empty list on first access, so callers never get null and can add
    // entries directly.
    if ( this.sdl == null ) {
      this.sdl = new ArrayList<DmSensorDataList>();
    }
    return this.sdl;
  }

  /**
   * Data Source defined by message type.
   * 
   * @return source as String
   */
  public String getSource()
  {
    // All attributes are optional, so every getter here can return null.
    return this.source;
  }

  /**
   * Version of MDP Tag
   * 
   * @return version as String
   */
  public String getVersion()
  {
    // Version kept as text; no comparison or format check here.
    return this.version;
  }

  /**
   * recordEnd Timestamp
   * 
   * @param recordEnd as String
   */
  public void setRecordEnd( final String recordEnd )
  {
    this.recordEnd = recordEnd;
  }

  /**
   * recordStart Timestamp
   * 
   * @param recordStart as String
   */
  public void setRecordStart( final String recordStart )
  {
    this.recordStart = recordStart;
  }

  /**
   * List of SensorDataList entries
   * 
   * @param sdl as List<DmSensorDataList>
   */
  public void setSdl( final List<DmSensorDataList> sdl )
  {
    // The given list is kept, not copied. Null is replaced by an empty list on the next getter
    // call.
    this.sdl = sdl;
  }

  /**
   * Data Source defined by message type.
   * 
   * @param source as String
   */
  public void setSource( final String source )
  {
    // Setting null drops the attribute from the written XML.
    this.source = source;
  }

  /**
   * Version of MDP Tag
   * 
   * @param version as String
   */
  public void setVersion( final String version )
  {
    this.version = version;
  }

}
