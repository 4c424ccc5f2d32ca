/*
 * Parses timestamps into a Calendar while keeping the text they came from. The text is either an
 * ISO string in UTC or a .NET "/Date(millis±hhmm)/" string, where the hhmm offset only picks the
 * calendar's zone. The add methods change that shared Calendar in place and rewrite the kept text
 * as ISO UTC. The remaining methods read the instant relative to the current clock, and
 * formatAsExpiryString turns it into Android string resources.
 */
package com.fenrotor.digital.foundation.models.domain;

import android.content.Context;

import com.fenrotor.digital.foundation.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.Period;

public class DateTime
{
    private static final String TAG = "DateTime";
    /**
     * When the text between the parentheses equals this exactly, fromDotNetString, and so
     * fromString, returns null instead of a DateTime.
     */
    public static final String NOT_AVAILABLE = "-62135578800000-0500";

    private static final int secondsInAMinute = 60;
    private static final int secondsInAHour = secondsInAMinute * 60;
    /**
     * 86,400 seconds; the expiry formatter and the *FromNow helpers divide by these.
     */
    private static final int secondsInADay = secondsInAHour * 24;

    /**
     * Final reference but mutable state: addMinutes, addSeconds and addPeriod change it in place,
     * so every holder of the same DateTime sees the change.
     */
    private final Calendar calendar;
    /**
     * Holds the parsed input verbatim, in ISO or .NET form, until a mutator replaces it with an
     * ISO UTC rendering.
     */
    private String stringRepresentation;

    private DateTime(String stringRepresentation, Calendar calendar)
    {
        this.stringRepresentation = stringRepresentation;
        this.calendar = calendar;
    }

    /**
     * A fresh formatter per call, so no SimpleDateFormat instance is shared between calls or
     * threads. The 'Z' is a literal, which is why the zone must be forced to UTC.
     */
    private static DateFormat createDateFormat()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat;
    }

    /**
     * Offsets are signed hhmm integers, so -500 is five hours behind UTC. For whole hours the
     * fallback multiplier turns hhmm into milliseconds, so -500 * 36000 = -18,000,000 ms, which is
     * -5 h. If no zone matches, UTC is used.
     */
    private static TimeZone getTimeZone(int offset)
    {
        TimeZone.getAvailableIDs(offset);

        // Listed offsets map to one fixed named zone, and a zone may serve two offsets, as -500
        // and -400 both give Canada/Eastern.
        switch (offset)
        {
            case -1100:
                return TimeZone.getTimeZone("Pacific/Midway");
            case -1000:
                return TimeZone.getTimeZone("Pacific/Honolulu");
            case -900:
                return TimeZone.getTimeZone("America/Anchorage");
            case -800:
                return TimeZone.getTimeZone("Canada/Pacific");
            case -700:
                return TimeZone.getTimeZone("Canada/Mountain");
            case -600:
                return TimeZone.getTimeZone("Canada/Central");
            case -500:
                return TimeZone.getTimeZone("Canada/Eastern");
            case -400:
                return TimeZone.getTimeZone("Canada/Eastern");
            case -330:
                return TimeZone.getTimeZone("America/Newfoundland");
            case -300:
                return TimeZone.getTimeZone("Canada/Atlantic");
            case -230:
                return TimeZone.getTimeZone("America/Newfoundland");
            case -200:
                return TimeZone.getTimeZone("America/Sao_Paulo");
            case -100:
                return TimeZone.getTimeZone("Atlantic/Azores");
            case 0:
                return TimeZone.getTimeZone("UTC");
            case 100:
                return TimeZone.getTimeZone("Africa/Algiers");
            case 200:
                return TimeZone.getTimeZone("Africa/Cairo");
            case 300:
                return TimeZone.getTimeZone("Africa/Djibouti");
            case 400:
                return TimeZone.getTimeZone("Asia/Dubai");
            case 500:
                return TimeZone.getTimeZone("Indian/Maldives");
            case 600:
                return TimeZone.getTimeZone("Indian/Chagos");
            case 700:
                return TimeZone.getTimeZone("Asia/Bangkok");
            case 800:
                return TimeZone.getTimeZone("Asia/Hong_Kong");
            case 900:
                return TimeZone.getTimeZone("Asia/Tokyo");
            case 1000:
                return TimeZone.getTimeZone("Australia/Brisbane");
            case 1100:
                return TimeZone.getTimeZone("Australia/Hobart");
            case 1200:
                return TimeZone.getTimeZone("Pacific/Fiji");
        }

        // fall back handling, but this won't be quite correct since it will just take the first tuple
        String[] ids = TimeZone.getAvailableIDs(offset * 36000); // rough estimate
        return ids.length > 0 ? TimeZone.getTimeZone(ids[0]) : TimeZone.getTimeZone("UTC");
    }

    /**
     * A null string throws NullPointerException. Bad ISO text throws ParseException, while bad
     * .NET text fails with unchecked exceptions from substring or parseLong.
     */
    public static DateTime fromString(String string) throws ParseException
    {
        if (string.contains("/Date"))
        {
            return fromDotNetString(string);
        }
        return fromIsoString(string);
    }

    private static DateTime fromIsoString(String string) throws ParseException
    {
        DateFormat dateFormat = createDateFormat();
        Date date = dateFormat.parse(string);
        // The calendar takes the device's default zone, so getYear and getDateString read local
        // fields while toString keeps the original UTC text.
        Calendar calendar = new GregorianCalendar(Locale.getDefault());
        calendar.setTime(date);
        return new DateTime(string, calendar);
    }

    /**
     * Example: "/Date(1700000000000-0500)/" strips to "1700000000000-0500". The first '-' is at 13
     * and there is no '+', so createWithOffset reads 1700000000000 ms and offset -500.
     */
    private static DateTime fromDotNetString(String string)
    {
        String stripped = string.substring(string.indexOf('(') + 1, string.indexOf(')'));

        if (stripped.equals(NOT_AVAILABLE))
            return null;

        // The first '-' may be either the sign of the millis or the start of the offset; the
        // checks below tell these apart.
        int offsetStart = stripped.indexOf('-');
        int plusOffsetStart = stripped.indexOf('+');

        if (offsetStart == 0)
        {
            // a leading '-' is the sign of the millis, so the offset sign comes later
            offsetStart = stripped.lastIndexOf('-');

            // After lastIndexOf the only '-' is still at 0 and there is no '+', so it is negative
            // millis with no offset, such as "-1000", read in UTC.
            if (offsetStart == 0 && plusOffsetStart == -1)
            {
                long date = Long.parseLong(stripped);
                Calendar calendar = new GregorianCalendar(getTimeZone(0));
                calendar.setTimeInMillis(date);
                return new DateTime(string, calendar);
            }

            // Negative millis followed by a '+' offset, as in "-1000+0100": lastIndexOf('-') is 0,
            // so the split moves to the '+' at index 5.
            if (offsetStart == 0)
            {
                offsetStart = plusOffsetStart;
            }

            return createWithOffset(string, stripped, offsetStart);
        }
        else if (offsetStart == -1 && plusOffsetStart == -1)
        {
            // No sign anywhere, so the whole text is millis and the calendar is set to UTC.
            long date = Long.parseLong(stripped);
            Calendar calendar = new GregorianCalendar(getTimeZone(0));
            calendar.setTimeInMillis(date);
            return new DateTime(string, calendar);
        }

        // A '+' wins when present; otherwise the first '-' starts the offset, so "1000+0200"
        // splits at 4.
        offsetStart = plusOffsetStart != -1 ? plusOffsetStart : offsetStart;

        return createWithOffset(string, stripped, offsetStart);
    }

    /**
     * The offset keeps its sign, so "+0200" parses to 200 and "-0500" to -500. The millis are the
     * absolute instant: the offset changes only the zone that field reads such as getYear use,
     * never getMillis.
     */
    private static DateTime createWithOffset(String string, String stripped, int offsetStart)
    {
        String offsetString = stripped.substring(offsetStart, stripped.length());
        long date = Long.parseLong(stripped.substring(0, offsetStart));
        int offset = Integer.parseInt(offsetString);
        Calendar calendar = new GregorianCalendar(getTimeZone(offset), Locale.getDefault());
        calendar.setTimeInMillis(date);
        return new DateTime(string, calendar);
    }

    public static DateTime now()
    {
        // Both calendar and text are in UTC, so toString on a fresh now() is always ISO form.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        DateFormat dateFormat = createDateFormat();
        String stringRep = dateFormat.format(calendar.getTime());
        return new DateTime(stringRep, calendar);
    }

    /**
     * Returns this for chaining; afterwards toString is ISO UTC even if the value was parsed from
     * .NET form.
     */
    public DateTime addMinutes(int minutes)
    {
        calendar.add(Calendar.MINUTE, minutes);
        updateStringRepresentation();
        return this;
    }

    public DateTime addSeconds(int seconds)
    {
        calendar.add(Calendar.SECOND, seconds);
        updateStringRepresentation();
        return this;
    }

    public DateTime addPeriod(Period offsetPeriod)
    {
        long currentMillis = getMillis();
        // Joda converts using standard lengths, such as 24-hour days and 7-day weeks, and throws
        // for periods that hold months or years.
        long roundTripOffsetMillis = offsetPeriod.toStandardDuration().getMillis();
        calendar.setTimeInMillis(currentMillis + roundTripOffsetMillis);
        updateStringRepresentation();
        return this;
    }

    private void updateStringRepresentation()
    {
        stringRepresentation = createDateFormat().format(calendar.getTime());
    }

    /**
     * Calendar months are zero-based, hence +1. Fields are not zero-padded and are read in the
     * calendar's zone, so 5 March 2024 gives "3/5/2024".
     */
    public String getDateString()
    {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        return month + "/" + day + "/" + year;
    }

    /**
     * Calendar.before compares instants, so the UTC zone of the helper calendar does not affect
     * the result.
     */
    public boolean isInTheFuture()
    {
        Calendar utcCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());
        utcCalendar.setTimeInMillis(System.currentTimeMillis());
        return utcCalendar.before(calendar);
    }

    public int getYear()
    {
        return calendar.get(Calendar.YEAR);
    }

    public long getMillis()
    {
        return calendar.getTimeInMillis();
    }

    private long getDaysFromNow()
    {
        return (long) Math.floor((float) (getMillis() - System.currentTimeMillis()) / (secondsInADay * 1000.0));
    }

    /**
     * Math.floor rounds toward negative infinity, so a moment 90 minutes in the past gives -2
     * hours, not -1.
     */
    private long getHoursFromNow()
    {
        return (long) Math.floor((getMillis() - System.currentTimeMillis()) / (secondsInAHour * 1000.0));
    }

    private long getMinutesFromNow()
    {
        return (long) Math.floor((getMillis() - System.currentTimeMillis()) / (secondsInAMinute * 1000.0));
    }

    /**
     * Example: 200,000 s exceeds 172,800, so round(2.31) gives 2 days; 7,300 s gives round(2.03) =
     * 2 hours. Below 7,200 s, 89 s rounds to 1 and takes the singular string, while 90 s rounds to
     * 2. Anything under 30 s rounds to 0 and uses the plural form with 0; zero or negative seconds
     * give expired.
     */
    public String formatAsExpiryString(Context context)
    {
        long secsFromNow = getSecondsFromNow();

        if (secsFromNow > secondsInADay * 2)
        {
            return context.getString(R.string.expires_in_days, (int) Math.round((double) secsFromNow / secondsInADay));
        }
        else if (secsFromNow > secondsInAHour * 2)
        {
            return context.getString(R.string.expires_in_hours, (int) Math.round((double) secsFromNow / secondsInAHour));
        }
        else if (secsFromNow > 0)
        {
            if ((int) Math.round((double) secsFromNow / secondsInAMinute) == 1) {
                return context.getString(R.string.expires_in_a_minute);
            } else {
                return context.getString(R.string.expires_in_minutes, (int) Math.round((double) secsFromNow / secondsInAMinute));
            }
        }
        else
        {
            return context.getString(R.string.expired);
        }
    }

    /**
     * Floored, so an instant half a second ahead gives 0, which formatAsExpiryString treats as
     * expired.
     */
    public long getSecondsFromNow()
    {
        return (long) Math.floor((getMillis() - System.currentTimeMillis()) / 1000.0);
    }

    @Override
    public String toString()
    {
        return stringRepresentation;
    }
}
