/*
 * Counterpart of the request package, with the same base and constructor, but getType reports TPP,
 * which is what tells the two package kinds apart.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

public class IzarTourResponsePackage extends AbstractIzarTourPackage {

  public IzarTourResponsePackage(IzarDataPackageInfo meta) {
    super(meta);
  }

  @Override
  public EnumHyTertiaryType getType() {
    return EnumHyTertiaryType.TPP;
  }

}
