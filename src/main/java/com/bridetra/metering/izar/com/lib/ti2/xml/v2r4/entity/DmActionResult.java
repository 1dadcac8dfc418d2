/*
 * Holds a device's answer to a vendor-specific management action in seventeen optional result
 * slots, one per action kind, and maps it to XML and to a compact JSON form. XML binding comes
 * from the Simple XML annotations, with elements in the @Order sequence. For JSON, readJson and
 * writeJson work by hand and name each field by a numeric id through FieldIdReader and
 * FieldIdWriter rather than by its name. readJson takes fields in any order and hands every nested
 * result to Gson's adapter for its class, while writeJson emits the slots in the same order as the
 * XML element list. Nothing here keeps more than one slot from being set at once.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Mögliche Ergebnisse der Aktionen, die durch die herstellerspezifischen
 * Aktionen ausgeführt werden.
 */
@Root(name = "DmActionResult")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "setPassword", "getFeatureSet", "setCfg", "getCfg", "getReceptionList", "getDeviceList", "setSystemTime", "getSystemTime",
    "getUpTime", "getLog", "reboot", "shutdown", "upgradeFirmware", "execTestUpload", "clearTamperDetectionEvents", "clearReceptionList", "clearDeviceList" })
public class DmActionResult
{
  // Used by every field's @Namespace annotation; it repeats the literal on the class annotation,
  // so changing one without the other would put the child elements in a different namespace from
  // the root element.
  private final static String                    NAMESPACE                  = "http://www.bridetra-metering.com/";

  /**
   * Ergebnis der Setze-Passwort-Aktion, geliefert vom Gerät
   */
  @Element(name = "setPassword", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultSetPassword                    setPassword;

  /**
   * Ergebnis der "getFeatureSet"-Aktion, geliefert vom Gerät
   */
  @Element(name = "getFeatureSet", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultGetFeatureSet                  getFeatureSet;

  /**
   * Ergebnis der "setCfg"-Aktion, geliefert vom Gerät
   */
  @Element(name = "setCfg", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultSetCfg                         setCfg;

  /**
   * Ergebnis der "getCfg"-Aktion, geliefert vom Gerät
   */
  @Element(name = "getCfg", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultGetCfg                         getCfg;

  /**
   * Ergebnis der "getReceptionList"-Aktion, geliefert vom Gerät
   */
  @Element(name = "getReceptionList", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultGetReceptionList               getReceptionList;

  /**
   * Ergebnis der "getDeviceList"-Aktion, geliefert vom Gerät
   */
  @Element(name = "getDeviceList", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultGetDeviceList                  getDeviceList;

  /**
   * Ergebnis der "setSystemTime"-Aktion, geliefert vom Gerät
   */
  @Element(name = "setSystemTime", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultSetSystemTime                  setSystemTime;

  /**
   * Ergebnis der "getSystemTime"-Aktion, geliefert vom Gerät
   */
  @Element(name = "getSystemTime", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultGetSystemTime                  getSystemTime;

  /**
   * Ergebnis der "getUpTime"-Aktion, geliefert vom Gerät
   */
  @Element(name = "getUpTime", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultGetUpTime                      getUpTime;

  /**
   * Ergebnis der "getLog"-Aktion, geliefert vom Gerät
   */
  @Element(name = "getLog", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultGetLog                         getLog;

  /**
   * Ergebnis der "reboot"-Aktion, geliefert vom Gerät
   */
  @Element(name = "reboot", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultReboot                         reboot;

  /**
   * Ergebnis der "shutdown"-Aktion, geliefert vom Gerät
   */
  @Element(name = "shutdown", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultShutdown                       shutdown;

  /**
   * Ergebnis der "upgradeFirmware"-Aktion, geliefert vom Gerät
   */
  @Element(name = "upgradeFirmware", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultUpgradeFirmware                upgradeFirmware;

  /**
   * Ergebnis der "execTestUpload"-Aktion, geliefert vom Gerät
   */
  @Element(name = "execTestUpload", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultExecTestUpload                 execTestUpload;

  /**
   * Ergebnis der "clearTamperDetectionEvents"-Aktion, geliefert vom Gerät
   */
  @Element(name = "clearTamperDetectionEvents", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultClearTamperDetectionEvents     clearTamperDetectionEvents;

  /**
   * Ergebnis der "clearReceptionList"-Aktion, geliefert vom Gerät
   */
  @Element(name = "clearReceptionList", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultClearReceptionList             clearReceptionList;

  /**
   * Ergebnis der "clearDeviceList"-Aktion, geliefert vom Gerät
   */
  @Element(name = "clearDeviceList", required = false)
  @Namespace(reference = NAMESPACE)
  private DmResultClearDeviceList                clearDeviceList;

  // The getters and setters below are plain field access with no checks; a setter stores the given
  // reference itself, and passing null clears the slot.
  public DmResultClearDeviceList getClearDeviceList()
  {
    return clearDeviceList;
  }

  public DmResultClearReceptionList getClearReceptionList()
  {
    return clearReceptionList;
  }

  public DmResultClearTamperDetectionEvents getClearTamperDetectionEvents()
  {
    return clearTamperDetectionEvents;
  }

  public DmResultExecTestUpload getExecTestUpload()
  {
    return execTestUpload;
  }

  public DmResultGetCfg getGetCfg()
  {
    return getCfg;
  }

  public DmResultGetDeviceList getGetDeviceList()
  {
    return getDeviceList;
  }

  public DmResultGetFeatureSet getGetFeatureSet()
  {
    return getFeatureSet;
  }

  public DmResultGetLog getGetLog()
  {
    return getLog;
  }

  public DmResultGetReceptionList getGetReceptionList()
  {
    return getReceptionList;
  }

  public DmResultGetSystemTime getGetSystemTime()
  {
    return getSystemTime;
  }

  public DmResultGetUpTime getGetUpTime()
  {
    return getUpTime;
  }

  public DmResultReboot getReboot()
  {
    return reboot;
  }

  public DmResultSetCfg getSetCfg()
  {
    return setCfg;
  }

  public DmResultSetPassword getSetPassword()
  {
    return setPassword;
  }

  public DmResultSetSystemTime getSetSystemTime()
  {
    return setSystemTime;
  }

  public DmResultShutdown getShutdown()
  {
    return shutdown;
  }

  public DmResultUpgradeFirmware getUpgradeFirmware()
  {
    return upgradeFirmware;
  }

  // Expects the reader to be positioned at the start of a JSON object and consumes it up to and
  // including its closing brace. Fields are never reset first, so on a reused instance any slot
  // whose id is absent from the input keeps its earlier value. A repeated id simply overwrites the
  // slot with the last value read.
  public final void readJson(Gson gson, JsonReader json, FieldIdReader reader) throws IOException
  {
    json.beginObject();
    // hasNext turns false at the object's closing brace, so an empty object {} leaves every slot
    // as it was.
    while (json.hasNext())
    {
      // Each pass handles one member of the object: its id from the FieldIdReader, then its value
      // in the switch below, so every case must consume exactly one value.
      int JsonFieldId = reader.readFieldId(json);
      // Evaluated after the id is read, so it describes the value that belongs to this id; a JSON
      // null gives false and every other token gives true.
      boolean isset = !(json.peek() == JsonToken.NULL);

      // Each case pairs one numeric id with one slot, and every id here must equal the one
      // writeJson writes for the same slot, or a round trip would leave that slot unset. The cases
      // follow the XML element order, but that order does not matter, because lookup is by id
      // only.
      switch (JsonFieldId)
      {
      // Example: for id 301 followed by an object, isset is true and the object is read as a
      // DmResultSetPassword; for id 301 followed by null, setPassword becomes null and the null
      // token is consumed.
      case (301):
        if (isset)
        {
          // The nested value goes to whatever adapter the given Gson returns for the class, so
          // that Gson must be able to read DmResultSetPassword; the adapter consumes the whole
          // nested value.
          setPassword = gson.getAdapter(DmResultSetPassword.class).read(json);
        }
        else
        {
          setPassword = null;
          // Consuming the null keeps the stream in step; without it the next loop pass would try
          // to read a field id while the reader still sits on this value.
          json.nextNull();
        }
        break;
      case (118):
        if (isset)
        {
          getFeatureSet = gson.getAdapter(DmResultGetFeatureSet.class).read(json);
        }
        else
        {
          getFeatureSet = null;
          json.nextNull();
        }
        break;
      case (381):
        if (isset)
        {
          setCfg = gson.getAdapter(DmResultSetCfg.class).read(json);
        }
        else
        {
          setCfg = null;
          json.nextNull();
        }
        break;
      case (97):
        if (isset)
        {
          getCfg = gson.getAdapter(DmResultGetCfg.class).read(json);
        }
        else
        {
          getCfg = null;
          json.nextNull();
        }
        break;
      case (58):
        if (isset)
        {
          getReceptionList = gson.getAdapter(DmResultGetReceptionList.class).read(json);
        }
        else
        {
          getReceptionList = null;
          json.nextNull();
        }
        break;
      case (117):
        if (isset)
        {
          getDeviceList = gson.getAdapter(DmResultGetDeviceList.class).read(json);
        }
        else
        {
          getDeviceList = null;
          json.nextNull();
        }
        break;
      case (172):
        if (isset)
        {
          setSystemTime = gson.getAdapter(DmResultSetSystemTime.class).read(json);
        }
        else
        {
          setSystemTime = null;
          json.nextNull();
        }
        break;
      case (149):
        if (isset)
        {
          getSystemTime = gson.getAdapter(DmResultGetSystemTime.class).read(json);
        }
        else
        {
          getSystemTime = null;
          json.nextNull();
        }
        break;
      case (287):
        if (isset)
        {
          getUpTime = gson.getAdapter(DmResultGetUpTime.class).read(json);
        }
        else
        {
          getUpTime = null;
          json.nextNull();
        }
        break;
      case (216):
        if (isset)
        {
          getLog = gson.getAdapter(DmResultGetLog.class).read(json);
        }
        else
        {
          getLog = null;
          json.nextNull();
        }
        break;
      // Ids are neither sorted nor contiguous: reboot uses 546, the largest in this switch, right
      // before shutdown with 527, so a slot's id cannot be inferred from its position.
      case (546):
        if (isset)
        {
          reboot = gson.getAdapter(DmResultReboot.class).read(json);
        }
        else
        {
          reboot = null;
          json.nextNull();
        }
        break;
      case (527):
        if (isset)
        {
          shutdown = gson.getAdapter(DmResultShutdown.class).read(json);
        }
        else
        {
          shutdown = null;
          json.nextNull();
        }
        break;
      case (123):
        if (isset)
        {
          upgradeFirmware = gson.getAdapter(DmResultUpgradeFirmware.class).read(json);
        }
        else
        {
          upgradeFirmware = null;
          json.nextNull();
        }
        break;
      case (121):
        if (isset)
        {
          execTestUpload = gson.getAdapter(DmResultExecTestUpload.class).read(json);
        }
        else
        {
          execTestUpload = null;
          json.nextNull();
        }
        break;
      case (179):
        if (isset)
        {
          clearTamperDetectionEvents = gson.getAdapter(DmResultClearTamperDetectionEvents.class).read(json);
        }
        else
        {
          clearTamperDetectionEvents = null;
          json.nextNull();
        }
        break;
      case (115):
        if (isset)
        {
          clearReceptionList = gson.getAdapter(DmResultClearReceptionList.class).read(json);
        }
        else
        {
          clearReceptionList = null;
          json.nextNull();
        }
        break;
      // Example: input with ids 405 and 301, in that order, sets clearDeviceList and then
      // setPassword; input order does not matter, since each case only touches its own slot.
      case (405):
        if (isset)
        {
          clearDeviceList = gson.getAdapter(DmResultClearDeviceList.class).read(json);
        }
        else
        {
          clearDeviceList = null;
          json.nextNull();
        }
        break;
      // Any id not listed, such as 999, is skipped together with its whole value, nested objects
      // and arrays included, so unknown fields do not stop the read.
      default:
        json.skipValue();
        break;
      }
    }
    // The loop only ends when hasNext reports the object's end, so this closes exactly the object
    // opened at the start.
    json.endObject();
  }

  // Setting a slot does not clear the others; a caller that wants a single result must null the
  // rest itself.
  public void setClearDeviceList(DmResultClearDeviceList clearDeviceList)
  {
    this.clearDeviceList = clearDeviceList;
  }

  public void setClearReceptionList(DmResultClearReceptionList clearReceptionList)
  {
    this.clearReceptionList = clearReceptionList;
  }

  public void setClearTamperDetectionEvents(DmResultClearTamperDetectionEvents clearTamperDetectionEvents)
  {
    this.clearTamperDetectionEvents = clearTamperDetectionEvents;
  }

  public void setExecTestUpload(DmResultExecTestUpload execTestUpload)
  {
    this.execTestUpload = execTestUpload;
  }

  public void setGetCfg(DmResultGetCfg getCfg)
  {
    this.getCfg = getCfg;
  }

  public void setGetDeviceList(DmResultGetDeviceList getDeviceList)
  {
    this.getDeviceList = getDeviceList;
  }

  public void setGetFeatureSet(DmResultGetFeatureSet getFeatureSet)
  {
    this.getFeatureSet = getFeatureSet;
  }

  public void setGetLog(DmResultGetLog getLog)
  {
    this.getLog = getLog;
  }

  public void setGetReceptionList(DmResultGetReceptionList getReceptionList)
  {
    this.getReceptionList = getReceptionList;
  }

  public void setGetSystemTime(DmResultGetSystemTime getSystemTime)
  {
    this.getSystemTime = getSystemTime;
  }

  public void setGetUpTime(DmResultGetUpTime getUpTime)
  {
    this.getUpTime = getUpTime;
  }

  public void setReboot(DmResultReboot reboot)
  {
    this.reboot = reboot;
  }

  public void setSetCfg(DmResultSetCfg setCfg)
  {
    this.setCfg = setCfg;
  }

  public void setSetPassword(DmResultSetPassword setPassword)
  {
    this.setPassword = setPassword;
  }

  public void setSetSystemTime(DmResultSetSystemTime setSystemTime)
  {
    this.setSystemTime = setSystemTime;
  }

  public void setShutdown(DmResultShutdown shutdown)
  {
    this.shutdown = shutdown;
  }

  public void setUpgradeFirmware(DmResultUpgradeFirmware upgradeFirmware)
  {
    this.upgradeFirmware = upgradeFirmware;
  }

  // Writes one JSON object with the seventeen slots in the XML element order, each preceded by the
  // id that readJson maps back to the same slot. The writer must be at a position where a value is
  // allowed, such as the top level or after a name in an enclosing object.
  public final void writeJson(Gson gson, JsonWriter json, FieldIdWriter writer) throws IOException
  {
    json.beginObject();
    // identity checks against this are always true, so every field is written even when null
    if ((Object) this != setPassword)
    {
      writer.writeFieldId(json, 301);
      // The declared class and the current value are both passed to TypeAdapterLookup, so the
      // adapter choice can depend on the value as well as on the field's type; the same pattern
      // repeats for every slot below.
      Class<DmResultSetPassword> type = DmResultSetPassword.class;
      // write receives the field itself, so a null slot is rendered however the chosen adapter
      // renders null.
      TypeAdapterLookup.adapterFor(gson, type, setPassword).write(json, setPassword);
    }
    if ((Object) this != getFeatureSet)
    {
      writer.writeFieldId(json, 118);
      Class<DmResultGetFeatureSet> type = DmResultGetFeatureSet.class;
      TypeAdapterLookup.adapterFor(gson, type, getFeatureSet).write(json, getFeatureSet);
    }
    if ((Object) this != setCfg)
    {
      writer.writeFieldId(json, 381);
      Class<DmResultSetCfg> type = DmResultSetCfg.class;
      TypeAdapterLookup.adapterFor(gson, type, setCfg).write(json, setCfg);
    }
    if ((Object) this != getCfg)
    {
      writer.writeFieldId(json, 97);
      Class<DmResultGetCfg> type = DmResultGetCfg.class;
      TypeAdapterLookup.adapterFor(gson, type, getCfg).write(json, getCfg);
    }
    if ((Object) this != getReceptionList)
    {
      writer.writeFieldId(json, 58);
      Class<DmResultGetReceptionList> type = DmResultGetReceptionList.class;
      TypeAdapterLookup.adapterFor(gson, type, getReceptionList).write(json, getReceptionList);
    }
    if ((Object) this != getDeviceList)
    {
      writer.writeFieldId(json, 117);
      Class<DmResultGetDeviceList> type = DmResultGetDeviceList.class;
      TypeAdapterLookup.adapterFor(gson, type, getDeviceList).write(json, getDeviceList);
    }
    if ((Object) this != setSystemTime)
    {
      writer.writeFieldId(json, 172);
      Class<DmResultSetSystemTime> type = DmResultSetSystemTime.class;
      TypeAdapterLookup.adapterFor(gson, type, setSystemTime).write(json, setSystemTime);
    }
    if ((Object) this != getSystemTime)
    {
      writer.writeFieldId(json, 149);
      Class<DmResultGetSystemTime> type = DmResultGetSystemTime.class;
      TypeAdapterLookup.adapterFor(gson, type, getSystemTime).write(json, getSystemTime);
    }
    if ((Object) this != getUpTime)
    {
      writer.writeFieldId(json, 287);
      Class<DmResultGetUpTime> type = DmResultGetUpTime.class;
      TypeAdapterLookup.adapterFor(gson, type, getUpTime).write(json, getUpTime);
    }
    if ((Object) this != getLog)
    {
      writer.writeFieldId(json, 216);
      Class<DmResultGetLog> type = DmResultGetLog.class;
      TypeAdapterLookup.adapterFor(gson, type, getLog).write(json, getLog);
    }
    if ((Object) this != reboot)
    {
      writer.writeFieldId(json, 546);
      Class<DmResultReboot> type = DmResultReboot.class;
      TypeAdapterLookup.adapterFor(gson, type, reboot).write(json, reboot);
    }
    if ((Object) this != shutdown)
    {
      writer.writeFieldId(json, 527);
      Class<DmResultShutdown> type = DmResultShutdown.class;
      TypeAdapterLookup.adapterFor(gson, type, shutdown).write(json, shutdown);
    }
    if ((Object) this != upgradeFirmware)
    {
      writer.writeFieldId(json, 123);
      Class<DmResultUpgradeFirmware> type = DmResultUpgradeFirmware.class;
      TypeAdapterLookup.adapterFor(gson, type, upgradeFirmware).write(json, upgradeFirmware);
    }
    if ((Object) this != execTestUpload)
    {
      writer.writeFieldId(json, 121);
      Class<DmResultExecTestUpload> type = DmResultExecTestUpload.class;
      TypeAdapterLookup.adapterFor(gson, type, execTestUpload).write(json, execTestUpload);
    }
    if ((Object) this != clearTamperDetectionEvents)
    {
      writer.writeFieldId(json, 179);
      Class<DmResultClearTamperDetectionEvents> type = DmResultClearTamperDetectionEvents.class;
      TypeAdapterLookup.adapterFor(gson, type, clearTamperDetectionEvents).write(json, clearTamperDetectionEvents);
    }
    if ((Object) this != clearReceptionList)
    {
      writer.writeFieldId(json, 115);
      Class<DmResultClearReceptionList> type = DmResultClearReceptionList.class;
      TypeAdapterLookup.adapterFor(gson, type, clearReceptionList).write(json, clearReceptionList);
    }
    // Last slot, matching the last entry of the XML element order. A new slot needs a case in
    // readJson, a block here and an entry in @Order, with one id shared by readJson and writeJson.
    if ((Object) this != clearDeviceList)
    {
      writer.writeFieldId(json, 405);
      Class<DmResultClearDeviceList> type = DmResultClearDeviceList.class;
      TypeAdapterLookup.adapterFor(gson, type, clearDeviceList).write(json, clearDeviceList);
    }
    // Closes the object opened at the start, leaving the writer after one complete value so the
    // caller can continue the enclosing structure.
    json.endObject();
  }
}
