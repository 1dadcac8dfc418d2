/*
 * Holds one skip record (when it happened, a comment, two lists of string codes and two flags) and
 * flattens it into an Android Parcel, with SkipCreator rebuilding instances through CREATOR.
 * Getters and setters read and replace the public fields directly. writeToParcel emits the
 * protocol version, the skip time as epoch milliseconds, the comment, both lists and the flags, in
 * that fixed order.
 */
package com.norvezo.readerapi.model;

import parcelables.SkipCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Skip implements  Parcelable, BaseApiObject {

    public int protocolVersion;

    public Date skipTime;
    public String comment;

    public List<String> skipCodes;

    public List<String> troubleCodes;

    public boolean skipRetain;
    public boolean fromSurvey;

    /**
     * Defaults to protocol version 3, an empty comment and empty code lists; skipTime stays null
     * until setSkipTime is called.
     */
    public Skip() {
        protocolVersion = 3;
        comment = "";
        // Both lists start as the same immutable empty list, so callers must replace them through
        // the setters rather than add to them, because an add would throw
        // UnsupportedOperationException.
        troubleCodes = skipCodes = Collections.emptyList();
    }

    public Date getSkipTime() {
        return skipTime;
    }

    public String getComment() {
        return comment;
    }

    public List<String> getSkipCodes() {
        return skipCodes;
    }

    public List<String> getTroubleCodes() {
        return troubleCodes;
    }

    public boolean isSkipRetain() {
        return skipRetain;
    }

    public boolean isFromSurvey() {
        return fromSurvey;
    }

    public void setSkipRetain(boolean skipRetain) {
        this.skipRetain = skipRetain;
    }

    public void setSkipTime(Date skipTime) {
        this.skipTime = skipTime;
    }

    @Override
    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSkipCodes(List<String> skipCodes) {
        this.skipCodes = skipCodes;
    }

    public void setTroubleCodes(List<String> troubleCodes) {
        this.troubleCodes = troubleCodes;
    }

    public void setFromSurvey(boolean fromSurvey) {
        this.fromSurvey = fromSurvey;
    }

    @Override
    public String toString() {
        // Only comment and skipTime appear here; the code lists, the flags and the protocol
        // version are left out.
        return "Skip{ comment='" + comment +
                "', skipTime=" + skipTime + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(protocolVersion);
        // Precondition: skipTime must be set before parceling, since calling getTime on a null
        // Date throws NullPointerException.
        dest.writeLong(skipTime.getTime());
        dest.writeString(comment);
        dest.writeStringList(skipCodes);
        dest.writeStringList(troubleCodes);
        // Booleans go out as the ints 1 or 0, and a reader must consume every value in exactly
        // this order.
        dest.writeInt(skipRetain ? 1 : 0);
        dest.writeInt(fromSurvey ? 1 : 0);
    }

    // Leaves every field at its default value.
    public Skip(int i) {}

    public static final Creator<Skip> CREATOR = new SkipCreator();
}
