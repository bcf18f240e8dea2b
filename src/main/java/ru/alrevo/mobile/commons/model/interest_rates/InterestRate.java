package ru.alrevo.mobile.commons.model.interest_rates;

import android.os.Parcel;
import android.os.Parcelable;

import ru.alrevo.mobile.commons.model.Dto;

/**
 * Объект процетных ставок для отображения на экране списка стран
 */
public class InterestRate implements Dto, Parcelable {
    
    /**
     * Код валюты страны
     */
    public String zone_code;
    
    /**
     * Полное название валюты страны
     */
    public String zone_name;
    
    /**
     * Текущая ставка по валюте в виде процентного значения
     */
    public double current_rate;
    
    /**
     * Дата последнего заседания
     */
    public String last_meeting_date;
    
    /**
     * Дата следующего заседания
     */
    public String next_meeting_date;
    
    /**
     * Предыдущая ставка по валюте
     */
    public double previous_rate;
    
    /**
     * Полная ставка с единицами измерения {legacy}
     */
    public String rate_label;
    
    /**
     * Сокращённое название процентной ставки
     */
    public String rate_name;

    public String idEcoCalendar;

    public InterestRate() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Changing one order without
     * the other mixes up the values, because Parcel data is positional.
     */
    protected InterestRate(Parcel in) {
        current_rate = in.readDouble();
        idEcoCalendar = in.readString();
        last_meeting_date = in.readString();
        next_meeting_date = in.readString();
        previous_rate = in.readDouble();
        rate_label = in.readString();
        rate_name = in.readString();
        zone_code = in.readString();
        zone_name = in.readString();
    }

    /**
     * The write order must stay identical to the read order in the Parcel constructor, field by
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(current_rate);
        dest.writeString(idEcoCalendar);
        dest.writeString(last_meeting_date);
        dest.writeString(next_meeting_date);
        dest.writeDouble(previous_rate);
        dest.writeString(rate_label);
        dest.writeString(rate_name);
        dest.writeString(zone_code);
        dest.writeString(zone_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable. InterestRatesData also uses it to rebuild its typed list of rates.
     */
    public static final Creator<InterestRate> CREATOR = new Creator<InterestRate>() {
        @Override
        public InterestRate createFromParcel(Parcel in) {
            return new InterestRate(in);
        }

        @Override
        public InterestRate[] newArray(int size) {
            return new InterestRate[size];
        }
    };
}
