/*
 * Holds the list of FEATURE entries a device reports, either decoded from a PDU by
 * performMappingFromAsn1 or built locally with addFeatureID and encoded by performMappingToAsn1.
 * Callers read entries by position through getFeatureCount, getFeatureID and isApplyNeeded, so
 * valid indexes run from 0 to getFeatureCount() - 1.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.feature;

import com.bridetra.metering.asn1.ti2.FEATURE;
import com.bridetra.metering.asn1.ti2.MSG_ID;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.FeaturesChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_FEATURE_SET;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.authentication.UserLevel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class FeaturesResponseTelegram.
 */
public final class FeaturesResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_FEATURE_SET> {

  /** The Constant LOG. */
  private static final Logger LOG = LoggerFactory.getLogger(FeaturesResponseTelegram.class);

  /**
   * Instantiates a new features response telegram.
   */
  public FeaturesResponseTelegram() {
  }

  @Override
  public Class<RESP_FEATURE_SET> getMessageType() {
    return RESP_FEATURE_SET.class;
  }
  
  /**
   * Shared by every method here; its order is the order of the decoded message or of the
   * addFeatureID calls.
   */
  @Getter
  private final List<FEATURE> features = new ArrayList<>();

  @Override
  public RESP_FEATURE_SET performExtractFromAsn1(final PDU pdu) {
    return pdu.getMessage().getFeatures().getResponse_feature_set();
  }
  
  @Override
  public void performMappingFromAsn1(final RESP_FEATURE_SET message) {
    // Clearing first makes a second decode replace the list instead of appending to the earlier
    // entries.
    features.clear();
    features.addAll(message.getValue());
  }

  
  /**
   * Adds the feature ID.
   *
   * @param id the id
   */
  public void addFeatureID(byte[] id) {
    FEATURE feature = new FEATURE();
    feature.setMsg_id(new MSG_ID(id));
    // Locally added features are marked as needing no apply and get the user level USERLEVEL_USER.
    feature.setApply(false);
    feature.setUser_level(UserLevel.USERLEVEL_USER.getTi2UserLevel());
    features.add(feature);
  }

  /**
   * Gets the feature count.
   *
   * @return the feature count
   */
  public int getFeatureCount() {
    return features.size();
  }

  /**
   * Gets the feature id.
   *
   * @param index the index
   * @return the feature id
   */
  public byte[] getFeatureID(final int index) {
    byte[] retVal = null;
    try {
      // A NullPointerException while reading the entry or its message id is logged and null is
      // returned; an index outside 0..count-1 raises the list's IndexOutOfBoundsException to the
      // caller.
      retVal = features.get(index).getMsg_id().getValue();
    } catch (NullPointerException e) {
      LOG.error(e.getMessage(), e);
    }
    return retVal;
  }

  /**
   * Checks if is apply needed.
   *
   * @param index the index
   * @return true, if is apply needed
   */
  public boolean isApplyNeeded(final int index) {
    // Starts as true, so when a NullPointerException occurs while reading the entry, it is logged
    // and the caller is told the feature needs applying.
    boolean needed = true;
    try {
      needed = features.get(index).getApply();
    } catch (NullPointerException e) {
      LOG.error(e.getMessage(), e);
    }

    return needed;
  }
  
  @Override
  public void performMappingToAsn1(final PDU pdu) {
    MessageChoiceType msg = new MessageChoiceType();
    FeaturesChoiceType types = new FeaturesChoiceType();
    RESP_FEATURE_SET set = new RESP_FEATURE_SET();
    // The response carries the current features list, including any entries added with
    // addFeatureID.
    set.setValue(features);
    types.selectResponse_feature_set(set);
    msg.selectFeatures(types);
    pdu.setMessage(msg);
  }
}
