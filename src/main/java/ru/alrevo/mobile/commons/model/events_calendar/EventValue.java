/*
 * Holds the figures reported for one calendar event as display strings such as "1.8%", plus two
 * flags, and parcels them field by field in a fixed order.
 */
package ru.alrevo.mobile.commons.model.events_calendar;

import android.os.Parcel;
import android.os.Parcelable;

import ru.alrevo.mobile.commons.model.Dto;

public class EventValue implements Dto, Parcelable {
	public String actual; // "1.8%",
	public String consensus; // "2.0%",
	public String currency; // "GBP",
	public boolean isBetter; // false,
	public boolean isWorst; // false,
	public String previous; // "-1.8%",
	public String revised; // null,
	public String unit; // "Percent"


	public EventValue() {
		// empty
	}


	public EventValue(String actual, String consensus, String currency, boolean isBetter, boolean isWorst, String previous, String revised, String unit) {
		this.actual = actual;
		this.consensus = consensus;
		this.currency = currency;
		this.isBetter = isBetter;
		this.isWorst = isWorst;
		this.previous = previous;
		this.revised = revised;
		this.unit = unit;
	}

	/**
	 * Must read in the order writeToParcel writes: three strings, two flag bytes, then three
	 * strings. A null string such as revised comes back as null.
	 */
	protected EventValue(Parcel in) {
		actual = in.readString();
		consensus = in.readString();
		currency = in.readString();
		isBetter = in.readByte() != 0;
		isWorst = in.readByte() != 0;
		previous = in.readString();
		revised = in.readString();
		unit = in.readString();
	}

	/**
	 * Android looks this up to recreate instances, including an EventValue nested inside a
	 * CalendarEvent parcel.
	 */
	public static final Creator<EventValue> CREATOR = new Creator<EventValue>() {
		@Override
		public EventValue createFromParcel(Parcel in) {
			return new EventValue(in);
		}

		@Override
		public EventValue[] newArray(int size) {
			return new EventValue[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(actual);
		dest.writeString(consensus);
		dest.writeString(currency);
		// Each flag is stored as a 1 or 0 byte and decoded as true when nonzero.
		dest.writeByte((byte) (isBetter ? 1 : 0));
		dest.writeByte((byte) (isWorst ? 1 : 0));
		dest.writeString(previous);
		dest.writeString(revised);
		dest.writeString(unit);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
