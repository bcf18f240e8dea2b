/*
 * Wraps a list of rates; the no-argument constructor leaves rates null until assigned.
 */
package ru.alrevo.mobile.commons.model.cb_rates;

import java.util.List;

import ru.alrevo.mobile.commons.model.Dto;

public class CbRatesList implements Dto {
    public List<CbRate> rates;

    public CbRatesList() {

    }

    public CbRatesList(List<CbRate> rates) {
        this.rates = rates;
    }
}
