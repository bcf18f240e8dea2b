/*
 * Holds a country's internal code and display name, as nested inside an InterestRateDetail.
 */
package ru.alrevo.mobile.commons.model.interest_rates;

import ru.alrevo.mobile.commons.model.Dto;

public class InterestRateCountry implements Dto {
    
    /**
     * Внутренний идентификатор страны
     */
    public String code;
    
    /**
     * Название страны
     */
    public String name;
}
