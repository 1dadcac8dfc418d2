/*
 * Models a DmModule record made only of nine Integer attributes, mapped to XML by the Simple
 * framework annotations and to JSON by writeJson and readJson. writeJson emits each field as a
 * member keyed by a numeric id in the @Order sequence. readJson walks an if-else chain on the id
 * returned by FieldIdReader, so both methods must keep the same id for each field. Every value,
 * moduleId included, is written through an adapter from TypeAdapterLookup and read back through
 * this Gson instance's Integer adapter.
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
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The elements list is empty, so the XML form is a single DmModule element that carries all its
 * data as attributes, written in the listed order.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"moduleId", "rssiAvg", "totalRecCnt", "snrMin", "rssiMax", "snrMax", "uploadRecCnt", "rssiMin", "snrAvg"}, elements = {})
@Root(name = "DmModule")
public class DmModule {
    // The one attribute Simple requires in XML. Its JSON id 478 is the same one DmMeterData uses
    // for its moduleId.
    @Attribute(name = "moduleId", required = true)
    private Integer moduleId;
    // The other eight attributes are optional in XML and stay null when absent from XML or JSON
    // input.
    @Attribute(name = "rssiAvg", required = false)
    private Integer rssiAvg;
    @Attribute(name = "rssiMax", required = false)
    private Integer rssiMax;
    @Attribute(name = "rssiMin", required = false)
    private Integer rssiMin;
    @Attribute(name = "snrAvg", required = false)
    private Integer snrAvg;
    @Attribute(name = "snrMax", required = false)
    private Integer snrMax;
    @Attribute(name = "snrMin", required = false)
    private Integer snrMin;
    @Attribute(name = "totalRecCnt", required = false)
    private Integer totalRecCnt;
    @Attribute(name = "uploadRecCnt", required = false)
    private Integer uploadRecCnt;

    // The field checks are always true, so every field is written even when null.
    public final void writeJson(Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldIdWriter) throws IOException {
        jsonWriter.beginObject();
        // Ids written here, in order, are 478, 523, 368, 542, 116, 413, 120, 447 and 477, and
        // readJson must recognise each of them.
        if (this != (Object) this.moduleId) {
            fieldIdWriter.writeId(jsonWriter, 478);
            Integer moduleId = this.moduleId;
            // The adapter for each Integer comes from TypeAdapterLookup, given the declared class
            // and the current value, which may be null.
            TypeAdapterLookup.adapterFor(gson, Integer.class, moduleId).write(jsonWriter, moduleId);
        }
        if (this != (Object) this.rssiAvg) {
            fieldIdWriter.writeId(jsonWriter, 523);
            Integer rssiAvg = this.rssiAvg;
            TypeAdapterLookup.adapterFor(gson, Integer.class, rssiAvg).write(jsonWriter, rssiAvg);
        }
        if (this != (Object) this.totalRecCnt) {
            fieldIdWriter.writeId(jsonWriter, 368);
            Integer totalRecCnt = this.totalRecCnt;
            TypeAdapterLookup.adapterFor(gson, Integer.class, totalRecCnt).write(jsonWriter, totalRecCnt);
        }
        if (this != (Object) this.snrMin) {
            fieldIdWriter.writeId(jsonWriter, 542);
            Integer snrMin = this.snrMin;
            TypeAdapterLookup.adapterFor(gson, Integer.class, snrMin).write(jsonWriter, snrMin);
        }
        if (this != (Object) this.rssiMax) {
            fieldIdWriter.writeId(jsonWriter, 116);
            Integer rssiMax = this.rssiMax;
            TypeAdapterLookup.adapterFor(gson, Integer.class, rssiMax).write(jsonWriter, rssiMax);
        }
        if (this != (Object) this.snrMax) {
            fieldIdWriter.writeId(jsonWriter, 413);
            Integer snrMax = this.snrMax;
            TypeAdapterLookup.adapterFor(gson, Integer.class, snrMax).write(jsonWriter, snrMax);
        }
        if (this != (Object) this.uploadRecCnt) {
            fieldIdWriter.writeId(jsonWriter, 120);
            Integer uploadRecCnt = this.uploadRecCnt;
            TypeAdapterLookup.adapterFor(gson, Integer.class, uploadRecCnt).write(jsonWriter, uploadRecCnt);
        }
        if (this != (Object) this.rssiMin) {
            fieldIdWriter.writeId(jsonWriter, 447);
            Integer rssiMin = this.rssiMin;
            TypeAdapterLookup.adapterFor(gson, Integer.class, rssiMin).write(jsonWriter, rssiMin);
        }
        if (this != (Object) this.snrAvg) {
            fieldIdWriter.writeId(jsonWriter, 477);
            Integer snrAvg = this.snrAvg;
            TypeAdapterLookup.adapterFor(gson, Integer.class, snrAvg).write(jsonWriter, snrAvg);
        }
        jsonWriter.endObject();
    }

    public final void readJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        boolean hasValue;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readId = fieldIdReader.readId(jsonReader);
            // Once the id is matched, hasValue decides whether to decode the Integer or consume a
            // JSON null with nextNull.
            if (jsonReader.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            // The chain tests ids in an order unrelated to the write order. Since all ids differ,
            // the order of the tests does not change which field is set.
            if (readId != 116) {
                if (readId != 120) {
                    if (readId != 368) {
                        if (readId != 413) {
                            if (readId != 447) {
                                if (readId != 523) {
                                    if (readId != 542) {
                                        if (readId != 477) {
                                            if (readId != 478) {
                                                // Any id outside the nine known ones has its value
                                                // skipped whole, so the reader stays aligned for the
                                                // next id.
                                                jsonReader.skipValue();
                                            } else if (hasValue) {
                                                // Decoded by this Gson instance's Integer adapter,
                                                // and a repeated id overwrites the earlier value.
                                                this.moduleId = gson.getAdapter(Integer.class).read(jsonReader);
                                            } else {
                                                // A JSON null sets the field to null, not zero. It
                                                // must be consumed so that the loop's next readId
                                                // starts on a member name.
                                                this.moduleId = null;
                                                jsonReader.nextNull();
                                            }
                                        } else if (hasValue) {
                                            this.snrAvg = gson.getAdapter(Integer.class).read(jsonReader);
                                        } else {
                                            this.snrAvg = null;
                                            jsonReader.nextNull();
                                        }
                                    } else if (hasValue) {
                                        this.snrMin = gson.getAdapter(Integer.class).read(jsonReader);
                                    } else {
                                        this.snrMin = null;
                                        jsonReader.nextNull();
                                    }
                                } else if (hasValue) {
                                    this.rssiAvg = gson.getAdapter(Integer.class).read(jsonReader);
                                } else {
                                    this.rssiAvg = null;
                                    jsonReader.nextNull();
                                }
                            } else if (hasValue) {
                                this.rssiMin = gson.getAdapter(Integer.class).read(jsonReader);
                            } else {
                                this.rssiMin = null;
                                jsonReader.nextNull();
                            }
                        } else if (hasValue) {
                            this.snrMax = gson.getAdapter(Integer.class).read(jsonReader);
                        } else {
                            this.snrMax = null;
                            jsonReader.nextNull();
                        }
                    } else if (hasValue) {
                        this.totalRecCnt = gson.getAdapter(Integer.class).read(jsonReader);
                    } else {
                        this.totalRecCnt = null;
                        jsonReader.nextNull();
                    }
                } else if (hasValue) {
                    // For example, id 120 fails the test for 116, passes the test for 120 and
                    // stores its value, say 5, in uploadRecCnt.
                    this.uploadRecCnt = gson.getAdapter(Integer.class).read(jsonReader);
                } else {
                    this.uploadRecCnt = null;
                    jsonReader.nextNull();
                }
            } else if (hasValue) {
                // rssiMax, id 116, is the first id tested, though writeJson emits it fifth.
                this.rssiMax = gson.getAdapter(Integer.class).read(jsonReader);
            } else {
                this.rssiMax = null;
                jsonReader.nextNull();
            }
        }
        // endObject succeeds only after the loop has consumed every member, which each branch
        // ensures by reading, nulling or skipping the value.
        jsonReader.endObject();
    }

    // All getters return the boxed field as stored. A missing value is null, so unboxing it into
    // an int throws NullPointerException.
    public Integer getModuleId() {
        return this.moduleId;
    }

    public Integer getRssiAvg() {
        return this.rssiAvg;
    }

    public Integer getRssiMax() {
        return this.rssiMax;
    }

    public Integer getRssiMin() {
        return this.rssiMin;
    }

    public Integer getSnrAvg() {
        return this.snrAvg;
    }

    public Integer getSnrMax() {
        return this.snrMax;
    }

    public Integer getSnrMin() {
        return this.snrMin;
    }

    public Integer getTotalRecCnt() {
        return this.totalRecCnt;
    }

    public Integer getUploadRecCnt() {
        return this.uploadRecCnt;
    }

    // Setters accept null to clear a value; setModuleId(null) leaves the object without the
    // attribute its XML mapping requires.
    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public void setRssiAvg(Integer rssiAvg) {
        this.rssiAvg = rssiAvg;
    }

    public void setRssiMax(Integer rssiMax) {
        this.rssiMax = rssiMax;
    }

    public void setRssiMin(Integer rssiMin) {
        this.rssiMin = rssiMin;
    }

    public void setSnrAvg(Integer snrAvg) {
        this.snrAvg = snrAvg;
    }

    public void setSnrMax(Integer snrMax) {
        this.snrMax = snrMax;
    }

    public void setSnrMin(Integer snrMin) {
        this.snrMin = snrMin;
    }

    public void setTotalRecCnt(Integer totalRecCnt) {
        this.totalRecCnt = totalRecCnt;
    }

    public void setUploadRecCnt(Integer uploadRecCnt) {
        this.uploadRecCnt = uploadRecCnt;
    }
}
