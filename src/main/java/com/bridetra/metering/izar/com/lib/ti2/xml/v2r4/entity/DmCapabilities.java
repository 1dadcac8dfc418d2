package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmConfigDeviceLifetimeCapabilities;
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

/**
 * Capabilities configuration.
 */
@Root(name = "DmCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "identification", "users", "log", "leds",
        "networkInterfaces", "networkFirewall", "exportInterfaces",
        "dataExports", "dataImports", "dataSources", "eventSources",
        "timers", "ftpServers",
        "sftpServers", "mqttServers", "proxyServers",
        "dnsServers", "ntp", "gnss", "ssh", "radioFilters", "deviceLifetime"
        }, attributes = {})
public class DmCapabilities {
	
	// The fields are declared alphabetically by element name. The element order in the XML comes
	// from the @Order list on the class, not from this declaration order. Because every element
	// has required = false, a missing element leaves its field null when the XML is read.
	@Element(name = "dataExports", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigDataExportsCapabilities dataExports;

    // dataImports uses the type DmConfigDataImportsCapapilities. The element name stays
    // dataImports regardless of the type name.
    @Element(name = "dataImports", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigDataImportsCapapilities dataImports;

    @Element(name = "dataSources", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigDataSourcesCapabilities dataSources;

    // deviceLifetime is declared here but listed last in @Order, so it is written last in both the
    // XML and the JSON forms.
    @Element(name = "deviceLifetime", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigDeviceLifetimeCapabilities deviceLifetime;

    @Element(name = "dnsServers", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigDnsServersCapabilities dnsServers;

    @Element(name = "eventSources", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigEventSourcesCapabilities eventSources;

    @Element(name = "exportInterfaces", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigExportInterfacesCapabilities exportInterfaces;

    @Element(name = "ftpServers", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigFtpServersCapabilities ftpServers;

    @Element(name = "gnss", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigGnssCapabilities gnss;

    @Element(name = "identification", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigIdentificationCapabilities identification;

    @Element(name = "leds", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigLedsCapabilities leds;

    @Element(name = "log", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigLogCapabilities log;

    @Element(name = "mqttServers", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigMqttServersCapabilities mqttServers;

    @Element(name = "networkFirewall", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigNetworkFirewallCapabilities networkFirewall;

    @Element(name = "networkInterfaces", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigNetworkInterfacesCapabilities networkInterfaces;

    @Element(name = "ntp", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigNtpCapabilities ntp;

    @Element(name = "proxyServers", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigProxyServersCapabilities proxyServers;

    @Element(name = "radioFilters", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigRadioFiltersCapabilities radioFilters;

    @Element(name = "sftpServers", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigSftpServersCapabilities sftpServers;

    @Element(name = "ssh", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigSshCapabilities ssh;

    @Element(name = "timers", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigTimersCapabilities timers;

    @Element(name = "users", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigUsersCapabilities users;

    /**
     * Writes all capabilities as a JSON object whose keys are numeric field ids.
     */
    public final void writeCapabilities(final Gson gson, final JsonWriter out, final FieldIdWriter idWriter) throws IOException {
        // The object is opened here and closed only after all capabilities are written, so an
        // IOException from any adapter leaves the output with an unclosed object. Keys go out in
        // the same sequence as the @Order list on the class, starting at identification and ending
        // at deviceLifetime. readCapabilities does not depend on that sequence and accepts the
        // keys in any order.
        out.beginObject();
        if ((Object) this != this.identification) {
            // Id 314 is the JSON key for identification, and the reader maps the same number back
            // in its case 314. Writer and reader must change together, and each id must be unique
            // within this object. For example, renumbering identification to 315 here alone would
            // make readCapabilities skip that key as unknown, leaving identification unchanged
            // after a round trip.
            idWriter.writeId(out, 314);
            TypeAdapterLookup.adapterFor(gson, DmConfigIdentificationCapabilities.class, this.identification).write(out, this.identification);
        }
        if ((Object) this != this.users) {
            // Each capability is written as an id followed by its value, and the numbers are
            // neither sorted nor contiguous. Here users is 107, log is 464 and leds is 560. A new
            // capability needs an id not yet used by any block here or any case in
            // readCapabilities.
            idWriter.writeId(out, 107);
            TypeAdapterLookup.adapterFor(gson, DmConfigUsersCapabilities.class, this.users).write(out, this.users);
        }
        if ((Object) this != this.log) {
            idWriter.writeId(out, 464);
            TypeAdapterLookup.adapterFor(gson, DmConfigLogCapabilities.class, this.log).write(out, this.log);
        }
        if ((Object) this != this.leds) {
            idWriter.writeId(out, 560);
            TypeAdapterLookup.adapterFor(gson, DmConfigLedsCapabilities.class, this.leds).write(out, this.leds);
        }
        if ((Object) this != this.networkInterfaces) {
            idWriter.writeId(out, 448);
            TypeAdapterLookup.adapterFor(gson, DmConfigNetworkInterfacesCapabilities.class, this.networkInterfaces).write(out, this.networkInterfaces);
        }
        if ((Object) this != this.networkFirewall) {
            idWriter.writeId(out, 535);
            TypeAdapterLookup.adapterFor(gson, DmConfigNetworkFirewallCapabilities.class, this.networkFirewall).write(out, this.networkFirewall);
        }
        if ((Object) this != this.exportInterfaces) {
            idWriter.writeId(out, 103);
            TypeAdapterLookup.adapterFor(gson, DmConfigExportInterfacesCapabilities.class, this.exportInterfaces).write(out, this.exportInterfaces);
        }
        if ((Object) this != this.dataExports) {
            idWriter.writeId(out, 233);
            TypeAdapterLookup.adapterFor(gson, DmConfigDataExportsCapabilities.class, this.dataExports).write(out, this.dataExports);
        }
        if ((Object) this != this.dataImports) {
            idWriter.writeId(out, 137);
            // The class name DmConfigDataImportsCapapilities is the actual type of dataImports.
            // The write call, the read case 137 and the accessors must all use this exact name.
            TypeAdapterLookup.adapterFor(gson, DmConfigDataImportsCapapilities.class, this.dataImports).write(out, this.dataImports);
        }
        if ((Object) this != this.dataSources) {
            idWriter.writeId(out, 510);
            TypeAdapterLookup.adapterFor(gson, DmConfigDataSourcesCapabilities.class, this.dataSources).write(out, this.dataSources);
        }
        if ((Object) this != this.eventSources) {
            idWriter.writeId(out, 321);
            TypeAdapterLookup.adapterFor(gson, DmConfigEventSourcesCapabilities.class, this.eventSources).write(out, this.eventSources);
        }
        if ((Object) this != this.timers) {
            idWriter.writeId(out, 323);
            TypeAdapterLookup.adapterFor(gson, DmConfigTimersCapabilities.class, this.timers).write(out, this.timers);
        }
        if ((Object) this != this.ftpServers) {
            idWriter.writeId(out, 220);
            TypeAdapterLookup.adapterFor(gson, DmConfigFtpServersCapabilities.class, this.ftpServers).write(out, this.ftpServers);
        }
        if ((Object) this != this.sftpServers) {
            idWriter.writeId(out, 211);
            TypeAdapterLookup.adapterFor(gson, DmConfigSftpServersCapabilities.class, this.sftpServers).write(out, this.sftpServers);
        }
        if ((Object) this != this.mqttServers) {
            idWriter.writeId(out, 240);
            TypeAdapterLookup.adapterFor(gson, DmConfigMqttServersCapabilities.class, this.mqttServers).write(out, this.mqttServers);
        }
        if ((Object) this != this.proxyServers) {
            idWriter.writeId(out, 168);
            TypeAdapterLookup.adapterFor(gson, DmConfigProxyServersCapabilities.class, this.proxyServers).write(out, this.proxyServers);
        }
        if ((Object) this != this.dnsServers) {
            idWriter.writeId(out, 237);
            TypeAdapterLookup.adapterFor(gson, DmConfigDnsServersCapabilities.class, this.dnsServers).write(out, this.dnsServers);
        }
        if ((Object) this != this.ntp) {
            idWriter.writeId(out, 485);
            TypeAdapterLookup.adapterFor(gson, DmConfigNtpCapabilities.class, this.ntp).write(out, this.ntp);
        }
        if ((Object) this != this.gnss) {
            idWriter.writeId(out, 256);
            TypeAdapterLookup.adapterFor(gson, DmConfigGnssCapabilities.class, this.gnss).write(out, this.gnss);
        }
        if ((Object) this != this.ssh) {
            idWriter.writeId(out, 305);
            TypeAdapterLookup.adapterFor(gson, DmConfigSshCapabilities.class, this.ssh).write(out, this.ssh);
        }
        if ((Object) this != this.radioFilters) {
            idWriter.writeId(out, 143);
            TypeAdapterLookup.adapterFor(gson, DmConfigRadioFiltersCapabilities.class, this.radioFilters).write(out, this.radioFilters);
        }
        if ((Object) this != this.deviceLifetime) {
            idWriter.writeId(out, 391);
            TypeAdapterLookup.adapterFor(gson, DmConfigDeviceLifetimeCapabilities.class, this.deviceLifetime).write(out, this.deviceLifetime);
        }
        out.endObject();
    }

    /**
     * Reads the capabilities from a JSON object whose keys are numeric field ids;
     * unknown ids are skipped.
     */
    public final void readCapabilities(final Gson gson, final JsonReader in, final FieldIdReader idReader) throws IOException {
        // Precondition: the reader must be positioned at the start of a JSON object.
        // JsonReader.beginObject throws otherwise, so a top level null or array is rejected
        // instead of clearing the fields.
        in.beginObject();
        // The fields are not reset before the loop, so a capability whose id does not appear keeps
        // the value it had before the call. Reading into a used instance therefore merges with its
        // current state. If an id appears twice, the later value wins. If an IOException is thrown
        // partway, the fields assigned before it keep their new values.
        while (in.hasNext()) {
            // The id must be read before peeking, so that the peek below looks at the value
            // belonging to this key and not at the key itself.
            final int id = idReader.readId(in);
            // This is computed once for every key, including unknown ones. The default branch does
            // not use it, because skipValue consumes a null as well as any other value.
            final boolean present = in.peek() != JsonToken.NULL;
            // The cases list the ids in the same sequence as writeCapabilities writes them, which
            // makes it easier to check that every written id has a matching case here. Adding a
            // capability takes four edits: the field with its @Element, its name in the @Order
            // list, a block in writeCapabilities and a case here.
            switch (id) {
            case 314:
                if (present) {
                    // The value is read with the adapter Gson returns for the declared field
                    // class. The writer obtains its adapter through TypeAdapterLookup with the
                    // current value, so both sides must stay compatible in the JSON form they
                    // produce and accept.
                    this.identification = gson.getAdapter(DmConfigIdentificationCapabilities.class).read(in);
                } else {
                    // An explicit JSON null clears the capability, so the getter returns null
                    // afterwards. This differs from an absent key, which leaves the field
                    // untouched.
                    this.identification = null;
                    // The null token must be consumed here. Otherwise the next loop pass would
                    // call readId while the reader still sits on a value, and the read would fail.
                    in.nextNull();
                }
                break;
            case 107:
                if (present) {
                    this.users = gson.getAdapter(DmConfigUsersCapabilities.class).read(in);
                } else {
                    this.users = null;
                    in.nextNull();
                }
                break;
            case 464:
                if (present) {
                    this.log = gson.getAdapter(DmConfigLogCapabilities.class).read(in);
                } else {
                    this.log = null;
                    in.nextNull();
                }
                break;
            case 560:
                if (present) {
                    this.leds = gson.getAdapter(DmConfigLedsCapabilities.class).read(in);
                } else {
                    this.leds = null;
                    in.nextNull();
                }
                break;
            case 448:
                if (present) {
                    this.networkInterfaces = gson.getAdapter(DmConfigNetworkInterfacesCapabilities.class).read(in);
                } else {
                    this.networkInterfaces = null;
                    in.nextNull();
                }
                break;
            case 535:
                if (present) {
                    this.networkFirewall = gson.getAdapter(DmConfigNetworkFirewallCapabilities.class).read(in);
                } else {
                    this.networkFirewall = null;
                    in.nextNull();
                }
                break;
            case 103:
                if (present) {
                    this.exportInterfaces = gson.getAdapter(DmConfigExportInterfacesCapabilities.class).read(in);
                } else {
                    this.exportInterfaces = null;
                    in.nextNull();
                }
                break;
            case 233:
                if (present) {
                    this.dataExports = gson.getAdapter(DmConfigDataExportsCapabilities.class).read(in);
                } else {
                    this.dataExports = null;
                    in.nextNull();
                }
                break;
            case 137:
                if (present) {
                    this.dataImports = gson.getAdapter(DmConfigDataImportsCapapilities.class).read(in);
                } else {
                    this.dataImports = null;
                    in.nextNull();
                }
                break;
            case 510:
                if (present) {
                    this.dataSources = gson.getAdapter(DmConfigDataSourcesCapabilities.class).read(in);
                } else {
                    this.dataSources = null;
                    in.nextNull();
                }
                break;
            case 321:
                if (present) {
                    this.eventSources = gson.getAdapter(DmConfigEventSourcesCapabilities.class).read(in);
                } else {
                    this.eventSources = null;
                    in.nextNull();
                }
                break;
            case 323:
                if (present) {
                    this.timers = gson.getAdapter(DmConfigTimersCapabilities.class).read(in);
                } else {
                    this.timers = null;
                    in.nextNull();
                }
                break;
            case 220:
                if (present) {
                    this.ftpServers = gson.getAdapter(DmConfigFtpServersCapabilities.class).read(in);
                } else {
                    this.ftpServers = null;
                    in.nextNull();
                }
                break;
            case 211:
                if (present) {
                    this.sftpServers = gson.getAdapter(DmConfigSftpServersCapabilities.class).read(in);
                } else {
                    this.sftpServers = null;
                    in.nextNull();
                }
                break;
            case 240:
                if (present) {
                    this.mqttServers = gson.getAdapter(DmConfigMqttServersCapabilities.class).read(in);
                } else {
                    this.mqttServers = null;
                    in.nextNull();
                }
                break;
            case 168:
                if (present) {
                    this.proxyServers = gson.getAdapter(DmConfigProxyServersCapabilities.class).read(in);
                } else {
                    this.proxyServers = null;
                    in.nextNull();
                }
                break;
            case 237:
                if (present) {
                    this.dnsServers = gson.getAdapter(DmConfigDnsServersCapabilities.class).read(in);
                } else {
                    this.dnsServers = null;
                    in.nextNull();
                }
                break;
            case 485:
                if (present) {
                    this.ntp = gson.getAdapter(DmConfigNtpCapabilities.class).read(in);
                } else {
                    this.ntp = null;
                    in.nextNull();
                }
                break;
            case 256:
                if (present) {
                    this.gnss = gson.getAdapter(DmConfigGnssCapabilities.class).read(in);
                } else {
                    this.gnss = null;
                    in.nextNull();
                }
                break;
            case 305:
                if (present) {
                    this.ssh = gson.getAdapter(DmConfigSshCapabilities.class).read(in);
                } else {
                    this.ssh = null;
                    in.nextNull();
                }
                break;
            case 143:
                if (present) {
                    this.radioFilters = gson.getAdapter(DmConfigRadioFiltersCapabilities.class).read(in);
                } else {
                    this.radioFilters = null;
                    in.nextNull();
                }
                break;
            case 391:
                if (present) {
                    this.deviceLifetime = gson.getAdapter(DmConfigDeviceLifetimeCapabilities.class).read(in);
                } else {
                    this.deviceLifetime = null;
                    in.nextNull();
                }
                break;
            default:
                // An unknown id has its whole value skipped, including nested objects and arrays.
                // This lets JSON written with additional ids still be read, with those entries
                // ignored.
                in.skipValue();
            }
        }
        // endObject only succeeds after every member has been consumed. That is why each branch
        // above, including the null branches and the default, consumes exactly one value.
        in.endObject();
    }

    /**
     * <p>
     * Returns the device lifetime management capability for all features.
     * <p>
     * Element: deviceLifetime
     * <p>
     * 
     * @return Returns the value of attribute deviceLifetime or {@code null} if the
     *         value is not set.
     */
    public DmConfigDeviceLifetimeCapabilities getDeviceLifetime() {
        // The stored reference itself is returned, not a copy. Changes made to the returned object
        // are visible through this instance and in the next serialization.
        return this.deviceLifetime;
    }

    /**
     * 
     * <p>
     * Returns the capability of controlling the data export.
     * <p>
     * Element: dataExports
     * <p>
     * 
     * @return Returns the value of attribute dataExports or {@code null} if the
     *         value is not set.
     */
    public DmConfigDataExportsCapabilities getDataExports() {
        return this.dataExports;
    }

    /**
     * 
     * <p>
     * Returns the capability of controlling the data import.
     * <p>
     * Element: dataImports
     * <p>
     * 
     * @return Returns the value of attribute dataImports or {@code null} if the
     *         value is not set.
     */
    public DmConfigDataImportsCapapilities getDataImports() {
        return this.dataImports;
    }

    /**
     * <p>
     * Returns the capability of controlling the data sources.
     * <p>
     * Element: dataSources
     * <p>
     * 
     * @return Returns the value of attribute dataSources or {@code null} if the
     *         value is not set.
     */
    public DmConfigDataSourcesCapabilities getDataSources() {
        return this.dataSources;
    }

    /**
     * <p>
     * Returns the capability of managing DNS Servers.
     * <p>
     * Element: dnsServers
     * <p>
     * 
     * @return Returns the value of attribute dnsServers or {@code null} if the
     *         value is not set.
     */
    public DmConfigDnsServersCapabilities getDnsServers() {
        return this.dnsServers;
    }

    /**
     * <p>
     * Returns the capability of controlling the events sources.
     * <p>
     * Element: eventSources
     * <p>
     * 
     * @return Returns the value of attribute eventSources or {@code null} if the
     *         value is not set.
     */
    public DmConfigEventSourcesCapabilities getEventSources() {
        return this.eventSources;
    }

    /**
     * <p>
     * Returns the capability of controlling the data export interface.
     * <p>
     * Element: exportInterfaces
     * <p>
     * 
     * @return Returns the value of attribute exportInterfaces or {@code null} if
     *         the value is not set.
     */
    public DmConfigExportInterfacesCapabilities getExportInterfaces() {
        return this.exportInterfaces;
    }

    /**
     * <p>
     * Returns the capability of controlling FTP Server features.
     * <p>
     * Element: ftpServers
     * <p>
     * 
     * @return Returns the value of attribute ftpServers or {@code null} if the
     *         value is not set.
     */
    public DmConfigFtpServersCapabilities getFtpServers() {
        return this.ftpServers;
    }

    /**
     * <p>
     * Returns the gnss support capability.
     * <p>
     * Element: gnss
     * <p>
     * 
     * @return Returns the value of attribute gnss or {@code null} if the value is
     *         not set.
     */
    public DmConfigGnssCapabilities getGnss() {
        return this.gnss;
    }

    /**
     * <p>
     * Returns the capability of controlling the device identification features.
     * <p>
     * Element: identification
     * <p>
     * 
     * @return Returns the value of attribute identification or {@code null} if the
     *         value is not set.
     */
    public DmConfigIdentificationCapabilities getIdentification() {
        return this.identification;
    }

    /**
     * <p>
     * Returns the capability of controlling the LEDs.
     * <p>
     * Element: leds
     * <p>
     * 
     * @return Returns the value of attribute leds or {@code null} if the value is
     *         not set.
     */
    public DmConfigLedsCapabilities getLeds() {
        return this.leds;
    }

    /**
     * <p>
     * Returns the capability of controlling the device log features.
     * <p>
     * Element: log
     * <p>
     * 
     * @return Returns the value of attribute log or {@code null} if the value is
     *         not set.
     */
    public DmConfigLogCapabilities getLog() {
        return this.log;
    }

    /**
     * <p>
     * Returns the capability of controlling the MQTT Server parameters.
     * <p>
     * Element: mqttServers
     * <p>
     * 
     * @return Returns the value of attribute mqttServers or {@code null} if the
     *         value is not set.
     */
    public DmConfigMqttServersCapabilities getMqttServers() {
        return this.mqttServers;
    }

    /**
     * 
     * <p>
     * Returns the capability of controlling the network firewall features.
     * <p>
     * Element: networkFirewall
     * <p>
     * 
     * @return Returns the value of attribute networkFirewall or {@code null} if the
     *         value is not set.
     */
    public DmConfigNetworkFirewallCapabilities getNetworkFirewall() {
        return this.networkFirewall;
    }

    /**
     * <p>
     * Returns the capability of controlling the network interfaces settings.
     * <p>
     * Element: networkInterfaces
     * <p>
     * 
     * @return Returns the value of attribute networkInterfaces or {@code null} if
     *         the value is not set.
     */
    public DmConfigNetworkInterfacesCapabilities getNetworkInterfaces() {
        return this.networkInterfaces;
    }

    /**
     * <p>
     * Returns the capability of controlling the network time protocol (NTP)
     * settings.
     * <p>
     * Element: ntp
     * <p>
     * 
     * @return Returns the value of attribute ntp or {@code null} if the value is
     *         not set.
     */
    public DmConfigNtpCapabilities getNtp() {
        return this.ntp;
    }

    /**
     * <p>
     * Returns the capability of controlling the proxy servers.
     * <p>
     * Element: proxyServers
     * <p>
     * 
     * @return Returns the value of attribute proxyServers or {@code null} if the
     *         value is not set.
     */
    public DmConfigProxyServersCapabilities getProxyServers() {
        return this.proxyServers;
    }

    /**
     * <p>
     * Returns the capability of controlling the radio filters.
     * <p>
     * Element: radioFilters
     * <p>
     * 
     * @return Returns the value of attribute radioFilters or {@code null} if the
     *         value is not set.
     */
    public DmConfigRadioFiltersCapabilities getRadioFilters() {
        return this.radioFilters;
    }

    /**
     * <p>
     * Returns the capability of controlling the SFTP servers.
     * <p>
     * Element: sftpServers
     * <p>
     * 
     * @return Returns the value of attribute sftpServers or {@code null} if the
     *         value is not set.
     */
    public DmConfigSftpServersCapabilities getSftpServers() {
        return this.sftpServers;
    }

    /**
     * <p>
     * Returns the capacity of controlling the secure shell features (SSH console).
     * <p>
     * Element: ssh
     * <p>
     * 
     * @return Returns the value of attribute ssh or {@code null} if the value is
     *         not set.
     */
    public DmConfigSshCapabilities getSsh() {
        return this.ssh;
    }

    /**
     * <p>
     * Returns the capability of controlling the timers.
     * <p>
     * Element: timers
     * <p>
     * 
     * @return Returns the value of attribute timers or {@code null} if the value
     *         is not set.
     */
    public DmConfigTimersCapabilities getTimers() {
        return this.timers;
    }

    /**
     * <p>
     * Returns the capacity of controlling the user management features.
     * <p>
     * Element: users
     * <p>
     * 
     * @return Returns the value of attribute users or {@code null} if the value is
     *         not set.
     */
    public DmConfigUsersCapabilities getUsers() {
        return this.users;
    }

    /**
     * 
     * <p>
     * Sets the capability of controlling the data export.
     * <p>
     * Element: dataExports
     * <p>
     * 
     * @param value
     *            the value to assign to dataExports
     */
    public void setDataExports(final DmConfigDataExportsCapabilities value) {
        // The reference is stored as given. Null is accepted and makes getDataExports return null,
        // the same state as an element missing from the XML.
        this.dataExports = value;
    }

    /**
     * 
     * <p>
     * Sets the capability of controlling the data import.
     * <p>
     * Element: dataImports
     * <p>
     * 
     * @param value
     *            the value to assign to dataImports
     */
    public void setDataImports(final DmConfigDataImportsCapapilities value) {
        this.dataImports = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the data sources.
     * <p>
     * Element: dataSources
     * <p>
     * 
     * @param value
     *            the value to assign to dataSources
     */
    public void setDataSources(final DmConfigDataSourcesCapabilities value) {
        this.dataSources = value;
    }

    /**
     * <p>
     * Sets the capability of managing DNS Servers.
     * <p>
     * Element: dnsServers
     * <p>
     * 
     * @param value
     *            the value to assign to dnsServers
     */
    public void setDnsServers(final DmConfigDnsServersCapabilities value) {
        this.dnsServers = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the deviceLifetime capabilities.
     * <p>
     * Element: deviceLifetime
     * <p>
     * 
     * @param value
     *            the value to assign to deviceLifetime
     */
    public void setDeviceLifetime(final DmConfigDeviceLifetimeCapabilities value) {
        // Like the other setters, this does not check its argument. A null value leads
        // readCapabilities and the getters to treat the capability as not set.
        this.deviceLifetime = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the events sources.
     * <p>
     * Element: eventSources
     * <p>
     * 
     * @param value
     *            the value to assign to eventSources
     */
    public void setEventSources(final DmConfigEventSourcesCapabilities value) {
        this.eventSources = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the data export interface.
     * <p>
     * Element: exportInterfaces
     * <p>
     * 
     * @param value
     *            the value to assign to exportInterfaces
     */
    public void setExportInterfaces(final DmConfigExportInterfacesCapabilities value) {
        this.exportInterfaces = value;
    }

    /**
     * <p>
     * Sets the capability of controlling FTP Server features.
     * <p>
     * Element: ftpServers
     * <p>
     * 
     * @param value
     *            the value to assign to ftpServers
     */
    public void setFtpServers(final DmConfigFtpServersCapabilities value) {
        this.ftpServers = value;
    }

    /**
     * <p>
     * Sets the gnss support capability.
     * <p>
     * Element: gnss
     * <p>
     * 
     * @param value
     *            the value to assign to gnss
     */
    public void setGnss(final DmConfigGnssCapabilities value) {
        this.gnss = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the device identification features.
     * <p>
     * Element: identification
     * <p>
     * 
     * @param value
     *            the value to assign to identification
     */
    public void setIdentification(final DmConfigIdentificationCapabilities value) {
        this.identification = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the LEDs.
     * <p>
     * Element: leds
     * <p>
     * 
     * @param value
     *            the value to assign to leds
     */
    public void setLeds(final DmConfigLedsCapabilities value) {
        this.leds = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the device log features.
     * <p>
     * Element: log
     * <p>
     * 
     * @param value
     *            the value to assign to log
     */
    public void setLog(final DmConfigLogCapabilities value) {
        this.log = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the MQTT Server parameters.
     * <p>
     * Element: mqttServers
     * <p>
     * 
     * @param value
     *            the value to assign to mqttServers
     */
    public void setMqttServers(final DmConfigMqttServersCapabilities value) {
        this.mqttServers = value;
    }

    /**
     * 
     * <p>
     * Sets the capability of controlling the network firewall features.
     * <p>
     * Element: networkFirewall
     * <p>
     * 
     * @param value
     *            the value to assign to networkFirewall
     */
    public void setNetworkFirewall(final DmConfigNetworkFirewallCapabilities value) {
        this.networkFirewall = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the network interfaces settings.
     * <p>
     * Element: networkInterfaces
     * <p>
     * 
     * @param value
     *            the value to assign to networkInterfaces
     */
    public void setNetworkInterfaces(final DmConfigNetworkInterfacesCapabilities value) {
        this.networkInterfaces = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the network time protocol (NTP) settings.
     * <p>
     * Element: ntp
     * <p>
     * 
     * @param value
     *            the value to assign to ntp
     */
    public void setNtp(final DmConfigNtpCapabilities value) {
        this.ntp = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the proxy servers.
     * <p>
     * Element: proxyServers
     * <p>
     * 
     * @param value
     *            the value to assign to proxyServers
     */
    public void setProxyServers(final DmConfigProxyServersCapabilities value) {
        this.proxyServers = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the radio filters.
     * <p>
     * Element: radioFilters
     * <p>
     * 
     * @param value
     *            the value to assign to radioFilters
     */
    public void setRadioFilters(final DmConfigRadioFiltersCapabilities value) {
        this.radioFilters = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the SFTP servers.
     * <p>
     * Element: sftpServers
     * <p>
     * 
     * @param value
     *            the value to assign to sftpServers
     */
    public void setSftpServers(final DmConfigSftpServersCapabilities value) {
        this.sftpServers = value;
    }

    /**
     * <p>
     * Sets the capacity of controlling the secure shell features (SSH console).
     * <p>
     * Element: ssh
     * <p>
     * 
     * @param value
     *            the value to assign to ssh
     */
    public void setSsh(final DmConfigSshCapabilities value) {
        this.ssh = value;
    }

    /**
     * <p>
     * Sets the capability of controlling the timers.
     * <p>
     * Element: timers
     * <p>
     * 
     * @param value
     *            the value to assign to timers
     */
    public void setTimers(final DmConfigTimersCapabilities value) {
        this.timers = value;
    }

    /**
     * <p>
     * Sets the capacity of controlling the user management features.
     * <p>
     * Element: users
     * <p>
     * 
     * @param value
     *            the value to assign to users
     */
    public void setUsers(final DmConfigUsersCapabilities value) {
        this.users = value;
    }

}
