/*
 * Wraps one captured target in a predicate whose test is chosen by an integer kind set at
 * construction. Each test casts the target and the argument to the types its kind needs, then
 * delegates to one filter, matcher or lookup. These cover file and path filters, license
 * descriptor matching, zip extra fields, array membership and XML node comparison. Kinds outside 0
 * to 11 all reach the XML branch.
 */
package app.fileops.visit;

import errors.ErrorPredicate;
import errors.Errors2;

import com.bridetra.metering.izar.license.api.v2.api.ILicAddInfoDesc;
import com.bridetra.metering.izar.license.api.v2.api.ILicFeatureDesc;
import com.bridetra.metering.izar.license.api.v2.api.jws.AdditionalInfo;
import com.bridetra.metering.izar.license.api.v2.api.jws.Feature;
import com.bridetra.metering.izar.license.lic.impl.desc.LicenseDescriptor;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipExtraField;
import org.apache.commons.compress.archivers.zip.ZipShort;
import org.apache.commons.compress.archivers.zip.ZipSplitReadOnlySeekableByteChannel;
import org.apache.commons.io.filefilter.WildcardFilter;
import org.apache.commons.lang3.ArrayUtils;
import org.w3c.dom.Node;

import org.apache.commons.io.file.PathFilter;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.xml.security.utils.XMLUtils;

public final class BoundPredicate implements Predicate<Object>
{
    /**
     * Fixed branch selector for test; together with target it decides which check runs.
     */
    public final int kind;
    public final Object target;

    public BoundPredicate(final Object target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("squid:S109")
    @Override public boolean test(final Object t)
    {
        switch(kind) {
        // Kind 0 reads the path's basic attributes and accepts the path only when the visitor
        // answers CONTINUE. A null path, any other visit result, or an IOException thrown inside
        // the try all yield false.
        case 0: final PathVisitor pv = (PathVisitor)target;
            final Path p = (Path)t;
            if(p != null)
            {
                try
                {
                    if(pv.accept(p
                        , FileAttributes.readBasicFileAttributes(p))
                        == FileVisitResult.CONTINUE) return true;
                }
                catch(final IOException e) {}
            }
            return false;
        case 1: return WildcardFilter.a(
            (Path)target, (String)t);
        // Kind 2 hands the file to the captured commons-io filter unchanged.
        case 2: return ((IOFileFilter)target).accept((File)t);
        case 3: return LicenseDescriptor
            .matchesAddInfo((ILicAddInfoDesc)target
            , (AdditionalInfo)t);
        case 4: return LicenseDescriptor
            .isFeatureUidMatch((ILicFeatureDesc)target, (Feature)t);
        case 5: return Failable.b(
            (FailablePredicate<Object, Throwable>)target, t);
        case 6: return Errors2.test((ErrorPredicate)target, t);
        case 7: return ZipArchiveEntry
            .a((ZipShort)target, (ZipExtraField)t);
        case 8: return ZipSplitReadOnlySeekableByteChannel
            .b((Pattern)target, (Path)t);
        // Kind 9 is true when t equals any element of the target array, so a null t matches a null
        // element.
        case 9: return ArrayUtils
            .contains(((Object[])target), t);
        case 10: return PathUtils.b(
            (PathFilter)target, (Path)t);
        case 11: return Functions
            .d((Functions.FailablePredicate)target, t);
        // Reached for kind 12 and any unlisted kind; both the target and t must be DOM nodes.
        default: return XMLUtils.a(
            (Node)target, (Node)t);
    }}
}
