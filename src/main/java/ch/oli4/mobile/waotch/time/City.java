/*
 * Holds a named location as latitude and longitude in separate degree and minute integers, plus a
 * fractional time-zone hour offset. getDescription joins the five numbers with commas, e.g.
 * 46,57,7,28,1.0, which is the five-field form SunPosition.loadLocation parses.
 */
package ch.oli4.mobile.waotch.time;

public final class City {
	
	private final String name;
	private final int latitudeDegrees;
	private final int latitudeMinutes;
	private final int longitudeDegrees;
	private final int longitudeMinutes;
	private final double timeZone;

	City(final String cityName, 
			final int latDegrees, 
			final int latMinutes, 
			final int lonDegrees,
			final int lonMinutes, 
			final double zone) {
		
		this.name = cityName;
		
		this.latitudeDegrees = latDegrees;
		this.latitudeMinutes = latMinutes;
				
		this.longitudeDegrees = lonDegrees;
		this.longitudeMinutes = lonMinutes;
		
		this.timeZone = zone;
	}
	
	public String toString() {
		return name;
	}
	
	public String getDescription() {
		return "" + latitudeDegrees + "," + latitudeMinutes 
				+ "," +longitudeDegrees + "," +longitudeMinutes 
				+ "," +timeZone;	
	}
}
