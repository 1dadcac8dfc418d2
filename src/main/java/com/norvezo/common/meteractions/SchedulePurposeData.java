/*
 * Holds answers keyed by meter action name plus one provisioning answer, converted from and to
 * JSON through Conversion helpers.
 */
package com.norvezo.common.meteractions;

import com.google.gson.JsonElement;
import com.norvezo.reader.db.utils.Conversion;

import java.util.HashMap;
import java.util.Map;

public class SchedulePurposeData {
    private Map<String, YesNoUnableToVerify> meterActionAnswers;
    private YesNoUnableToVerify provisioning;

    public static SchedulePurposeData fromJson(JsonElement json) {
        return Conversion.jsonToObject(json, SchedulePurposeData.class);
    }

    public YesNoUnableToVerify getAnswer(String meterAction) {
        // Returns null both when no map exists and when the key is absent; unlike
        // getMeterActionAnswers, this never creates the map.
        return meterActionAnswers == null ? null : meterActionAnswers.get(meterAction);
    }

    public Map<String, YesNoUnableToVerify> getMeterActionAnswers() {
        // On first call with a null map, an empty HashMap is created and stored, so entries that
        // callers put into the returned map stay on this object.
        return meterActionAnswers == null ? meterActionAnswers = new HashMap<>() : meterActionAnswers;
    }

    public YesNoUnableToVerify getProvisioning() {
        return provisioning;
    }

    public void setProvisioning(YesNoUnableToVerify provisioning) {
        this.provisioning = provisioning;
    }

    public JsonElement toJson() {
        return Conversion.objectToJsonNoNulls(this);
    }
}
