/*
 * Drives a check-in/check-out picker over the current month and the next three. The outer list
 * alternates a title row and a month grid, and each grid gets its own MonthAdapter that reports
 * taps back to onDaySelected. That method keeps checkInDay and checkOutDay and marks the matching
 * CalendarDay objects inside months with a DayType. It informs the RangeSelectListener once a
 * valid range exists, then rebinds everything so the grids redraw with the new types.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.priritec.qunongzhuang.navigation.groupon.hotel.SelectInAndOutDayActivity;
import com.priritec.qunongzhuang.navigation.groupon.hotel.entry.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarAdapter extends BaseRecyclerAdapter<RecyclerViewHolder>
		implements DaySelectListener {
	final SelectInAndOutDayActivity activity;
	int maxNights = 28;// 最多住宿日期
	int monthCount = 4;// 年月数量

	private static final int MAX_NIGHTS = 28;
	private static final int MONTH_COUNT = 4;
	ArrayList<MonthData> months = new ArrayList<>();

	public CalendarAdapter(SelectInAndOutDayActivity activity) {
		this.activity = activity;
		Calendar cal = Calendar.getInstance();
		for (int i = 0; i < monthCount; i++) {
			// The single Calendar is shared, and MonthData leaves its day at the month's last day.
			// add(MONTH, 1) then clamps the day, so 31 January becomes the end of February rather
			// than spilling into March. Each MonthData gets its list index i as its month index.
			cal.add(Calendar.MONTH, i == 0 ? 0 : 1);
			MonthData month = new MonthData(cal, i);
			months.add(month);
		}
		initSelection();
	}

	/**
	 * Looks the day up by its stock (the month index set by MonthData) and its price (its
	 * zero-based position in that month). The type therefore lands on the instance held in months,
	 * even if day is another object.
	 */
	private void setDayType(CalendarDay day, CalendarDay.DayType type) {
		MonthData month = months.get(day.getStock());
		ArrayList<CalendarDay> days = month.getDays();
		CalendarDay d = days.get(day.getPrice());
		d.setDayType(type);
	}

	CalendarDay checkInDay, checkOutDay;

	/**
	 * Marks only the days strictly between the two dates, walking the months from day1's index to
	 * day2's. Both endpoints keep their own types, and nothing is marked if day1's month index is
	 * greater than day2's.
	 */
	private void setRangeType(CalendarDay day1, CalendarDay day2,
			CalendarDay.DayType type) {
		for (int j = day1.getStock(); j <= day2.getStock(); j++) {
			MonthData month = months.get(j);
			for (int i = 0; i < month.getDays().size(); i++) {
				if (month.getDays().get(i).getEpochDay() > day1.getEpochDay()
						&& month.getDays().get(i).getEpochDay() < day2
								.getEpochDay()) {
					setDayType(month.getDays().get(i), type);
				}
			}
		}
	}

	/**
	 * Starts from the CalendarDay given by its no-argument constructor. If its year, month and day
	 * match a day in the grids, that stored day becomes check-in and the following day becomes
	 * check-out, crossing into the next month on a month's last day. No day types are set here.
	 */
	private void initSelection() {
		checkInDay = new CalendarDay();
		for (int i = 0; i < months.size(); i++) {
			if (months.get(i).getYear() == checkInDay.getYear()
					&& months.get(i).getMonth() == checkInDay.getMonth()) {
				// 在同一个月
				for (int j = 0; j < months.get(i).getDays().size(); j++) {
					if (months.get(i).getDays().get(j).getDay() == checkInDay
							.getDay()) { // 默认选中本天为入住
						checkInDay = months.get(i).getDays().get(j);
						if (j + 1 < months.get(i).getDays().size()) {
							checkOutDay = months.get(i).getDays().get(j + 1);
						} else if (i + 1 < months.size()) {
							checkOutDay = months.get(i + 1).getDays().get(0);
						}
					}
				}
			}

		}
	}

	@Override
	public int getItemCount() {
		// Example: four months give 8 rows, and position 5 is a month grid showing months.get(2).
		return months.size() * 2;// 最大，第一位为title，后面是月份显示
	}

	// 这里使用位置来判断，偶数为title，奇数为月份
	@Override
	public int getItemViewType(int position) {
		return position % 2;
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {
		RecyclerViewHolder holder = null;
		View v;
		switch (viewType) {
		case 0:
			v = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.calendar_title_layout, viewGroup, false);
			holder = new TitleViewHolder(this, v);
			break;
		case 1:
			v = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.calendar_month_layout, viewGroup, false);
			holder = new MonthViewHolder(this, v);
			break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position) {
		if (holder instanceof MonthViewHolder) {
			MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
			RecyclerView recyclerView = monthViewHolder.monthRecycler;
			// A fresh seven-column layout and MonthAdapter are set on each bind, so after
			// notifyDataSetChanged every grid reads the current day types.
			recyclerView.setLayoutManager(new FixedColumnLayout(recyclerView
					.getContext(), 7));
			MonthAdapter adapter = new MonthAdapter(this, months.get(position / 2));
			adapter.setSelectListener(this);
			recyclerView.setAdapter(adapter);
		}

		if (holder instanceof TitleViewHolder) {
			TitleViewHolder titleHoler = (TitleViewHolder) holder;
			// Calendar months are zero-based, so the title adds one to the month.
			titleHoler.titleText.setText(activity.getString(
					R.string.calendar_title,
					months.get(position / 2).getYear(),
					(months.get(position / 2).getMonth() + 1)));
		}
	}

	RangeSelectListener rangeListener;

	public void setRangeListener(RangeSelectListener rangeListener) {
		this.rangeListener = rangeListener;
	}

	/**
	 * Works in three states: no check-in yet, check-in only, or both chosen. Since initSelection
	 * normally fills both, the first tap usually takes the last branch and starts a new selection.
	 */
	@Override
	public void onDaySelected(CalendarDay day) {
		if (checkInDay == null) {
			checkInDay = day;
			setDayType(checkInDay, CalendarDay.DayType.CHECK_IN);
		} else if (checkOutDay == null) {

			if (checkInDay.getEpochDay() < day.getEpochDay()) {
				// Example: with check-in on epoch day 100, tapping day 129 gives 29 nights, over
				// maxNights of 28, so a toast shows and nothing changes. Tapping day 128 is
				// accepted.
				if (day.getEpochDay() - checkInDay.getEpochDay() > maxNights) {
					Toast.makeText(activity.getApplicationContext(),
							"最大可定晚数为" + maxNights, Toast.LENGTH_SHORT).show();
					return;
				}

				checkOutDay = day;
				setDayType(checkOutDay, CalendarDay.DayType.CHECK_OUT);
				setRangeType(checkInDay, checkOutDay, CalendarDay.DayType.DURING);
				if (rangeListener != null) {
					rangeListener.onRangeSelected(checkInDay, checkOutDay);
				}
			} else { // 这里是考虑用户改变主意，要重新选入住日子
				setDayType(checkInDay, CalendarDay.DayType.NORMAL);
				checkInDay = day;
				setDayType(checkInDay, CalendarDay.DayType.CHECK_IN);
			}

		} else { // 两天都选过一次，考虑用户还要改
			setDayType(checkInDay, CalendarDay.DayType.NORMAL);
			setDayType(checkOutDay, CalendarDay.DayType.NORMAL);
			// The old range is cleared before the fields are replaced, because setRangeType needs
			// both old endpoints.
			setRangeType(checkInDay, checkOutDay, CalendarDay.DayType.NORMAL);
			checkInDay = day;
			checkOutDay = null;
			setDayType(checkInDay, CalendarDay.DayType.CHECK_IN);
		}
		notifyDataSetChanged();
	}
}
