/*
 * Maps each table name to an optional function that takes an AppDatabase and returns that table's
 * query object. Callers pick an entry, check that toTableWithIds is set, call it with the
 * database, and cast the result themselves, since the type is Any. The table names are the enum
 * constant names, and some entries resolve to the same query accessor as others.
 */
package com.norvezo.reader.db


/**
 * toTableWithIds defaults to null, so callers must null-check it before invoking. Its result is
 * typed Any, so the caller has to know which query type each entry yields.
 */
enum class ReaderTableName(val toTableWithIds: ((AppDatabase) -> Any)? = null) {
	Meter({        database: AppDatabase -> database.meterQueries() }),
	Read({         database: AppDatabase -> database.readQueries() }),
    ReadExtra({    database: AppDatabase -> database.readExtraQueries() }),
    FailedRead({   database: AppDatabase -> database.failedReadQueries() }),
    /**
     * Photos further down uses the same photoQueries accessor, so the two names reach the same
     * query object.
     */
    Photo({        database: AppDatabase -> database.photoQueries() }),
    /**
     * ProgressEvents further down also calls progressEventQueries, duplicating this mapping under
     * a plural name.
     */
    ProgressEvent({database: AppDatabase -> database.progressEventQueries() }),
	SurveyInfo({   database: AppDatabase -> database.surveyInfoQueries() }),
	UserActions({database: AppDatabase ->   database.userActionQueries() }),
	Register({     database: AppDatabase -> database.registerEntityQueries() }),
	ConfigurationResults(
        {            database: AppDatabase -> database.configurationResultQueries()  }),
	Photos(
        {            database: AppDatabase -> database.photoQueries()                }),
	ProgressEvents({database: AppDatabase ->   database.progressEventQueries()   }),
	EncryptionKey({database: AppDatabase ->   database.encryptionKeyQueries() }),
	LocationCodes({database: AppDatabase ->   database.locationCodeQueries() }),
	LocationTypes({database: AppDatabase ->   database.locationTypeQueries() }),
	/**
	 * AmrGroups resolves to renviTiaQueries. No query accessor named after AmrGroups is used here.
	 */
	AmrGroups({    database: AppDatabase -> database.renviTiaQueries()  }),
	AmrModes({     database: AppDatabase -> database.amrModeQueries() }),
	ConfigProfiles({database: AppDatabase -> database.configProfileQueries() }),
	MeterActions({ database: AppDatabase ->  database.meterActionQueries() }),
	MeterFormat(
        {            database: AppDatabase -> database.meterFormatQueries()          }),
	MeterNotes(
        {            database: AppDatabase -> database.meterNoteQueries()            }),
	MetersChanged(
        {            database: AppDatabase -> database.metersChangedQueries()        }),
	NavigationResponses(
        {            database: AppDatabase -> database.navigationResponseQueries()   }),
	PrivateAccountData(
        {            database: AppDatabase -> database.privateAccountDataQueries()   }),
	ScheduledRoutePurposes(
        {            database: AppDatabase -> database.scheduledRoutePurposeQueries()}),
	MeterAttributes(
        {            database: AppDatabase -> database.meterAttributesEntityQueries()}),
	LeakInvestigation(
        {            database: AppDatabase -> database.leakInvestigationQueries() }),
	BookmarkedMeter(
        {            database: AppDatabase -> database.bookmarkedMeterQueries() }),
	PartialRead(
        {            database: AppDatabase -> database.partialReadQueries()      }),
	/**
	 * RouteData passes no lambda, so its toTableWithIds stays null. It is the only entry without a
	 * query accessor.
	 */
	RouteData;
}
