package com.norvezo.common.model

import app.db.EncryptionKeyEntity
import app.db.RouteItem
import com.norvezo.common.miu.BridetraMiu
import com.norvezo.common.miu.BridetraProductMediumSequenceMiu
import com.norvezo.common.miu.NorvoviaMiu
import com.norvezo.common.model.cache.SynchronizedLruCache
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.model.MiuDevice
import org.slf4j.LoggerFactory

/**
 * Caches both found keys and misses per MiuDevice, up to 300 entries each. Call clear when the
 * stored keys change, or remembered misses keep returning null.
 */
class EncryptionKeyCache(val route: Route)
{
    private val encryptionKeyCache = SynchronizedLruCache<MiuDevice, EncryptionKeyEntity>(300)

    // Store a cache of remembered miu objects which we couldn't get an encryption key for
    private val notFoundCache = SynchronizedLruCache<MiuDevice, Boolean>(300)

    // When searching for an encryption key by RouteItem: optionally you can persist the updated RouteItem or not
    @JvmOverloads
    fun getEncryptionKeyByMiuOrRouteItem(miu: MiuDevice?, routeItem: RouteItem? = null, persist: Boolean = true): EncryptionKeyEntity?
    {
        if (miu == null) return null

        encryptionKeyCache.get(miu)?.let { cached ->
            // A cached key is also set on a passed routeItem that has no key id yet, as a fresh
            // lookup would.
            cached.encryptionkeyId?.let { keyId ->
                if (routeItem != null && routeItem.encryptionKeyId < RouteItem.KEY_NOT_FOUND) {
                    routeItem.encryptionKeyId = keyId
                    if (persist) route.routeItemDao.insertOrReplace(routeItem)
                }
            }
            return cached
        }

        // A remembered miss returns null without any query, even if a later call passes a
        // routeItem with an explicit key id.
        if (notFoundCache.get(miu) != null) return null

        var searchResult: EncryptionKeyEntity? = null

        // Check whether the routeItem has an explicit encryption key id first.
        // Otherwise try fancy ways to link the Miu to one of the downloaded keys
        if (routeItem != null && routeItem.encryptionKeyId >= RouteItem.KEY_NOT_FOUND)
        {
            if (routeItem.encryptionKeyId != RouteItem.KEY_NOT_FOUND)
                searchResult = route.encryptionKeyDao.getForId(routeItem.encryptionKeyId)
        }
        else
        {
            // any special casing for "Miu Manager" types can go here
            if (miu is MBusMiu)
            {
                searchResult = route.encryptionKeyDao.getEncryptionKeyForMBusMiu(miu)
            }
            else if (miu is NorvoviaMiu)
            {
                searchResult = route.encryptionKeyDao.getEncryptionKeyForNorvoviaMiu(miu)
            }
            else if (miu is BridetraMiu || miu is BridetraProductMediumSequenceMiu)
            {
                // look up keys matching either the padded or the unpadded miu id
                val possibleKeys = route.encryptionKeyDao.getEncryptionKeysForPaddedOrUnpadded(miu)
                if (possibleKeys.isNotEmpty())
                    // Only the first of several matches is used, in the order the DAO returns
                    // them.
                    searchResult = possibleKeys[0]
            }

            // fall back to the search by miu string if we don't have a key in the database that matches the extra 'Miu Manager' fancy data
            if (searchResult == null)
            {
                // This also runs when a type-specific lookup above found nothing.
                searchResult = route.encryptionKeyDao.getEncryptionKeyByMiuSequence(miu.miuString)
            }
        }

        if (searchResult != null)
        {
            encryptionKeyCache.put(miu, searchResult)

            // If we got a downloaded encryption key, mark it as used
            searchResult.downloadedAt?.let { searchResult.encryptionkeyId?.let { route.encryptionKeyDao.markUsed(it) } }

            // If the route item didn't have routeitem.encryptionkeyid set to the found key, set it now
            // Users of this method should not need to be concerned with setting the key too on their routeitems,
            // this method will set the key ID appropriately on any passed routeItem.
            routeItem?.let{
                if (routeItem.encryptionKeyId != searchResult.encryptionkeyId) {
                    // This throws if the found key has a null encryptionkeyId.
                    routeItem.encryptionKeyId = searchResult.encryptionkeyId!!
                    // With persist false, only the in-memory routeItem carries the new id.
                    if (persist) route.routeItemDao.insertOrReplace(routeItem)
                }
            }
        }
        else
        {
            notFoundCache.put(miu, true)
            log.debug("Could not get an encryption key for " + miu.miuString)
        }

        return searchResult
    }

    fun clear()
    {
        encryptionKeyCache.clear()
        notFoundCache.clear()
    }

    companion object
    {
        private val log = LoggerFactory.getLogger(EncryptionKeyCache::class.java)
    }
}
