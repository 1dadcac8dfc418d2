package modelsupport;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvezo.readerapi.model.PluginData;

/**
 * Reads {@link PluginData} back in the order its writeToParcel writes it: version, type, MIME
 * type, data length, data.
 */
public final class PluginDataCreator implements Parcelable.Creator<PluginData> {
    @Override
    public PluginData createFromParcel(Parcel in) {
        PluginData pluginData = new PluginData();
        pluginData.version = in.readInt();
        pluginData.type = in.readInt();
        pluginData.mimeType = in.readString();
        pluginData.data = new byte[in.readInt()];
        in.readByteArray(pluginData.data);
        return pluginData;
    }

    @Override
    public PluginData[] newArray(int size) {
        return new PluginData[size];
    }
}
