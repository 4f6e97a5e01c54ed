/*
 * Rebuilds CalendarDay objects from a Parcel through CalendarDay's Parcel constructor and
 * allocates arrays of them. The public new* methods do the work, and the overridden Creator
 * methods only delegate to them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.priritec.qunongzhuang.navigation.groupon.hotel.entry.CalendarDay;

public final class CalendarDayCreator implements Parcelable.Creator {
    @Override
    public CalendarDay createFromParcel(Parcel parcel) {
        return newCalendarDay(parcel);
    }

    public CalendarDay newCalendarDay(Parcel parcel) {
        return new CalendarDay(parcel);
    }

    @Override
    public CalendarDay[] newArray(int size) {
        return newCalendarDayArray(size);
    }

    public CalendarDay[] newCalendarDayArray(int size) {
        return new CalendarDay[size];
    }
}
