/*
 * Computes the local decimal hour of sunrise, culmination, sunset and opposition for one location
 * kept in static fields, which loadLocation sets from a five-field comma string and setTimeZone
 * adjusts. sunEvent derives a day of the year from the timestamp, then a declination and an hour
 * angle from the latitude. It picks the event's hour around 12, then adds a periodic correction
 * and the longitude and time-zone shifts. Clock.checkSunEvents compares these hours with
 * hoursFromCalendar. The static block fixes a reference instant for daysSinceEpoch and fills the
 * city table that getCities hands out.
 */
package ch.oli4.mobile.waotch.time;

import ch.oli4.mobile.license.KeyTokenizer;
import ch.oli4.mobile.license.Numbers;
import ch.oli4.mobile.license.ObjectArrayList;

import java.util.Calendar;

/**
 * A simplified function to calculate sunrise, sunset and other features of our 
 * position in space with respect to sun.
 */
public final class SunPosition {

    /**
     * These four values select the branch in sunEvent; any other value takes the default and
     * behaves like SUN_OPPOSITION.
     */
    public static final int SUN_RISE = 1;
    public static final int SUN_CULMINATION = 2;
    public static final int SUN_SET = 3;
    public static final int SUN_OPPOSITION = 4;

    // Local timezone
    private static int timeZone;
    // Current location
    private static double longitude;
    /**
     * latitude and longitude are radians from toDegrees, set only by loadLocation; both stay 0
     * until then.
     */
    private static double latitude;
	/**
	 * Fractional zone from loadLocation; sunEvent adds both it and the integer timeZone from
	 * setTimeZone to every result.
	 */
	private static double timeZoneHours;
    /**
     * Reference instant in milliseconds for daysSinceEpoch, fixed once in the static block.
     */
    private static final long epochMillis;
	private static City[] cities;
    
    // hard-coded reference time
    static {
        // getInstance uses the default time zone, so the same wall-clock reference gives a
        // different epochMillis in different zones.
        final Calendar cal = Calendar.getInstance();

        cal.set(Calendar.YEAR, 2007);
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DAY_OF_MONTH, 9);
        cal.set(Calendar.HOUR_OF_DAY, 17);              // 17:41 h
        cal.set(Calendar.MINUTE, 41);
        cal.set(Calendar.SECOND, 0);
        // Milliseconds are zeroed too, because getInstance starts from the current time and would
        // otherwise leave a varying remainder.
        cal.set(Calendar.MILLISECOND, 0);


        epochMillis = cal.getTime().getTime();
        
        int i = 0;
        
        // 60 slots, exactly filled by index 0 and the 59 named entries after it; one more i++
        // store without growing this size throws ArrayIndexOutOfBoundsException.
        cities = new City[60];
                // Index 0 holds zero coordinates and zone, so its description is 0,0,0,0,0.0.
                cities [i++] = new City("",  0, 0,  0,  0,  0.);
        
                // Minutes carry the same sign as their degrees because toDegrees adds minutes / 60
                // to the degrees, e.g. -36 and -52 give -36.867, while -36 and 52 would give
                // -35.133.
                cities [i++] = new City("Aberdeen",      57,   9,  -2,  -9, 0.);
                cities [i++] = new City("Amsterdam",     52,  22,   4,  53, 1.);
                cities [i++] = new City("Ankara",        39,  55,  32,  55, 2.);
                cities [i++] = new City("Athens",        37,  58,  23,  43, 2.);
                cities [i++] = new City("Auckland",     -36, -52, 174,  45, 12.);
                cities [i++] = new City("Bangkok",       13,  45, 100,  30, 7.);
                cities [i++] = new City("Barcelona",     41,  23,   2,   9, 1.);
                cities [i++] = new City("Bern",          46,  57,   7,  28, 1.);
                cities [i++] = new City("Beijing",       39,  55, 116,  25, 8.);
                cities [i++] = new City("Belgrade",      44,  52,  20,  32, 1.);
                cities [i++] = new City("Berlin",        52,  30,  13,  25, 1.);
                cities [i++] = new City("Bogota",         4,  32, -74, -15, -5.);
                cities [i++] = new City("Bombay",        19,   0,  72,  48, 5.5);
                cities [i++] = new City("Bordeaux",      44,  50,   0, -31, 1.);
                cities [i++] = new City("Brussels",      50,  52,   4,  22, 1.);
                cities [i++] = new City("Budapest",      47,  30,  19,   5, 1.);
                cities [i++] = new City("Buenos Aires", -34, -35, -58, -22, -3.);
                cities [i++] = new City("Cairo",         30,   2,  31,  21, 2.);
                cities [i++] = new City("Calcutta",      22,  34,  88,  24, 5.5);
                cities [i++] = new City("Cape Town",    -33, -55,  18,  22, 2.);
                cities [i++] = new City("Caracas",       10,  28, -67, - 2, -4.);
                cities [i++] = new City("Casablanca",    33,  35,  -7, -39, 0.);
                cities [i++] = new City("Chicago",       41,  50, -87, -37, -6.);
                cities [i++] = new City("Dakar",         14,  40, -17, -28, 0.);
                cities [i++] = new City("Dublin",        53,  20,  -6, -15, 0.);
                cities [i++] = new City("Edinburgh",     55,  55,  -3, -10, 0.);
                cities [i++] = new City("Havana",        23,   8, -82, -23, -5.);
                cities [i++] = new City("Hong Kong",     22,  20, 114,  11, 8.);
                cities [i++] = new City("Istanbul",      41,   1,  28,  58, 2.);
                cities [i++] = new City("Kiev",          50,  25,  30,  43, 2.);
                cities [i++] = new City("Lisbon",        38,  44,  -9,  -8, 0.);
                cities [i++] = new City("London",        51,  32,   0,  -5, 0.);
                cities [i++] = new City("Los Angeles",   34,   3,-118, -15, -8.);
                cities [i++] = new City("Madrid",        40,  26,  -3, -42, 1.);
                cities [i++] = new City("Marseille",     43,  20,   5,  20, 1.);
                cities [i++] = new City("Mexico City",   19,  26, -99,  -7, -6.);
                cities [i++] = new City("Moscow",        55,  45,  37,  36, 3.);
                cities [i++] = new City("Munich",        48,   8,  11,  35, 1.);
                cities [i++] = new City("New Delhi",     28,  35,  77,  12, 5.5);
                cities [i++] = new City("New York",      40,  47, -73, -58, -5.);
                cities [i++] = new City("Odessa",        46,  27,  30,  48, 2.);
                cities [i++] = new City("Oslo",          59,  57,  10,  42, 1.);
                cities [i++] = new City("Paris",         48,  48,   2,  20, 1.);
                cities [i++] = new City("Palermo",       38,   8,  13,  23, 1.);
                cities [i++] = new City("Prague",        50,   5,  14,  26, 1.);
                cities [i++] = new City("Rome",          41,  54,  12,  27, 1.);
                cities [i++] = new City("Reykjavik",     64,   4, -21, -58, 0.);
                cities [i++] = new City("Riyadh",        24,  42,  46,  43, 3.);
                cities [i++] = new City("Rio de Janeiro",-22, -57, -43, -12, -3.);
                cities [i++] = new City("Santiago Chile",-33, -28, -70, -45, -4.);
                cities [i++] = new City("Sao Paulo",     -21,-31,  -46, -31, -3.);
                cities [i++] = new City("Shanghai",      31,  10, 121,  28, 8.);
                cities [i++] = new City("Sydney",       -34,   0, 151,   0, 10.);
                cities [i++] = new City("Stockholm",     59,  17,  18,   3, 1.);
                cities [i++] = new City("Tallinn",       59,  22,  24,  48, 2.);
                cities [i++] = new City("Tokyo",         35,  40, 139,  45, 9.);
                cities [i++] = new City("Vienna",        48,  14,  16,  20, 1.);
                cities [i++] = new City("Warsaw",        52,  14,  21,   0, 1.);
                cities [i++] = new City("Zurich",        47,  21,   8,  31, 1.);
        
    }

    /**
     * Returns the fraction of a 2551442890 ms period elapsed since the reference time.
     * 
     * @param millis
     *            the number of milli-seconds to calculate from
     * @return fraction of the period, between 0 and 1 for times after the reference time
     */
    public static double daysSinceEpoch(final long millis) {
        // The long remainder keeps the sign of the difference, so times before the reference give
        // a value between -1 and 0; epochMillis + 1,275,721,445 gives 0.5.
        final double d = (millis - epochMillis)
                % 2551442890L 
                / (double) 2551442890L;

        return d;
    }

    public static double hoursOfDay(final long millis) {
        final double days = daysSinceEpoch(millis);

        // Subtracts that fraction of one 86,400,000 ms day from millis, takes the remainder of a
        // day and converts it to hours; with days 0.5, 43,200,000 ms are removed, moving the
        // result back 12 hours. For a System.currentTimeMillis value the remainder counts from UTC
        // midnight.
        return (millis - (double) (24 * 3600 * 1000) * days) % (double) (24 * 3600 * 1000) / (double) (3600 * 1000);
    }

    /**
     * The day is when % 31556925261 divided by the same number as a double, times 365, so a
     * remainder of half that period gives day 182.5. The correction line subtracts the bracket,
     * which adds the two weighted sine terms. -longitude / PI * 12 turns radians into hours:
     * 7°28', about 0.1303 rad, gives about -0.498 h, before timeZoneHours and timeZone are added.
     */
    public static double sunEvent(final long when, final int event) {
        // day of the year
        final double day = when % 31556925261L / 3.1556925261E10 * 365.;

        // solar declination
        final double declination = 0.4095 * Math.sin(0.016906 * (day - 80.086));

        // At latitude 0 this reduces to Math.sin of the constant divided by cos(declination).
        final double xx = (Math.sin(-0.014486232791552934) - Math.sin(latitude) * Math.sin(declination))
                / (Math.cos(latitude) * Math.cos(declination));

        // Scales the arc cosine so that PI maps to 12 hours; e.g. PI / 2 gives 6, putting sunrise
        // at 6 and sunset at 18 before the corrections.
        final double hourAngle = Numbers.safeAcos(xx) / Math.PI * 12.;

        double when0;

        // Sunrise and sunset lie hourAngle before and after 12, culmination at 12 and opposition
        // at 0, all before the corrections.
        switch (event) {
        case SUN_RISE:
            when0 = 12. - hourAngle;
            break;
        case SUN_CULMINATION:
            when0 = 12.;
            break;
        case SUN_SET:
            when0 = hourAngle + 12.;
            break;
        case SUN_OPPOSITION:
            when0 = 0;
            break;
        default:
            when0 = 0;
            break;
        }

        // periodic correction of the solar time
        when0 -= -0.171 * Math.sin(day * 0.0337 + 0.465) - 0.1299 * Math.sin(day * 0.01787 - 0.168);

        // geographical position correction (offset to 0-meridian) and time zone correction
        return when0 + (-longitude / Math.PI * 12. + timeZoneHours + timeZone);
    }

    /**
     * Converts HH,MM,SS from a calendar into the decimal form
     */
    public static double hoursFromCalendar(final Calendar cal) {
        // E.g. 14:30:36 gives 14 + 0.5 + 0.01 = 14.51; uses HOUR_OF_DAY, so values run from 0 to
        // just under 24.
        return cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE)
                / (double) 60 + cal.get(Calendar.SECOND) / (double) 3600;
    }

    /**
     * Stored apart from the fractional zone set by loadLocation; sunEvent adds both.
     */
    public static void setTimeZone(final int zone) {
        timeZone = zone;
    }

    /**
     * Returns radians: degrees plus minutes / 60, times PI / 180, e.g. 46 and 57 give 46.95, about
     * 0.8194.
     */
    private static double toDegrees(final int degrees, final int minutes) {
        final double value = degrees + minutes / (double) 60;

        return value / (double) 180 * Math.PI;
    }

	
	/**
	 * Returns the static array itself, so a change made by one caller is seen by every later
	 * caller.
	 */
	public static City[] getCities() {
		return cities;			
	}

	/**
	 * Expects latitude degrees, latitude minutes, longitude degrees, longitude minutes and zone
	 * hours, the order City.getDescription writes.
	 */
	public static void loadLocation(String w) {
		final KeyTokenizer tok = new KeyTokenizer(w, ",");

	    final ObjectArrayList elements = new ObjectArrayList();
	    
	    while (tok.hasMoreTokens()) {
	    	elements.add(tok.nextToken());
	    }
	    
	    // Any other field count leaves the location unchanged without a message.
	    if (elements.size() == 5) {
	    	try {
	    		// All five fields are parsed and passed through Numbers.clamp with the bounds
	    		// shown before any static is assigned, so a field that fails to parse leaves the
	    		// whole previous location in place.
	    		final int latitudeDegrees = Numbers.clamp(Integer.parseInt((String) elements.get(0)),-89, 89);
	    		final int latitudeMinutes = Numbers.clamp(Integer.parseInt((String) elements.get(1)),-59, 59);
		    	final int longitudeDegrees = Numbers.clamp(Integer.parseInt((String) elements.get(2)),-179,179);
		    	final int longitudeMinutes = Numbers.clamp(Integer.parseInt((String) elements.get(3)),-59, 59);
		    	final double timeZoneHours = Numbers.clamp(Double.parseDouble((String) elements.get(4)),-23.999,23.999);
		    	
		    	SunPosition.latitude = SunPosition.toDegrees(latitudeDegrees, latitudeMinutes);
		    	SunPosition.longitude = SunPosition.toDegrees(longitudeDegrees, longitudeMinutes);
		    				    	
		    	SunPosition.timeZoneHours= timeZoneHours;
		    	    	
	    	} catch(Exception t) {
	    		// The failure is only printed; the caller gets no signal.
	    		t.printStackTrace();
	    	}
	    }   
	}

	
	  
}
