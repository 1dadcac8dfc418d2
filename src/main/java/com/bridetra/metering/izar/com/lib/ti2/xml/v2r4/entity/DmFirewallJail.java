/*
 * Describes one firewall jail: an integer id, a jail service, three integer settings named
 * maxRetry, findTime and banTime, an active flag and optional options. Simple XML annotations map
 * it to XML in the @Order sequence, and writeJson and readJson map it to a JSON object whose keys
 * are numeric field ids. writeJson writes all seven members in that sequence, and readJson
 * dispatches on the same ids in any order, so each id must stay paired with the same field in both
 * methods. The service type is taken from the v2r3 entity package.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallJailService;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "id", "service", "maxRetry", "findTime", "banTime", "active",
                    "options", }, attributes = {})
@Root(name = "DmFirewallJail")
public class DmFirewallJail {

    // The boxed Integer lets the field be null, which happens when readJson meets a null value or
    // the id never appears; in XML the element is required.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(required = (true), name = "id")
    private Integer id;

    // Required in XML; in JSON it uses id 147 and is read by the Gson adapter for
    // DmFirewallJailService.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(required = (true), name = "service")
    private DmFirewallJailService service;

    // Boxed Integer under id 28; no range is checked here, so any int value is accepted in either
    // direction.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(required = (true), name = "maxRetry")
    private Integer maxRetry;

    // Stored under id 515, the highest id this class uses.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(required = (true), name = "findTime")
    private Integer findTime;

    // Stored under id 93; like the other integers it is passed through unchanged, with no
    // conversion.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(required = (true), name = "banTime")
    private Integer banTime;

    // A Boolean rather than a boolean, so the flag can also hold null, for example after readJson
    // reads a JSON null under id 18.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(required = (true), name = "active")
    private Boolean active;

    // The only optional element; getOptions returns null when the XML has no options element.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(required = (false), name = "options")
    private DmOptions options;

    public Boolean getActive() {
        return this.active;
    }

    public Integer getBanTime() {
        return this.banTime;
    }

    public Integer getFindTime() {
        return this.findTime;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getMaxRetry() {
        return this.maxRetry;
    }

    public DmOptions getOptions() {
        return this.options;
    }

    public DmFirewallJailService getService() {
        return this.service;
    }

    public void setActive(final Boolean active) {
        this.active = active;
    }

    public void setBanTime(final Integer banTime) {
        this.banTime = banTime;
    }

    public void setFindTime(final Integer findTime) {
        this.findTime = findTime;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setMaxRetry(final Integer maxRetry) {
        this.maxRetry = maxRetry;
    }

    public void setOptions(final DmOptions options) {
        this.options = options;
    }

    public void setService(final DmFirewallJailService service) {
        this.service = service;
    }

    // The identity checks are always true, so every field is written even when null.
    public final void writeJson(Gson paramGson, JsonWriter paramJsonWriter,
                                FieldIdWriter paramFieldIdWriter) throws IOException {
        // Each member below is written as its id key followed by its value; the id numbers must
        // match the cases in readJson.
        paramJsonWriter.beginObject();
        if ((Object) this != id) {
            // Id 163 carries the jail id, written by the adapter picked for Integer and the
            // current value.
            paramFieldIdWriter.writeId(paramJsonWriter, 163);
            Class<Integer> cls = Integer.class;
            Integer value = id;
            TypeAdapterLookup.adapterFor(paramGson, cls, value).write(paramJsonWriter, value);
        }
        if ((Object) this != service) {
            paramFieldIdWriter.writeId(paramJsonWriter, 147);
            Class<DmFirewallJailService> cls = DmFirewallJailService.class;
            DmFirewallJailService value = service;
            TypeAdapterLookup.adapterFor(paramGson, cls, value).write(paramJsonWriter, value);
        }
        if ((Object) this != maxRetry) {
            paramFieldIdWriter.writeId(paramJsonWriter, 28);
            Class<Integer> cls = Integer.class;
            Integer value = maxRetry;
            TypeAdapterLookup.adapterFor(paramGson, cls, value).write(paramJsonWriter, value);
        }
        if ((Object) this != findTime) {
            // Id 515 for findTime pairs with the case 515 branch in readJson.
            paramFieldIdWriter.writeId(paramJsonWriter, 515);
            Class<Integer> cls = Integer.class;
            Integer value = findTime;
            TypeAdapterLookup.adapterFor(paramGson, cls, value).write(paramJsonWriter, value);
        }
        if ((Object) this != banTime) {
            paramFieldIdWriter.writeId(paramJsonWriter, 93);
            Class<Integer> cls = Integer.class;
            Integer value = banTime;
            TypeAdapterLookup.adapterFor(paramGson, cls, value).write(paramJsonWriter, value);
        }
        if ((Object) this != active) {
            // Id 18 is the active flag.
            paramFieldIdWriter.writeId(paramJsonWriter, 18);
            // Unlike the other members, the flag goes straight through JsonWriter.value, which
            // writes a JSON null for a null Boolean and true or false otherwise.
            paramJsonWriter.value(active);
        }
        if ((Object) this != options) {
            // Id 437 carries the optional options object; a null field is still written.
            paramFieldIdWriter.writeId(paramJsonWriter, 437);
            Class<DmOptions> cls = DmOptions.class;
            DmOptions value = options;
            TypeAdapterLookup.adapterFor(paramGson, cls, value).write(paramJsonWriter, value);
        }
        paramJsonWriter.endObject();
    }

    // Fills the fields from a JSON object keyed by ids; fields whose ids do not appear keep
    // whatever they held before the call.
    public final void readJson(Gson paramGson, JsonReader paramJsonReader,
                               FieldIdReader paramFieldIdReader) throws IOException {
        paramJsonReader.beginObject();
        while (paramJsonReader.hasNext()) {
            int fieldId = paramFieldIdReader.readId(paramJsonReader);
            // The key has already been read, so this peek sees the value and chooses between an
            // adapter read and an explicit null.
            boolean notNull = paramJsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                default:
                    // Values under unrecognised ids are skipped whole, so extra members in newer
                    // input do not break reading.
                    paramJsonReader.skipValue();
                    continue;
                // The cases are in a different order from the writer; this does not matter because
                // each is selected by its id.
                case 437:
                    if (notNull) {
                        options = paramGson.getAdapter(DmOptions.class)
                                                       .read(paramJsonReader);
                        continue;
                    } else {
                        options = null;
                        paramJsonReader.nextNull();
                    }
                    break;
                case 18:
                    if (notNull) {
                        // Booleans are read through Gson's Boolean adapter even though writeJson
                        // writes them directly; both produce and accept plain true or false.
                        active = paramGson.getAdapter(Boolean.class)
                                                         .read(paramJsonReader);
                        continue;
                    } else {
                        active = null;
                        // Consuming the null is required, or the next readId would meet a value
                        // token instead of a key.
                        paramJsonReader.nextNull();
                    }
                    break;
                case 163:
                    if (notNull) {
                        // If the same id arrives twice, this assignment runs again and the last
                        // value wins.
                        id = paramGson.getAdapter(Integer.class).read(paramJsonReader);
                        continue;
                    } else {
                        id = null;
                        paramJsonReader.nextNull();
                    }
                    break;
                case 147:
                    if (notNull) {
                        service = paramGson.getAdapter(DmFirewallJailService.class)
                                                                       .read(paramJsonReader);
                        continue;
                    } else {
                        service = null;
                        paramJsonReader.nextNull();
                    }
                    break;
                case 28:
                    if (notNull) {
                        // All four Integer fields use Gson's Integer adapter, so a number outside
                        // the int range or with a fractional part makes the read fail.
                        maxRetry = paramGson.getAdapter(Integer.class)
                                                          .read(paramJsonReader);
                        continue;
                    } else {
                        maxRetry = null;
                        paramJsonReader.nextNull();
                    }
                    break;
                case 93:
                    if (notNull) {
                        banTime = paramGson.getAdapter(Integer.class)
                                                           .read(paramJsonReader);
                        continue;
                    } else {
                        banTime = null;
                        paramJsonReader.nextNull();
                    }
                    break;
                case 515:
                    if (notNull) {
                        findTime = paramGson.getAdapter(Integer.class)
                                                            .read(paramJsonReader);
                        continue;
                    } else {
                        findTime = null;
                        paramJsonReader.nextNull();
                    }
                    // break and the continue statements in the other branches both return to the
                    // while loop.
                    break;
            }
        }
        paramJsonReader.endObject();
    }
}
