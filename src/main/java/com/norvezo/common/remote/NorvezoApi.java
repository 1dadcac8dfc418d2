/*
 * Builds request URLs and form parameters for the reader's server actions, sends them over a
 * shared OkHttp client, and turns the replies into XML response objects, downloaded files or
 * loaded routes. A route download chains two polling GETs, one for the route body and one for the
 * encryption keys. loadRoute then writes both into a fresh database inside one transaction,
 * rebuilds the Route, replaces the config profiles and records the route in ReaderConfig before
 * making it current. Photo, readings, diagnostic and error-log uploads gather files, pack them
 * into a gzip or bzip2 tar where needed, and post them as multipart forms with credentials taken
 * from Authentication. Most URLs start from the base URL stored in default shared preferences, and
 * a missing network code is filled from the loaded Route.
 */
package com.norvezo.common.remote;

import rx.Observable;

import app.db.ProgressEventEntity;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.core.os.LocaleListCompat;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.annotations.SerializedName;

import com.google.common.base.Stopwatch;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.stream.JsonWriter;
import com.norvezo.common.Authentication;
import com.norvezo.common.EtaError;
import com.norvezo.common.R;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.SsoCredentials;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.events.ReloadRouteCompletedEvent;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.ConfigProfileFolder;
import com.norvezo.common.model.dao.ConfigProfileDao;
import com.norvezo.common.model.dao.DatabaseDao;
import com.norvezo.common.model.route.EmptyRouteScenario;
import com.norvezo.common.model.route.EncryptionKeysHelper;
import com.norvezo.common.model.route.LoadWorkflowsJob;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.model.route.RouteBuilder;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.remote.response.xml.AppCheckXmlResponse;
import com.norvezo.common.remote.response.xml.AuthXmlResponse;
import com.norvezo.common.remote.response.xml.ErrorXmlResponse;
import com.norvezo.common.remote.response.xml.LoneWorkerXmlResponse;
import com.norvezo.common.remote.response.xml.PingXmlResponse;
import com.norvezo.common.remote.response.xml.NorvezoXmlResponse;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.Action1Ex;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.common.utils.ClusterOption;
import com.norvezo.common.utils.DateUtils;
import com.norvezo.common.utils.ExtensionsKt;
import com.norvezo.common.utils.GlidePhotoUtils;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.common.utils.RequestBodyUtils;
import com.norvezo.common.utils.StreamUtils;
import com.norvezo.common.utils.ZipFileEntry;
import com.norvezo.network.NorvezoRest;
import com.norvezo.network.domain.NetworkWorkflowsResponse;
import com.norvezo.reader.db.AppDatabase;
import com.norvezo.reader.db.sync.ProcessRouteAfterDownload;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.FileUtils;
import com.norvezo.reader.db.utils.IntParser;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.CompressorOutputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipParameters;
import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All API calls
 */
public class NorvezoApi {
    private final static Logger log = LoggerFactory.getLogger(NorvezoApi.class);

    /**
     * Base URL used when the stored base-URL preference is unset. getBaseWithApi and
     * getBaseWithGivenEndpoint derive other endpoints from whichever base is stored by rewriting
     * its "wmsapp/hh" or "hh" part, so any replacement base must keep that path layout.
     */
    public static final String DEFAULT_BASE_URL = "https://www.meterreading.example/wmsapp/hh";
    /**
     * Regional bases with the same path layout as the default, so the same endpoint rewriting
     * works on them.
     */
    public static final String DEFAULT_AU_BASE_URL = "https://au.meterreading.example/wmsapp/hh";
    public static final String DEFAULT_CA_BASE_URL = "https://ca.meterreading.example/wmsapp/hh";
    public static final String DEFAULT_US_BASE_URL = "https://us.meterreading.example/wmsapp/hh";
    public static final String DEFAULT_CN_BASE_URL = "https://meterreading-cn.example/wmsapp/hh";

    /**
     * Compared against the route's compression type in the upload switches. Only "gz" selects
     * gzip; every other value, including this one, falls to the bzip2 default branch.
     */
    private static final String COMPRESSION_BZIP = "bzip";
    public static final String COMPRESSION_GZIP = "gz";

    public static final String ITRON_DRIVER_FOLDER = "/Itron Driver Service";
    public static final String ITRON_MBUSDRIVER_FOLDER1 = "/Itron Universal Driver";
    private static final String ITRON_MBUSDRIVER_FOLDER2 = "/Itron wM-Bus Driver";

    /**
     * Size limits in bytes: 2 * 1024 * 1024 = 2,097,152 and 25 * 1024 * 1024 = 26,214,400.
     */
    private static final long MAX_BUNDLE_LOG_SIZE = 2 * 1024 * 1024;
    private static final long MAX_LOG_SIZE = 25 * 1024 * 1024;

    /**
     * PHOTO is both the action of the older file-name upload and the name of the multipart file
     * part in both photo uploads; PHOTOACTION is the action value for the Photo-based upload.
     */
    public static final String PHOTO = "photo";
    public static final String PHOTOACTION = "photov2";
    public static final String MID = "mid";
    public static final String SERIAL = "serial";
    public static final String PHOTOCATID = "photocatid";
    public static final String PHOTOREPLACEDMETER = "photoreplacedmeter";
    public static final String PHOTOTIMESTAMP = "phototimestamp";
    public static final String PHOTOTIMESTAMPTYPE = "phototimestamptype";
    /**
     * Sent as PHOTOTIMESTAMPTYPE so the server reads PHOTOTIMESTAMP as epoch milliseconds taken
     * from a Joda-Time instant.
     */
    public static final String JODAMILLIS = "jodamillis";
    public static final String PHOTOCOMMENT = "photocomment";

    public static final String REPLACED = "-replaced";

    /**
     * Query parameter on the route download that carries the smart-reload flag from ReaderConfig
     * as "true" or "false".
     */
    public static final String SMART_RELOAD = "smart-reload";

    /**
     * File name getUpdate downloads the app into; any earlier copy is deleted first.
     */
    public static final String UPDATE_APK = "update.apk";

    //public so it can be accessed from tests
    public static volatile String TESTING_BASE_URL = null;

    public static int FAKE_ROUTE_ETA_FOR_TESTS = 0;

    /**
     * Lazily matches from "password=" up to the next '&' or the end of the string, and group 2
     * keeps that delimiter so the replacement can put it back. Example: "a=1&password=secret&b=2"
     * becomes "a=1&password=***&b=2".
     */
    static final Pattern REMOVE_PASSWORD = Pattern.compile("password=(.+?)(&|$)");

    // Note: all http requests should be logged using this.
    // This will set the correct log level and also remove sensitive info like password
    public static void logUriNoPassword(String verbLine, Uri uri) {
        final String originalUri = uri.toString();
        Matcher m = REMOVE_PASSWORD.matcher(originalUri);
        // find() is tried first so the original string is reused untouched when no password is
        // present; replaceAll resets the matcher and masks every occurrence, not just the first
        // one found.
        String sanitisedUri = m.find() ? m.replaceAll("password=***$2") : originalUri;

        log.debug(verbLine + sanitisedUri);
    }

    /**
     * Single client behind standardClientWithTimeouts: 30 s to connect and 60 s for each read or
     * write, with no limit on the whole call. photoUploadClient is derived from it.
     */
    static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * REST client built once per process from RouteConfig; here it is used only to fetch network
     * workflows after a route load.
     */
    public static final NorvezoRest norvezoRest = new NorvezoRest(RouteConfig.build());

    /**
     * Action names that double as the multipart file part names for the readings and diagnostic
     * uploads.
     */
    final String READS_BUNDLE = "readsbundle";
    final String DIAGNOSTIC_BUNDLE = "diagnosticbundle";

	/**
	 * Used for the device ID lookup, content-URI log reads, shared preferences, the cache and
	 * files directories, and photo shrinking.
	 */
	private final Context context;

    public NorvezoApi(Context context) {
		this.context = context;
	}

    /**
     * Uses the loaded route's network code, or no network field when no route is loaded.
     */
    private Map<String, String> getPostParameters(String action) {
		return getPostParameters(action, Route.isLoaded() ? Route.getInstance().getNetworkCode() : null);
	}

    /**
     * Builds a GET URI from the stored base URL with the action, client identity and device
     * fields, adds location and network when available, and packs it with the given credentials
     * and SSO token. An explicit "lat lon" location string wins over the last known fix. Either
     * one is split on a single space, with element 0 sent as latitude and element 1 as longitude.
     * Example: "51.5 -0.12" gives latitude=51.5 and longitude=-0.12.
     */
    private UriAndCredentials getURLForAction(String action, String username, String password, String networkCode, boolean includeLocation, String location, String ssoToken) {
		final ReaderApplication app = ReaderApplication.getInstance();
        // The reader type is joined straight onto the version name with no separator, so the
        // server sees e.g. "autonomousreader" followed directly by the version.
        String readerType = app.isAutonomous() ? "autonomousreader" : "androidreader";
        Uri.Builder b = getBaseURL().buildUpon();
        // Only the action parameter depends on this check; the indented lines below it always run,
        // so the android, version, OS, device, hhid and locale fields are present even when action
        // is null.
        if (action != null)
            b.appendQueryParameter("action", action);
            b.appendQueryParameter("android", "true");
            b.appendQueryParameter("v", readerType + app.getVersionName());
            b.appendQueryParameter("osversion", "Android-" + Build.VERSION.RELEASE);
            b.appendQueryParameter("oeminfo", Build.BRAND + "-" + Build.MODEL);
            // ANDROID_ID identifies the handset as hhid; getPostParameters sends the same value,
            // so GET and POST calls from one device match.
            b.appendQueryParameter("hhid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            b.appendQueryParameter("locale", Conversion.toBcp47Language(Locale.getDefault()));

        final Location lastKnownLocation = ReaderLocationManager.getLocation();
        if (includeLocation){
        String[] latlondelimited = location != null ? location.split(" ")
                               : lastKnownLocation != null ? Conversion.locationStringFromLocation(lastKnownLocation).split(" ")
                               : null;

            // With no explicit location and no last known fix, no coordinates are added at all.
            if (latlondelimited != null) {
                b.appendQueryParameter("latitude", latlondelimited[0]);   //latitude
                b.appendQueryParameter("longitude", latlondelimited[1]);   //longitude
            }
        }

        // The network field is left out for a null or empty code; ping and loadMiuKeysToDatabase
        // check for its absence and then add a fallback.
        if (!Strings.isNullOrEmpty(networkCode))
            b.appendQueryParameter("network", networkCode);

        // Credentials do not go into the URI; they travel beside it in UriAndCredentials for
        // buildGetRequest and buildPostRequest.
        UriAndCredentials uriAndCredentials = new UriAndCredentials();
        uriAndCredentials.uri = b.build();
        uriAndCredentials.username = username;
        uriAndCredentials.password = password;
        uriAndCredentials.ssoToken = ssoToken;
		return uriAndCredentials;
    }

	/**
	 * POST form fields for uploads. The version value here is "android-" plus the version name,
	 * unlike the GET "v" value, and there are no OS, locale or location fields.
	 */
	private Map<String, String> getPostParameters(String action, String networkCode) {
        Map<String, String> b = new HashMap<>();
        b.put("action", action);
        b.put("android", "true");
        b.put("v", "android-" + ReaderApplication.getInstance().getVersionName());
        b.put("hhid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	    if (!Strings.isNullOrEmpty(networkCode))
            b.put("network", networkCode);
		return b;
	}

    /**
     * Fills a missing network code from the loaded route, if any, and takes username, password and
     * SSO token from Authentication; an explicit location string is passed through unchanged.
     */
    private UriAndCredentials getURLForAction(String action, String networkCode, boolean includeLocation, String location) {
        if (StringUtils2.nullOrEmpty(networkCode)) {
            if (Route.isLoaded()) {
                networkCode = Route.getInstance().getNetworkCode();
            }
        }
        Authentication authentication = Authentication.getInstance(context);
		return getURLForAction(action, authentication.getUsername(), authentication.getPassword(), networkCode, includeLocation, location, authentication.getSsoToken());
    }

    /**
     * Convenience overload with no explicit location, so the last known fix is used when
     * includeLocation is true.
     */
    private UriAndCredentials getURLForAction(String action, String networkCode, boolean includeLocation) {
         return getURLForAction(action, networkCode, includeLocation, null);
    }

    /**
     * Public form used by most actions: location is always included.
     */
    public UriAndCredentials getURLForAction(String action, String networkCode) {
         return getURLForAction(action, networkCode, true);
    }

    /**
     * No network is given, so the loaded route's network code is used when a route is loaded.
     */
    public UriAndCredentials getURLForAction(String action) {
        return getURLForAction(action, null);
    }

    /**
     * Same as the full loadRoute with no empty-route marker written.
     */
    public synchronized Route loadRoute(String networkCode, String userName, String routeId, ProgressReporter progressReporter, String newDatabaseTimeStamp, boolean isReload, boolean legacySync, InputStream routeInputStream, InputStream keyInputStream) throws Exception {
        return loadRoute(networkCode, userName, routeId, progressReporter, newDatabaseTimeStamp, isReload, legacySync, routeInputStream, keyInputStream, null);
    }

	/**
	 * Create the route based on the incoming database, and "this" APIs Configuration
	 */
    public synchronized Route loadRoute(String networkCode, String userName, String routeId, ProgressReporter progressReporter, String newDatabaseTimeStamp, boolean isReload, boolean legacySync, InputStream routeInputStream, InputStream keyInputStream, EmptyRouteScenario emptyRouteScenario) throws Exception {

		// We capture the previous route that's currently loaded
        // and hand it to the processor of the incoming route data
        Route previousRoute = Route.getInstanceOrNullWhenLoading();

        // The previous route is captured before the loading flag is set. The finally block clears
        // the flag and the unpaired Bluetooth radios whether the load succeeds or throws.
        try {
            Route.isLoadingNewRoute = true;

            RouteBuilder routeBuilder = new RouteBuilder(newDatabaseTimeStamp, routeId, progressReporter);
            routeBuilder.setNetworkCode(networkCode);
            routeBuilder.setUserName(userName);

            // The route is built twice: first with true, to get the DAO the download is written
            // into, and then, once that DAO is closed, again with false to get the instance that
            // is stored and made current.
            Route route = routeBuilder.build(true);
            DatabaseDao databaseDao = route.databaseDao;
            Stopwatch stopwatch = Stopwatch.createStarted();

            try {
                // All downloaded route and key data is written in one transaction, and
                // ProcessRouteAfterDownload gets the previous route as well. If it throws, the
                // finally still closes the DAO and the exception skips every later step, so
                // ReaderConfig and the current route stay unchanged.
                databaseDao.runInTransaction(new ProcessRouteAfterDownload(context, previousRoute, route, routeInputStream, keyInputStream, isReload, legacySync, progressReporter));

                // The network code is written only when the downloaded data did not supply one.
                // The username is always overwritten, and the empty-route marker is written only
                // when a scenario was passed.
                if(route.routeDataDao.getByType("code") == null) {
                    route.routeDataDao.update("code", networkCode);
                }

                route.routeDataDao.update("username", userName);

                if(emptyRouteScenario != null) {
                    route.routeDataDao.update("norvezo-empty-route", emptyRouteScenario.toString());
                }

                log.debug("Writing the db took" + stopwatch.elapsed(TimeUnit.SECONDS) + "sec");
            } finally {
                databaseDao.close();
            }

            // Rebuilt from the same timestamp and route id, so it opens the database just written
            // and closed above.
            route = new RouteBuilder(newDatabaseTimeStamp, routeId, progressReporter).build(false);

            // Delete all of the existing config profiles and replace with any profiles returned from the server.
            ConfigProfileFolder configProfileLoader= ConfigProfileDao.routeConfigProfilesFolder;
            // Profiles from the new route replace every profile in the shared route profile
            // folder, including ones left by the previous route.
            configProfileLoader.deleteAndReplaceAllProfiles(route.getConfigurationProfiles(), route);

            // Ensure we keep track of the newly loaded route
            storeNewLoadedRouteInSettingsAndSetCurrent(route, networkCode);

            // The previous route's DAO is closed only after the new route is current, so the old
            // database stays open for the whole load, including while ProcessRouteAfterDownload
            // has the previous route.
            if (previousRoute != null) {
                DatabaseDao oldDAO = previousRoute.databaseDao;
                if (oldDAO != null) {
                    oldDAO.close();
                }
            }

            // Finally, send a reload notification now the route has completed loading
            EventBus.getDefault().post(new ReloadRouteCompletedEvent());
            // Returned after the reload event is posted; subscribers may run before the caller
            // gets the route.
            return route;
        } finally {
            Route.isLoadingNewRoute = false;
            SelnoTecManager.getInstance().clearUnpairedBluetoothRadios();
        }
    }

    /**
     * Throws a RuntimeException when the new route has no network code or no database timestamp,
     * before any setting is changed. Otherwise it writes the route's details to ReaderConfig and
     * makes the route current as the last step.
     */
    private void storeNewLoadedRouteInSettingsAndSetCurrent(Route route, String newNetworkCode) {
        ReaderConfig config = ReaderConfig.INSTANCE;

        String routeNetworkCode = route.getNetworkCode();
        if (StringUtils2.nullOrEmpty(routeNetworkCode)) {
            throw new RuntimeException("Internal Error, " +
                    "route has no network");
        }

        String databaseTimestamp = route.databaseTimestamp;
        if (StringUtils2.nullOrEmpty(databaseTimestamp)) {
            throw new RuntimeException("Internal Error, " +
                    "route has no database timestamp");
        }

        log.debug("Writing new route details to reader config. Db Timestamp: " +  route.getDatabaseTimestamp());

        // If we're loading a route for a new network, clear the last upload logs time
        String mostRecentNetwork = config.getMostRecentNetwork();
        // The last-log-upload time is reset to 0 only when a different network was recorded
        // before. On the first load, when nothing is recorded, the time is kept. A reset makes the
        // next readings bundle pick its log files starting from time 0.
        if (mostRecentNetwork != null && !mostRecentNetwork.equals(route.getNetworkCode())) {
            config.setLastUploadLogsTime(0);
        }

        config.setMostRecentNetwork(route.getNetworkCode());
        config.setAllowReaderUpdateNotifications(!route.isHideHHUpdate());
        config.setMostRecentScheduledRouteId(route.scheduledRouteId);
        // Lone-worker responses are cleared on every route load.
        config.setLoneWorkerResponses(Maps.newHashMap());
        config.setRouteLoadTime(DateTime.now());
        config.setDatabaseTimestamp(route.databaseTimestamp);
        config.setRouteReloadOnLogin(route.isReloadOnLogin());
        config.setRouteUploadOnLogin(route.isUploadOnLogin());
        config.isLoneWorkerUserSetting().setValue(route.userIsLoneWorker);
        route.setAsCurrentInstance();
    }

    /**
     * Loads the route from both open bodies. The parameter named userName is passed as loadRoute's
     * route id, and the logged-in username from Authentication as its user name. When the route's
     * access check passes, network workflows are fetched over REST and written, and a null
     * response leaves them untouched. EtaError is rethrown so downloadRouteSync can wait and
     * retry. Any other exception is stored in result instead, so downloadRouteSync returns
     * normally with that exception inside.
     */
    private void loadRouteAndWorkflows(String networkCode, String userName, ProgressReporter reporter, String dbTimeStamp, boolean reload, boolean sharedKeys, ResponseBody routeBody, AsyncTaskResult<Route> result, ResponseBody keyBody) throws Exception {
        try {
            Route route = loadRoute(networkCode, Authentication.getInstance().getUsername(), userName, reporter, dbTimeStamp, reload, sharedKeys, routeBody.byteStream(), keyBody.byteStream());
            if (route.hasAccessToBravaRixPreview()) {
                NetworkWorkflowsResponse workflowsResponse = LoadWorkflowsJob.loadNetworkWorkflows(norvezoRest, networkCode);

                if (workflowsResponse != null) {
                    LoadWorkflowsJob.writeNetworkWorkflowsToDatabase(route, workflowsResponse);
                }
            }
            result.setResult(route);
        } catch (EtaError e) {
            throw e;
        } catch (Exception e) {
            log.error("downloadRouteAsync", e);
            result.setException(e);
        }
    }

    // Downloads the encryption keys once the route body has arrived, then loads both
    private void downloadRouteByCredentials(UriAndCredentials uriAndCredentials, String networkCode, String userName, ProgressReporter reporter, String dbTimeStamp, boolean reload, boolean sharedKeys, AsyncTaskResult<Route> result, ResponseBody routeBody) throws Exception {
        // The key download runs inside the route response's consumer, so the route body stays open
        // while the keys are fetched, and both streams are read together by loadRoute.
        downloadFile(uriAndCredentials, keyBody -> loadRouteAndWorkflows(networkCode, userName, reporter, dbTimeStamp, reload, sharedKeys, routeBody, result, keyBody));
    }

    /**
     * Builds two "routexml" URIs: the route one carries the route id and the smart-reload flag,
     * and the key one carries encryptionKeys=1. The whole chain is retried each time an EtaError
     * arrives, after showing its message for eta seconds; an eta of 30 sleeps 30,000 ms. Any other
     * exception is stored in result and rethrown. totalKeys only sets the reporter's total.
     */
    public AsyncTaskResult<Route> downloadRouteSync(String networkCode, String userName, ProgressReporter reporter, int totalKeys, boolean reload, boolean sharedKeys) throws Exception {
        // Chosen once, so every retry writes to the same new database timestamp.
        String dbTimestamp = AppDatabase.getNewDatabaseTimeStamp();
        AsyncTaskResult<Route> result = AsyncTaskResult.newInProgress();
        UriAndCredentials u = getURLForAction("routexml", networkCode);
        // Built by a separate call so each URI gets its own query parameters added below.
        UriAndCredentials k = getURLForAction("routexml", networkCode);
        u.uri = u.uri.buildUpon().appendQueryParameter("route", userName).appendQueryParameter(SMART_RELOAD, String.valueOf(ReaderConfig.INSTANCE.isSmartReloads())).build();
        k.uri = k.uri.buildUpon().appendQueryParameter("route", userName).appendQueryParameter("encryptionKeys", "1").build();
        reporter.reportTextProgress(ResourceUtils.getString(R.string.loading_from_servers));

        reporter.setTotal(totalKeys);
        log.debug("Downloading new route and encryption file to " + dbTimestamp);
        while(true){
            try {
                // The break is reached only after the route, the keys and the route load have all
                // finished.
                downloadFile(u, routeBody -> downloadRouteByCredentials(k, networkCode, userName, reporter, dbTimestamp, reload, sharedKeys, result, routeBody));
                break;
            } catch (EtaError e) {
                log.warn("The server returned a route eta of {} sec", e.getEta());
                reporter.reportTextProgress(e.getMessage());
                Thread.sleep(e.getEta() * 1000);
                reporter.reportTextProgress("");
            } catch(Exception e){
                result.setException(e);
                throw(e);
            }
        }
        return result;
    }

    /**
     * Returns the shared photo client; its field relies on httpClient being initialised earlier in
     * textual order, so moving that field below it would hand a null client to newBuilder during
     * class initialisation.
     */
    public static OkHttpClient photoUploadClient() {
        return photoUploadClient;
    }

    // Photo upload client: longer call timeout and no retry on connection failure
    private static final OkHttpClient photoUploadClient = standardClientWithTimeouts().newBuilder().callTimeout(5, TimeUnit.MINUTES).retryOnConnectionFailure(false).build();

    /**
     * Returns the shared instance, not a new client, so changes made through newBuilder never
     * affect other callers.
     */
    public static OkHttpClient standardClientWithTimeouts() {
    	return httpClient;
    }

    /**
     * Older upload path: sends the file exactly as it is under the "photo" action, with the
     * connectivity type as the category. The comment is percent-encoded by Uri.encode before it
     * becomes a form field. A non-success status throws the HTTP message. A success is parsed as
     * ErrorXmlResponse, which reads and closes the body, but the parsed object is not returned.
     */
    public void uploadPhoto(String filename, String route, int connectivityType, String comment) throws Exception {
        Map<String,String> postParams = getPostParameters(PHOTO, route);
        postParams.put(PHOTOCATID, String.valueOf(connectivityType));

        //comment needs to be URL encoded
        postParams.put(PHOTOCOMMENT, Uri.encode(comment));

        File f = new File(filename);
        Request r = post(PHOTO, f, f.getName(), postParams, "image/jpeg");
        Response response = photoUploadClient().newCall(r).execute();
        if(!response.isSuccessful()) {
            throw new Exception("Not uploaded successfully: " +response.message());
        }

        parseApiResponse(response, ErrorXmlResponse.class);
    }

    /**
     * Reads the first 12 bytes. In the ISO base media file format, bytes 4 to 7 hold the box type
     * "ftyp" and bytes 8 to 11 hold the major brand. A single short read, or an empty stream,
     * gives false. The stream is left 12 bytes in, so callers pass a stream of their own. Example:
     * a header whose bytes 4 to 11 read "ftypheic" gives true, and any other brand gives false.
     */
    public boolean checkIfPhotoIsUnsupportedHEIC(InputStream photoStream) throws IOException {
        byte[] header = new byte[12];

        if (photoStream.read(header, 0, header.length) < header.length) {
            return false;
        }

        // An "ftyp" box followed by one of the HEIC/HEVC brands
        if (header[4] == 'f' && header[5] == 't' && header[6] == 'y' && header[7] == 'p') {
            String brand = new String(Arrays.copyOfRange(header, 8, 12));
            return (
                   brand.startsWith("heic")
                || brand.startsWith("heix")
                || brand.startsWith("hevc")
                || brand.startsWith("hevx")
            );
        }

        return false;
    }

    /**
     * Network comes from the photo, falling back to routeId. Meter fields are sent only for a
     * positive mid. A web mid is sent as it is. Otherwise, when there is a positive replaced mid,
     * that mid is sent with the replaced-meter flag. The serial is sent for every positive mid
     * after char-safe conversion.
     */
    public void uploadPhoto(Photo photo, String routeId) throws Exception {
        Map<String, String> postParams = getPostParameters(PHOTOACTION, photo.getNetworkCode() != null ? photo.getNetworkCode() : routeId);

        if (photo.getMid() > 0) {
            if (Meter.isWebMid(photo.getMid())) {
                postParams.put(MID, String.valueOf(photo.getMid()));
            } else if (photo.getReplacesMid() > 0) {
                postParams.put(PHOTOREPLACEDMETER, String.valueOf(true));
                postParams.put(MID, String.valueOf(photo.getReplacesMid()));
            }
            postParams.put(SERIAL, ExtensionsKt.toCharSafeSerial(photo.getMeterserial()));
        }

        // The timestamp type is always sent, even when a null photo time leaves out the timestamp
        // itself.
        postParams.put(PHOTOTIMESTAMPTYPE, JODAMILLIS);

        BaseDateTime phototime = photo.getPhototime();

        if(phototime == null){
            log.warn("null photo time on photo for meter: " + photo.getMid());
        } else {
            postParams.put(PHOTOTIMESTAMP, String.valueOf(phototime.getMillis()));
        }

        String comment = photo.getComment();
        if(StringUtils2.notNullOrEmpty(comment))
            postParams.put(PHOTOCOMMENT, Uri.encode(comment));

        // The category is sent only when positive; 0 or a negative value leaves the field out.
        int connectivity = photo.getCategoryId();
        if(connectivity > 0) {
            postParams.put(PHOTOCATID, String.valueOf(connectivity));
        }

        boolean hasLocation = false;
		Double latitude = photo.getLatitude();
		Double longitude = photo.getLongitude();

        // Coordinates are sent only when both are present, not exactly (0, 0), and within ±90
        // latitude and ±180 longitude. Example: latitude 95 or the pair (0.0, 0.0) sends no
        // location, and so no accuracy either.
        if (latitude != null && longitude != null) {
            boolean isZeroZero = latitude.doubleValue() == 0.0 && longitude.doubleValue() == 0.0;
            boolean isValidLocation = (latitude >= -90d && latitude <= 90d) && (longitude >= -180d && longitude <= 180d);
            if(!isZeroZero && isValidLocation) {
                postParams.put("lat", String.valueOf(latitude));
                postParams.put("lon", String.valueOf(longitude));
                hasLocation = true;
            }
        }

        //check for accuracy if we have a location and it's > 0
        boolean hasAccuracy = false;
        Float accuracy = photo.getAccuracy();
        if (hasLocation && accuracy != null && accuracy > 0) {
            hasAccuracy = true;
        }
        // hasAccuracy is always sent as "true" or "false"; accuracy itself is sent only when it is
        // positive and a location was sent.
        postParams.put("hasAccuracy", String.valueOf(hasAccuracy));
        if(hasAccuracy) {
            postParams.put("accuracy", String.valueOf(accuracy));
        }

        String pathname = photo.getFilename();
        log.info("Uploading photo with filename: " + pathname);

		File imageFile = new File(pathname);

		// Shrink the photo if it's bigger than the expected JPEG size, or convert it if it's HEIC
		int photoMaxDimension = Route.getInstance().photoMaxDimension();
		// Threshold in bytes from getExpectedJpegFileSize; any photo larger than this, or any HEIC
		// photo, goes through shrinking.
		long photosize = getExpectedJpegFileSize(photoMaxDimension);
        final boolean unsupportedHeic;
        // The header check uses its own stream, closed before shrinking opens the file again.
        try (FileInputStream headerStream = new FileInputStream(imageFile)) {
            unsupportedHeic = checkIfPhotoIsUnsupportedHEIC(headerStream);
        }

		File smallFile = null;
        if(imageFile.length() > photosize || unsupportedHeic) {
			try {
				smallFile = GlidePhotoUtils.shrinkPhoto(context, imageFile, photoMaxDimension);
				// The shrunk file is used when it is smaller, or always for HEIC so the upload is
				// a JPEG. A null result keeps the original file.
				if (smallFile != null && (smallFile.length() < imageFile.length() || unsupportedHeic)) {

                    if(unsupportedHeic) {
                        log.debug("Photo " + pathname + " is a HEIC photo, converting to JPG before upload");
                    }

					// use the new file if it is smaller than the original file or the original is HEIC
					imageFile = smallFile;
				}
			} catch (Exception e) {
				// Only this one failure message is tolerated, and then the original file is
				// uploaded; any other shrink failure is rethrown before anything is sent.
				if (e.toString().contains("setDataSource failed: status = 0x80000000")) {
					// Glide could not read the file; upload the full size photo instead
					log.error("Glide error when shrinking photo, probable corrupt file. Uploading full size photo.", e);
				} else {
					throw e;
				}
			}
		}

		Request request = post(PHOTO, imageFile, imageFile.getName(), postParams, "image/jpeg");
		Response response = photoUploadClient().newCall(request).execute();
	        // The temporary shrunk file is deleted after the call returns, whether or not the
	        // upload succeeded.
	        if (smallFile != null) {
            	smallFile.delete();
   	        }

        // A failed status is still accepted when the first 1 MiB of the body holds the
        // no-matching-serial text. peekBody leaves the body unread for parseApiResponse.
        if(!(response.isSuccessful() || response.peekBody(1024 * 1024).string().contains("No matching serial for photo upload on web"))) {
	            throw new Exception("Not uploaded successfully: " +response.message());
        }

        parseApiResponse(response, ErrorXmlResponse.class);
	}

    /**
     * Returns Kotlin's Unit so it can be passed where a Kotlin function returning Unit is
     * expected.
     */
    private static Unit logPhotoUploadInfo(String message) {
        log.info(message);
        return Unit.INSTANCE;
    }

    /**
     * Builds a multipart form whose file part is named after the action, then adds every parameter
     * with a non-null value as a text field and skips the null ones. It posts to the bare base URL
     * with no query string, and the credentials come from Authentication, not from the parameters.
     * The logged form leaves out any "password" field.
     */
    private Request post(String action, File file, String filename, Map<String, String> parameterPairs, String mediaType){
        UriAndCredentials uriAndCredentials = new UriAndCredentials();

        Authentication authentication = Authentication.getInstance(context);
        uriAndCredentials.username = authentication.getUsername();
        uriAndCredentials.password = authentication.getPassword();
        uriAndCredentials.ssoToken = authentication.getSsoToken();
        uriAndCredentials.uri = getBaseURL();

		MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
        		.setType(MultipartBody.FORM)
        		.addFormDataPart(action, filename, RequestBodyUtils.fromFile(file, MediaType.parse(mediaType)));

		for (Map.Entry<String, String> entry : parameterPairs.entrySet()){
			String value = entry.getValue();
			if(value == null)
				continue;
            requestBodyBuilder = requestBodyBuilder.addFormDataPart(entry.getKey(),value);
		}

        log.debug("Post " + uriAndCredentials.uri.toString() + ", " + parameterPairsToString(parameterPairs));
        return uriAndCredentials.buildPostRequest(requestBodyBuilder.build());
    }

    /**
     * Flattens a file or directory tree into archive entries, with each directory adding its own
     * name to the destination path. Example: a files dir holding a/b.txt with "Reader" as
     * destination puts b.txt under "Reader/files/a". A null file is ignored, as is a path that is
     * neither a file nor a directory.
     */
    private void recursivelyAddFiles(List<ZipFileEntry> files, File file, String dstDirectory){

        if(file == null) {
            return;
        }

        boolean isFile = file.isFile();

        // if it's a file, then add the file, 
        if(isFile){
            String srcFilePath = file.getPath();
            files.add(new ZipFileEntry(srcFilePath, dstDirectory));
        }
        else if(file.isDirectory()) {
            File [] directoryFiles = file.listFiles();
            String parentDirectory = dstDirectory + "/" + file.getName();
            for(File f : directoryFiles){
                recursivelyAddFiles(files, f, parentDirectory);
            }
        }
    }

    /**
     * The streams are not closed here: compressFiles closes its TarArchiveOutputStream, which also
     * closes the bzip2 stream and the file under it.
     */
    private void compressFilesWithBzip(File compressedFile, int compressionLevel, boolean longFileMode, List<ZipFileEntry> files) throws Exception {

        log.warn("Compressing file using bzip");
        FileOutputStream out = new FileOutputStream(compressedFile);
        BZip2CompressorOutputStream bzip2CompressorOutputStream = new BZip2CompressorOutputStream(out, compressionLevel);
        compressFiles(bzip2CompressorOutputStream, longFileMode, files);
    }

	/**
	 * Sets the gzip level through GzipParameters; both streams are closed here as well as by the
	 * tar stream inside compressFiles.
	 */
	private void compressFilesWithGz(File compressedFile, int compressionLevel, boolean longFileMode, List<ZipFileEntry> files) throws Exception {
		log.warn("Compressing file using gzip");
		GzipParameters params = new GzipParameters();
		params.setCompressionLevel(compressionLevel);

		try (OutputStream out = new FileOutputStream(compressedFile);
             GzipCompressorOutputStream gzOut = new GzipCompressorOutputStream(out, params)) {
                compressFiles(gzOut, longFileMode, files);
    	}
	}

    /**
     * Writes each entry as dstDirectory/filename in a tar stream over the given compressor.
     * Sources that do not exist are skipped with a warning. The size is taken before copying and
     * the copy is limited to that length, so the entry header matches the bytes written. POSIX
     * long-name mode is set only when asked; the readings bundle leaves the library's default
     * long-name handling in place, so its names must fit it.
     */
    private void compressFiles(CompressorOutputStream output, boolean longFileMode, List<ZipFileEntry> files) throws IOException {
        try (TarArchiveOutputStream out = new TarArchiveOutputStream(output)) {
            if(longFileMode) {
                out.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
            }

            for (ZipFileEntry file : files) {
                String filepathname = file.getSrcFilePath();
                String dstdirectory = file.getDstDirectory();

                File srcFile = new File(filepathname);

                if (!srcFile.exists()) {
                    log.warn("File " + srcFile + " does not exist! Skipping");
                    continue;
                }

                String filename = srcFile.getName();

                // the upload database is stored in the archive under another name
                if (filename.equals("upload.db"))
                    filename = "temreader.db";

                File dstFile = new File(new File(dstdirectory), filename);

                TarArchiveEntry dstTarEntry = new TarArchiveEntry(srcFile, dstFile.getPath());

                long fileLength = srcFile.length();

                dstTarEntry.setSize(fileLength);
                out.putArchiveEntry(dstTarEntry);

                try (FileInputStream is = new FileInputStream(srcFile)) {
                    StreamUtils.copy(is, out, fileLength);
                }
                out.closeArchiveEntry();
            }
            // finish writes the tar trailer before the try-with-resources close.
            out.finish();
        }
    }

    /**
     * Repeats a GET until it can hand the body to the consumer. A failed status throws the HTTP
     * message after a 2.5 s pause. A positive Retry-After value makes it sleep that many seconds,
     * close the response and ask again; Retry-After: 15 sleeps 15,000 ms. A missing or unparsable
     * header counts as 0. Exceptions from the consumer, EtaError among them, pass straight
     * through.
     */
    private void downloadFile(UriAndCredentials uriAndCredentials, Action1Ex<ResponseBody> consumer) throws Exception {
        while (true) {
            logUriNoPassword("Get ", uriAndCredentials.uri);
            Request r = uriAndCredentials.buildGetRequest();
            try (Response response = NorvezoApi.standardClientWithTimeouts().newCall(r).execute()) {
                if (!response.isSuccessful()) {
                    Thread.sleep(2500);
                    throw new Exception(response.message());
                }

                int retryIntervalSeconds = IntParser.parseInt(response.header("Retry-After"), 0);
                if (retryIntervalSeconds <= 0) {
                    // The consumer runs while the response is still open; the body is closed once it returns.
                    consumer.call(response.body());
                    break;
                }

                // we have to wait!
                log.debug("Waiting for route for " + retryIntervalSeconds + " seconds");
                Thread.sleep(retryIntervalSeconds * 1000);
            }
        }
    }

    /**
     * On a failed status the response is closed and the HTTP message thrown; on success the body
     * is left to parseApiResponse, which reads and closes it.
     */
    private NorvezoXmlResponse getApiResponse(UriAndCredentials uriAndCredentials, Class responseClass) throws Exception{

        logUriNoPassword("Get ", uriAndCredentials.uri);

        Request r = uriAndCredentials.buildGetRequest();
        Response response = standardClientWithTimeouts().newCall(r).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new Exception(response.message());
        }

        return parseApiResponse(response, responseClass);
    }


    /**
     * Gson target for the region selector's JSON; Gson can create it through the private
     * constructor.
     */
    public static class ClusterOptionResults {
        @SerializedName("clusters")
        public ArrayList<ClusterOption> clusters;

        private ClusterOptionResults() {}
    }

    /**
     * Joins the entries as "key=value, ", leaving out the "password" key, then cuts the trailing
     * ", ". Example: {action=photo, password=x} gives "action=photo". With no entries kept, the
     * empty string is returned.
     */
    private String parameterPairsToString(Map<String, String> parameterPairs) {
        StringBuilder parametersLog = new StringBuilder();
		for (Map.Entry<String, String> entry : parameterPairs.entrySet()) {
			if(!entry.getKey().equals("password")) {
				parametersLog.append(entry.toString());
				parametersLog.append(", ");
             }
         }
        if(parametersLog.length() > 1)
            parametersLog.setLength(parametersLog.length() - 2);
        return parametersLog.toString();
    }

    /**
     * Creates the response object through its no-argument constructor and lets its load method
     * read the XML from the body. Closing the stream in try-with-resources also closes the body,
     * so the response must not be read again.
     */
    private<T extends NorvezoXmlResponse> NorvezoXmlResponse parseApiResponse(Response response, Class<T> responseClass) throws Exception {
        NorvezoXmlResponse apiReponse = null;

            try (InputStream stream = new BufferedInputStream(response.body().byteStream())) {
                log.debug("Stream opened, serializing to " + responseClass.getSimpleName());
                apiReponse = responseClass.newInstance();
                apiReponse.load(stream);
            }
        return apiReponse;
    }

    /**
     * The output file is opened, and truncated, before the request. A failed status throws the
     * HTTP message and leaves an empty file behind. The returned response's body has already been
     * read to the end.
     */
    private Response getFileResponse(UriAndCredentials uriAndCredentials, String outputFile) throws Exception{

        Response response;
        logUriNoPassword("Get ", uriAndCredentials.uri);

        Request r = uriAndCredentials.buildGetRequest();
        OkHttpClient client = standardClientWithTimeouts();

        try (OutputStream stream = new FileOutputStream(outputFile)) {
            response = client.newCall(r).execute();
            if (!response.isSuccessful()) {
                throw new Exception(response.message());
            }
            copyStream(response.body().byteStream(), stream);
        }

        return response;
    }

    /**
     * Copies until read returns -1; a read of 0 bytes just loops again.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[2048];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) >= 0) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * defer postpones the server check until subscription, so every subscriber makes a new
     * request.
     */
    public Observable getAppUpdateDetailsObservable() {
        return Observable.defer(this::getAppUpdateDetailsOrNull);
    }

    private Observable getAppUpdateDetailsOrNull() {
        try{
            AppCheckXmlResponse appCheckXmlResponse = getAppVersionDetails();
            return Observable.just(appCheckXmlResponse);
        }catch(Exception e){
            log.error("Cannot get app version", e);
        }
        // Failure returns null, not an empty Observable, so callers must check for null.
        return null;
    }

    /**
     * Sends "appcheck" with location and the loaded route's network; the server reply is cast to
     * AppCheckXmlResponse.
     */
    public AppCheckXmlResponse getAppVersionDetails() throws Exception {
        UriAndCredentials appCheckUriWithCredentials = getURLForAction("appcheck");
        return (AppCheckXmlResponse) getApiResponse(appCheckUriWithCredentials, AppCheckXmlResponse.class);
    }

    /**
     * Deletes any earlier update.apk (only warning if that fails), then streams "getapp" into the
     * same path.
     */
    public void getUpdate(File externalStorage) throws Exception {
        UriAndCredentials uriAndCredentials = getURLForAction("getapp");
        File file = new File(externalStorage, UPDATE_APK);
        if(file.exists() && !file.delete()) {
            log.warn("Error deleting " + UPDATE_APK);
        }
        getFileResponse(uriAndCredentials, file.getPath());
    }

    public Observable getAppVersionObservable() { return Observable.defer(this::getAppVersionOrNull); }

    /**
     * Same "appcheck" call as getAppVersionDetails, reduced to its version string.
     */
    public String getAppVersion() throws Exception {
        UriAndCredentials appCheckUriWithCredentials = getURLForAction("appcheck");
        AppCheckXmlResponse appCheckXmlResponse = (AppCheckXmlResponse) getApiResponse(appCheckUriWithCredentials, AppCheckXmlResponse.class);
        return appCheckXmlResponse.getVersion();
    }

    /**
     * Reads the stored base on its own from the application context, treats a null value as "",
     * swaps "wmsapp/hh" for "api" and appends the endpoint. Example: a base ending "/wmsapp/hh"
     * with "/routes" ends in "/api/routes".
     */
    public static Uri getBaseWithApi(String endpoint) {
        Context appContext = ReaderApplication.getAppContext();
        String baseUri = PreferenceManager.getDefaultSharedPreferences(appContext)
                .getString("temetraurl", NorvezoApi.DEFAULT_BASE_URL);
        if (baseUri == null) {
            baseUri = "";
        }
        return Uri.parse(baseUri.replace("wmsapp/hh","api").concat(endpoint));
    }

    /**
     * Replaces every "hh" in the stored base with the endpoint, not only the last segment.
     * Example: a base ending "/wmsapp/hh" with "oauth2/token" ends in "/wmsapp/oauth2/token".
     */
    private Uri getBaseWithGivenEndpoint(String endpoint) {
        return Uri.parse(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("temetraurl", DEFAULT_BASE_URL).replace("hh",endpoint));
    }

    /**
     * Read again on every call, so a changed preference takes effect on the next request.
     */
    public Uri getBaseURL() {
        return Uri.parse(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("temetraurl", DEFAULT_BASE_URL));
    }

    // Estimated JPEG size in bytes for a 4:3 photo of the given width at 1.5 bits per pixel
    private long getExpectedJpegFileSize(int recommendedPhotoDimension) {
        double dimension = recommendedPhotoDimension;
        // Works in doubles from left to right, then truncates. Example: 1600 gives 3 * 1600 / 4 =
        // 1200, * 1600 = 1,920,000, * 1.5 / 8 = 360,000 bytes; 1024 gives 147,456 bytes.
        return (long) (3.0 * dimension / 4.0 * dimension * 1.5 / 8.0);
    }

    /**
     * Asks "photos" for the meter's photo with the mid as filename, with no location. Both sizes
     * must be positive to request a resize; otherwise, for example with width 0, fullsize=1 is
     * sent instead.
     */
    public UriAndCredentials getResizedPhotoUri(int mid, int photoWidth, int photoHeight) {

        UriAndCredentials uriAndCredentials = getURLForActionWithoutGpsLocation("photos");

        Uri.Builder builder = uriAndCredentials.uri.buildUpon()
                .appendQueryParameter("filename", Integer.toString(mid));

        if (photoWidth > 0 && photoHeight > 0) {
            uriAndCredentials.uri = builder.appendQueryParameter("width", Integer.toString(photoWidth))
                    .appendQueryParameter("height", Integer.toString(photoHeight))
                    .build();
        } else {
            uriAndCredentials.uri = builder.appendQueryParameter("fullsize", "1").build();
        }

        return uriAndCredentials;
    }
    /**
     * No network is given, so the loaded route's code is used, and no location is added.
     */
    public UriAndCredentials getURLForActionWithoutGpsLocation(String action) {
        return getURLForAction(action, null, false);
    }

    /**
     * Logs in with the given credentials, not the stored ones, and includes the loaded route's
     * network code and location.
     */
    public AuthXmlResponse authenticate(String username, String password, String ssoToken) throws Exception {

        UriAndCredentials uriCredentialsAndBody = getURLForAction("userauth", username, password,
                Route.isLoaded() ? Route.getInstance().getNetworkCode() : null, true, null, ssoToken);

        AuthXmlResponse authXmlResponse = (AuthXmlResponse) getApiResponse(uriCredentialsAndBody, AuthXmlResponse.class);

		return authXmlResponse;
	}

    /**
     * The request carries the credentials held by Authentication and the route's network when one
     * is loaded.
     */
    public LoneWorkerXmlResponse toggleLoneWorker(String username, String password) throws Exception {

        //TODO: do we include location here
        UriAndCredentials uriCredentialsAndBody = getURLForAction("loneworker", null, true);

        return (LoneWorkerXmlResponse)getApiResponse(uriCredentialsAndBody,LoneWorkerXmlResponse.class);
    }

    /**
     * Pings with the given credentials and network. When the URI has no network, because the code
     * was null or empty, the most recent network from ReaderConfig is added. Each self-test entry
     * becomes a numbered pair, key as lwresponsetime and value as lwresponsecomment, counted from
     * 1 in HashMap order. Example: two entries give lwresponsetime1/lwresponsecomment1 and
     * lwresponsetime2/lwresponsecomment2.
     */
    public PingXmlResponse ping(String username, String password, String networkCode, HashMap<String, String> loneWorkerSelfTestResponse, String ssoToken) throws Exception{

        UriAndCredentials uriCredentialsAndBody = getURLForAction("ping", username, password, networkCode, true, null, ssoToken);
        Uri.Builder builder = uriCredentialsAndBody.uri.buildUpon();

        String network = uriCredentialsAndBody.uri.getQueryParameter("network");

        if (network == null) {
            // we haven't added a network param yet
            builder.appendQueryParameter("network", ReaderConfig.INSTANCE.getMostRecentNetwork());
        }

        if (loneWorkerSelfTestResponse != null && loneWorkerSelfTestResponse.size() > 0) {
            int i = 1;
            for (String yesNo : loneWorkerSelfTestResponse.keySet()) {
                builder.appendQueryParameter("lwresponsetime" + i, yesNo);
                builder.appendQueryParameter("lwresponsecomment" + i, loneWorkerSelfTestResponse.get(yesNo));
                i++;
            }
        }

        uriCredentialsAndBody.uri = builder.build();

        return (PingXmlResponse)getApiResponse(uriCredentialsAndBody, PingXmlResponse.class);
    }

    /**
     * Sends each stored progress event as an "smevent" ping, using the event's GPS string as the
     * location, and deletes that event once a ping succeeds. When both attempts for one event
     * fail, it returns and leaves the remaining events for a later call. Any exception is logged
     * and swallowed, so callers never see a failure.
     */
    public void trackingPing() {
        try {
            for (ProgressEventEntity event : Route.getInstance().progressEventDao.getAll()) {
                UriAndCredentials uriCredentialsAndBody = getURLForAction("ping",
                        Route.isLoaded() ? Route.getInstance().getNetworkCode() : null, true,
                        event.getGps());
                Uri.Builder uriBuilder = uriCredentialsAndBody.uri.buildUpon();
                uriBuilder.appendQueryParameter("pingtype", "smevent");
                uriBuilder.appendQueryParameter("mid", Long.toString(event.getMid()));
                uriBuilder.appendQueryParameter("eventtime", event.getEventTime());
                uriBuilder.appendQueryParameter("eventname", event.getEventType());
                uriCredentialsAndBody.uri = uriBuilder.build();

                // retry once; stop sending if the second attempt fails too
                if (!((PingXmlResponse) getApiResponse(uriCredentialsAndBody, PingXmlResponse.class)).isSuccessful()
                        && !((PingXmlResponse) getApiResponse(uriCredentialsAndBody, PingXmlResponse.class)).isSuccessful()) {
                    return;
                }

                log.debug("Tracking ping sent for mid+" + event.getMid() + " for tracking type"+ event.getEventType());
                Route.getInstance().progressEventDao.deleteByMidAndEventType(event.getMid(), event.getEventType());
            }
        } catch (Exception e) {
            log.error("Huh? Exception when tring to send tracking", e);
        }
    }

    /**
     * Sends one "autonomoussync" ping, trying a second time when the first is not successful. The
     * debug line is written after either outcome. Exceptions are logged and swallowed.
     */
    public void autonomousSyncPing() {
        try {
            UriAndCredentials uriCredentialsAndBody = getURLForAction("ping",
                    Route.isLoaded() ? Route.getInstance().getNetworkCode() : null, true);
            Uri.Builder uriBuilder = uriCredentialsAndBody.uri.buildUpon();
            uriBuilder.appendQueryParameter("pingtype", "autonomoussync");
            uriCredentialsAndBody.uri = uriBuilder.build();

            //TODO check if upload was successful
            if (!((PingXmlResponse) getApiResponse(uriCredentialsAndBody, PingXmlResponse.class)).isSuccessful())
                ((PingXmlResponse) getApiResponse(uriCredentialsAndBody, PingXmlResponse.class)).isSuccessful();

            log.debug("Autonomous sync ping sent");
        } catch (Exception e) {
            log.error("Huh? Exception when tring to send tracking", e);
        }
    }

    /**
     * Packs the readings file, a fresh metadata.json and, unless suppressed, the log files chosen
     * since the last log upload, all under a folder named by the current timestamp. The pack is
     * gzip for "gz" and bzip2 otherwise, written to the cache dir. A failed status throws
     * NorvezoApiException with the HTTP code.
     */
    public void uploadReadings(String readingsZipFileName, String routeId) throws Exception {

        ReaderConfig config = ReaderConfig.INSTANCE;
        long lastUploadTime = config.getLastUploadLogsTime();
        Map<String,String> uriParameters = getPostParameters(READS_BUNDLE, routeId);

        Route route = Route.getInstance();

        boolean suppressSendingItronLogs = route.suppressSendingItronLogs();
        int compressionLevel = route.getCompressionLevel();
        String compressionType = route.getCompressionType();

        // Fourteen digits from year down to second; used both as the archive folder and in the
        // bundle file name.
        DateTimeFormatter timestampFormatter = DateTimeFormat.forPattern("yyyyMMddHHmmss");
        String dateForFileName = timestampFormatter.print(DateTime.now());

        File metaDataFile = saveMetaDataFile(route);

        List<ZipFileEntry> zipEntries = new ArrayList<>();
        zipEntries.add(new ZipFileEntry(readingsZipFileName, dateForFileName));
		zipEntries.add(new ZipFileEntry(metaDataFile.getPath(), dateForFileName));

        boolean logFilesLargeEnough = true;

        if (!suppressSendingItronLogs) {

            List<ZipFileEntry> logEntries = LogFileSelector.retrieveLogFilesForReadBundle(dateForFileName, lastUploadTime);

            for(ZipFileEntry file : logEntries) {
                File srcFile = new File(file.getSrcFilePath());

                // any existing log file under 4KB means the upload time is not recorded
                if (srcFile.exists() && srcFile.length() < 4 * 1024) {
                    logFilesLargeEnough = false;
                }
            }

            zipEntries.addAll(logEntries);
        }

        /**
         * Pack all files in a compressed file (gzip / bzip) and upload it to the server
         */
        File zipFile;
        String compressionContentType;
        switch (compressionType){
            case COMPRESSION_GZIP:
                compressionContentType = "application/x-gzip";
                zipFile = new File(context.getCacheDir(), "android-reads-" + dateForFileName + ".tar.gz");
                compressFilesWithGz(zipFile, compressionLevel, false, zipEntries);
                break;
            default:
                compressionContentType = "application/x-bzip2";
        		zipFile = new File(context.getCacheDir(), "android-reads-" + dateForFileName + ".tar.bz2");
        		compressFilesWithBzip(zipFile, compressionLevel, false, zipEntries);
                break;
        }

		String reportName = zipFile.getName();

        Request reportPost = post(READS_BUNDLE, zipFile, reportName, uriParameters, compressionContentType);
        Response d2Response = null;

        try {
            d2Response = standardClientWithTimeouts().newCall(reportPost).execute();
            // Closed at once because only the status is used; code and message stay readable after
            // close.
            d2Response.close();
        } catch (Exception e) {
            log.error("HttpRequest failed", e);
            throw e;
        }

        if (d2Response != null && !d2Response.isSuccessful()) {
            throw new NorvezoApiException("Not uploaded successfully: " + d2Response.message(), d2Response.code());
        }

        // Remember when logs were last sent with a readings bundle
        if (!suppressSendingItronLogs && logFilesLargeEnough) {
            config.setLastUploadLogsTime(System.currentTimeMillis());
        }
    }

    public boolean hasProgressTracking() {
        Route route = Route.getInstance();
        return route.progressEventDao.getCount() > 0;
    }

    /**
     * Sends a "keys" GET with location, adding the most recent network when none was set. The
     * keyless MIU serials go as a JSON array in a "mius" header, for example ["A1","B2"], not in
     * the query. The keys returned are loaded into the current route's database. Failures are
     * logged and rethrown, so it returns true whenever it returns.
     */
    public boolean loadMiuKeysToDatabase(List<String> miusWithKeyless) throws Exception {
        try {
            UriAndCredentials uriAndCredentials = getURLForAction("keys", null, true);

            Uri.Builder uriBuilder = uriAndCredentials.uri.buildUpon();

            String network = uriAndCredentials.uri.getQueryParameter("network");

            if (network == null) {
                // we haven't added a network param yet
                uriBuilder.appendQueryParameter("network", ReaderConfig.INSTANCE.getMostRecentNetwork());
            }

            JsonArray miuJson = new JsonArray();
            for (String miuSerial : miusWithKeyless) {
                log.debug("Adding miu: " + miuSerial + " to API request");
                miuJson.add(miuSerial);
            }
            uriAndCredentials.uri = uriBuilder.build();

            uriAndCredentials.otherHeaders.put("mius", String.valueOf(miuJson));

            Request r = uriAndCredentials.buildGetRequest();
            Response response = standardClientWithTimeouts().newCall(r).execute();

            if (!response.isSuccessful()) {
                throw new Exception(response.message());
            }

            InputStream inputStream = response.body().byteStream();
            if (response.isSuccessful()) {
                EncryptionKeysHelper.loadRouteKeysToDatabase(inputStream, Route.getInstance(), true);
                return true;
            }
            return false;
        }
        catch (Exception e) {
            log.error("Cannot load encryption keys ", e);
            throw e;
        }
    }

    /**
     * Collects each wireless reader's logs, the app files dir, every database file and the public
     * shared folder into one archive with POSIX long names. It falls back to gzip level 4 when the
     * current route cannot be read. Per-file and per-reader failures are logged and skipped, so a
     * diagnostic bundle is still sent without those logs.
     */
    public void diagnosticUpload(String route) throws Exception {
        Map<String, String> uriParameters = getPostParameters(DIAGNOSTIC_BUNDLE, route);

        int compressionLevel = 4;
        String compressionType = COMPRESSION_GZIP;
        try {
            Route currentRoute = Route.getInstance();
            compressionLevel = currentRoute.getCompressionLevel();
            compressionType = currentRoute.getCompressionType();
        }catch(Exception error){
            log.warn("Cannot load route, using defaults", error.getMessage());
        }

        DateTimeFormatter timestampFormatter = DateTimeFormat.forPattern("yyyyMMddHHmmss");
        List<ZipFileEntry> zipEntries = new ArrayList<>();

        for (WirelessReader reader : SelnoTecManager.getInstance().getReaders()) {
            try {
                // The reader's service is bound before its log URIs are asked for.
                reader.ensureServiceIsBound();
                List<String> logs = reader.getLogUris();
                if (logs.size() > 0) {
                    String readerName = reader.getMessageTag();
                    log.debug("Diagnostic Upload - Adding " + logs.size() + " log files for " + readerName);
                    // Copies go into a cache sub-folder named by the reader's message tag; each
                    // file keeps the last path segment of its content URI as its name.
                    File readerLogsFolder = new File(context.getCacheDir(), reader.getMessageTag());
                    if (!readerLogsFolder.exists()) {
                        readerLogsFolder.mkdirs();
                    }

                    for (String logUri : logs) {
                        InputStream logStream = null;
                        try{
                            File logFile = new File(readerLogsFolder, getFileNameFromContentUri(logUri));
                            Uri uri = Uri.parse(logUri);
                            logStream = context.getContentResolver().openInputStream(uri);
                            FileUtils.writeToFileFromInputStream(logFile,logStream);

                            zipEntries.add(new ZipFileEntry(logFile.getPath(), reader.getLogsZipFolder()));
                            log.debug("Diagnostic Upload - Added " + logUri);
                        } catch(Exception e){
                            log.debug("Error while getting log file " + logUri, e);
                        } finally {

                            if(logStream != null)
                                logStream.close();
                        }
                    }
                }
            } catch (Exception error) {
                log.warn("Error while getting " + reader.getClass().getSimpleName() + " log files: " + error.getMessage());
            }
        }

        // The directory's own name is added under "Reader", so a file files/x.txt is stored as
        // Reader/files/x.txt.
        recursivelyAddFiles(zipEntries, context.getFilesDir(), "Reader");

        // Each name from databaseList is resolved to a path and added as its own entry under
        // "Database".
        for(String filename : context.databaseList()) {
            File databaseFile = context.getDatabasePath(filename);
            recursivelyAddFiles(zipEntries, databaseFile, "Database");
        }

        // add public files folder to diagnostic dump
        recursivelyAddFiles(zipEntries, FileUtils.getNorvezoPubliclySharedFolder(), "PublicShared");

        /**
         * Pack all files in a compressed file (gzip / bzip) and upload it to the server
         */

        String dateForFileName = timestampFormatter.print(DateUtils.nowWithDeviceZone());
        File zipFile;
        String compressionContentType;
        switch (compressionType){
            case COMPRESSION_GZIP:
                zipFile = new File(context.getCacheDir(), "android-diagnostic-upload-" + dateForFileName + ".tar.gz");
                compressFilesWithGz(zipFile, compressionLevel, true, zipEntries);
                compressionContentType = "application/x-gzip";
                break;
            default:
                zipFile = new File(context.getCacheDir(), "android-diagnostic-upload-" + dateForFileName + ".tar.bz2");
                compressFilesWithBzip(zipFile, compressionLevel, true, zipEntries);
                compressionContentType = "application/x-bzip2";
                break;
        }

        Request reportPost = post(DIAGNOSTIC_BUNDLE, zipFile, zipFile.getName(), uriParameters, compressionContentType);
        Response d2Response = standardClientWithTimeouts().newCall(reportPost).execute();
        d2Response.close();

        // only a 201 (CREATED) counts as a successful upload
        if (d2Response.code() == 200 || d2Response.code() != 201) {
            throw new Exception("Not uploaded successfully: " + d2Response.message());
        }
    }

    /**
     * With an empty route the loaded route's network is used. The notes are percent-encoded before
     * being sent. The error-log files are always gzipped, at the route's level or 4 when no route
     * is available, into one fixed file in the files dir that each call overwrites.
     */
    public void uploadLogs(String notes, String route) throws Exception {
        Map<String,String> uriParameters;
        if(Strings.isNullOrEmpty(route)) {
            uriParameters = getPostParameters("errorreport");
        }else{
            uriParameters = getPostParameters("errorreport", route);
        }

        uriParameters.put("description", Uri.encode(notes));
        DateTimeFormatter timestampFormatter = DateTimeFormat.forPattern("yyyyMMddHHmmss");
        String dateForFileName = timestampFormatter.print(DateTime.now());

        List<ZipFileEntry> zipEntries = new ArrayList<>(LogFileSelector.retrieveLogFilesForErrorUpload(dateForFileName));

        File zipFile = new File(context.getFilesDir(), "tauron.log.tar.gz");

        Route r = Route.getInstanceOrNullWhenLoading();
        int compressionLevel = r != null ? r.getCompressionLevel() : 4;
        compressFilesWithGz(zipFile, compressionLevel, true, zipEntries);

        // The multipart file part is named "errorreport", the same as the action.
        Request reportPost = post("errorreport", zipFile, zipFile.getName(), uriParameters, "application/x-gzip");
        Response d2Response = null;

        try {
            d2Response = standardClientWithTimeouts().newCall(reportPost).execute();
            d2Response.close();

        } catch(Exception e) {
            log.error("Uploading logs", e);
            throw e;
        }

        // only a 201 (file uploaded) counts as a successful upload
        if (d2Response.code() == 200 || d2Response.code() != 201) {
            throw new Exception("Not uploaded successfully: " + d2Response.message());
        }
    }

    /**
     * Deletes any existing metadata.json, throwing if that fails, then writes a MetaData built
     * from the route as JSON through Gson and returns the file for the readings bundle.
     */
    private File saveMetaDataFile(Route route) throws Exception {
        log.debug("Creating new meta data file at upload time");
        File storageDir = context.getFilesDir();
        log.info("Getting metadata.json file from " + storageDir.getAbsolutePath());
        File file = new File(storageDir, "metadata.json");

        if (file.exists() && !file.delete()) {
            throw new Exception("Error deleting old metadata file");
        }

        MetaData metaData = new MetaData(route);

        Gson gson = new Gson();
        try (JsonWriter writer = new JsonWriter(new FileWriter(file))) {
            gson.toJson(metaData, MetaData.class, writer);
        }

        log.info("metadata.json file is " + file.length() + " bytes in size");

		return file;
    }

    /**
     * Returns null instead of an Observable when the version check fails, the same way
     * getAppUpdateDetailsOrNull does.
     */
    private Observable getAppVersionOrNull() {
        try{
            String versionNumber = getAppVersion();
            return Observable.just(versionNumber);
        }catch(Exception e){
            log.error("Cannot get app version", e);
        }
        return null;
    }

    /**
     * The endpoint text replaces "hh", so "?submit" becomes a bare query flag and the appended
     * parameters follow it. Example: the result ends
     * "loginsso.do?submit&domain=...&loginType=tokenonly".
     */
    public String getSsoLoginUrl(String domainName) {
        Uri baseUrlWithGivenEndpoint = getBaseWithGivenEndpoint("loginsso.do?submit");
        Uri.Builder builder = baseUrlWithGivenEndpoint.buildUpon();
        builder.appendQueryParameter("domain", domainName);
        builder.appendQueryParameter("loginType", "tokenonly");
        return builder.build().toString();
    }

    /**
     * OAuth 2.0 authorisation-code request with PKCE. S256 means codeChallenge is the base64url
     * SHA-256 of the verifier that is later passed to exchangeCustomTabsAuthCode. state comes back
     * with the redirect. prompt=login asks the server to show the login form even when a session
     * exists.
     */
    public String getSsoCustomTabLoginUrl(String domainName, String redirectUri, String codeChallenge, String state, boolean clearCookies) {
        Uri.Builder builder = getBaseWithGivenEndpoint("oauth2/authorize").buildUpon();
        builder.appendQueryParameter("response_type", "code");
        builder.appendQueryParameter("domain", domainName);
        builder.appendQueryParameter("redirect_uri", redirectUri);
        builder.appendQueryParameter("code_challenge", codeChallenge);
        builder.appendQueryParameter("code_challenge_method", "S256");
        builder.appendQueryParameter("state", state);
        if (clearCookies) {
            builder.appendQueryParameter("prompt", "login");
        }
        return builder.build().toString();
    }

    /**
     * Posts the code and the PKCE verifier as a form to the token endpoint; no stored credentials
     * are attached.
     */
    public Response exchangeCustomTabsAuthCode(String code, String codeVerifier) throws Exception {
        Uri uri = getBaseWithGivenEndpoint("oauth2/token");
        RequestBody body = new FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("code", code)
                .add("code_verifier", codeVerifier)
                .build();
        Request r = new Request.Builder().url(uri.toString()).post(body).build();
        // The caller owns the returned response and must close it.
        return standardClientWithTimeouts().newCall(r).execute();
    }

    /**
     * Sends the refresh token, user id and domain as query parameters in a GET to the same token
     * endpoint, with no stored credentials. The caller receives the open response and must close
     * it.
     */
    public Response refreshAccessToken(SsoCredentials ssoCredentials) throws Exception {
        Uri baseUrlWithGivenEndpoint = getBaseWithGivenEndpoint("oauth2/token");
        Uri.Builder builder = baseUrlWithGivenEndpoint.buildUpon();
        builder.appendQueryParameter("refresh_token", ssoCredentials.getRefresh_token());
        builder.appendQueryParameter("user_id", ssoCredentials.getUserid());
        builder.appendQueryParameter("sso_domain_name", ssoCredentials.getDomain());

        UriAndCredentials uriAndCredentials = new UriAndCredentials();
        uriAndCredentials.uri = builder.build();
        Request r = uriAndCredentials.buildGetRequest();
        OkHttpClient client = standardClientWithTimeouts();

        return client.newCall(r).execute();
    }

    /**
     * Coordinates are formatted with US symbols, so the decimal separator is always '.', and with
     * at most five fraction digits; -0.1234567 becomes "-0.12346". Longitude goes as x and
     * latitude as y, and only when a location is given. The request always goes to the fixed
     * cluster endpoint, not the stored base.
     */
    public List<ClusterOption> getRegionOptionsAndSelection(Location location, String ipAddress) throws IOException {
        String longitude = null;
        String latitude = null;
        if (location != null) {
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(5);
            df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
            longitude = df.format(location.getLongitude());
            latitude = df.format(location.getLatitude());
        } else {
            log.debug("No location provided for server region selector");
        }

        UriAndCredentials uriAndCredentials = new UriAndCredentials();
        Uri.Builder builder = Uri.parse("https://www.meterreading.example/wmsapp/reader/clusters").buildUpon();
        if (longitude != null && latitude != null) {
            builder.appendQueryParameter("x", longitude).appendQueryParameter("y", latitude);
        }
        uriAndCredentials.uri = builder.build();

        logUriNoPassword("Get ", uriAndCredentials.uri);

        Request r = uriAndCredentials.buildGetRequest();
        // The whole adjusted locale list goes as Accept-Language, so the server can choose the
        // language for the region names.
        String languageTag = LocaleListCompat.getAdjustedDefault().toLanguageTags();
        Request.Builder request = r.newBuilder().addHeader("Accept-Language", languageTag);

        if(ipAddress != null) {
            // added for autotests testing purposes
            request = request.addHeader("X-Forwarded-For", ipAddress);
        }

        try (Response response = standardClientWithTimeouts().newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            // A missing body gives an empty list; a JSON reply with no clusters field gives null.
            if (body == null) {
                return Collections.emptyList();
            }

            return new Gson().fromJson(body.string(), ClusterOptionResults.class).clusters;
        }
    }

    /**
     * Returns the text after the last '/'. Trailing empty parts are dropped by split, so "a/b/"
     * gives "b", and a string with no '/' is returned whole.
     */
    private String getFileNameFromContentUri(String uri){
        String [] pathSegments = uri.split("/");
        return pathSegments[pathSegments.length - 1];
    }
}
