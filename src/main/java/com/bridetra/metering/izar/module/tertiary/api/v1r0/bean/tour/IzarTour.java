package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Final class with final methods. Only name is fixed; ids, flags and reading date are set
 * afterwards, and the flags default to false.
 */
public final class IzarTour extends IzarBaseType
{
    
    private final List<String> base64EncodedGpxTracksGz = new ArrayList<>();
    private boolean adhoc;
    private boolean allowUpdates;
    private boolean keepTour;
    private final String name;
    private final List<IzarTourPoint> points = new ArrayList<>();
    /**
     * Boxed Long, null until set.
     */
    private Long readingDate;
    private String tourId;
    private String tourInstanceId;
    
    /**
     *
     * @param name
     */
    public IzarTour(final String name)
    {
        this.name = name;
    }
    
    /**
     *
     * @param base64EncodedGpxTrackGz
     */
    public final void addGpxTrack(final String base64EncodedGpxTrackGz)
    {
        // Stored without decoding or format checks; null and duplicates are accepted.
        base64EncodedGpxTracksGz.add(base64EncodedGpxTrackGz);
    }
    
    /**
     * 
     * @param point
     */
    public final void addPoint(final IzarTourPoint point)
    {
        points.add(point);
    }
    
    /**
     * @return the base64EncodedGpxTracksGz
     */
    public final List<String> getBase64EncodedGpxTracksGz()
    {
        // Read-only view over the live list: later addGpxTrack calls show up in it, and modifying
        // it throws UnsupportedOperationException.
        return Collections.unmodifiableList(base64EncodedGpxTracksGz);
    }
    
    /**
     * @return the name
     */
    public final String getName()
    {
        return name;
    }
    
    /**
     * @return the points
     */
    public final List<IzarTourPoint> getPoints()
    {
        // Read-only view over the live list: later addPoint calls show up in it, and modifying it
        // throws UnsupportedOperationException.
        return Collections.unmodifiableList(points);
    }
    
    /**
     * @return the readingDate
     */
    public final Long getReadingDate()
    {
        return readingDate;
    }
    
    /**
     * @return the tourId
     */
    public final String getTourId()
    {
        return tourId;
    }
    
    /**
     * @return the tourInstanceId
     */
    public final String getTourInstanceId()
    {
        return tourInstanceId;
    }
    
    /**
     * @return the adhoc
     */
    public final boolean isAdhoc()
    {
        return adhoc;
    }
    
    /**
     * @return the allowUpdates
     */
    public final boolean isAllowUpdates()
    {
        return allowUpdates;
    }
    
    /**
     * @return the keepTour
     */
    public final boolean isKeepTour()
    {
        return keepTour;
    }
    
    /**
     * @param adhoc the adhoc to set
     */
    public final void setAdhoc(final boolean adhoc)
    {
        this.adhoc = adhoc;
    }
    
    /**
     * @param allowUpdates the allowUpdates to set
     */
    public final void setAllowUpdates(final boolean allowUpdates)
    {
        this.allowUpdates = allowUpdates;
    }
    
    /**
     * @param keepTour the keepTour to set
     */
    public final void setKeepTour(final boolean keepTour)
    {
        this.keepTour = keepTour;
    }
    
    /**
     * @param readingDate the readingDate to set
     */
    public final void setReadingDate(final Long readingDate)
    {
        this.readingDate = readingDate;
    }
    
    /**
     * @param tourId the tourId to set
     */
    public final void setTourId(final String tourId)
    {
        this.tourId = tourId;
    }
    
    /**
     * @param tourInstanceId the tourInstanceId to set
     */
    public final void setTourInstanceId(final String tourInstanceId)
    {
        this.tourInstanceId = tourInstanceId;
    }
    
    @Override
    public final String toString()
    {
        // The storageId label prints tourInstanceId. tourId, flags, points and tracks are left
        // out, and unset fields print as "null".
        return "IzarTour{" + "name=" + name + ", storageId=" + tourInstanceId + ", readingDate=" + readingDate + "}";
    }
    
}
