/*
 * Holds one device-management request made of seventeen optional action elements, mapped to XML
 * through Simple XML annotations and to a compact JSON form through the hand-written write and
 * read methods. write emits one JSON object in which each field is keyed by a numeric id passed to
 * the FieldIdWriter, and its value goes through an adapter picked by TypeAdapterLookup. read walks
 * such an object, turns each key back into an id through the FieldIdReader, and fills the matching
 * field using Gson's adapter for the declared type. Both methods pair each field with the same id,
 * so a change on one side must be mirrored on the other. The getters and setters give plain access
 * to the fields with no checks.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

@Root(name = "DmDeviceAction")
@Order(elements = {"setPassword",
        "getFeatureSet",
        "setCfg",
        "getCfg",
        "getReceptionList",
        "getDeviceList",
        "setSystemTime",
        "getSystemTime",
        "getUpTime",
        "getLog",
        "reboot",
        "shutdown",
        "upgradeFirmware",
        "execTestUpload",
        "clearTamperDetectionEvents",
        "clearReceptionList",
        "clearDeviceList"},
        attributes = {})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmDeviceAction {

    // Each action field below is an optional XML element in the same namespace as the root. With
    // required = false the element may be missing on input, and the field is then left at its
    // default of null.
    @Element(name = "clearDeviceList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionClearDeviceList clearDeviceList;

    @Element(name = "clearReceptionList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionClearReceptionList clearReceptionList;

    @Element(name = "clearTamperDetectionEvents", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionClearTamperDetectionEvents clearTamperDetectionEvents;

    @Element(name = "execTestUpload", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionExecTestUpload execTestUpload;

    @Element(name = "getCfg", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionGetCfg getCfg;

    @Element(name = "getDeviceList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionGetDeviceList getDeviceList;

    @Element(name = "getFeatureSet", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionGetFeatureSet getFeatureSet;

    @Element(name = "getLog", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionGetLog getLog;

    @Element(name = "getReceptionList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionGetReceptionList getReceptionList;

    @Element(name = "getSystemTime", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionGetSystemTime getSystemTime;

    @Element(name = "getUpTime", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionGetUpTime getUpTime;

    // Every action field is declared the same way, so a new action needs three matching edits: a
    // field here, a block in write and a case in read, all using one shared id.
    @Element(name = "reboot", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionReboot reboot;

    @Element(name = "setCfg", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionSetCfg setCfg;

    @Element(name = "setPassword", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionSetPassword setPassword;

    @Element(name = "setSystemTime", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionSetSystemTime setSystemTime;

    @Element(name = "shutdown", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionShutdown shutdown;

    @Element(name = "upgradeFirmware", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionUpgradeFirmware upgradeFirmware;

    // Expects the writer to be positioned where a value may start, for example at the top level or
    // after a name. Opens one object and emits seventeen id/value pairs in @Order sequence,
    // beginning with id 301 for setPassword and ending with id 405 for clearDeviceList.
    public final void write(Gson gson, JsonWriter writer, FieldIdWriter meta) throws IOException {
        writer.beginObject();
        {
            // identity checks are always true, so every field is written, null values included
            if ((Object) this != this.setPassword) {
                // The id written here must equal the case label in read (301 ↔ 301), or a round
                // trip would route the value to the wrong field or drop it through the default
                // branch.
                meta.writeId(writer, 301);
                Class<DmActionSetPassword> c = DmActionSetPassword.class;
                // The field is copied to a local so the same reference is handed both to the
                // adapter lookup and to the adapter's write call. The declared class travels
                // alongside it, so the lookup has both the static type and the actual value to
                // work with.
                DmActionSetPassword __var = this.setPassword;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.getFeatureSet) {
                meta.writeId(writer, 118);
                Class<DmActionGetFeatureSet> c = DmActionGetFeatureSet.class;
                DmActionGetFeatureSet __var = this.getFeatureSet;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.setCfg) {
                meta.writeId(writer, 381);
                Class<DmActionSetCfg> c = DmActionSetCfg.class;
                DmActionSetCfg __var = this.setCfg;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.getCfg) {
                meta.writeId(writer, 97);
                Class<DmActionGetCfg> c = DmActionGetCfg.class;
                DmActionGetCfg __var = this.getCfg;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.getReceptionList) {
                meta.writeId(writer, 58);
                Class<DmActionGetReceptionList> c = DmActionGetReceptionList.class;
                DmActionGetReceptionList __var = this.getReceptionList;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.getDeviceList) {
                meta.writeId(writer, 117);
                Class<DmActionGetDeviceList> c = DmActionGetDeviceList.class;
                DmActionGetDeviceList __var = this.getDeviceList;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.setSystemTime) {
                meta.writeId(writer, 172);
                Class<DmActionSetSystemTime> c = DmActionSetSystemTime.class;
                DmActionSetSystemTime __var = this.setSystemTime;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.getSystemTime) {
                meta.writeId(writer, 149);
                Class<DmActionGetSystemTime> c = DmActionGetSystemTime.class;
                DmActionGetSystemTime __var = this.getSystemTime;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.getUpTime) {
                meta.writeId(writer, 287);
                Class<DmActionGetUpTime> c = DmActionGetUpTime.class;
                DmActionGetUpTime __var = this.getUpTime;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.getLog) {
                meta.writeId(writer, 216);
                Class<DmActionGetLog> c = DmActionGetLog.class;
                DmActionGetLog __var = this.getLog;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.reboot) {
                // Ids do not follow field or declaration order (reboot is 546, shutdown 527,
                // getReceptionList 58). They cannot be derived from position, so each one must be
                // copied exactly when blocks are added or reordered.
                meta.writeId(writer, 546);
                Class<DmActionReboot> c = DmActionReboot.class;
                DmActionReboot __var = this.reboot;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.shutdown) {
                meta.writeId(writer, 527);
                Class<DmActionShutdown> c = DmActionShutdown.class;
                DmActionShutdown __var = this.shutdown;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.upgradeFirmware) {
                meta.writeId(writer, 123);
                Class<DmActionUpgradeFirmware> c = DmActionUpgradeFirmware.class;
                DmActionUpgradeFirmware __var = this.upgradeFirmware;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.execTestUpload) {
                meta.writeId(writer, 121);
                Class<DmActionExecTestUpload> c = DmActionExecTestUpload.class;
                DmActionExecTestUpload __var = this.execTestUpload;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.clearTamperDetectionEvents) {
                meta.writeId(writer, 179);
                Class<DmActionClearTamperDetectionEvents> c = DmActionClearTamperDetectionEvents.class;
                DmActionClearTamperDetectionEvents __var = this.clearTamperDetectionEvents;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.clearReceptionList) {
                meta.writeId(writer, 115);
                Class<DmActionClearReceptionList> c = DmActionClearReceptionList.class;
                DmActionClearReceptionList __var = this.clearReceptionList;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

            if ((Object) this != this.clearDeviceList) {
                meta.writeId(writer, 405);
                Class<DmActionClearDeviceList> c = DmActionClearDeviceList.class;
                DmActionClearDeviceList __var = this.clearDeviceList;
                TypeAdapterLookup.adapterFor(gson, c, __var).write(writer, __var);
            }

        }
        // If any adapter throws IOException before this point, the exception leaves write with the
        // JSON object still open on the writer.
        writer.endObject();
    }

    // Expects the reader to be positioned at the start of an object. Entries may come in any
    // order. Fields whose ids do not appear keep their current values rather than being reset, so
    // reusing an instance can mix old and new data. A repeated id overwrites the value set by its
    // earlier occurrence.
    public final void read(Gson gson, JsonReader reader, FieldIdReader meta) throws IOException {
        reader.beginObject();
        {
            while (reader.hasNext()) {
                // The id is taken from the entry's name through the FieldIdReader. After this call
                // the reader must be positioned at the entry's value, because the next step
                // inspects that value's token.
                int id = meta.readId(reader);
                // The null check happens before the switch so that each case can choose between
                // running an adapter and storing null. The token is only peeked here and stays on
                // the reader.
                boolean __has = reader.peek() != JsonToken.NULL;
                switch (id) {

                    // Trace for id 301: an object value makes __has true, and Gson's adapter
                    // consumes it into setPassword. A JSON null makes __has false, the field is
                    // set to null, and the null token is consumed after the switch.
                    case 301:
                        if (__has) {
                            // Reading resolves the adapter through gson.getAdapter using only the
                            // declared class. Writing, by contrast, resolves it through
                            // TypeAdapterLookup with the value as well, so both paths must agree
                            // on the JSON shape for round trips to work.
                            this.setPassword = gson.getAdapter(DmActionSetPassword.class).read(reader);
                        } else {
                            // An explicit null in the input clears any value the field held
                            // before, unlike an absent id, which leaves the field untouched.
                            this.setPassword = null;
                        }
                        break;

                    case 118:
                        if (__has) {
                            this.getFeatureSet = gson.getAdapter(DmActionGetFeatureSet.class).read(reader);
                        } else {
                            this.getFeatureSet = null;
                        }
                        break;

                    case 381:
                        if (__has) {
                            this.setCfg = gson.getAdapter(DmActionSetCfg.class).read(reader);
                        } else {
                            this.setCfg = null;
                        }
                        break;

                    case 97:
                        if (__has) {
                            this.getCfg = gson.getAdapter(DmActionGetCfg.class).read(reader);
                        } else {
                            this.getCfg = null;
                        }
                        break;

                    case 58:
                        if (__has) {
                            this.getReceptionList = gson.getAdapter(DmActionGetReceptionList.class).read(reader);
                        } else {
                            this.getReceptionList = null;
                        }
                        break;

                    case 117:
                        if (__has) {
                            this.getDeviceList = gson.getAdapter(DmActionGetDeviceList.class).read(reader);
                        } else {
                            this.getDeviceList = null;
                        }
                        break;

                    case 172:
                        if (__has) {
                            this.setSystemTime = gson.getAdapter(DmActionSetSystemTime.class).read(reader);
                        } else {
                            this.setSystemTime = null;
                        }
                        break;

                    case 149:
                        if (__has) {
                            this.getSystemTime = gson.getAdapter(DmActionGetSystemTime.class).read(reader);
                        } else {
                            this.getSystemTime = null;
                        }
                        break;

                    case 287:
                        if (__has) {
                            this.getUpTime = gson.getAdapter(DmActionGetUpTime.class).read(reader);
                        } else {
                            this.getUpTime = null;
                        }
                        break;

                    case 216:
                        if (__has) {
                            this.getLog = gson.getAdapter(DmActionGetLog.class).read(reader);
                        } else {
                            this.getLog = null;
                        }
                        break;

                    // Same pattern as the other cases, keyed by 546 to match the id that write
                    // emits for reboot.
                    case 546:
                        if (__has) {
                            this.reboot = gson.getAdapter(DmActionReboot.class).read(reader);
                        } else {
                            this.reboot = null;
                        }
                        break;

                    case 527:
                        if (__has) {
                            this.shutdown = gson.getAdapter(DmActionShutdown.class).read(reader);
                        } else {
                            this.shutdown = null;
                        }
                        break;

                    case 123:
                        if (__has) {
                            this.upgradeFirmware = gson.getAdapter(DmActionUpgradeFirmware.class).read(reader);
                        } else {
                            this.upgradeFirmware = null;
                        }
                        break;

                    case 121:
                        if (__has) {
                            this.execTestUpload = gson.getAdapter(DmActionExecTestUpload.class).read(reader);
                        } else {
                            this.execTestUpload = null;
                        }
                        break;

                    case 179:
                        if (__has) {
                            this.clearTamperDetectionEvents = gson.getAdapter(DmActionClearTamperDetectionEvents.class).read(reader);
                        } else {
                            this.clearTamperDetectionEvents = null;
                        }
                        break;

                    case 115:
                        if (__has) {
                            this.clearReceptionList = gson.getAdapter(DmActionClearReceptionList.class).read(reader);
                        } else {
                            this.clearReceptionList = null;
                        }
                        break;

                    case 405:
                        if (__has) {
                            this.clearDeviceList = gson.getAdapter(DmActionClearDeviceList.class).read(reader);
                        } else {
                            this.clearDeviceList = null;
                        }
                        break;

                    // For an id that no case handles, skipValue consumes the whole value,
                    // including a null. continue then bypasses the nextNull step, which would
                    // otherwise try to consume a null that is already gone and fail on the next
                    // name or on the end of the object.
                    default:
                        reader.skipValue();
                        continue;
                }
                // In the null branch of each case, the NULL token was only peeked, never consumed.
                // nextNull removes it so the next hasNext and readId start at the following name;
                // without this step the loop would see a value where a name is expected.
                if (!__has) {
                    reader.nextNull();
                }
            }
        }
        // Succeeds only after every entry has been consumed, which the loop guarantees through the
        // adapters, nextNull or skipValue.
        reader.endObject();
    }

    // The getters return the stored reference directly, so changes made through a returned action
    // object are seen by later calls to write.
    public DmActionClearDeviceList getClearDeviceList() {
        return clearDeviceList;
    }

    public DmActionClearReceptionList getClearReceptionList() {
        return clearReceptionList;
    }

    public DmActionClearTamperDetectionEvents getClearTamperDetectionEvents() {
        return clearTamperDetectionEvents;
    }

    public DmActionExecTestUpload getExecTestUpload() {
        return execTestUpload;
    }

    public DmActionGetCfg getGetCfg() {
        return getCfg;
    }

    public DmActionGetDeviceList getGetDeviceList() {
        return getDeviceList;
    }

    public DmActionGetFeatureSet getGetFeatureSet() {
        return getFeatureSet;
    }

    public DmActionGetLog getGetLog() {
        return getLog;
    }

    public DmActionGetReceptionList getGetReceptionList() {
        return getReceptionList;
    }

    public DmActionGetSystemTime getGetSystemTime() {
        return getSystemTime;
    }

    public DmActionGetUpTime getGetUpTime() {
        return getUpTime;
    }

    public DmActionReboot getReboot() {
        return reboot;
    }

    public DmActionSetCfg getSetCfg() {
        return setCfg;
    }

    public DmActionSetPassword getSetPassword() {
        return setPassword;
    }

    public DmActionSetSystemTime getSetSystemTime() {
        return setSystemTime;
    }

    public DmActionShutdown getShutdown() {
        return shutdown;
    }

    public DmActionUpgradeFirmware getUpgradeFirmware() {
        return upgradeFirmware;
    }

    // The setters store the given reference as is and accept null. A null clears the action for
    // XML output; write still emits the field's id with a null value passed to the adapter.
    public void setClearDeviceList(DmActionClearDeviceList clearDeviceList) {
        this.clearDeviceList = clearDeviceList;
    }

    public void setClearReceptionList(DmActionClearReceptionList clearReceptionList) {
        this.clearReceptionList = clearReceptionList;
    }

    public void setClearTamperDetectionEvents(DmActionClearTamperDetectionEvents clearTamperDetectionEvents) {
        this.clearTamperDetectionEvents = clearTamperDetectionEvents;
    }

    public void setExecTestUpload(DmActionExecTestUpload execTestUpload) {
        this.execTestUpload = execTestUpload;
    }

    public void setGetCfg(DmActionGetCfg getCfg) {
        this.getCfg = getCfg;
    }

    public void setGetDeviceList(DmActionGetDeviceList getDeviceList) {
        this.getDeviceList = getDeviceList;
    }

    public void setGetFeatureSet(DmActionGetFeatureSet getFeatureSet) {
        this.getFeatureSet = getFeatureSet;
    }

    public void setGetLog(DmActionGetLog getLog) {
        this.getLog = getLog;
    }

    public void setGetReceptionList(DmActionGetReceptionList getReceptionList) {
        this.getReceptionList = getReceptionList;
    }

    public void setGetSystemTime(DmActionGetSystemTime getSystemTime) {
        this.getSystemTime = getSystemTime;
    }

    public void setGetUpTime(DmActionGetUpTime getUpTime) {
        this.getUpTime = getUpTime;
    }

    // Each setter here affects only its own field. Nothing enforces that just one action is set,
    // so several actions can be populated at the same time and all of them are written out.
    public void setReboot(DmActionReboot reboot) {
        this.reboot = reboot;
    }

    public void setSetCfg(DmActionSetCfg setCfg) {
        this.setCfg = setCfg;
    }

    public void setSetPassword(DmActionSetPassword setPassword) {
        this.setPassword = setPassword;
    }

    public void setSetSystemTime(DmActionSetSystemTime setSystemTime) {
        this.setSystemTime = setSystemTime;
    }

    public void setShutdown(DmActionShutdown shutdown) {
        this.shutdown = shutdown;
    }

    // Setting upgradeFirmware changes the value that write emits under id 123 and that read fills
    // from case 123.
    public void setUpgradeFirmware(DmActionUpgradeFirmware upgradeFirmware) {
        this.upgradeFirmware = upgradeFirmware;
    }

}
