package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

import java.util.Date;

/**
 * a few information included in Izar data in base type header
 *
 */
public class IzarDataContext {

	/**
	 * data package id
	 */
	private String dataPackageId;

	/**
	 * import generation date
	 */
	private Date importGenDate;

	/**
	 * content type
	 */
	private EnumHyTertiaryType contentType;

	public IzarDataContext() {
	}

	/**
	 * @param dataPackageId
	 */
	public IzarDataContext(final String dataPackageId) {
		this.dataPackageId = dataPackageId;
	}


	/**
	 * @return the contentType
	 */
	public EnumHyTertiaryType getContentType() {
	    return this.contentType;
	}

	/**
	 * @return the dataPackageId
	 */
	public String getDataPackageId() {
		return this.dataPackageId;
	}

	/**
	 * @return A <b>copy</b> the importGenDate
	 */
	public Date getImportGenDate() {
	    return importGenDate == null ? null : new Date(importGenDate.getTime());
	}

	/**
	 * @param contentType the contentType to set
	 */
	public void setContentType(final EnumHyTertiaryType contentType) {
	    this.contentType = contentType;
	}

	/**
	 * @param dataPackageId the dataPackageId to set
	 */
	public void setDataPackageId(final String dataPackageId) {
		this.dataPackageId = dataPackageId;
	}

	/**
	 * @param importGenDate the importGenDate to set
	 */
	public void setImportGenDate(final Date importGenDate) {
	    this.importGenDate = importGenDate == null? null : new Date(importGenDate.getTime());
	}
}
