/*
 * Carries one calendar event with its category, country and reported values, and passes it between
 * Android components as a Parcel. writeToParcel writes every field, and the Parcel constructor
 * reads them back in the same sequence. The nested category, country and value objects travel as
 * Parcelables of their own. Android looks up the public CREATOR field to rebuild instances.
 */
package ru.alrevo.mobile.commons.model.events_calendar;

import android.os.Parcel;
import android.os.Parcelable;

import ru.alrevo.mobile.commons.model.Dto;

public class CalendarEvent implements Dto, Parcelable {
	public EventCategory category;
	public EventCountry country;
	public String date;
	public String dateFor;
	public String dateForType;
	public String dateId;
	public String description;
	public boolean hasHistory;
	public String id;
	public boolean isAllDay;
	public boolean isPreliminar;
	public boolean isRtl;
	public boolean isTentative;
	public String name;
	public EventValue value;
	public int volatility;

	public CalendarEvent() {
		// empty
	}

	public CalendarEvent(EventCategory category, EventCountry country, String date, String dateFor, String dateForType, String dateId, String description, boolean hasHistory, String id, boolean isAllDay, boolean isPreliminar, boolean isRtl, boolean isTentative, String name, EventValue value, int volatility) {
		this.category = category;
		this.country = country;
		this.date = date;
		this.dateFor = dateFor;
		this.dateForType = dateForType;
		this.dateId = dateId;
		this.description = description;
		this.hasHistory = hasHistory;
		this.id = id;
		this.isAllDay = isAllDay;
		this.isPreliminar = isPreliminar;
		this.isRtl = isRtl;
		this.isTentative = isTentative;
		this.name = name;
		this.value = value;
		this.volatility = volatility;
	}


	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
	 * a field on one side only shifts every later read and corrupts the event. Each nested
	 * parcelable is loaded with its own class's loader.
	 */
	protected CalendarEvent(Parcel in) {
		category = in.readParcelable(EventCategory.class.getClassLoader());
		country = in.readParcelable(EventCountry.class.getClassLoader());
		date = in.readString();
		dateFor = in.readString();
		dateForType = in.readString();
		dateId = in.readString();
		description = in.readString();
		// Each boolean travels as one byte, and any nonzero byte reads as true, matching the 1 or
		// 0 written below.
		hasHistory = in.readByte() != 0;
		id = in.readString();
		isAllDay = in.readByte() != 0;
		isPreliminar = in.readByte() != 0;
		isRtl = in.readByte() != 0;
		isTentative = in.readByte() != 0;
		name = in.readString();
		value = in.readParcelable(EventValue.class.getClassLoader());
		volatility = in.readInt();
	}

	/**
	 * Android calls createFromParcel to rebuild an event and newArray to allocate typed arrays.
	 */
	public static final Creator<CalendarEvent> CREATOR = new Creator<CalendarEvent>() {
		@Override
		public CalendarEvent createFromParcel(Parcel in) {
			return new CalendarEvent(in);
		}

		@Override
		public CalendarEvent[] newArray(int size) {
			return new CalendarEvent[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable stores a null category, country or value as a null marker, and it reads
		// back as null, so these fields may be absent.
		dest.writeParcelable(category, flags);
		dest.writeParcelable(country, flags);
		dest.writeString(date);
		dest.writeString(dateFor);
		dest.writeString(dateForType);
		dest.writeString(dateId);
		dest.writeString(description);
		dest.writeByte((byte) (hasHistory ? 1 : 0));
		dest.writeString(id);
		dest.writeByte((byte) (isAllDay ? 1 : 0));
		dest.writeByte((byte) (isPreliminar ? 1 : 0));
		dest.writeByte((byte) (isRtl ? 1 : 0));
		dest.writeByte((byte) (isTentative ? 1 : 0));
		dest.writeString(name);
		dest.writeParcelable(value, flags);
		dest.writeInt(volatility);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
