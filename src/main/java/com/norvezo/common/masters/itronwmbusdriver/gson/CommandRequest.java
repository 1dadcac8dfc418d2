/*
 * Holds one driver command, with its connection id and parameter map, and turns it into JSON.
 * toJsonString serializes the object with Gson and upper-camel-case field names, then nests the
 * result under a top-level "Request" key. Transient fields, such as the logging flag and the
 * null-serialization flag, stay out of the JSON. The null-serialization flag only chooses how Gson
 * is configured.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.norvezo.common.masters.itronwmbusdriver.CommandBase;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.gson.annotations.Expose;

public class CommandRequest extends CommandBase {

    private static final Logger log = LoggerFactory.getLogger(CommandRequest.class);

    public final String guid = "00000000-0000-0000-0000-000000000000";

    @Expose(serialize = false)
    public transient boolean shouldLog = true;

    protected Integer connectionId;
    protected Map<String, Object> parameters;

    private transient boolean serializeNull;

    public CommandRequest(String driver, String commandToSend, Integer connectionId, Map<String, Object> parameters) {
        super(driver, commandToSend);

        this.connectionId = connectionId;
        this.parameters = parameters;
        serializeNull = false;
    }

    /**
     * The first argument goes to the same super slot that receives driver in the other
     * constructor.
     */
    public CommandRequest(String response, String commandToSend, Integer connectionId, Map<String, Object> parameters, boolean serializeNull) {
        super(response, commandToSend);

        this.connectionId = connectionId;
        this.parameters = parameters;
        this.serializeNull = serializeNull;
    }

    /**
     * A new Gson is built on every call. The naming policy renames fields, for example
     * connectionId becomes "ConnectionId", but it leaves map keys inside parameters unchanged.
     */
    public String toJsonString() {
        GsonBuilder gsonBuilder = new GsonBuilder().setFieldNamingStrategy(FieldNamingPolicy.UPPER_CAMEL_CASE);
        Gson gson = serializeNull ? gsonBuilder.serializeNulls().create() : gsonBuilder.create();

        // The cast holds because an object with fields serializes to a JSON object.
        JsonObject commandRequestObject = (JsonObject) gson.toJsonTree(this);
        JsonObject request = new JsonObject();
        request.add("Request", commandRequestObject);
        return request.toString();
    }

    public CommandRequest withNoLog() {
        this.shouldLog = false;
        return this;
    }

    /**
     * requestUserId is inherited from CommandBase and is serialized along with the other fields.
     */
    public CommandRequest withRequestUserId(int requestUserId) {
        this.requestUserId = requestUserId;
        return this;
    }
}
