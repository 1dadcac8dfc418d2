package com.bridetra.metering.izar.module.internal.utils.localization;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.LocaleUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Provides localized texts read from properties bundles, optionally
 * supplemented by a newer language pack.
 */
public final class LocalizedMessages {

	private static final Logger LOG = LoggerFactory.getLogger(LocalizedMessages.class);

	private static final Charset UTF8 = StandardCharsets.UTF_8;

	/**
	 * The initial locale of the singleton.
	 */
	private static Locale DEFAULT_LOCALE = Locale.UK;

	/**
	 * Get instance of this singleton.
	 */
	public static final LocalizedMessages INSTANCE = new LocalizedMessages();

	/**
	 * DEFAULT_LOCALE is declared before INSTANCE so that this initializer, run while INSTANCE is
	 * built, sees Locale.UK rather than null.
	 */
	@Getter private Locale locale = DEFAULT_LOCALE;
	/** Holds the loaded properties per {@link Locale} and bundle name */
	private final Map<Locale, Map<String, Properties>> propertiesCache = new HashMap<>();

	/** Holds the available language packs */
	private final Map<Locale, File> bundleFiles = new HashMap<>();

	/** The build number per {@link Locale} */
	private final Map<Locale, String> buildNumbers = new HashMap<>();

	/**
	 * Threshold a per-locale build number must exceed before its language pack is used; the
	 * constructor replaces it, and it becomes null if the version file lacks app.buildnumber.
	 */
	private String buildNumber = "0";

	public final String getMessage(String bundleName, Enum<? extends Enum<?>> enumValue) {
		final Properties messageBundle = loadBundle(this.locale, bundleName, UTF8);
		final String key = enumValue.name();

		return resolveValue(messageBundle, key);
	}

	@Deprecated
	public final String getEnumMessage(Enum<? extends Enum<?>> enumValue) {
		// The bundle path is taken from the enum's class name: com.x.Color gives "/com/x/Color".
		final Properties messageBundle = loadBundle(this.locale, "/" + enumValue.getDeclaringClass().getName().replace('.', '/'), UTF8);
		final String key = enumValue.name();

		return resolveValue(messageBundle, key);
	}

	private static String resolveValue(Properties messageBundle, String key) {
		// check key for existence in properties file
		String value = messageBundle.getProperty(key);
		// A missing or empty value falls back to the key itself.
		if (StringUtils.isEmpty(value)) {
			return key;
		}

		// replace escaped line feed with real line feed
		return value.trim().replaceAll("" + "\\\\" + "n *", "\n");
	}

	public final String getText(String bundleName, String key) {
		final Locale locale = this.locale;
		final Charset encoding = UTF8;
		// An empty key returns "" without loading any bundle; values are trimmed but get no
		// newline handling.
		if (StringUtils.isNotEmpty(key)) {
			final Properties messageBundle = loadBundle(locale, bundleName, encoding);
			final String message = messageBundle.getProperty(key);
			return StringUtils.defaultString(StringUtils.trim(message), key);
		}

		return "";
	}

	/**
	 * Results are cached per locale and bundle name, so each file is read at most once and later
	 * edits to it are not seen. Missing files leave an empty Properties, which is cached too.
	 */
	private Properties loadBundle(final Locale locale, String resourceBundle, Charset encoding) {
		Map<String, Properties> map = this.propertiesCache.get(locale);
		if (map == null) {
			map = new HashMap<>();
			this.propertiesCache.put(locale, map);
		}
		Properties properties = map.get(resourceBundle);
		if (properties == null) {
			properties = new Properties();
			LOG.info("Loading {} for locale {}", resourceBundle, locale);
			// The base file comes first; the language and country files loaded afterwards override
			// its keys.
			try (InputStream inputStream = LocalizedMessages.class.getResourceAsStream(resourceBundle + ".properties")) {
				loadProperties(properties, inputStream, encoding);
			} catch (final IOException e) {
				LOG.warn("Error while loading resource {}", resourceBundle, e);
			}

			// Check to see if we should resolve a build number specific bundle
			final Locale defaultLocale = "US".equalsIgnoreCase(locale.getCountry()) ? LocaleUtils.toLocale("en") : locale;
			final String buildNumber = buildNumbers.get(defaultLocale);
			if (!StringUtils.isEmpty(buildNumber) && buildNumber.compareTo(this.buildNumber) > 0) {
				final File localePack = bundleFiles.get(defaultLocale);
				if (localePack != null) {
					try (var buildNumberClassLoader = new URLClassLoader(new URL[] { localePack.toURI().toURL() })) {
						loadBundleFrom(buildNumberClassLoader, properties, defaultLocale, resourceBundle, encoding);
					} catch (IOException e) {
						LOG.error(e.getMessage(), e);
					}
				} else {
					// Cannot resolve local build number language file from the file system.
					// Trying to load the bundle from the classpath.
					final ClassLoader defaultClassLoader = Thread.currentThread().getContextClassLoader();
					loadBundleFrom(defaultClassLoader, properties, defaultLocale, resourceBundle, encoding);
				}
			} else {
				// Resolving the locale specific bundle from the classpath
				final ClassLoader defaultClassLoader = Thread.currentThread().getContextClassLoader();
				loadBundleFrom(defaultClassLoader, properties, defaultLocale, resourceBundle, encoding);
			}

			// Cached only after all overlays are applied, so callers never get a partly filled
			// bundle from the cache.
			map.put(resourceBundle, properties);
		}
		return properties;
	}

	/**
	 * Load properties from a bundle for a specified locale.
	 *
	 * @param classLoader    the class loader
	 * @param properties     the properties that need to be enriched
	 * @param locale         the locale for which the properties should be loaded
	 * @param resourceBundle the bundle name
	 * @param encoding       the encoding of the properties files
	 */
	private void loadBundleFrom(ClassLoader classLoader, Properties properties, Locale locale, String resourceBundle, Charset encoding) {
		String bundleToResolve = resourceBundle;
		// ClassLoader resource names take no leading slash, unlike Class.getResourceAsStream. An
		// empty name fails here.
		if (bundleToResolve.charAt(0) == '/') {
			bundleToResolve = bundleToResolve.substring(1);
		}
		// Example: "/a/Msg" with en_GB reads "a/Msg_en.properties", then "a/Msg_en_GB.properties",
		// whose keys win.
		try (InputStream inputStream = classLoader.getResourceAsStream(bundleToResolve + '_' + locale.getLanguage() + ".properties")){
			loadProperties(properties, inputStream, encoding);
		} catch (IOException e) {
			LOG.warn("Error while loading resource", e);
		}
		String country = locale.getCountry();
		if (StringUtils.isNotEmpty(country)) {
			try (InputStream inputStream = classLoader.getResourceAsStream(bundleToResolve + '_' + locale.getLanguage() + '_' + country + ".properties")) {
				loadProperties(properties, inputStream, encoding);
			} catch (IOException e) {
				LOG.warn("Error while loading resource", e);
			}
		}
	}

	private static void loadProperties(Properties properties, InputStream input, Charset encoding) {
		// A missing resource arrives as a null stream and is skipped without logging.
		if (input != null) {
			try (Reader reader = new InputStreamReader(input, encoding)) {
				properties.load(reader);
			} catch (Exception ioe) {
				LOG.error("Cannot load properties.", ioe);
			}
		}
	}

	/**
	 * Private constructor.
	 */
	private LocalizedMessages() {
		super();
		// load the build number for the language pack
		try (InputStream stream = LocalizedMessages.class.getResourceAsStream("/izar_lang_pack_version.properties")) {
			if (stream != null) {
				Properties props = new Properties();
				props.load(stream);
				buildNumber = props.getProperty("app.buildnumber");
				buildNumbers.put(new Locale("default"), buildNumber);
			}
		} catch (IOException e) {
			LOG.error("Cannot load properties.", e);
		}
	}

}
