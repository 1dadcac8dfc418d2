/*
 * Collects metadata entries for a package whose tertiary type is XPP. Entries go in through add
 * and come out only as a read-only view, so callers cannot change the list behind the package's
 * back.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.extra;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IzarExtraDataPackage extends IzarDataPackage {
  private final List<IzarMetaData> metaData;

  public IzarExtraDataPackage(IzarDataPackageInfo packInfo) {
    super(packInfo);
    metaData = new ArrayList<>();
  }

  /**
   * Keeps insertion order and adds no check, so duplicates and nulls are stored as given.
   */
  public void add(IzarMetaData meta) {
    this.metaData.add(meta);
  }

  public List<IzarMetaData> getMetaData() {
    return Collections.unmodifiableList(metaData);
  }

  @Override
  public EnumHyTertiaryType getType() {
    return EnumHyTertiaryType.XPP;
  }
}
