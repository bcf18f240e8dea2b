package ru.alrevo.mobile.commons.model.interest_rates;

import ru.alrevo.mobile.commons.model.Dto;

/**
 * Rate values are kept as strings. isBetter and isWorst are independent flags, and both can be
 * false.
 */
public class PercentRateValue implements Dto {
    
    /**
     * Критерий: лучшая ли ставка
     */
    public boolean isBetter;
    
    /**
     * Критерий: худшая ли ставка
     */
    public boolean isWorst;
    
    /**
     * Актуальная величина ставки
     */
    public String actual;
    
    /**
     * Предыдущая величина ставки
     */
    public String previous;
    
    /**
     * Ожидаемая величина в следующем заседании
     */
    public String consensus;
    
    /**
     * Единица измерения ставки
     */
    public String unit;
}
