/*
 * Builds the CalendarDay list for one calendar month from a Calendar or a time in millis. It
 * records the year, the zero-based month and the weekday of the 1st. Each day is tagged through
 * setPrice with its zero-based position and through setStock with the month index; CalendarAdapter
 * uses both to find the day again.
 */
package unnamed;

import com.priritec.qunongzhuang.navigation.groupon.hotel.entry.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthData {
    private int firstWeekday;

    public MonthData() {
        this(System.currentTimeMillis());
    }

    public MonthData(long time) {
        initFromMillis(time);
    }

    public MonthData(Calendar cal) {
        initFromCalendar(cal);
    }

    /**
     * The month index is set before initFromCalendar because each day copies it when created. Set
     * afterwards, every day would carry 0.
     */
    public MonthData(Calendar cal, int month) {
        setMonthIndex(month);
        initFromCalendar(cal);
    }

    private void initFromMillis(long timeInMillis) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        initFromCalendar(cal);
    }

    /**
     * Moves the given Calendar: its day field ends on the month's last day, and the caller sees
     * that change. The days list already exists from its field initializer before this runs from a
     * constructor.
     */
    private void initFromCalendar(Calendar cal) {
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        final int daysInMonth = daysInMonth(month, year);
        //Get the weekday that this month starts with
        cal.set(Calendar.DAY_OF_MONTH, 1);
        firstWeekday = cal.get(Calendar.DAY_OF_WEEK);//本月一号星期几

        //Add all the days for this month
        for (int i = 0; i < daysInMonth; i++) {
            cal.set(Calendar.DAY_OF_MONTH, i + 1);
            CalendarDay day = new CalendarDay(cal);
            day.setPrice(i);
            day.setStock(getMonthIndex());
            days.add(day);
        }
    }

    int monthIndex;

    public int getMonthIndex() {
        return monthIndex;
    }
    /**
     * Applies the Gregorian leap rule to a zero-based Calendar month: February has 29 days in 2024
     * and 2000 but 28 in 1900. Any value outside JANUARY to DECEMBER throws.
     */
    public int daysInMonth(int month, int year) {
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;
            case Calendar.FEBRUARY:
                return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 29 : 28;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
    }

    public void setMonthIndex(int monthIndex2) {
        this.monthIndex = monthIndex2;
    }

    int year;

    int month;

    ArrayList<CalendarDay> days = new ArrayList<>();

    public void setDays(ArrayList<CalendarDay> days) {
        this.days = days;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public ArrayList<CalendarDay> getDays() {
        return days;
    }

    public void setFirstWeekday(int firstWeekday) {
        this.firstWeekday = firstWeekday;
    }

    public int getFirstWeekday() {
        return firstWeekday;
    }

}
