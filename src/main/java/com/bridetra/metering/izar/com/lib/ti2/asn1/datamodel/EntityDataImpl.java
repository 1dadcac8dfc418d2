/*
 * Puts a single facade in front of one RootEntity tree, and every operation is delegated to that
 * root. Feature responses are applied per feature ID. Request and write telegrams and the profile
 * map are read from the tree, and a stored profile is written back into it. setDataTelegrams
 * clears the tree, feeds it each response telegram in order and finally marks the root as not
 * dirty.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.feature.FeaturesResponseTelegram;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public class EntityDataImpl implements IEntityData<ITertiaryTelegram> {
    private final RootEntity rootEntity;

    public EntityDataImpl() {
        this.rootEntity = new RootEntity();
    }

    @Override
    public final void setFeatures(final ITertiaryTelegram responseMessage) {
        // The response must be a FeaturesResponseTelegram; any other type fails the cast with a
        // ClassCastException.
        final FeaturesResponseTelegram featuresResponseTelegram = (FeaturesResponseTelegram) responseMessage;

        final int featureCount = featuresResponseTelegram.getFeatureCount();

        // Each feature index passes its ID and apply flag to the root; a feature count of zero
        // leaves the tree untouched.
        for (int i = 0; i < featureCount; i++) {
            final byte[] featureID = featuresResponseTelegram.getFeatureID(i);
            final boolean getFlag = featuresResponseTelegram.isApplyNeeded(i);
            rootEntity.applyFeature(featureID, getFlag);
        }
    }

    @Override
    public final void clearData() {
        rootEntity.clearData();
    }

    @Override
    public final List<ITertiaryTelegram> getRequestTelegrams() {
        return rootEntity.getMessageGet();
    }

    @Override
    public final List<ITertiaryTelegram> getWriteTelegrams() {
        return rootEntity.getMessageSet();
    }

    @Override
    public final boolean isApplyNeeded(final List<byte[]> requestedFeatures) {
        return rootEntity.isApplyNeeded(requestedFeatures);
    }

    @Override
    public final Map<String, String> retrieveProfile() {
        return rootEntity.getProfile();
    }

    @Override
    public final void setDataTelegrams(final List<ITertiaryTelegram> responseTelegrams) throws IOException {
        // The tree is cleared first so that the responses are applied to a fresh state.
        rootEntity.clearData();
        for (final ITertiaryTelegram t : responseTelegrams) {
            final boolean result = rootEntity.setMessageResponse(t);
            // The first telegram that no entity accepts aborts with an IOException; earlier
            // telegrams stay applied and the dirty flag is not reset.
            if (!result) {
                throw new IOException("Could not match this telegram: " + t);
            }
        }
        // This is reached only after every telegram matched, and it marks the root clean after
        // loading.
        rootEntity.setDirty(false);
    }

    @Override
    public final void storeProfile(final Map<String, String> profile) {
        rootEntity.setProfile(profile);
    }
}
