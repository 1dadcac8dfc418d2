package com.norvezo.common.masters.itronwmbusdriver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvezo.common.masters.itronwmbusdriver.gson.CommandRequest;
import com.norvezo.common.masters.michaelrac.MichaelRacReader;
import com.norvezo.common.masters.rfmaster.enums.ItronError;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode;
import com.norvezo.reader.db.model.MBusMiu;
import com.norvezo.reader.db.model.MiuDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * One JSON reply of the driver to a CommandRequest. The reply is an object whose single key names
 * the response type and holds the fields (UpperCamelCase, as in the request): Driver, Command,
 * RequestUserId, Message and Data.
 */
public class CommandResponse extends CommandBase {

    public enum ResponseType {
        InformationResponse,
        AsyncDataResponse,
        SuccessResponse,
        ErrorResponse,
        ExceptionResponse
    }

    private static final String CREDIT_ALARM = "WMbusCreditAlarm";

    private ResponseType type;
    private String message;
    private JsonObject data;
    private boolean encrypted;
    private final String json;

    private CommandResponse(CommandRequest request, ResponseType type, String message, JsonObject data, String json) {
        super(request != null ? request.driver : null, request != null ? request.command : null);
        this.type = type;
        this.message = message;
        this.data = data;
        this.json = json;
    }

    public static CommandResponse fromJsonString(CommandRequest request, String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        ResponseType type = ResponseType.ExceptionResponse;
        JsonObject body = root;
        for (ResponseType candidate : ResponseType.values()) {
            if (root.has(candidate.name()) && root.get(candidate.name()).isJsonObject()) {
                type = candidate;
                body = root.getAsJsonObject(candidate.name());
                break;
            }
        }
        String message = body.has("Message") && !body.get("Message").isJsonNull() ? body.get("Message").getAsString() : null;
        JsonObject data = body.has("Data") && body.get("Data").isJsonObject() ? body.getAsJsonObject("Data") : null;
        CommandResponse response = new CommandResponse(request, type, message, data, json);
        if (body.has("Driver") && !body.get("Driver").isJsonNull()) response.driver = body.get("Driver").getAsString();
        if (body.has("Command") && !body.get("Command").isJsonNull()) response.command = body.get("Command").getAsString();
        if (body.has("RequestUserId") && !body.get("RequestUserId").isJsonNull()) response.requestUserId = body.get("RequestUserId").getAsInt();
        response.encrypted = body.has("Encrypted") && !body.get("Encrypted").isJsonNull() && body.get("Encrypted").getAsBoolean();
        return response;
    }

    /**
     * The error response for a send the driver refused with the given code.
     */
    public static CommandResponse fromError(CommandRequest request, ItronError error) {
        CommandResponse response = new CommandResponse(request, ResponseType.ErrorResponse, error.getDescription(), null, null);
        if (request != null) response.requestUserId = request.requestUserId;
        return response;
    }

    public ResponseType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isError() {
        return type == ResponseType.ErrorResponse || type == ResponseType.ExceptionResponse;
    }

    public ReaderException asReaderException() {
        return new ReaderException(String.valueOf(message));
    }

    public ReaderException asReaderException(ReaderRecoveryMode recoveryMode) {
        return new ReaderException(String.valueOf(message), recoveryMode);
    }

    /**
     * The block ids listed in the data's ResponseForBlockIds, or null when it has none.
     */
    public int[] getReceivedBlockIDs() {
        if (data == null || !data.has("ResponseForBlockIds") || !data.get("ResponseForBlockIds").isJsonArray()) {
            return null;
        }
        JsonArray array = data.getAsJsonArray("ResponseForBlockIds");
        int[] ids = new int[array.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.get(i).getAsInt();
        }
        return ids;
    }

    /**
     * True when the Intelis data's alarm list (comma separated) names the WMBus credit alarm.
     */
    public boolean containsWMbusCreditAlarm() {
        if (data == null || !data.has("IntelisV2Data") || !data.get("IntelisV2Data").isJsonObject()) {
            return false;
        }
        JsonElement meterData = data.getAsJsonObject("IntelisV2Data").get("MeterData");
        if (meterData == null || !meterData.isJsonObject()) {
            return false;
        }
        JsonElement alarms = meterData.getAsJsonObject().get("Alarms");
        if (alarms == null || alarms.isJsonNull()) {
            return false;
        }
        for (String alarm : alarms.getAsString().split(",")) {
            if (alarm.trim().equals(CREDIT_ALARM)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The MIU a data frame names (its SerialNumber, the driver's MIU string), or null when there is
     * none.
     */
    public String getMiu() {
        if (data == null || !data.has("SerialNumber") || data.get("SerialNumber").isJsonNull()) {
            return null;
        }
        return data.get("SerialNumber").getAsString();
    }

    public List<String> getLogURIs() {
        List<String> uris = new ArrayList<>();
        if (data != null && data.has("LogURIs") && data.get("LogURIs").isJsonArray()) {
            for (JsonElement uri : data.getAsJsonArray("LogURIs")) {
                uris.add(uri.getAsString());
            }
        }
        return uris;
    }

    /**
     * The MIU the data frame came from, or null when the data names none.
     */
    public MBusMiu getMBusMiu() {
        if (data == null) {
            return null;
        }
        try {
            MiuDevice miu = MichaelRacReader.extractMiuSerialNumber(data);
            return miu instanceof MBusMiu ? (MBusMiu) miu : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The MIU of the frame's MbusFrame identification, or null when there is none.
     */
    public MBusMiu getSecondaryMBusMiu() {
        if (data == null) {
            return null;
        }
        try {
            MiuDevice miu = MichaelRacReader.extractSecondaryMiuSerialNumber(data);
            return miu instanceof MBusMiu ? (MBusMiu) miu : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        if (json != null) {
            return json;
        }
        return "CommandResponse{" + type + " " + command + " " + message + "}";
    }
}
