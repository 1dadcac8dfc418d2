/*
 * Builds a request for metadata by identifier, typed as XDP. Identifiers are appended one at a
 * time through request and read back as a read-only list in the order they were added.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.extra;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IzarExtraDataRequestPackage extends IzarDataPackage {
  private final List<String> metaDataIds;

  public IzarExtraDataRequestPackage(IzarDataPackageInfo packInfo) {
    super(packInfo);
    this.metaDataIds = new ArrayList<>();
  }

  public List<String> getMetaDataIds() {
    return Collections.unmodifiableList(metaDataIds);
  }

  @Override
  public EnumHyTertiaryType getType() {
    return EnumHyTertiaryType.XDP;
  }

  /**
   * No duplicate or null check: requesting the same id twice lists it twice.
   */
  public void request(String uuid) {
    metaDataIds.add(uuid);
  }
}
