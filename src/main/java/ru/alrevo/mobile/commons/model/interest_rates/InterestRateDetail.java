package ru.alrevo.mobile.commons.model.interest_rates;

import ru.alrevo.mobile.commons.model.Dto;

/**
 * Detail of one interest rate: its country, its values in PercentRateValue and the meeting dates.
 * The values are strings, and the unit is given separately.
 */
public class InterestRateDetail implements Dto {
    
    /**
     * Идентификатор процентной ставки
     */
    public String id;
    
    /**
     * Название процентной ставки
     */
    public String name;
    
    /**
     * Краткое описание процентной ставки
     */
    public String description;
    
    /**
     * Данные о связанной с процентной ставкой стране
     */
    public InterestRateCountry country;
    
    /**
     * Значения процентной ставки
     */
    public PercentRateValue value;

    /**
     * Признак: нужен rtl алайн или нет
     */
    public boolean isRtl;
    
    /**
     * Дата предыдущего заседания
     */
    public String lastDate;
    
    /**
     * Дата следующего заседания
     */
    public String nextDate;
}
