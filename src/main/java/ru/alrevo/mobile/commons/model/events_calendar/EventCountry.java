/*
 * Parcelable holder of an event country's code, so it can travel in a Bundle or nested inside
 * another Parcelable. The Parcel constructor reads back the one string that writeToParcel writes.
 */
package ru.alrevo.mobile.commons.model.events_calendar;

import android.os.Parcel;
import android.os.Parcelable;

import ru.alrevo.mobile.commons.model.Dto;

public class EventCountry implements Dto, Parcelable {
	public String code;

	/**
	 * Leaves code null. Parcel's writeString and readString carry a null through unchanged.
	 */
	public EventCountry() {
		// empty
	}

	public EventCountry(String code) {
		this.code = code;
	}

	protected EventCountry(Parcel in) {
		// Must read fields in the order writeToParcel writes them, so a new field goes at the same
		// position in both.
		code = in.readString();
	}

	/**
	 * Used by readParcelable when CalendarEvent rebuilds its nested country.
	 */
	public static final Creator<EventCountry> CREATOR = new Creator<EventCountry>() {
		@Override
		public EventCountry createFromParcel(Parcel in) {
			return new EventCountry(in);
		}

		@Override
		public EventCountry[] newArray(int size) {
			return new EventCountry[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
	}

	@Override
	public int describeContents() {
		// 0: the contents hold no file descriptors.
		return 0;
	}
}
