/*
 * Base for data packages that carry a list of tours, appended through addTour and exposed
 * read-only.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractIzarTourPackage extends IzarDataPackage
{
    /**
     * Owned by the package; it keeps insertion order and accepts duplicates and nulls.
     */
    private final List<IzarTour> tours = new ArrayList<>();
    
    /**
     * @param info
     */
    public AbstractIzarTourPackage(final IzarDataPackageInfo info)
    {
        super(info);
    }
    
    /**
     * 
     * @param tour
     */
    public void addTour(final IzarTour tour)
    {
        tours.add(tour);
    }
    
    /**
     * @return the tours
     */
    public List<IzarTour> getTours()
    {
        // A read-only view over the live list, so later addTour calls show through it, while
        // callers cannot modify it.
        return Collections.unmodifiableList(tours);
    }
}
