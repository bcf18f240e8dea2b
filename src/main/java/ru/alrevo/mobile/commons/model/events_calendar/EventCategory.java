/*
 * Parcelable holder of an event category's name, so it can travel in a Bundle or nested inside
 * another Parcelable. The Parcel constructor reads back the one string that writeToParcel writes.
 */
package ru.alrevo.mobile.commons.model.events_calendar;

import android.os.Parcel;
import android.os.Parcelable;

import ru.alrevo.mobile.commons.model.Dto;

public class EventCategory implements Dto, Parcelable {
	public String name;

	/**
	 * Leaves name null. Parcel's writeString and readString carry a null through unchanged.
	 */
	public EventCategory() {
		// empty
	}

	public EventCategory(String name) {
		this.name = name;
	}

	protected EventCategory(Parcel in) {
		// Must read fields in the order writeToParcel writes them, so a new field goes at the same
		// position in both.
		name = in.readString();
	}

	/**
	 * Used by readParcelable when CalendarEvent rebuilds its nested category.
	 */
	public static final Creator<EventCategory> CREATOR = new Creator<EventCategory>() {
		@Override
		public EventCategory createFromParcel(Parcel in) {
			return new EventCategory(in);
		}

		@Override
		public EventCategory[] newArray(int size) {
			return new EventCategory[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
	}

	@Override
	public int describeContents() {
		// 0: the contents hold no file descriptors.
		return 0;
	}
}
