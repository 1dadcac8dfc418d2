/*
 * Holds the connection settings of one MQTT server: host, customer identifier, authentication,
 * trust store, four certificate lists, and optional port, proxy and verbose flag. It is mapped to
 * XML through Simple XML annotations, and to and from JSON through hand-written Gson streaming
 * code. writeJson writes each field under its own numeric id through a FieldIdWriter, and readJson
 * maps the ids read through a FieldIdReader back to fields. Each id in writeJson must match a case
 * label in readJson, or that field is silently skipped on reading. It is used as the mqttServer
 * member of DmMqttTestUpload.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"id", "host", "customerUid", "authentication", "trustStore", "clientCert", "customerCaCert", "headendMeterDataCert", "headendMonitoringCert", "port", "proxy", "verbose"})
@Root(name = "DmMqttServer")
public class DmMqttServer {

    // For XML, required = true makes Simple XML reject a document without this element, but the
    // JSON code below enforces no required field.
    @Element(required = true, name = "authentication")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthentication authentication;
    // The certificate lists are inline, so each entry is a repeated element named after the list
    // with no wrapper; clientCert and headendMonitoringCert are optional, while customerCaCert and
    // headendMeterDataCert are required.
    @ElementList(name = "clientCert", entry = "clientCert", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmPublicKeyOrCert> clientCert;
    @ElementList(name = "customerCaCert", entry = "customerCaCert", inline = true, required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmPublicKeyOrCert> customerCaCert;
    @Element(required = true, name = "customerUid")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String customerUid;
    @ElementList(name = "headendMeterDataCert", entry = "headendMeterDataCert", inline = true, required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmPublicKeyOrCert> headendMeterDataCert;
    @ElementList(name = "headendMonitoringCert", entry = "headendMonitoringCert", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmPublicKeyOrCert> headendMonitoringCert;
    @Element(required = true, name = "host")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmHost host;
    @Element(required = true, name = "id")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer id;
    // Port, proxy and verbose are optional boxed values, where null means the element is absent
    // rather than zero or false.
    @Element(required = false, name = "port")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer port;
    @Element(required = false, name = "proxy")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer proxy;
    @Element(required = true, name = "trustStore")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String trustStore;
    @Element(required = false, name = "verbose")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean verbose;

    public DmAuthentication getAuthentication() {
        return authentication;
    }

    // Each list getter swaps a null field for a new stored ArrayList and returns the live list, so
    // changes made through it show up in the next writeJson.
    public List<DmPublicKeyOrCert> getClientCert() {
        
        if (clientCert == null) {
            clientCert = new ArrayList<DmPublicKeyOrCert>();
        }
        
        return clientCert;
    }

    public List<DmPublicKeyOrCert> getCustomerCaCert() {
        
        if (customerCaCert == null) {
            customerCaCert = new ArrayList<DmPublicKeyOrCert>();
        }
        
        return customerCaCert;
    }

    public String getCustomerUid() {
        return customerUid;
    }

    public List<DmPublicKeyOrCert> getHeadendMeterDataCert() {
        
        if (headendMeterDataCert == null) {
            headendMeterDataCert = new ArrayList<DmPublicKeyOrCert>();
        }
        
        return headendMeterDataCert;
    }

    public List<DmPublicKeyOrCert> getHeadendMonitoringCert() {
        
        if (headendMonitoringCert == null) {
            headendMonitoringCert = new ArrayList<DmPublicKeyOrCert>();
        }
        
        return headendMonitoringCert;
    }

    public DmHost getHost() {
        return host;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPort() {
        return port;
    }

    public Integer getProxy() {
        return proxy;
    }

    public String getTrustStore() {
        return trustStore;
    }

    public Boolean getVerbose() {
        return verbose;
    }

    public void setAuthentication(DmAuthentication authentication) {
        this.authentication = authentication;
    }

    public void setClientCert(List<DmPublicKeyOrCert> clientCert) {
        this.clientCert = clientCert;
    }

    public void setCustomerCaCert(List<DmPublicKeyOrCert> customerCaCert) {
        this.customerCaCert = customerCaCert;
    }

    public void setCustomerUid(String customerUid) {
        this.customerUid = customerUid;
    }

    public void setHeadendMeterDataCert(List<DmPublicKeyOrCert> headendMeterDataCert) {
        this.headendMeterDataCert = headendMeterDataCert;
    }

    public void setHeadendMonitoringCert(List<DmPublicKeyOrCert> headendMonitoringCert) {
        this.headendMonitoringCert = headendMonitoringCert;
    }

    public void setHost(DmHost host) {
        this.host = host;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setProxy(Integer proxy) {
        this.proxy = proxy;
    }

    public void setTrustStore(String trustStore) {
        this.trustStore = trustStore;
    }

    public void setVerbose(Boolean verbose) {
        this.verbose = verbose;
    }

    // Writes the fields in the same order as the @Order annotation, each one preceded by its id,
    // with nulls written as JSON null rather than left out.
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter r) throws IOException {
        
        out.beginObject();

        // always true: every field is written, null values included
        if ( this != (Object) id ) {
            // Integer and nested fields get their adapter from TypeAdapterLookup, given both the
            // declared class and the current value.
            r.writeId(out, 163);
            TypeAdapterLookup.adapterFor( gson, Integer.class, id ).write(out, id);
        }
        if ( this != (Object) host ) {
            r.writeId(out, 230);
            TypeAdapterLookup.adapterFor( gson, DmHost.class, host ).write(out, host);
        }
        if ( this != (Object) customerUid ) {
            r.writeId(out, 293);
            // Strings go straight to the writer; JsonWriter.value writes JSON null for a null
            // string.
            out.value(customerUid);
        }
        if ( this != (Object) authentication ) {
            r.writeId(out, 545);
            TypeAdapterLookup.adapterFor( gson, DmAuthentication.class, authentication ).write(out, authentication);
        }
        if ( this != (Object) trustStore ) {
            r.writeId(out, 389);
            out.value(trustStore);
        }
        if ( this != clientCert ) {
            r.writeId(out, 166);
            // All four certificate lists use the same list type token, so each list is encoded
            // with the same adapter type.
            DmPublicKeyOrCertListTypeToken typeToken7 = new DmPublicKeyOrCertListTypeToken(  ) ;
            TypeAdapterLookup.adapterFor( gson, typeToken7, clientCert ).write( out, clientCert );
        }
        if ( this != customerCaCert ) {
            r.writeId(out, 438);
            DmPublicKeyOrCertListTypeToken typeToken8 = new DmPublicKeyOrCertListTypeToken(  ) ;
            TypeAdapterLookup.adapterFor( gson, typeToken8, customerCaCert ).write( out, customerCaCert );
        }
        if ( this != headendMeterDataCert ) {
            r.writeId(out, 188);
            DmPublicKeyOrCertListTypeToken typeToken9 = new DmPublicKeyOrCertListTypeToken(  ) ;
            TypeAdapterLookup.adapterFor( gson, typeToken9, headendMeterDataCert ).write( out, headendMeterDataCert );
        }
        if ( this != headendMonitoringCert ) {
            r.writeId(out, 382);
            DmPublicKeyOrCertListTypeToken typeToken10 = new DmPublicKeyOrCertListTypeToken(  ) ;
            TypeAdapterLookup.adapterFor( gson, typeToken10, headendMonitoringCert ).write( out, headendMonitoringCert );
        }
        if ( this != (Object) port ) {
            r.writeId(out, 111);
            TypeAdapterLookup.adapterFor( gson, Integer.class, port ).write(out, port);
        }
        if ( this != (Object) proxy ) {
            r.writeId(out, 29);
            TypeAdapterLookup.adapterFor( gson, Integer.class, proxy ).write(out, proxy);
        }
        if ( this != (Object) verbose ) {
            r.writeId(out, 201);
            // JsonWriter.value(Boolean) writes true, false, or null when the field is null.
            out.value(verbose);
        }

        out.endObject();
        
    }

    // Fields may come in any order, a repeated id overwrites the earlier value, and fields missing
    // from the input keep whatever this object already held, because nothing is reset first.
    public final void readJson(Gson gson, JsonReader in, FieldIdReader r) throws IOException {

        in.beginObject();

        while (in.hasNext()) {

            // This local id shadows the id field, which is why case 163 assigns through this.id.
            int id = r.readId( in );
            // The NULL token is checked once before the switch, so every case can consume a JSON
            // null with nextNull and clear its field.
            boolean isNotNull = in.peek() != JsonToken.NULL;

            switch ( id ) {
                case 163:
                    if (isNotNull) {
                        this.id = gson.getAdapter(Integer.class).read(in);
                        break;
                    }
                    this.id = null;
                    in.nextNull();
                    break;
                case 230:
                    if (isNotNull) {
                        host = gson.getAdapter(DmHost.class).read(in);
                        break;
                    }
                    host = null;
                    in.nextNull();
                    break;
                case 293:
                    if (isNotNull) {
                        // A boolean token becomes the text "true" or "false"; other tokens go
                        // through nextString, which in Gson also takes numbers, so 42 becomes "42"
                        // and an object or array throws.
                        customerUid = ( in.peek() == JsonToken.BOOLEAN ? Boolean.toString(in.nextBoolean()) : in.nextString() );
                        break;
                    }
                    customerUid = null;
                    in.nextNull();
                    break;
                case 545:
                    if (isNotNull) {
                        authentication = gson.getAdapter(DmAuthentication.class).read(in);
                        break;
                    }
                    authentication = null;
                    in.nextNull();
                    break;
                case 389:
                    if (isNotNull) {
                        trustStore = ( in.peek() == JsonToken.BOOLEAN ? Boolean.toString(in.nextBoolean()) : in.nextString() );
                        break;
                    }
                    trustStore = null;
                    in.nextNull();
                    break;
                case 166:
                    if (isNotNull) {
                        // A decoded list replaces the field instead of being merged, so a list
                        // obtained earlier from getClientCert is no longer the one held.
                        clientCert = gson.getAdapter( new DmPublicKeyOrCertListTypeToken(  ) ).read(in);
                        break;
                    }
                    clientCert = null;
                    in.nextNull();
                    break;
                case 438:
                    if (isNotNull) {
                        customerCaCert = gson.getAdapter( new DmPublicKeyOrCertListTypeToken(  ) ).read(in);
                        break;
                    }
                    customerCaCert = null;
                    in.nextNull();
                    break;
                case 188:
                    if (isNotNull) {
                        headendMeterDataCert = gson.getAdapter( new DmPublicKeyOrCertListTypeToken(  ) ).read(in);
                        break;
                    }
                    headendMeterDataCert = null;
                    in.nextNull();
                    break;
                case 382:
                    if (isNotNull) {
                        headendMonitoringCert = gson.getAdapter( new DmPublicKeyOrCertListTypeToken(  ) ).read(in);
                        break;
                    }
                    headendMonitoringCert = null;
                    in.nextNull();
                    break;
                case 111:
                    if (isNotNull) {
                        port = gson.getAdapter(Integer.class).read(in);
                        break;
                    }
                    port = null;
                    in.nextNull();
                    break;
                case 29:
                    if (isNotNull) {
                        proxy = gson.getAdapter(Integer.class).read(in);
                        break;
                    }
                    proxy = null;
                    in.nextNull();
                    break;
                case 201:
                    if (isNotNull) {
                        this.verbose = gson.getAdapter(Boolean.class).read(in);
                        break;
                    }
                    this.verbose = null;
                    in.nextNull();
                    break;
                default:
                    // Unknown ids have their whole value skipped, nested objects included, so
                    // unexpected fields do not break parsing.
                    in.skipValue();
                    break;
            }
        }

        // endObject only succeeds once every name in the object has been consumed by the loop
        // above.
        in.endObject();

    }
}
