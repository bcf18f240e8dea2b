/*
 * Carries a named group of interest rates and lets it travel through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle alias, name and the rate list in the same
 * order, and each InterestRate is written and read by its own CREATOR.
 */
package ru.alrevo.mobile.commons.model.interest_rates;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.alrevo.mobile.commons.model.Dto;

/**
 * Главный объект процетных ставок
 */
public class InterestRatesData implements Dto, Parcelable {
    
    /**
     * Массив объектов процентных ставок
     */
    public List<InterestRate> data;
    
    /**
     * Код группы процентных ставок
     */
    public String alias;
    
    /**
     * Название группы процентных ставок
     */
    public String name;

    public InterestRatesData() {
    }

    protected InterestRatesData(Parcel in) {
        alias = in.readString();
        name = in.readString();
        // Rebuilds each list element through InterestRate.CREATOR, which matches the
        // writeTypedList call in writeToParcel.
        data = in.createTypedArrayList(InterestRate.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias);
        dest.writeString(name);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<InterestRatesData> CREATOR = new Creator<InterestRatesData>() {
        @Override
        public InterestRatesData createFromParcel(Parcel in) {
            return new InterestRatesData(in);
        }

        @Override
        public InterestRatesData[] newArray(int size) {
            return new InterestRatesData[size];
        }
    };
}
