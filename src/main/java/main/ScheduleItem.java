/*
 * Mutable pair of an int value and a long, both set by the constructor.
 */
package main;

final class ScheduleItem {

			public ScheduleItem(int dt, long ts) {
				giaTri = dt;
				thoiDiem = ts;
			}
			public int giaTri;
			public long thoiDiem;
		}
