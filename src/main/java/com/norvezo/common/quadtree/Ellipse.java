/*
 * Models an ellipse by its size, center and rotation angle in degrees, and computes its two foci
 * once at construction. contains then tests a point by comparing the sum of its distances to the
 * foci with the major axis length.
 */
package com.norvezo.common.quadtree;

public class Ellipse
{
	public final Point center;
	public final int angle;
	public final int width;
	public final int height;

	public final Point[] foci;

	public Ellipse() {
		center = new Point(0, 0);
		angle = 0;
		width = 0;
		height = 0;
		foci = null;
	}

	public Ellipse(int width, int height) {
		this(width, height, new Point(0, 0), 0);
	}

	public Ellipse(int width, int height, Point center, int angle)
	{
		this.center = center;
		this.angle = angle;
		this.width = width;
		this.height = height;

		double majorAxisRadius = width / 2.0;
		double minorAxisRadius = height / 2.0;
		// Focal distance c = sqrt(a² − b²): width 10 and height 6 give a = 5, b = 3, c = 4, so the
		// foci sit 4 units on either side of the center along angle.
		double focalDistance = Math.sqrt( Math.pow(majorAxisRadius, 2.0) - Math.pow(minorAxisRadius, 2.0) );
		int opposingAngle = (angle + 180) % 360;

		foci = new Point[] {
            PointOnCircle(center, (int)focalDistance, angle),
            PointOnCircle(center, (int)focalDistance, opposingAngle)
		};
	}

	/**
	 * Angle 0 points along +x; center (0,0), radius 10 and angle 90 give (0,10) after the int
	 * casts.
	 */
	public static Point PointOnCircle(Point point, int radius, int angleInDegrees)
	{
		// Converting the angle from degrees to radians
		var angleInRadians = angleInDegrees * (Math.PI / 180);

		int x = (int)(point.x + radius * Math.cos(angleInRadians));
		int y = (int)(point.y + radius * Math.sin(angleInRadians));

		return new Point(x, y);
	}

	/**
	 * xAxis is the semi-axis, so the width is twice it and the height is about 0.6 times the
	 * width, truncated by the int cast.
	 */
	public static Ellipse getEllipseGivenXAxis(int xAxis) {
		double a = xAxis;
		// b = a * sqrt(1 - e^2) with an eccentricity of 0.8
		double b = Math.sqrt(1 - 0.8f * 0.8f) * a;
		return new Ellipse((int)a * 2, (int)(b * 2));
	}

	public boolean contains(Point point)
	{
		int foci1Distance = point.distanceTo(foci[0]);
		int foci2Distance = point.distanceTo(foci[1]);

		int pinAndDistance = foci1Distance + foci2Distance;

		return pinAndDistance <= majorAxisLength();
	}

	public int majorAxisLength() {
		return Math.max(width, height);
	}

	public Ellipse translate(Point newCenter, int angle) {
		return new Ellipse(width, height, newCenter, angle);
	}
}
