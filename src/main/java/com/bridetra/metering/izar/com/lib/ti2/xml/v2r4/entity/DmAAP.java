/*
 * Maps the DmAAP XML element through Simple XML annotations: a version attribute, required action
 * and status elements, and optional repeated logs, infos and options entries. It also provides a
 * compact JSON form in which each field name is replaced by a numeric id, written through
 * FieldIdWriter and read back through FieldIdReader. writeJson and readJson have to use the same
 * ids: 160 action, 185 status, 239 logs, 69 infos, 437 options and 22 version. The list getters
 * create an empty list on first use, so callers can add entries to them directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmStatus;
import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(
      name = "DmAAP",
      strict = true)
@Order(
       attributes = {
         "version"
       },
       elements = {
         "action",
         "status",
         "logs",
         "infos",
         "options"
       })
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmAAP {

    // Required attribute: reading XML without version fails.
    @Attribute(
               name = "version",
               required = true)
    private String version;
    @Element(
             name = "action",
             required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAction action;
    @Element(
             name = "status",
             required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmStatus status;
    // Inline with entry equal to the name, so each string becomes a repeated logs element placed
    // directly under DmAAP with no wrapping element. Being optional, the list stays null when no
    // such element is present.
    @ElementList(
                 name = "logs",
                 entry = "logs",
                 inline = true,
                 required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> logs;
    @ElementList(
                 name = "infos",
                 entry = "infos",
                 inline = true,
                 required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> infos;
    @ElementList(
                 name = "options",
                 entry = "options",
                 inline = true,
                 required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmOption> options;

    public DmAction getAction() {
        return action;
    }

    // Never returns null. The stored list itself is returned, so entries added by the caller are
    // written out later. After setInfos(null), the next call creates a fresh empty list.
    public List<String> getInfos() {
        if (infos == null) {
            this.infos = new ArrayList<>();
        }
        return infos;
    }

    // Same lazy creation as getInfos, for the logs list.
    public List<String> getLogs() {
        if (logs == null) {
            this.logs = new ArrayList<>();
        }
        return logs;
    }

    // Same lazy creation, for the options list.
    public List<DmOption> getOptions() {
        if (options == null) {
            this.options = new ArrayList<>();
        }
        return options;
    }

    public DmStatus getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public void setAction(final DmAction action) {
        this.action = action;
    }

    public void setInfos(final List<String> infos) {
        this.infos = infos;
    }

    public void setLogs(final List<String> logs) {
        this.logs = logs;
    }

    public void setOptions(final List<DmOption> options) {
        this.options = options;
    }

    public void setStatus(final DmStatus status) {
        this.status = status;
    }

    public void setVersion(final String version) {
        this.version = version;
    }

    // field names are written and read as numeric ids
    public final void writeJson(Gson context, JsonWriter writer, FieldIdWriter cntxt) throws IOException {

        // The JSON object lists fields in the order action, status, logs, infos, options, version,
        // and each value is preceded by its numeric id.
        writer.beginObject();

        if ((Object) this != this.action) {
            cntxt.writeFieldName(writer, 160);
            // TypeAdapterLookup chooses the adapter from the Gson context, the declared type and
            // the current value.
            TypeAdapterLookup
                    .adapterFor(context, DmAction.class, this.action)
                    .write(writer, this.action);
        }

        if ((Object) this != this.status) {
            cntxt.writeFieldName(writer, 185);
            TypeAdapterLookup
                    .adapterFor(context, DmStatus.class, this.status)
                    .write(writer, this.status);
        }

        // Lists are described by a type token (StringListType6 here) so that the adapter knows the
        // element type. infos uses the same token.
        if (this != this.logs) {
            cntxt.writeFieldName(writer, 239);
            TypeAdapterLookup
                    .adapterFor(context, new StringListType6(), this.logs)
                    .write(writer, this.logs);
        }

        if (this != this.infos) {
            cntxt.writeFieldName(writer, 69);
            TypeAdapterLookup
                    .adapterFor(context, new StringListType6(), this.infos)
                    .write(writer, this.infos);
        }

        if (this != this.options) {
            cntxt.writeFieldName(writer, 437);
            TypeAdapterLookup
                    .adapterFor(context, new DmOptionListTypeToken(), this.options)
                    .write(writer, this.options);
        }

        // version is written only when it is non-null, as a plain JSON string.
        if (null != this.version) {
            cntxt.writeFieldName(writer, 22);
            writer.value(this.version);
        }

        writer.endObject();

    }

    public final void readJson(Gson context, JsonReader reader, FieldIdReader cntxt) throws IOException {

        // Reads id/value pairs until the object ends. Ids may come in any order, and a field whose
        // id is absent keeps its current value.
        reader.beginObject();
        while (reader.hasNext()) {
            int id = cntxt.readFieldId(reader);
            // notNull stays null for a JSON null and becomes true for any other token. A null
            // value clears the field in the switch, and nextNull then consumes the token.
            Boolean notNull = null;
            if (reader.peek() != JsonToken.NULL) {
                notNull = true;
            }
            switch (id) {
                case 160:
                    if (notNull != null) {
                        this.action = context
                                .getAdapter(DmAction.class)
                                .read(reader);
                    } else {
                        this.action = null;
                    }
                    break;
                case 185:
                    if (notNull != null) {
                        this.status = context
                                .getAdapter(DmStatus.class)
                                .read(reader);
                    } else {
                        this.status = null;
                    }
                    break;
                case 239:
                    if (notNull != null) {
                        this.logs = context
                                .getAdapter(new StringListType6())
                                .read(reader);
                    } else {
                        this.logs = null;
                    }
                    break;
                case 69:
                    if (notNull != null) {
                        this.infos = context
                                .getAdapter(new StringListType6())
                                .read(reader);
                    } else {
                        this.infos = null;
                    }
                    break;
                case 437:
                    if (notNull != null) {
                        this.options = context
                                .getAdapter(new DmOptionListTypeToken())
                                .read(reader);
                    } else {
                        this.options = null;
                    }
                    break;
                case 22:
                    if (notNull != null) {
                        // A boolean token is stored as its text, so true becomes "true". Every
                        // other non-null token is read with nextString.
                        this.version = reader.peek() != JsonToken.BOOLEAN
                                ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                    } else {
                        this.version = null;
                    }
                    break;
                // An unknown id has its value skipped whole, and continue bypasses the nextNull
                // step, because the value has already been consumed. For example, id 999 followed
                // by an object is passed over without changing any field.
                default:
                    reader.skipValue();
                    continue;
            }
            // Consumes the JSON null left unread by the matching case, keeping the reader in step
            // for the next id.
            if (notNull == null) {
                reader.nextNull();
            }
        }
        reader.endObject();
    }

}
