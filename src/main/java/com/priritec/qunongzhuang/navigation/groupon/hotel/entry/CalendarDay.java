/*
 * Holds one calendar day (year, zero-based month, day of month and a local epoch-day count) with a
 * price, a stock count and a booking role, and can be sent through a Parcel. When built from
 * millis or a Calendar, it derives epochDay, the today flag and the day type from the current
 * clock at that moment. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.priritec.qunongzhuang.navigation.groupon.hotel.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import unnamed.CalendarDayCreator;

public class CalendarDay implements Parcelable {

	public enum DayType {
		NORMAL,
		CHECK_IN,
		CHECK_OUT,
		DURING;
	}

	/**
	 * Parcelable requires this public static CREATOR field so Parcel can rebuild instances.
	 */
	public static final android.os.Parcelable.Creator<CalendarDay> CREATOR = new CalendarDayCreator();
	int dayOfMonth;
	DayType dayType;
	long epochDay;
	int month;
	int price;
	int stock;
	boolean today;
	int year;

	public CalendarDay() {
		this(System.currentTimeMillis());
	}

	public CalendarDay(long l) {
		setFromMillis(l);
	}

	public CalendarDay(Parcel parcel) {
		year = parcel.readInt();
		month = parcel.readInt();
		dayOfMonth = parcel.readInt();
		int i = parcel.readInt();
		// -1 is the marker writeToParcel writes for a null dayType; any other value is used as an
		// ordinal, so DayType's order must be the same on both the writing and the reading side.
		DayType dayType1 = i != -1 ? DayType.values()[i] : null;
		dayType = dayType1;
		today = parcel.readByte() != 0;
		epochDay = parcel.readLong();
		price = parcel.readInt();
		stock = parcel.readInt();
	}

	public CalendarDay(Calendar calendar) {
		setFromCalendar(calendar);
	}

	private void setFromMillis(long l) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(l);
		setFromCalendar(calendar);
	}

	private void setFromCalendar(Calendar calendar) {
		// Whole local days since 1970-01-01, e.g. 172,800,000 ms / 1000 / 24 / 3600 = day 2.
		epochDay = ((calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 1000L / 24L / 3600L);
		today = epochDay == localEpochDay(System.currentTimeMillis());
		year = calendar.get(1);
		month = calendar.get(2);
		dayOfMonth = calendar.get(5);
		updateDayType();
	}

	private static long localEpochDay(long millis) {
		return (millis + TimeZone.getDefault().getOffset(millis)) / 1000L / 24L / 3600L;
	}

	/**
	 * Today becomes CHECK_IN and the next local day becomes CHECK_OUT. For example, with today at
	 * day 19000, a day of 19001 gives a difference of 1 and CHECK_OUT, while 19002 or 18999 gives
	 * NORMAL.
	 */
	private void updateDayType() {
		if (today) {
			setDayType(DayType.CHECK_IN);
			return;
		}
		if ((epochDay - localEpochDay(System.currentTimeMillis())) == 1L) {
			setDayType(DayType.CHECK_OUT);
			return;
		} else {
			setDayType(DayType.NORMAL);
			return;
		}
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setDayType(DayType dayType) {
		this.dayType = dayType;
	}

	public void setToday(boolean today) {
		this.today = today;
	}
	
	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public DayType getDayType() {
		return dayType;
	}

	/**
	 * The date setters change only their own field; epochDay, today and dayType keep the values
	 * set at construction.
	 */
	public void setYear(int year) {
		this.year = year;
	}

	public int getYear() {
		return year;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getMonth() {
		return month;
	}

	public void setDay(int day) {
		dayOfMonth = day;
	}

	public int getDay() {
		return dayOfMonth;
	}

	public boolean isToday() {
		return today;
	}

	public long getEpochDay() {
		return epochDay;
	}

	/**
	 * Checks the stored today flag first, which setToday can override, then compares epochDay with
	 * the current local day: a later day gives 1 and an earlier day gives -1.
	 */
	public int compareWithToday() {
		if (today)
			return 0;
		if ((epochDay - localEpochDay(System.currentTimeMillis())) > 0L)
			return 1;
		else
			return -1;
	}

	public String toDateString() {
		SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
		// month is zero-based, as read from Calendar.MONTH, which is what GregorianCalendar
		// expects, so month 0 prints as 01.
		return simpledateformat.format(new GregorianCalendar(year, month, dayOfMonth).getTime());
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(year);
		parcel.writeInt(month);
		parcel.writeInt(dayOfMonth);
		parcel.writeInt(dayType != null ? dayType.ordinal() : -1);
		int j;
		byte byte0;
		long l;
		if (today)
			j = 1;
		else
			j = 0;
		// today is sent as a single byte, 1 or 0, which the Parcel constructor turns back into a
		// boolean with != 0.
		byte0 = (byte) j;
		parcel.writeByte(byte0);
		l = epochDay;
		parcel.writeLong(l);
		parcel.writeInt(price);
		parcel.writeInt(stock);
	}

}
