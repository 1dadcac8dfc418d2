package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common;

import java.util.Objects;

/**
 * A WGS84 position: latitude and longitude in degrees, elevation in metres; each may be unknown
 * (null).
 */
public class Wgs84Position {

	private Double latitude;
	private Double longitude;
	private Double elevation;

	public Wgs84Position() {
	}

	public Wgs84Position(final Double latitude, final Double longitude, final Double elevation) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.elevation = elevation;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(final Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(final Double longitude) {
		this.longitude = longitude;
	}

	public Double getElevation() {
		return elevation;
	}

	public void setElevation(final Double elevation) {
		this.elevation = elevation;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Wgs84Position)) {
			return false;
		}
		final Wgs84Position other = (Wgs84Position) o;
		return Objects.equals(latitude, other.latitude) && Objects.equals(longitude, other.longitude)
				&& Objects.equals(elevation, other.elevation);
	}

	@Override
	public int hashCode() {
		return Objects.hash(latitude, longitude, elevation);
	}

	@Override
	public String toString() {
		return "Wgs84Position [latitude=" + latitude + ", longitude=" + longitude + ", elevation=" + elevation + "]";
	}
}
