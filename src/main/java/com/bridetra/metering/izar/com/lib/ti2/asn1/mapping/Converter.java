/*
 * Converts an in-memory RootEntity configuration tree into a HyTertiary document that carries a
 * device set-configuration action. convert stamps the schema version, runs one process step per
 * configuration area and finally adds a message header. Every step reaches the shared
 * DmDeviceConfiguration through getTargetDeviceConfiguration, which creates the device action,
 * set-config and configuration nodes on first use and returns the same node afterwards, so the
 * steps can run in any order without losing each other's sections. Collection steps walk
 * sub-entities, skip entries of unexpected types where they check with instanceof, and write one
 * target element per source entity, usually keeping only the low byte of its index as the id.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.mapping;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.AbstractDataSourceItem;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.AbstractEntityImpl;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.AbstractNetworkEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.DataSourceAll;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.DataSourceDeviceId;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.DataSourceEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.DataSourceMedium;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.EventSourceEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.FtpControlImportEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.FtpPackageExportEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.FtpPackageExportsEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.FtpServerEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.IEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.MqttServerEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.NetworkCellularModemEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.NetworkEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.NetworkFirewallJailEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.NetworkFirewallPolicyEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.NetworkFirewallRuleEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.NtpServerEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.NtpServersEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.ProxyServerEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.ReceptionFilterEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.ReceptionFiltersEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.RootEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.SchedulingTimerEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.SftpServerEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.SystemEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.SystemSshKeyEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.SystemSshKeysEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.UserEntity;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumTimerType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.validator.ValidatorRDC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionSetCfg;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthentication;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationLogin;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationLoginEncrypted;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthorizedKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthorizedKeys;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCompression;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataExports;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataImports;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSources;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDeviceLifetime;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDnsServers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigEventSources;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigExportInterfaces;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigFtpServers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigIdentification;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigLog;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigMqttServers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewall;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkInterfaces;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNtp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigProxyServers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigRadioFilters;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSftpServers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSsh;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigTimers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigUsers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataExport;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataImport;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSource;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSourceAll;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSourceDevice;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSourceDeviceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDevice;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceAction;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDeviceListType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceTypeList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDnsServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEncryption;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEventSource;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmExportImportConnector;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallAction;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallJail;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallJails;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallPolicies;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallPolicy;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRule;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRuleIpv4;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRules;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFtpMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFtpServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmHost;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmHostKeys;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIPv4Cfg;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv4CfgDynamic;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv4CfgStatic;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmLANInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMqttServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNetworkInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpKeys;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpServers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmProxyServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmProxyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPublicKeyOrCert;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRadioFilter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmRadioFilterMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmRadioFilterType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSftpServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimerInterval;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimerTimePoint;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimerUnit;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmUser;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmWWANInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no fields, so one instance can serve every caller; each convert call builds and returns a
 * fresh tree.
 */
public final class Converter {
	/**
	 * Shared instance; the private constructor below means this is the only way to get a
	 * Converter.
	 */
	public static final Converter INSTANCE= new Converter();
	
	private Converter(){}
	   
	/**
	 * Builds the whole document in one pass from rootEntity. A null rootEntity makes every process
	 * step do nothing, so the result then holds only the version, an empty CDP and the info
	 * header. Sections are added only when the matching source entity is present, except DNS,
	 * export and network interfaces, which are created as empty containers whenever rootEntity is
	 * non-null.
	 */
	public final HyTertiary convert(final RootEntity rootEntity ) {
		
		final HyTertiary hyTertiary = new HyTertiary();
		// The same 2R4 version string is written on the outer document and again on the CDP below,
		// so both levels agree.
		hyTertiary.setVersion( EnumTi2Schema.VERSION_2R4.getVersion() );
		
		// The CDP is attached before any step runs because each step finds its configuration node
		// through dmCDP.
		final DmCDP dmCDP = new DmCDP();
		hyTertiary.setCdp( dmCDP );
		dmCDP.setVersion( EnumTi2Schema.VERSION_2R4.getVersion() );
		
		// Steps that add to one shared node, such as the firewall, NTP and identification
		// sections, look the node up first instead of replacing it; the other steps each own their
		// own section setter.
		processDmConfigIdentification( dmCDP, rootEntity );
		processDmDataSources( dmCDP, rootEntity );
		processEventSources( dmCDP, rootEntity );
		processDmConfigTimers( dmCDP, rootEntity );
		
		// The three firewall parts (policies, rules, jails) all land in one
		// DmConfigNetworkFirewall node, which this step creates lazily.
		processDmConfigNetworkFirewall( dmCDP, rootEntity );
		
		processDmConfigNetworkInterface( dmCDP, rootEntity );
		processDmConfigExportInterface( dmCDP, rootEntity );
		processDmConfigProxyServers( dmCDP, rootEntity );
		processDmConfigDnsServers( dmCDP, rootEntity );
		processDmConfigNtpServers( dmCDP, rootEntity );
		processDmConfigFtpServers( dmCDP, rootEntity );
		processDmConfigSftpServers( dmCDP, rootEntity );
		
		processDmConfigDataImports( dmCDP, rootEntity );
		processDmConfigDataExports( dmCDP, rootEntity );
		
		processDmConfigRadioFilters( dmCDP, rootEntity );
		processDmConfigSsh( dmCDP, rootEntity );
		processDmMqttServers( dmCDP, rootEntity );
		
		// Device lifetime runs late but only touches its own lifetime node, reusing it if one
		// already exists.
		processDeviceLifeTime( dmCDP, rootEntity );
		
		processUsers( dmCDP, rootEntity );
		
		// The header is added last; it does not depend on rootEntity and gets the current time and
		// a new message id on every call.
		processDmInfo( hyTertiary );
		
		return hyTertiary;
	}
	
	/**
	 * Writes the device lifetime section only when the device list entity is present. The lifetime
	 * node is reused when the configuration already has one, so calling this twice updates rather
	 * than duplicates it.
	 */
	private void processDeviceLifeTime( final DmCDP dmCDP, final RootEntity rootEntity ) {
		if( rootEntity != null ) {
			if( rootEntity.getDevicelistEntity() != null ) {
				DmConfigDeviceLifetime dmConfigDeviceLifetime;
				final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
				dmConfigDeviceLifetime = dmDeviceConfiguration.getDeviceLifetime();
				if( dmConfigDeviceLifetime == null ) {
					dmConfigDeviceLifetime = new DmConfigDeviceLifetime();
					dmDeviceConfiguration.setDeviceLifetime( dmConfigDeviceLifetime );
				}
				// A lifetime of zero means the feature is off: for 0 the node gets active false
				// and time 0; for 30 it gets active true and time 30.
				final int deviceLifeTime = rootEntity.getDevicelistEntity().getDeviceLifetime();
				if( deviceLifeTime == 0 ){
					dmConfigDeviceLifetime.setActive( false );					
				}
				else {
					dmConfigDeviceLifetime.setActive( true );					
				}
				// The time is written in both branches, so even a disabled lifetime carries an
				// explicit 0.
				dmConfigDeviceLifetime.setTime( deviceLifeTime );
			}
		}
	}

	/**
	 * Copies each event source entity into the event-sources section. The section is created and
	 * attached as soon as the container entity exists, so an empty source list still yields an
	 * empty section.
	 */
	private void processEventSources( final DmCDP dmCDP, final RootEntity rootEntity  ) {
		if( rootEntity != null ) {
			if( rootEntity.getEventSourcesEntity() != null ) {
				// A new container is created on every call and replaces any event-sources section
				// set before.
				final DmConfigEventSources configEventSources = new DmConfigEventSources();
				final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
				dmDeviceConfiguration.setEventSources( configEventSources );

				// Entries that are not EventSourceEntity instances are skipped without error.
				for( final IEntity<ITertiaryTelegram> entity: rootEntity.getEventSourcesEntity().getEventSources() )
				{
					if( entity instanceof EventSourceEntity ) {
						final EventSourceEntity eventSourceEntity = ( EventSourceEntity )entity;
						// The id keeps only the low eight bits of the index; an index of 0x1FF
						// becomes 255 and a byte index of -1 also becomes 255, so ids always fall
						// in 0 to 255.
						final DmEventSource dmEventSource = new DmEventSource();

						//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
						dmEventSource.setId( ( int )( eventSourceEntity.getIndex() & 0xFF ) );
						dmEventSource.setDescription( eventSourceEntity.getDescription() );
						dmEventSource.setEventSourceType( eventSourceEntity.getEventSourceType() );

						configEventSources.getEventSource().add( dmEventSource );						
					}
				} 
			}
		}	
	}

	/**
	 * Fills the message header: current time from Ti2TimeConverter, fixed source fields, and a
	 * random message id, then attaches it to hyTertiary, replacing any earlier header.
	 */
	public final void processDmInfo( final HyTertiary hyTertiary ) {
		final DmInfo dmInfo;
		dmInfo = new DmInfo();
		// The time is taken at the moment of this call, not from the configuration data.
		dmInfo.setTime( Ti2TimeConverter.getCurrentTi2Time() );
		dmInfo.setSrc( "deviceId" );
		dmInfo.setSrcType( "settings.getDeviceType()" );

		// A type 4 random UUID gives each message a new identifier.
		final UUID uuid = UUID.randomUUID();
		// Upper-casing with Locale.US keeps the id text independent of the JVM's default locale.
		dmInfo.setMessageUID( uuid.toString().toUpperCase(Locale.US) );
		hyTertiary.setInfo(dmInfo);
	}

	/**
	 * Adds one user element per UserEntity. When the user entity exists but has no sub-entities,
	 * no users section is created at all, unlike most other steps.
	 */
	public final void processUsers( final DmCDP dmCDP, final RootEntity rootEntity ) {
		if( rootEntity != null ) {
			if( rootEntity.getUserEntity() != null ) {
				final List<IEntity<ITertiaryTelegram>> entities = rootEntity.getUserEntity().getSubEntities();
				// getSubEntities is assumed non-null here; an empty list stops the step before the
				// section is attached.
				if( !entities.isEmpty() ) {
					final DmConfigUsers configUsers = new DmConfigUsers();
					final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
					dmDeviceConfiguration.setUsers( configUsers );
					
					for( final IEntity<ITertiaryTelegram> u: entities ) {
						if( u instanceof UserEntity ) {
							final UserEntity userEntity = (UserEntity)u;
							// Every user gets a fresh DmAuthentication holding exactly one of the
							// two login forms chosen below.
							final DmUser dmUser = new DmUser();
							dmUser.setRole( userEntity.getRole() );
							dmUser.setComment( userEntity.getComment() );
							dmUser.setAuthentication( new DmAuthentication() );
							// The encrypted flag picks the form: true stores the password as an
							// encrypted password in loginEncrypted, false stores it as plain
							// password in login; the other form stays unset.
							if( userEntity.isEncrpyted() ){
								final DmAuthenticationLoginEncrypted  dmAuthLoginEncr =  new DmAuthenticationLoginEncrypted();
								dmUser.getAuthentication().setLoginEncrypted( dmAuthLoginEncr );
								dmAuthLoginEncr.setUser( userEntity.getUsername() );
								dmAuthLoginEncr.setEncryptedPassword(  userEntity.getPassword() );
							}
							else {
								final DmAuthenticationLogin dmAuthLogin = new DmAuthenticationLogin();
								dmUser.getAuthentication().setLogin( dmAuthLogin );
								dmAuthLogin.setUser( userEntity.getUsername() );
								dmAuthLogin.setPassword( userEntity.getPassword() );
							}
							// Users keep the order of the source sub-entity list.
							configUsers.getUser().add( dmUser );
						}
					}
				}
			}
		}
	}

	/**
	 * Writes the SSH section from the system SSH entity: the enabled flag, the port and one
	 * authorized key per SshKey sub-entity. The section always gets an authorized-keys node, empty
	 * when no keys exist.
	 */
	public final void processDmConfigSsh(final DmCDP dmCDP, final RootEntity rootEntity ) {
		if( rootEntity != null ) {
			if( rootEntity.getSystemSshEntity() != null ) {
				final DmConfigSsh dmConfigSsh = new DmConfigSsh();
				final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
				dmDeviceConfiguration.setSsh( dmConfigSsh );
				
				final SystemSshKeysEntity systemSshKeysEntity = rootEntity.getSystemSshEntity();
				// The enabled flag maps directly to the active attribute of the SSH section.
				dmConfigSsh.setActive( systemSshKeysEntity.isEnabled() );
				dmConfigSsh.setPort( systemSshKeysEntity.getPort() );
				
				final DmAuthorizedKeys dmAuthorizedKeys = new DmAuthorizedKeys();
				// The key list is taken from the new holder and created only if the holder
				// returned null, so later adds always go into the list the holder uses.
				List<DmAuthorizedKey> lsDmAuthorizedKeys = dmAuthorizedKeys.getAuthorizedKey();
				if( lsDmAuthorizedKeys == null ) {
					lsDmAuthorizedKeys = new ArrayList<DmAuthorizedKey>();
					dmAuthorizedKeys.setAuthorizedKey( lsDmAuthorizedKeys );
				}
				
				// Sub-entities of other types are skipped; each key keeps its description, key
				// text and key type as given.
				for( final IEntity<ITertiaryTelegram> entity: systemSshKeysEntity.getSubEntities() )
				{
					if( entity instanceof SystemSshKeyEntity ) {
						final SystemSshKeyEntity systemSshKeyEntity = ( SystemSshKeyEntity )entity;
						final DmAuthorizedKey dmAuthorizedKey = new DmAuthorizedKey();
						dmAuthorizedKey.setDescription( systemSshKeyEntity.getDescription() );
						dmAuthorizedKey.setKey( systemSshKeyEntity.getKey() );
						dmAuthorizedKey.setType( systemSshKeyEntity.getKeyType() );
						lsDmAuthorizedKeys.add( dmAuthorizedKey );
					}
				} 
				
				// The keys holder is attached after the loop, so the section receives it fully
				// filled.
				dmConfigSsh.setAuthorizedKeys( dmAuthorizedKeys );
			}
		}
	}

	/**
	 * Converts reception filters into radio filters. The filter type comes from each filter's
	 * dimension, while the pass or drop mode comes from a flag on the parent filters entity, so
	 * all filters of one dimension share one mode.
	 */
	public final void processDmConfigRadioFilters(final DmCDP dmCDP, final RootEntity rootEntity ) {
		if( rootEntity != null ) {
			if( rootEntity.getReceptionFiltersEntity() != null ) {
				// A new radio-filters section replaces any earlier one as soon as the parent
				// entity exists.
				final DmConfigRadioFilters  dmConfigRadioFilters = new DmConfigRadioFilters();
				final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
				dmDeviceConfiguration.setRadioFilters( dmConfigRadioFilters );

				final ReceptionFiltersEntity receptionFiltersEntity = rootEntity.getReceptionFiltersEntity();
								
				for( final IEntity<ITertiaryTelegram> entity: receptionFiltersEntity.getSubEntities() )
				{
					if( entity instanceof ReceptionFilterEntity ) {
						final ReceptionFilterEntity receptionFilterEntity = ( ReceptionFilterEntity )entity;
						// The filter id keeps only the low byte of the index, in the range 0 to
						// 255.
						final DmRadioFilter dmRadioFilter = new DmRadioFilter();
						//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
						dmRadioFilter.setId( ( int )( receptionFilterEntity.getIndex() & 0xFF ) );
						
						final DmRadioFilterType dmRadioFilterType;
						final HexString valueHexStr;
						// Four dimensions are mapped; each sets the filter type, reads its own
						// pass flag from the parent and seeds the value holder differently.
						switch( receptionFilterEntity.getType1Dimension() ) {
							case TELEGRAM_TYPE:{
								dmRadioFilterType = DmRadioFilterType.RADIO_TYPE;
								dmRadioFilter.setType( dmRadioFilterType );
								if( receptionFiltersEntity.isTypeTelegrammPass() ) {
									dmRadioFilter.setMode( DmRadioFilterMode.PASS );
								}
								else {
									dmRadioFilter.setMode( DmRadioFilterMode.DROP );									
								}
								// Telegram type, device type and version filters seed the
								// HexString from "00", manufacturer from "0000".
								valueHexStr = new HexString( "00" );
								break;
							}
							case DEVICE_TYPE:{
								dmRadioFilterType = DmRadioFilterType.DEVICE_TYPE;
								dmRadioFilter.setType( dmRadioFilterType );
								if( receptionFiltersEntity.isTypeMediumPass() ) {
									dmRadioFilter.setMode( DmRadioFilterMode.PASS );
								}
								else {
									dmRadioFilter.setMode( DmRadioFilterMode.DROP );									
								}
								valueHexStr = new HexString( "00" );
								break;
							}
							case VERSION:{
								dmRadioFilterType = DmRadioFilterType.DEVICE_VERSION;
								dmRadioFilter.setType( dmRadioFilterType );
								if( receptionFiltersEntity.isTypeGenerationPass() ) {
									dmRadioFilter.setMode( DmRadioFilterMode.PASS );
								}
								else {
									dmRadioFilter.setMode( DmRadioFilterMode.DROP );									
								}
								valueHexStr = new HexString( "00" );
								break;
							}
							case MANUFACTURER:{
								dmRadioFilterType = DmRadioFilterType.MANUFACTURER;
								dmRadioFilter.setType( dmRadioFilterType );
								if( receptionFiltersEntity.isTypeManufactuererPass() ) {
									dmRadioFilter.setMode( DmRadioFilterMode.PASS );
								}
								else {
									dmRadioFilter.setMode( DmRadioFilterMode.DROP );									
								}
								valueHexStr = new HexString( "0000" );
								break;
							}
							// Any other dimension seeds an empty byte array and leaves type and
							// mode unset, but the filter is still added to the list.
							default:{
								valueHexStr = new HexString( new byte[]{} );
								break;
							}
						}
						
						// The filter's numeric value is written into the seeded HexString, and its
						// text form becomes the filter value.
						valueHexStr.setTypeC( Long.valueOf( receptionFilterEntity.getType1Value() ), false );
						dmRadioFilter.setValue( valueHexStr.toString() );
						
						// Filters are added in sub-entity order.
						dmConfigRadioFilters.getRadioFilter().add( dmRadioFilter );						                          					
					}
				} 
							
			}
		}
	}

	/**
	 * Builds one data export per FtpPackageExportEntity, mapping package type, data or event
	 * source, timer, primary and fallback connectors, connector type, retries, delay, compression,
	 * encryption and description. The encryption key lives on the parent exports entity, so every
	 * export shares it while each export carries its own encryption status.
	 */
	public final void processDmConfigDataExports(final DmCDP dmCDP, final RootEntity rootEntity  ) {
		if( rootEntity != null ) {
			if( rootEntity.getFtpPackageExportsEntity() != null ) {
				final DmConfigDataExports dmConfigDataExports = new DmConfigDataExports();
				final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
				dmDeviceConfiguration.setDataExports( dmConfigDataExports );

				final FtpPackageExportsEntity ftpPackageExportsEntity = rootEntity.getFtpPackageExportsEntity();
								
				for( final IEntity<ITertiaryTelegram> entity: ftpPackageExportsEntity.getSubEntities() )
				{
					if( entity instanceof FtpPackageExportEntity ) {
						final FtpPackageExportEntity ftpPackageExportEntity = ( FtpPackageExportEntity )entity;
						
						// The export id keeps only the low byte of the index, as all masked ids
						// here do.
						final DmDataExport dmDataExport = new DmDataExport();
						//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
						dmDataExport.setId( ( int )( ftpPackageExportEntity.getIndex() & 0xFF ) );
						
						// Only four package types are mapped; any other value leaves the export
						// type unset.
						switch( ftpPackageExportEntity.getPackageType() ){
							case ALARM_DATA:{
								dmDataExport.setExportType( DmExportType.ADP );
								break;
							}
							case EVENT_LOG:{
								dmDataExport.setExportType( DmExportType.ELP );
								break;
							}
							case DIAG_DATA:{
								dmDataExport.setExportType( DmExportType.DDP );
								break;
							}
							case METER_DATA:{
								dmDataExport.setExportType( DmExportType.MDP );
								break;
							}
						}
						// Export version is copied only when present, so a null never overwrites
						// the target default.
						if( ftpPackageExportEntity.getExportVersion() != null ) {
							dmDataExport.setExportVersion( ftpPackageExportEntity.getExportVersion() );
						}
						
						// A data source wins over an event source; with neither, no source id is
						// written.
						if( ftpPackageExportEntity.getDataSource() != null ) {
							dmDataExport.setSourceId( ( int )( ftpPackageExportEntity.getDataSource().getIndex() & 0xFF ) );
						}
						else if( ftpPackageExportEntity.getEventSource() != null ) {
							dmDataExport.setSourceId( ( int )( ftpPackageExportEntity.getEventSource().getIndex() & 0xFF ) );														
						}
						
						// A timer is required: the index is read without a null check, so an
						// export without a timer throws a NullPointerException and stops the whole
						// conversion.
						dmDataExport.setTimerId( ( int )( ftpPackageExportEntity.getTimer().getIndex() & 0xFF ) );
						// The primary connector is the first non-null of FTP, SFTP, then MQTT
						// server; its low-byte index becomes connectorIdPri.
						if( ftpPackageExportEntity.getFtpServer() != null ) {
							dmDataExport.setConnectorIdPri( ( int )( ftpPackageExportEntity.getFtpServer().getIndex() & 0xFF ) );
						}
						else if( ftpPackageExportEntity.getSftpServer() != null ) {
							dmDataExport.setConnectorIdPri( ( int )( ftpPackageExportEntity.getSftpServer().getIndex() & 0xFF ) );
						}
						else if( ftpPackageExportEntity.getMqttServer() != null ) {
							dmDataExport.setConnectorIdPri( ( int )( ftpPackageExportEntity.getMqttServer().getIndex() & 0xFF ) );
						}
						// The fallback connector follows the same FTP, SFTP, MQTT order,
						// independently of which primary was chosen; with no fallback,
						// connectorIdSec stays unset.
						if( ftpPackageExportEntity.getFallbackFtp() != null ) {
							//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
							dmDataExport.setConnectorIdSec( ( int )( ftpPackageExportEntity.getFallbackFtp().getIndex() & 0xFF ) );
						}
						else if( ftpPackageExportEntity.getFallbackSftp() != null ) {
							//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
							dmDataExport.setConnectorIdSec( ( int )( ftpPackageExportEntity.getFallbackSftp().getIndex() & 0xFF ) );
						}
						else if( ftpPackageExportEntity.getFallbackMqtt() != null ) {
							//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
							dmDataExport.setConnectorIdSec( ( int )( ftpPackageExportEntity.getFallbackMqtt().getIndex() & 0xFF ) );
						}
						
						// The connector type comes from the connection type field, not from which
						// server reference was filled above.
						switch( ftpPackageExportEntity.getConnectionType() ){
							case FTP:{
								dmDataExport.setConnectorType( DmExportImportConnector.FTP_SERVER );
								break;
							}
							case SFTP:{
								dmDataExport.setConnectorType( DmExportImportConnector.SFTP_SERVER );
								break;
							}
							case MNG_MESSAGE_BROKER:{
								dmDataExport.setConnectorType( DmExportImportConnector.MNG_MESSAGE_BROKER );
								break;
							}
							case PROD_MESSAGE_BROKER:{
								dmDataExport.setConnectorType( DmExportImportConnector.PROD_MESSAGE_BROKER );
								break;
							}
						}
						//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
						dmDataExport.setRetries( ftpPackageExportEntity.getRetries().intValue() & 0xFF );
						// Retries keep only their low byte (300 becomes 44) and must be non-null;
						// delay is copied unchanged.
						dmDataExport.setDelay( ftpPackageExportEntity.getDelay() );
						
						// A compression node is always attached, carrying the per-export
						// compression status.
						final DmCompression  dmCompression = new DmCompression(); 
						dmCompression.setActive( ftpPackageExportEntity.getCompressionStatus() );
						dmDataExport.setCompression( dmCompression );
						
						// Encryption is added only when the shared key has at least one byte; a
						// null or empty key leaves the export without an encryption node, whatever
						// its status flag.
						if( ftpPackageExportsEntity.getEncryptionKey() != null && ftpPackageExportsEntity.getEncryptionKey().length > 0 ) {
							final DmEncryption dmEncryption = new DmEncryption();
							dmEncryption.setActive( ftpPackageExportEntity.getEncryptionStatus() );
							dmEncryption.setEncryptionKey( HexString.getString( ftpPackageExportsEntity.getEncryptionKey() )  );
							dmDataExport.setEncryption( dmEncryption );
						}
						
						// Description is copied last and the export is appended in sub-entity
						// order.
						dmDataExport.setDescription( ftpPackageExportEntity.getDescription() );
						
						dmConfigDataExports.getDataExport().add( dmDataExport );
						
					}
				} 
			}
		}
	}

	/**
	 * Builds one data import per FtpControlImportEntity. Unlike exports, the connector ids are
	 * chosen by the connection type, each import carries its own encryption key and optional init
	 * vector, and retries and delay are copied only when set.
	 */
	public final void processDmConfigDataImports(final DmCDP dmCDP, final RootEntity rootEntity ) {
		if( rootEntity != null ) {
			if( rootEntity.getFtpControlImportsEntity() != null ) {
				final DmConfigDataImports dmConfigDataImports = new DmConfigDataImports();
				final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
				dmDeviceConfiguration.setDataImports( dmConfigDataImports );

				for( final IEntity<ITertiaryTelegram> entity: rootEntity.getFtpControlImportsEntity().getSubEntities() )
				{
					if( entity instanceof FtpControlImportEntity ) {
						final FtpControlImportEntity ftpControlImportEntity = ( FtpControlImportEntity )entity;
						final DmDataImport dmDataImport = new DmDataImport();
						
						// The import id and timer id use the full index value without the low-byte
						// mask applied elsewhere; a missing timer throws a NullPointerException
						// here.
						dmDataImport.setId( ftpControlImportEntity.getIndex().intValue() );
						dmDataImport.setTimerId( ftpControlImportEntity.getTimer().getIndex().intValue() );
						// Each connection type sets its connector type and reads only its own
						// server pair; both message broker types read the MQTT server and fallback
						// MQTT server.
						switch( ftpControlImportEntity.getConnectionType() ) {
							case FTP:{
								dmDataImport.setConnectorType( DmExportImportConnector.FTP_SERVER );
								if( ftpControlImportEntity.getFtpServer() != null ) {
									//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
									dmDataImport.setConnectorIdPri( ( int )( ftpControlImportEntity.getFtpServer().getIndex() & 0xFF ) );
								}
								if( ftpControlImportEntity.getFallbackFtpServer() != null ) {
									//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
									dmDataImport.setConnectorIdSec( ( int )( ftpControlImportEntity.getFallbackFtpServer().getIndex() & 0xFF ) );
								}
								break;
							}
							case SFTP:{
								dmDataImport.setConnectorType( DmExportImportConnector.SFTP_SERVER );
								if( ftpControlImportEntity.getSftpServer() != null ) {
									//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
									dmDataImport.setConnectorIdPri( ( int )( ftpControlImportEntity.getSftpServer().getIndex() & 0xFF ) );
								}
								if( ftpControlImportEntity.getFallbackSftpServer() != null ) {
									//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
									dmDataImport.setConnectorIdSec( ftpControlImportEntity.getFallbackSftpServer().getIndex().intValue() & 0xFF );
								}
								break;
							}
							case MNG_MESSAGE_BROKER:{
								dmDataImport.setConnectorType( DmExportImportConnector.MNG_MESSAGE_BROKER );
								if( ftpControlImportEntity.getMqttServer() != null ) {
									//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
									dmDataImport.setConnectorIdPri( ftpControlImportEntity.getMqttServer().getIndex().intValue() & 0xFF );
								}
								if( ftpControlImportEntity.getFallbackMqttServer() != null ) {
									//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
									dmDataImport.setConnectorIdSec( ftpControlImportEntity.getFallbackMqttServer().getIndex().intValue() & 0xFF );
								}
								break;
							}
							case PROD_MESSAGE_BROKER:{
								dmDataImport.setConnectorType( DmExportImportConnector.PROD_MESSAGE_BROKER );
								if( ftpControlImportEntity.getMqttServer() != null ) {
									//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
									dmDataImport.setConnectorIdPri( ( int )( ftpControlImportEntity.getMqttServer().getIndex() & 0xFF ) );
								}
								if( ftpControlImportEntity.getFallbackMqttServer() != null ) {
									//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
									dmDataImport.setConnectorIdSec( ftpControlImportEntity.getFallbackMqttServer().getIndex().intValue() & 0xFF );
								}
								break;
							}
						}
						// Retries and delay are optional; a null leaves the target field
						// untouched.
						if( ftpControlImportEntity.getRetries() != null ) {
							dmDataImport.setRetries( ftpControlImportEntity.getRetries() );
						}
						if( ftpControlImportEntity.getDelay() != null ) {
							dmDataImport.setDelay( ftpControlImportEntity.getDelay() );
						}
						// Encryption is written only when the import's own key is non-empty; its
						// status flag and hex-encoded key go into one node.
						if( ftpControlImportEntity.getEncryptionKey() != null && ftpControlImportEntity.getEncryptionKey().length > 0 ) {
							final DmEncryption dmEncryption = new DmEncryption();
							dmEncryption.setActive( ftpControlImportEntity.getEncryptionStatus() );
							dmEncryption.setEncryptionKey( HexString.getString( ftpControlImportEntity.getEncryptionKey() ) );
							
							// The init vector is added only when it has at least one byte, so an
							// encrypted import may carry a key without an IV.
							if( ftpControlImportEntity.getInitVector() != null && ftpControlImportEntity.getInitVector().length > 0 ) {
								dmEncryption.setEncryptionIv( HexString.getString( ftpControlImportEntity.getInitVector() ) );
							}
							
							dmDataImport.setEncryption( dmEncryption );
						}
						
						dmDataImport.setDescription( ftpControlImportEntity.getDescription() );
						
						dmConfigDataImports.getDataImport().add( dmDataImport );						
					}
				} 
							
							
			}
		}
	}

	/**
	 * Adds one SFTP server element per SftpServerEntity, delegating each conversion to
	 * processSftpServer.
	 */
	public final void processDmConfigSftpServers( final DmCDP dmCDP, final RootEntity rootEntity  ) {
		if( rootEntity != null ) {
			if( rootEntity.getSftpServersEntity() != null ) {
				final DmConfigSftpServers dmConfigSftpServers = new DmConfigSftpServers();
				final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
				dmDeviceConfiguration.setSftpServers( dmConfigSftpServers );

				for( final IEntity<ITertiaryTelegram> entity: rootEntity.getSftpServersEntity().getSubEntities() )
				{
					if( entity instanceof SftpServerEntity ) {
						final SftpServerEntity sftpServerEntity = ( SftpServerEntity )entity;
						// Entries of other types are skipped; the order of the sub-entity list is
						// kept.
						dmConfigSftpServers.getSftpServer().add( processSftpServer(sftpServerEntity ) );
					}
				} 
			}
		}
	}

	/**
	 * Converts one SFTP server entity into its target element: low-byte id, port, host key
	 * checking, host, optional directory, login, optional host key, optional HTTP proxy and
	 * verbose mode.
	 */
	public final DmSftpServer processSftpServer( final SftpServerEntity sftpServerEntity ) {
		final DmSftpServer dmSftpServer = new DmSftpServer();
		
		//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
		dmSftpServer.setId( ( int )( sftpServerEntity.getIndex() & 0xFF ) );
		// Port and host key checking are copied as given, with no range check here.
		dmSftpServer.setPort( sftpServerEntity.getPort() );
		
		dmSftpServer.setHostKeyChecking( sftpServerEntity.getHostKeyCheckingEnabled() );
		
		final DmHost dmHost = new DmHost();
		// The URL text is classified by ValidatorRDC: text it accepts as an IPv4 address goes into
		// the ipv4 field, anything else, including a host name, into hostName; exactly one of the
		// two is set.
		if( ValidatorRDC.isValidIPv4( sftpServerEntity.getUrl() ) ) {
			dmHost.setIpv4( sftpServerEntity.getUrl() );
		}
		else {
			dmHost.setHostName( sftpServerEntity.getUrl() );
		}
		dmSftpServer.setHost( dmHost );
		
		// The directory is written only when non-null and non-empty.
		if( StringUtils.isNotEmpty( sftpServerEntity.getDir() ) ) {
			dmSftpServer.setDirectory( sftpServerEntity.getDir() );
		}
		
		// Login credentials are always written, even when user or password are empty.
		final  DmAuthenticationLogin dmAuthenticationLogin = new DmAuthenticationLogin();
		dmAuthenticationLogin.setUser( sftpServerEntity.getUsername() );
		dmAuthenticationLogin.setPassword( sftpServerEntity.getPassword() );
		
		final  DmAuthentication dmAuthentication = new DmAuthentication();
		dmAuthentication.setLogin( dmAuthenticationLogin );
		dmSftpServer.setAuthentication( dmAuthentication );

		// A host key is added only when one is present; its key type is required then, since
		// getSftpKeyType is called without a null check.
		if( StringUtils.isNotEmpty( sftpServerEntity.getHostKey() ) ) {			
			final DmHostKeys dmHostKeys = new DmHostKeys();
			
			final List<String> lsHostKey = dmHostKeys.getHostKey();
			// The entry is the key type text, one space, then the key, for example a type
			// "ssh-rsa" and key "AAAA" give "ssh-rsa AAAA".
			lsHostKey.add( sftpServerEntity.getSftpKeyType().getKeyType() + " " +sftpServerEntity.getHostKey() );
			
			dmHostKeys.setHostKey( lsHostKey );
			
			dmSftpServer.setHostKeys( dmHostKeys );
		}
				
		// Only the HTTP proxy reference is read for SFTP; its low-byte index becomes the proxy id.
		if( sftpServerEntity.getProxyServerType1Http() != null ) {
			//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
			dmSftpServer.setProxy( ( int )( sftpServerEntity.getProxyServerType1Http().getIndex() & 0xFF ) );
		}
		
		dmSftpServer.setVerbose( sftpServerEntity.getVerboseMode() );
		
		return dmSftpServer;
	}

	/**
	 * Adds one MQTT server element per MqttServerEntity, copying host, customer UID, port,
	 * registration info, trust store, four certificate lists, optional proxy and verbose mode.
	 */
	public final void processDmMqttServers( final DmCDP dmCDP, final RootEntity rootEntity  ) {
		if( rootEntity != null ) {
			if( rootEntity.getMqttServersEntity() != null ) {
				final DmConfigMqttServers dmConfigMqttServers = new DmConfigMqttServers(); 
				final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
				dmDeviceConfiguration.setMqttServers( dmConfigMqttServers );
				
				for( final IEntity<ITertiaryTelegram> entity: rootEntity.getMqttServersEntity().getSubEntities() )
				{
					if( entity instanceof MqttServerEntity ) {
						final MqttServerEntity mqttServerEntity = ( MqttServerEntity )entity;
						
						// The MQTT server id keeps only the low byte of the index.
						final DmMqttServer dmMqttServer = new DmMqttServer();
						//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
						dmMqttServer.setId( ( int )( mqttServerEntity.getIndex() & 0xFF ) );
						// Host classification follows the same IPv4-or-hostname rule as the other
						// servers.
						final DmHost dmHost = new DmHost();
						if( ValidatorRDC.isValidIPv4( mqttServerEntity.getHostname() ) ) {
							dmHost.setIpv4( mqttServerEntity.getHostname() );
						}
						else {
							dmHost.setHostName( mqttServerEntity.getHostname() );
						}
						dmMqttServer.setHost( dmHost );
						dmMqttServer.setCustomerUid( mqttServerEntity.getCustomerUid() );
						dmMqttServer.setPort( mqttServerEntity.getPort() );
						// The authentication node is reused if the new element already has one,
						// otherwise created, and then only registration info is written into it.
						DmAuthentication dmAuthentication = dmMqttServer.getAuthentication();
						if( dmAuthentication == null ) {
							dmAuthentication = new DmAuthentication();
							dmMqttServer.setAuthentication( dmAuthentication );
						}
						dmAuthentication.setRegistrationInfo( mqttServerEntity.getRegInfo() );
						
						dmMqttServer.setTrustStore( mqttServerEntity.getTrustStore() );
						// Certificates are copied entry by entry into the target's own lists, so
						// the target lists hold the same certificate objects as the source.
						for( final DmPublicKeyOrCert dmPublicKeyOrCert: mqttServerEntity.getClientCert() ) {
							dmMqttServer.getClientCert().add( dmPublicKeyOrCert );
						} 
						for( final DmPublicKeyOrCert dmPublicKeyOrCert: mqttServerEntity.getCustomerCaCert() ) {
							dmMqttServer.getCustomerCaCert().add( dmPublicKeyOrCert );
						} 
						for( final DmPublicKeyOrCert dmPublicKeyOrCert: mqttServerEntity.getHeadendMeterDataCert() ) {
							dmMqttServer.getHeadendMeterDataCert().add( dmPublicKeyOrCert );
						} 
						for( final DmPublicKeyOrCert dmPublicKeyOrCert: mqttServerEntity.getHeadendMonitoringCert() ) {
							dmMqttServer.getHeadendMonitoringCert().add( dmPublicKeyOrCert );
						} 
						
						// The proxy id uses the full index value, without the low-byte mask used
						// for the server id.
						if( mqttServerEntity.getProxyServerEntity() != null ) {
							dmMqttServer.setProxy( mqttServerEntity.getProxyServerEntity().getIndex().intValue() );
						}
						
						dmMqttServer.setVerbose( mqttServerEntity.getVerboseMode() );
						
						dmConfigMqttServers.getMqttServer().add( dmMqttServer );  
					}
				} 
			}
		}
	}

	/**
	 * Adds one proxy server element per ProxyServerEntity, delegating each conversion to
	 * processProxyServer.
	 */
	public final void processDmConfigProxyServers( final DmCDP dmCDP, final RootEntity rootEntity  ) {
		if( rootEntity != null ) {
			if( rootEntity.getProxyServersEntity() != null ) {
				final DmConfigProxyServers dmConfigProxyServers = new DmConfigProxyServers(); 
				final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
				dmDeviceConfiguration.setProxyServers( dmConfigProxyServers );
				
				for( final IEntity<ITertiaryTelegram> entity: rootEntity.getProxyServersEntity().getSubEntities() )
				{
					if( entity instanceof ProxyServerEntity ) {
						final ProxyServerEntity proxyServerEntity = ( ProxyServerEntity )entity;
						
						dmConfigProxyServers.getProxyServer().add( processProxyServer(proxyServerEntity ) );
					}
				} 
			}
		}
	}

	/**
	 * Converts one proxy server entity: low-byte id, host, port, proxy type and, when both
	 * credentials are present, a login.
	 */
	public final DmProxyServer processProxyServer( final ProxyServerEntity proxyServerEntity  ) {
		final DmProxyServer dmProxyServer = new DmProxyServer();
		
		//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
		dmProxyServer.setId( ( int )( proxyServerEntity.getIndex() & 0xFF ) );
		final DmHost dmHost = new DmHost();
		// An IPv4 literal goes into ipv4, any other text into hostName.
		if( ValidatorRDC.isValidIPv4( proxyServerEntity.getHostname() ) ) {
			dmHost.setIpv4( proxyServerEntity.getHostname() );
		}
		else {
			dmHost.setHostName( proxyServerEntity.getHostname() );
		}
		dmProxyServer.setHost( dmHost );
		
		dmProxyServer.setPort( proxyServerEntity.getPort() );

		// Plain HTTP maps to HTTP 1.0 and FTP_UAH to the FTP proxy type; an unmapped server type
		// leaves the type unset and a null type throws a NullPointerException from the switch.
		switch( proxyServerEntity.getServerType() ) {
			case HTTP:{
				dmProxyServer.setType( DmProxyType.HTTP_1_0 );
				break;
			}
			case FTP_UAH:{
				dmProxyServer.setType( DmProxyType.FTP );
				break;
			}
			case HTTP_1_1:{
				dmProxyServer.setType( DmProxyType.HTTP_1_1 );
				break;
			}
			case SOCKS_4:{
				dmProxyServer.setType( DmProxyType.SOCKS_4 );
				break;
			}
			case SOCKS_4A:{
				dmProxyServer.setType( DmProxyType.SOCKS_4A );
				break;
			}
			case SOCKS_5:{
				dmProxyServer.setType( DmProxyType.SOCKS_5 );
				break;
			}
		}
		
		// Credentials are written only when both user name and password are non-empty; if either
		// is missing, no authentication node is added at all.
		if( StringUtils.isNotEmpty( proxyServerEntity.getUsername() )  &&  StringUtils.isNotEmpty( proxyServerEntity.getPassword() )  ) {
			DmAuthentication dmAuthentication = dmProxyServer.getAuthentication();
			if( dmAuthentication == null ) {
				dmAuthentication = new DmAuthentication();
				dmProxyServer.setAuthentication( dmAuthentication );
			}

			DmAuthenticationLogin dmAuthenticationLogin = dmAuthentication.getLogin();
			if( dmAuthenticationLogin == null ) {
				dmAuthenticationLogin = new DmAuthenticationLogin();
				dmAuthentication.setLogin( dmAuthenticationLogin );
			}
			dmAuthenticationLogin.setUser( proxyServerEntity.getUsername() );
			dmAuthenticationLogin.setPassword( proxyServerEntity.getPassword() );
		}

		return dmProxyServer;
	}


	/**
	 * Adds one FTP server element per FtpServerEntity, delegating each conversion to
	 * processFtpServer.
	 */
	public final void processDmConfigFtpServers( final DmCDP dmCDP, final RootEntity rootEntity  ) {
		if( rootEntity != null ) {
			if( rootEntity.getFtpServersEntity() != null ) {
				final DmConfigFtpServers dmConfigFtpServers = new DmConfigFtpServers(); 
				final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
				dmDeviceConfiguration.setFtpServers( dmConfigFtpServers );
				
				for( final IEntity<ITertiaryTelegram> entity: rootEntity.getFtpServersEntity().getSubEntities() )
				{
					if( entity instanceof FtpServerEntity ) {
						final FtpServerEntity ftpServerEntity = ( FtpServerEntity )entity;
						
						final DmFtpServer dmFtpServer = processFtpServer(ftpServerEntity);

						dmConfigFtpServers.getFtpServer().add( dmFtpServer );
					}
				} 
			}
		}
	}

	/**
	 * Converts one FTP server entity: low-byte id, host, optional directory, login, active or
	 * passive mode, port, optional proxy and verbose mode.
	 */
	public final DmFtpServer processFtpServer( final FtpServerEntity ftpServerEntity ) {
		final DmFtpServer dmFtpServer = new DmFtpServer();
		
		//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
		dmFtpServer.setId( ( int )( ftpServerEntity.getIndex() & 0xFF ) );
		
		final DmHost dmHost = new DmHost();
		// The URL is classified as IPv4 literal or host name, setting exactly one of the two host
		// fields.
		if( ValidatorRDC.isValidIPv4( ftpServerEntity.getUrl() ) ) {
			dmHost.setIpv4( ftpServerEntity.getUrl() );
		}
		else {
			dmHost.setHostName( ftpServerEntity.getUrl() );
		}
		dmFtpServer.setHost( dmHost );
		
		if( StringUtils.isNotEmpty( ftpServerEntity.getDir() ) ) {
			dmFtpServer.setDirectory( ftpServerEntity.getDir() );
		}
		
		final  DmAuthenticationLogin dmAuthenticationLogin = new DmAuthenticationLogin();
		dmAuthenticationLogin.setUser( ftpServerEntity.getUsername() );
		dmAuthenticationLogin.setPassword( ftpServerEntity.getPassword() );
		
		final  DmAuthentication dmAuthentication = new DmAuthentication();
		dmAuthentication.setLogin( dmAuthenticationLogin );
		dmFtpServer.setAuthentication( dmAuthentication );

		// The mode flag is required; true selects active mode, false passive.
		if( ftpServerEntity.getModeActive() ) {
			dmFtpServer.setMode( DmFtpMode.ACTIVE );
		}
		else {
			dmFtpServer.setMode( DmFtpMode.PASSIVE );			
		}
		
		dmFtpServer.setPort( ftpServerEntity.getPort() );
		
		// Two proxy references are checked in turn; when both exist the FTP_UAH proxy, written
		// second, replaces the HTTP one.
		if( ftpServerEntity.getProxyServerType1Http() != null ) {
			//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
			dmFtpServer.setProxy( ( int )( ftpServerEntity.getProxyServerType1Http().getIndex() & 0xFF ) );
		}
		
		if( ftpServerEntity.getProxyServerType2FtpUah() != null ) {
			//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
			dmFtpServer.setProxy( ( int )( ftpServerEntity.getProxyServerType2FtpUah().getIndex() & 0xFF ) );
		}
		
		dmFtpServer.setVerbose( ftpServerEntity.getVerboseMode() );
		
		return dmFtpServer;
	}

	/**
	 * Fills the NTP section: active flag, optional GNSS time sync, and one server per
	 * NtpServerEntity, with an NTP key for each server that has both key text and key type. The
	 * NTP node itself is found or created through getTargetConfigNtp.
	 */
	public final void processDmConfigNtpServers( final DmCDP dmCDP, final RootEntity rootEntity  ) {
		if( rootEntity != null ) {
			if( rootEntity.getNtpServersEntity() != null ) {
				final NtpServersEntity ntpServersEntity = rootEntity.getNtpServersEntity();
				
				// The NTP node is reused if one already exists, but its server and key lists are
				// replaced below.
				final  DmConfigNtp dmConfigNtp = getTargetConfigNtp( dmCDP );
				
				dmConfigNtp.setActive( ntpServersEntity.isNtpEnabled() );
				// GNSS time sync is written only when the entity reports support for it.
				if( ntpServersEntity.isSupportsGnssTimeSync() ) {
					dmConfigNtp.setGnssTimeSync( ntpServersEntity.getGnssTimeSync() ); 
				}
								
				// Fresh server and key holders replace any earlier ones, so repeated calls do not
				// accumulate entries.
				dmConfigNtp.setNtpServers( new DmNtpServers() );
				dmConfigNtp.setNtpKeys( new DmNtpKeys() );

				for( final IEntity<ITertiaryTelegram> entity: ntpServersEntity.getSubEntities() )
				{
					if( entity instanceof NtpServerEntity ) {
						final NtpServerEntity ntpServerEntity = ( NtpServerEntity )entity;
						
						// The server id keeps only the low byte of the index.
						final DmNtpServer dmNtpServer = new DmNtpServer();
						//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
						dmNtpServer.setId( ( int )( ntpServerEntity.getIndex() & 0xFF ) );
												
						final DmHost dmHost = new DmHost();
						if( ValidatorRDC.isValidIPv4( ntpServerEntity.getHostname() ) ) {
							dmHost.setIpv4( ntpServerEntity.getHostname() );
						}
						else {
							dmHost.setHostName( ntpServerEntity.getHostname() );
						}
						dmNtpServer.setHost( dmHost );
						
						// The version text is parsed as a decimal integer; "4" gives 4, and
						// non-numeric text throws a NumberFormatException.
						if( StringUtils.isNotEmpty( ntpServerEntity.getNtpVersion() ) ) {
							dmNtpServer.setVersion( Integer.parseInt( ntpServerEntity.getNtpVersion() ) );
						}
						
						DmNtpKeys dmNtpKeys = dmConfigNtp.getNtpKeys();
						if( dmNtpKeys == null ) {
							dmNtpKeys = new DmNtpKeys();													
						}
						
						// A key is created only when key text is non-empty and a key type is set.
						if( StringUtils.isNotEmpty( ntpServerEntity.getKey() ) && ntpServerEntity.getKeyType() != null ) {
							// Key id and server key reference are both index plus one, so server
							// index 0 links to key id 1 and the two always match.
							final DmNtpKey dmNtpKey = new DmNtpKey();
							//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
							dmNtpKey.setId( ntpServerEntity.getIndex().intValue() + 1 );
							//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
							dmNtpServer.setKeyId( ntpServerEntity.getIndex().intValue() + 1 );
							dmNtpKey.setType( ntpServerEntity.getKeyType() );
							dmNtpKey.setValue( ntpServerEntity.getKey() );
							dmNtpKeys.getNtpKey().add( dmNtpKey );
						}
						
						// The server is appended even when it has no key.
						dmConfigNtp.getNtpServers().getNtpServer().add( dmNtpServer );
					}
				}	
			}
		}
	}

	/**
	 * Returns the configuration's NTP node, creating and attaching an empty one on first use so
	 * later steps add to the same node.
	 */
	public final DmConfigNtp getTargetConfigNtp( final DmCDP dmCDP ) {
		final DmConfigNtp dmConfigNtp;
		final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
		dmConfigNtp = dmDeviceConfiguration.getNtp();
		if( dmConfigNtp == null ) {
			final DmConfigNtp dmConfigNew = new DmConfigNtp();
			dmDeviceConfiguration.setNtp( dmConfigNew );
			return dmConfigNew;
		}
		return dmConfigNtp;
	}

	/**
	 * Writes up to two DNS servers taken from the LAN entity. The DNS section is attached whenever
	 * rootEntity is non-null, so without a LAN entity or with both entries empty it stays as an
	 * empty container.
	 */
	public final void processDmConfigDnsServers( final DmCDP dmCDP, final RootEntity rootEntity  ) {
		if( rootEntity != null ) {
			final DmConfigDnsServers dmConfigDnsServers = new DmConfigDnsServers(); 
			final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
			dmDeviceConfiguration.setDnsServers( dmConfigDnsServers );
							
			final AbstractNetworkEntity networkLanEntity = rootEntity.getNetworkLanEntity();
			if( networkLanEntity != null ) {
				final String dns1 = networkLanEntity.getDns1();
				
				if( StringUtils.isNotEmpty( dns1 ) ) {
					final DmDnsServer dmDnsServer = new DmDnsServer();
					// The first DNS entry always gets id 0 and the second id 1, even when the
					// first was empty and skipped.
					dmDnsServer.setId( 0 );

					// IPv4 literal text goes into ipv4, anything else into hostName.
					final DmHost dmHost = new DmHost();
					if( ValidatorRDC.isValidIPv4( dns1 ) ) {
						dmHost.setIpv4( dns1 );
					}
					else {
						dmHost.setHostName( dns1 );
					}
					dmDnsServer.setHost( dmHost );
					
					dmConfigDnsServers.getDnsServer().add( dmDnsServer );
				}
				
				final String dns2 = networkLanEntity.getDns2();

				if( StringUtils.isNotEmpty( dns2 ) ) {
					final DmDnsServer dmDnsServer = new DmDnsServer();
					// The second DNS server uses id 1 regardless of whether id 0 was written.
					dmDnsServer.setId( 1 );

					final DmHost dmHost = new DmHost();
					if( ValidatorRDC.isValidIPv4( dns2 ) ) {
						dmHost.setIpv4( dns2 );
					}
					else {
						dmHost.setHostName( dns2 );
					}
					dmDnsServer.setHost( dmHost );
					
					dmConfigDnsServers.getDnsServer().add( dmDnsServer );
				}
			}
		}
		
	}

	/**
	 * Writes the export interface section with at most one entry, typed from the network entity's
	 * interface type. The section is attached whenever rootEntity is non-null, empty when there is
	 * no network entity.
	 */
	public final void processDmConfigExportInterface( final DmCDP dmCDP, final RootEntity rootEntity  ) {
		if( rootEntity != null  ) {
			final DmConfigExportInterfaces dmConfigExportInterfaces = new DmConfigExportInterfaces(); 
			final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
			dmDeviceConfiguration.setExportInterfaces( dmConfigExportInterfaces );
			final NetworkEntity networkEntity = rootEntity.getNetworkEntity();
			if( networkEntity != null ) {
				
				final DmExportInterface dmExportInterface = new DmExportInterface();
				// The single export interface always has priority 1.
				dmExportInterface.setPriority( 1 );
				dmConfigExportInterfaces.getExportInterface().add( dmExportInterface );
				
				// A cellular modem maps to WWAN and WLAN to WLAN; LAN and every other type fall
				// through to LAN.
				switch( networkEntity.getNetworkInterfaceType() ){
					case CELLUAR_MODEM:{
						dmExportInterface.setType( DmNetworkInterfaceType.WWAN );
						break;
					}
					case WLAN:{
						dmExportInterface.setType( DmNetworkInterfaceType.WLAN );
						break;
					}						
					case LAN:
					default:{
						dmExportInterface.setType( DmNetworkInterfaceType.LAN );
						break;
					}					
				}					
			}	
		}
	}

	/**
	 * Writes the network interface section with up to two entries: a LAN interface from the LAN
	 * entity and a WWAN interface from the cellular modem entity. The section is attached whenever
	 * rootEntity is non-null.
	 */
	public final void processDmConfigNetworkInterface( final DmCDP dmCDP, final RootEntity rootEntity  ) {
		if( rootEntity != null ) {
			final DmConfigNetworkInterfaces dmConfigNetworkInterfaces = new DmConfigNetworkInterfaces(); 
			final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
			dmDeviceConfiguration.setNetworkInterfaces( dmConfigNetworkInterfaces );
							
			final AbstractNetworkEntity networkLanEntity = rootEntity.getNetworkLanEntity();
			if( networkLanEntity != null ) {
			
				// The LAN entry is built in a fresh interface and its LAN node is created because
				// a new interface has none.
				final DmNetworkInterface dmNetworkInterface = new DmNetworkInterface();
			
				DmLANInterface dmLANInterface = dmNetworkInterface.getLan();
				if( dmLANInterface == null ) {
					dmLANInterface = new DmLANInterface();
					dmNetworkInterface.setLan( dmLANInterface );
				}
				// The IPv4 node stays null unless one of the two branches below fills it.
				DmIPv4Cfg dmIPv4Cfg = null;
				
				// With DHCP on, a dynamic config holding the DHCP host name is used and static
				// fields are ignored.
				if( networkLanEntity.isDhcpEnabled() ) {
					dmIPv4Cfg = new DmIPv4Cfg();
					
					final DmIpv4CfgDynamic dmIPv4CfgDynamic = new DmIpv4CfgDynamic();
					dmIPv4CfgDynamic.setHostName( networkLanEntity.getDhcpname() );
					
					dmIPv4Cfg.setDynamic( dmIPv4CfgDynamic );
				}
				else {
					// Without DHCP, a static config is written only when the IP address passes the
					// IPv4 check; an invalid address leaves the LAN interface with no IPv4 config
					// at all.
					if( ValidatorRDC.isValidIPv4( networkLanEntity.getIpaddress() ) ) {
						dmIPv4Cfg = new DmIPv4Cfg();
					
						final DmIpv4CfgStatic dmIPv4CfgStatic = new DmIpv4CfgStatic();
						dmIPv4CfgStatic.setAddress( networkLanEntity.getIpaddress()  );
						dmIPv4CfgStatic.setNetmask( networkLanEntity.getSubnetmask()  );
					
						// The gateway is optional and written only when non-empty, while the
						// netmask is copied as given.
						if( StringUtils.isNotEmpty( networkLanEntity.getGateway() ) ) {
							dmIPv4CfgStatic.setGateway( networkLanEntity.getGateway() );							
						}							
						dmIPv4Cfg.setStatic( dmIPv4CfgStatic );
					}												
				}
				
				if( dmIPv4Cfg != null ) {
					dmLANInterface.setIpv4( dmIPv4Cfg );
				}
				
				// The LAN interface is added even when it has no IPv4 config.
				dmConfigNetworkInterfaces.getNetworkInterface().add( dmNetworkInterface );
			}

			// The WWAN entry is independent of the LAN entry; both may be present, LAN first.
			if( rootEntity.getNetworkCellularmodemEntity() != null ) {
				final NetworkCellularModemEntity networkCellularModemEntity = rootEntity.getNetworkCellularmodemEntity();
				
				final DmNetworkInterface dmNetworkInterface = new DmNetworkInterface();
				
				DmWWANInterface dmWWANInterface = dmNetworkInterface.getWwan();
				if( dmWWANInterface == null ) {
					dmWWANInterface = new DmWWANInterface();
					dmNetworkInterface.setWwan( dmWWANInterface );
				}
				
				// APN, password, SIM PIN and user are each written only when non-empty, so empty
				// values leave target fields unset.
				if( StringUtils.isNotEmpty( networkCellularModemEntity.getApn() ) ) {
					dmWWANInterface.setApn( networkCellularModemEntity.getApn() );
				}
				
				if( StringUtils.isNotEmpty(networkCellularModemEntity.getPassword() ) ) {
					dmWWANInterface.setPassword( networkCellularModemEntity.getPassword() );
				}
				
				if( StringUtils.isNotEmpty(networkCellularModemEntity.getSimPin() ) ) {
					dmWWANInterface.setPin( networkCellularModemEntity.getSimPin() );
				}
				
				if( StringUtils.isNotEmpty(networkCellularModemEntity.getUsername() ) ) {
					dmWWANInterface.setUser( networkCellularModemEntity.getUsername() );
				}
				
										
				dmConfigNetworkInterfaces.getNetworkInterface().add( dmNetworkInterface );
			}
		}
	}

	/**
	 * Fills the shared firewall node from three optional sources: policies, rules and jails. Each
	 * part finds or creates the same DmConfigNetworkFirewall, so all three end up in one node.
	 * Sub-entities are cast without a type check, so an entry of another type throws a
	 * ClassCastException.
	 */
	public final void processDmConfigNetworkFirewall( final DmCDP dmCDP, final RootEntity rootEntity ) {
		if( rootEntity != null ) {
			if( rootEntity.getNetworkFirewallPoliciesEntity() != null ) {
				final AbstractEntityImpl networkFirewallPoliciesEntity = rootEntity.getNetworkFirewallPoliciesEntity();
				
				// getTargetDeviceConfiguration returns the same configuration on both calls here,
				// so the node created in the branch is the one read later.
				DmConfigNetworkFirewall dmConfigNetworkFirewall =  getTargetDeviceConfiguration( dmCDP ).getNetworkFirewall(); 
				if( dmConfigNetworkFirewall == null ) {
					dmConfigNetworkFirewall = new DmConfigNetworkFirewall();
					getTargetDeviceConfiguration( dmCDP ).setNetworkFirewall( dmConfigNetworkFirewall );
				}
				
				// A policies holder is set only when there are sub-entities, replacing any earlier
				// policies list.
				if( networkFirewallPoliciesEntity.hasSubEntities() ) {
					dmConfigNetworkFirewall.setPolicies( new DmFirewallPolicies() );
					for( final IEntity entity: ( List<IEntity> )networkFirewallPoliciesEntity.getSubEntities() )
					{
						final NetworkFirewallPolicyEntity networkFirewallPolicyEntity = ( NetworkFirewallPolicyEntity )entity;
						
						final DmFirewallPolicy dmFirewallPolicy = new DmFirewallPolicy();
						dmFirewallPolicy.setId( networkFirewallPolicyEntity.getIndex().intValue() );
						// Only the three listed actions are mapped; a null action throws a
						// NullPointerException from the switch.
						switch( networkFirewallPolicyEntity.getFirewallAction() ){
							case ACCEPT:
								dmFirewallPolicy.setAction( DmFirewallAction.ACCEPT );
								break;
							case DROP:
								dmFirewallPolicy.setAction( DmFirewallAction.DROP );
								break;
							case REJECT:
								dmFirewallPolicy.setAction( DmFirewallAction.REJECT );
								break;
						}
						// Only LAN and cellular modem are mapped, the modem to WWAN; other
						// interfaces leave the policy interface unset.
						switch( networkFirewallPolicyEntity.getNetworkInterface() ) {
							case LAN:
								dmFirewallPolicy.setInterface( DmNetworkInterfaceType.LAN );
								break;
							case CELLUAR_MODEM:
								dmFirewallPolicy.setInterface( DmNetworkInterfaceType.WWAN );
								break;
						}
						dmFirewallPolicy.setActive( networkFirewallPolicyEntity.isEnabled() );
						
						// This guard keeps the add below working even if the holder was cleared
						// between iterations.
						if( dmConfigNetworkFirewall.getPolicies() == null ) {
							dmConfigNetworkFirewall.setPolicies( new DmFirewallPolicies() );
						}
						dmConfigNetworkFirewall.getPolicies().getPolicy().add( dmFirewallPolicy );
					}
				}
			}	

				
			// Rules reuse the firewall node from the policies block when it already exists.
			if( rootEntity.getNetworkFirewallRulesEntity() != null ) {
				final AbstractEntityImpl networkFirewallRulesEntity = rootEntity.getNetworkFirewallRulesEntity();
				
				DmConfigNetworkFirewall dmConfigNetworkFirewall =  getTargetDeviceConfiguration( dmCDP ).getNetworkFirewall(); 
				if( dmConfigNetworkFirewall == null ) {
					dmConfigNetworkFirewall = new DmConfigNetworkFirewall();
					getTargetDeviceConfiguration( dmCDP ).setNetworkFirewall( dmConfigNetworkFirewall );
				}
				if( networkFirewallRulesEntity.hasSubEntities() ) {
					// Each rule entity becomes an IPv4 rule wrapped in a generic rule element.
					for( final IEntity entity: ( List<IEntity> )networkFirewallRulesEntity.getSubEntities() )
					{
						final NetworkFirewallRuleEntity networkFirewallRuleEntity = ( NetworkFirewallRuleEntity )entity;
						
						final DmFirewallRuleIpv4 dmFirewallRuleIpv4 = new DmFirewallRuleIpv4();
						dmFirewallRuleIpv4.setId( networkFirewallRuleEntity.getIndex().intValue() );
						switch( networkFirewallRuleEntity.getFirewallAction() ){
							case ACCEPT:
								dmFirewallRuleIpv4.setAction( DmFirewallAction.ACCEPT );
								break;
							case DROP:
								dmFirewallRuleIpv4.setAction( DmFirewallAction.DROP );
								break;
							case REJECT:
								dmFirewallRuleIpv4.setAction( DmFirewallAction.REJECT );
								break;
						}
						switch( networkFirewallRuleEntity.getNetworkInterface() ) {
							case LAN:
								dmFirewallRuleIpv4.setInterface( DmNetworkInterfaceType.LAN );
								break;
							case CELLUAR_MODEM:
								dmFirewallRuleIpv4.setInterface( DmNetworkInterfaceType.WWAN );
								break;
						}
						dmFirewallRuleIpv4.setActive( networkFirewallRuleEntity.isEnabled() );
						// Source and destination port are optional; the port text is parsed as a
						// decimal integer, "443" gives 443, and non-numeric text throws a
						// NumberFormatException.
						if( StringUtils.isNotEmpty( networkFirewallRuleEntity.getSource() ) ) {
							dmFirewallRuleIpv4.setSource( networkFirewallRuleEntity.getSource() );
						}
						if( StringUtils.isNotEmpty( networkFirewallRuleEntity.getDestinationPort() ) ) {
							dmFirewallRuleIpv4.setDestinationPort( Integer.valueOf( networkFirewallRuleEntity.getDestinationPort() ) );
						}
						dmFirewallRuleIpv4.setProtocol( networkFirewallRuleEntity.getProtocolv4() );
						
						// The IPv4 rule sits inside a DmFirewallRule wrapper before it is listed.
						final DmFirewallRule dmFirewallRule = new DmFirewallRule();
						dmFirewallRule.setIpv4( dmFirewallRuleIpv4 );
						
						// The rules holder is created lazily on the first rule, so an empty rule
						// list leaves rules unset.
						if( dmConfigNetworkFirewall.getRules() == null ) {
							dmConfigNetworkFirewall.setRules( new DmFirewallRules() );
						}
						dmConfigNetworkFirewall.getRules().getRule().add( dmFirewallRule );						
					}
				}
			}	
			
			// Jails reuse the same firewall node found or created by the earlier blocks.
			if( rootEntity.getNetworkFireWallJailsEntity() != null ) {
				final AbstractEntityImpl networkFireWallJailsEntity = rootEntity.getNetworkFireWallJailsEntity();
			
				DmConfigNetworkFirewall dmConfigNetworkFirewall =  getTargetDeviceConfiguration( dmCDP ).getNetworkFirewall(); 
				if( dmConfigNetworkFirewall == null ) {
					dmConfigNetworkFirewall = new DmConfigNetworkFirewall();
					getTargetDeviceConfiguration( dmCDP ).setNetworkFirewall( dmConfigNetworkFirewall );
				}
			
				// A new jails holder replaces any earlier one whenever there is at least one jail.
				if( networkFireWallJailsEntity.hasSubEntities() ) {
					dmConfigNetworkFirewall.setJails( new DmFirewallJails() );

					for( final IEntity entity: ( List<IEntity> )networkFireWallJailsEntity.getSubEntities() )
					{
						// Service, max retry, ban time, find time and active flag are copied as
						// given.
						final NetworkFirewallJailEntity networkFirewallJailEntity = ( NetworkFirewallJailEntity )entity;
						
						final DmFirewallJail dmFirewallJail = new DmFirewallJail();
						dmFirewallJail.setId( networkFirewallJailEntity.getIndex().intValue() );
						dmFirewallJail.setService( networkFirewallJailEntity.getJailService() );
						dmFirewallJail.setMaxRetry( networkFirewallJailEntity.getMaxRetry() );
						dmFirewallJail.setBanTime( networkFirewallJailEntity.getBanTime() );
						dmFirewallJail.setFindTime( networkFirewallJailEntity.getFindTime() );
						dmFirewallJail.setActive( networkFirewallJailEntity.isActive() );
						
						dmConfigNetworkFirewall.getJails().getJail().add( dmFirewallJail );						
					}
				}
			}	
		}
	}

	/**
	 * Writes one timer per SchedulingTimerEntity, either as a time point with optional calendar
	 * fields or as an interval with optional value and unit.
	 */
	public final void processDmConfigTimers( final DmCDP dmCDP, final RootEntity rootEntity  ) {
		
		if( rootEntity != null ) {
			if( rootEntity.getSchedulingTimersEntity() != null ) {
				final AbstractEntityImpl schedulingTimersEntity = rootEntity.getSchedulingTimersEntity();
				// A new timers section replaces any earlier one as soon as the scheduling timers
				// entity exists.
				final DmConfigTimers dmConfigTimers = new DmConfigTimers();

				final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );

				dmDeviceConfiguration.setTimers( dmConfigTimers );

				for( final IEntity entity: ( List<IEntity> )schedulingTimersEntity.getSubEntities() )
				{
					// Entries of other types are skipped.
					if( entity instanceof SchedulingTimerEntity ) {
						final SchedulingTimerEntity schedulingTimerEntity = ( SchedulingTimerEntity )entity;
						// The timer id keeps only the low byte of the index.
						final DmTimer dmTimer = new DmTimer();
						//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
						dmTimer.setId( ( int )( schedulingTimerEntity.getIndex() & 0xFF ) );
						dmTimer.setDescription( schedulingTimerEntity.getDescription() );
						
						// Only TIMEPOINT builds a time point; every other timer type, including
						// null, builds an interval.
						if( EnumTimerType.TIMEPOINT == schedulingTimerEntity.getTimerType() ) {
							final DmTimerTimePoint dmTimerTimePoint = new DmTimerTimePoint();
					
							if( schedulingTimerEntity.getExecuteAtDayInMonth() != null ) {
								dmTimerTimePoint.setDayOfMonth( schedulingTimerEntity.getExecuteAtDayInMonth() );
							}
							if( schedulingTimerEntity.getExecuteAtDayInWeek() != null ) {
								dmTimerTimePoint.setDayOfWeek( schedulingTimerEntity.getExecuteAtDayInWeek() );
							}
							if( schedulingTimerEntity.getExecuteAtMin() != null ) {
								dmTimerTimePoint.setMinute( schedulingTimerEntity.getExecuteAtMin() );
							}
							if( schedulingTimerEntity.getExecuteAtHour() != null ) {
								dmTimerTimePoint.setHour( schedulingTimerEntity.getExecuteAtHour() );
							}
							// The stored month is shifted by one on output, so a stored 0 is
							// written as 1 and 11 as 12; other calendar fields are copied
							// unchanged.
							if( schedulingTimerEntity.getExecuteAtMonth() != null ) {
								//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
								dmTimerTimePoint.setMonth( schedulingTimerEntity.getExecuteAtMonth().intValue() + 1);
							}
							dmTimer.setTimePoint( dmTimerTimePoint );
						}
						else {							
							final DmTimerInterval dmTimerInterval = new DmTimerInterval();
							// The interval value keeps only its low byte, so 300 is written as 44.
							if( schedulingTimerEntity.getIntervalValue() != null ) {
								//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
								dmTimerInterval.setValue( schedulingTimerEntity.getIntervalValue().intValue() & 0xFF );
							}

							// A null interval type leaves the unit unset, as does any type outside
							// the four mapped units.
							if( schedulingTimerEntity.getIntervalType() != null ) {
								switch( schedulingTimerEntity.getIntervalType() ){
									case MINUTES:{
										dmTimerInterval.setUnit( DmTimerUnit.MINUTE );
										break;
									}
									case HOURS:{
										dmTimerInterval.setUnit( DmTimerUnit.HOUR );
										break;
									}
									case DAYS:{
										dmTimerInterval.setUnit( DmTimerUnit.DAY );
										break;
									}
									case MONTHS:{
										dmTimerInterval.setUnit( DmTimerUnit.MONTH );
										break;
									}
								}
							}
							dmTimer.setInterval( dmTimerInterval );
						}	
						
						
						dmConfigTimers.getTimer().add( dmTimer );
					}
				} 
			}
		}
	}
	
	/**
	 * Builds one data source per DataSourceEntity from its items: an all-devices item, device-id
	 * items collected into a device list, and medium items collected into a device-type list.
	 */
	public final void processDmDataSources( final DmCDP dmCDP, final RootEntity rootEntity ) {
		
		if( rootEntity != null ) {
			if( rootEntity.getDataSourcesEntity() != null ) {
				final DmConfigDataSources dmDataSources = new DmConfigDataSources(); 
				final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
				dmDeviceConfiguration.setDataSources( dmDataSources );
				
				for( final IEntity<ITertiaryTelegram> entity: rootEntity.getDataSourcesEntity().getDataSources() )
				{
					if( entity instanceof DataSourceEntity ) {
						final DataSourceEntity dataSourceEntity = ( DataSourceEntity )entity;
						
						// The data source id keeps only the low byte of the index, and its
						// description comes from the entity name.
						final DmDataSource dmDataSource = new DmDataSource();
						//CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINES
						dmDataSource.setId( ( int )( dataSourceEntity.getIndex() & 0xFF ) );
						dmDataSource.setDescription( dataSourceEntity.getName() );

						
						// One data source can mix item kinds; each kind fills its own branch of
						// the target element.
						for( final AbstractDataSourceItem dataSourceItem: dataSourceEntity.getItems() )
						{
							// The all-devices node is reused when present, so with several such
							// items the last alarm flag wins.
							if( dataSourceItem instanceof DataSourceAll ) {
								DmDataSourceAll dmDataSourceAll = dmDataSource.getAll();
								if( dmDataSourceAll == null ) {
									dmDataSourceAll = new DmDataSourceAll();									
								}
								dmDataSourceAll.setAlarming( dataSourceItem.isAlarmFlag() );	

								dmDataSource.setAll( dmDataSourceAll );
							}
							else if( dataSourceItem instanceof DataSourceDeviceId ) {
								DmDataSourceDevice dmDataSourceDevice = dmDataSource.getDevice();
								if( dmDataSourceDevice == null ) {
									dmDataSourceDevice = new DmDataSourceDevice();
									dmDataSource.setDevice( dmDataSourceDevice );
								}

								// The device list node is created once and reused for every
								// device-id item of this data source.
								DmDeviceList dmDeviceList = dmDataSourceDevice.getDeviceList();
								if( dmDeviceList == null ) {
									dmDeviceList = new DmDeviceList();
									dmDataSourceDevice.setDeviceList( dmDeviceList );
								}
								// The list type is always CONFIG and is reassigned on each
								// device-id item.
								dmDeviceList.setDLType( DmDeviceListType.CONFIG );

								List<DmDevice> dmDevices = dmDeviceList.getDevice();
								if( dmDevices == null ) {
									dmDevices = new ArrayList<DmDevice>();
									dmDeviceList.setDevice( dmDevices );									
								}

								final DmDevice dmDevice = new DmDevice();
								// Each device id is written as a hex string with its own alarm
								// flag.
								dmDevice.setDeviceId( HexString.getString( ( ( DataSourceDeviceId )dataSourceItem ).getDeviceId() ) );
								dmDevice.setAlarming( dataSourceItem.isAlarmFlag() );
								dmDevices.add( dmDevice );
							}
							else if( dataSourceItem instanceof DataSourceMedium ) {
								// The device-type node and its list are created once per data
								// source and shared by all medium items.
								DmDataSourceDeviceType dmDataSourceDeviceType = dmDataSource.getDeviceType();
								if( dmDataSourceDeviceType == null ) {
									dmDataSourceDeviceType = new DmDataSourceDeviceType();
									dmDataSource.setDeviceType( dmDataSourceDeviceType );									
								}
																
								DmDeviceTypeList dmDeviceTypeList = dmDataSourceDeviceType.getDeviceTypeList();
								if( dmDeviceTypeList == null ) {
									dmDeviceTypeList = new DmDeviceTypeList();
									dmDataSourceDeviceType.setDeviceTypeList( dmDeviceTypeList );									
								}
								
								List<DmDeviceType> dmDeviceTypes = dmDeviceTypeList.getDeviceType();
								if( dmDeviceTypes == null ) {
									dmDeviceTypes = new ArrayList<DmDeviceType>();
									dmDeviceTypeList.setDeviceType( dmDeviceTypes );
								}
								
								final DmDeviceType dmDeviceType = new DmDeviceType();
								// Each medium becomes a device type id in hex text.
								dmDeviceType.setDeviceTypeId( HexString.getString( ( ( DataSourceMedium )dataSourceItem ).getMedium() ) );
								// The alarm flag goes on the shared device-type node rather than
								// on each entry, so the last medium item's flag is the one kept.
								dmDataSourceDeviceType.setAlarming( dataSourceItem.isAlarmFlag() );
								dmDeviceTypes.add( dmDeviceType );
							}
						}	
						// The data source is appended after all its items are processed.
						dmDataSources.getDataSource().add( dmDataSource );						
					}
				} 
			}
		}
	}
	
	/**
	 * Writes the identification description from the system entity's name and, when a log level is
	 * set, a log section with that level.
	 */
	public final void processDmConfigIdentification( final DmCDP dmCDP, final RootEntity rootEntity  ) {
		if( rootEntity != null ) {
			if( rootEntity.getSystemEntity() != null ) {
				final SystemEntity sytstemEntity = rootEntity.getSystemEntity();
				final DmConfigIdentification dmConfigIdentification = getTargetIdentification( dmCDP );
				dmConfigIdentification.setDescription( sytstemEntity.getName() );

				// A null log level leaves any existing log section untouched.
				if( sytstemEntity.getLogLevel() != null ) {
					final DmConfigLog dmConfigLog = new DmConfigLog();
					dmConfigLog.setLogLevel( sytstemEntity.getLogLevel() );
					getTargetDeviceConfiguration( dmCDP ).setLog( dmConfigLog );
				}
			}
		}
			
	}

	/**
	 * Walks CDP to device action, set-config and configuration, creating and attaching each
	 * missing node. Repeated calls return the same configuration object, which is what lets every
	 * process step add its own section to one shared node.
	 */
	public final DmDeviceConfiguration getTargetDeviceConfiguration(final DmCDP dmCDP) {
		DmDeviceAction dmDeviceAction = dmCDP.getDeviceAction();
		if( dmDeviceAction == null ) {
			dmDeviceAction = new DmDeviceAction();
			dmCDP.setDeviceAction( dmDeviceAction );
		}
		
		// The set-config node must be attached to the action before the configuration is looked
		// up, or the new configuration would not be reachable from dmCDP.
		DmActionSetCfg dmActionSetCfg = dmDeviceAction.getSetCfg();
		if( dmActionSetCfg == null ) {
			dmActionSetCfg = new DmActionSetCfg();
			dmDeviceAction.setSetCfg( dmActionSetCfg );
		}

		DmDeviceConfiguration dmDeviceConfiguration = dmActionSetCfg.getConfiguration();
		if( dmDeviceConfiguration == null ) {
			dmDeviceConfiguration = new DmDeviceConfiguration();
			dmActionSetCfg.setConfiguration( dmDeviceConfiguration );			
		}
		
		// Never returns null once dmCDP itself is non-null.
		return dmDeviceConfiguration;
	}
	
	/**
	 * Returns the configuration's identification node, creating and attaching an empty one on
	 * first use.
	 */
	public final DmConfigIdentification getTargetIdentification( final DmCDP dmCDP ) {
		final DmDeviceConfiguration dmDeviceConfiguration = getTargetDeviceConfiguration( dmCDP );
		
		DmConfigIdentification dmConfigIdentification = dmDeviceConfiguration.getIdentification();
		if( dmConfigIdentification == null ) {
			dmConfigIdentification = new DmConfigIdentification();
			
			dmDeviceConfiguration.setIdentification( dmConfigIdentification );
		}
		return dmConfigIdentification;
	}
}
