/*
 * Computes the great-circle distance in kilometres between two latitude/longitude points given in
 * degrees, using the haversine formula and a result rounded to four decimals.
 */
package unnamed;

public class GeoDistance {

	/**
	 * The WGS-84 equatorial radius of the Earth, in kilometres.
	 */
	private static final double EARTH_RADIUS_KM = 6378.137;

	private static double toRadians(double degree) {
		return Math.PI * degree / 180.d;
	}

	public static double distance(double lat1, double lng1, double lat2,
			double lng2) {

		double radLat1 = toRadians(lat1);

		double radLat2 = toRadians(lat2);

		double radLngDelta = toRadians(lng1) - toRadians(lng2);

		// Haversine central angle in radians. Example: (0,0) to (0,1) gives 0.0174533 rad, times
		// 6378.137 gives about 111.3195 km.
		double distance = 2 * Math.asin(Math.sqrt(Math.pow(
				Math.sin((radLat1 - radLat2) / 2), 2)
				+ Math.cos(radLat1)
				* Math.cos(radLat2)
				* Math.pow(Math.sin(radLngDelta / 2), 2)));
		distance = distance * EARTH_RADIUS_KM;

		// round to four decimal places
		distance = Math.round(distance * 10000L) / 10000.0;

		return distance;

	}
}
