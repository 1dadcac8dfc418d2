package com.norvezo.common.reading.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.CollectionMethod;

import java.io.StringReader;

/**
 * Subclass this to implement meter type parsers that need the extended JSON parsed into a specific class
 * @param <T> the type the extended data is parsed into
 */
public abstract class JsonReadParser<T> extends ExtendedReadParser
{
    /**
     * Public and static, so other code can reuse it. serializeNulls only affects output, not
     * parsing.
     */
    public static final Gson gson = new GsonBuilder().serializeNulls().create();
    Class<?> classType;

    public JsonReadParser(Class<?> classType, Route route, ReadEntity readEntity, MeterType meterType, CollectionMethod collectionMethod)
    {
        super(route, readEntity, meterType, collectionMethod);
        this.classType = classType;
    }

    @Override public void onParseExtendedData()
    {
        byte[] extendedAsString = getReadEntity().getExtended();
        if (extendedAsString == null)
        {
            // With no extended data, "{}" is parsed, so subclasses get an instance with default
            // field values instead of null.
            extendedAsString = "{}".getBytes();
        }
        // The cast to T is unchecked. classType decides the actual runtime type.
        onParseExtendedData((T) gson.fromJson(new StringReader(new String(extendedAsString)), classType));
    }

    public abstract void onParseExtendedData(T extendedData);
}
