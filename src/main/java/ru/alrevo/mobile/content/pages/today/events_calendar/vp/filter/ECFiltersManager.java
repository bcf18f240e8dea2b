/*
 * Holds the events-calendar filter state in memory, loading it from shared preferences under one
 * key or building defaults when that key is absent. Callers edit the ECFilters object and then
 * call applyFilters, which saves it and notifies listeners; readFilters reloads and discards
 * unsaved edits. Static helpers turn selections into event parameters, and getCountries and
 * getVolatile join current values into comma-separated strings.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.alrevo.mobile.commons.Countries;
import ru.alrevo.mobile.commons.SharedPreferencesUtil;
import ru.alrevo.mobile.commons.model.events_calendar.filter.ECCountryFilterItem;
import ru.alrevo.mobile.commons.model.events_calendar.filter.ECFilters;
import ru.alrevo.mobile.promotion.tracker.P;

public class ECFiltersManager {

    private ECFilters ecFilters;
    private static final String KEY = "ecfiltersholder";
    private SharedPreferencesUtil sharedPreferences;
    /**
     * Notified in insertion order by applyFilters; the list allows duplicates, so a listener added
     * twice is called twice.
     */
    private List<FiltersUpdateListeners> updateListener = new ArrayList<>();

    public ECFiltersManager(SharedPreferencesUtil sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        // Loading here means ecFilters is assigned before any getter or applyFilters runs.
        readFilters();
    }

    public static List<String> countriesEventParam(List<ECCountryFilterItem> countryFilterItems) {
        List<String> countryItems = new ArrayList<>();
        for (ECCountryFilterItem item : countryFilterItems) {
            if (item.hasChecked) {
                countryItems.add(item.country);
            }
        }
        return countryItems;
    }

    /**
     * Maps a selector index to a volatility value: 0 gives HIGH, 1 MEDIUM, 2 LOW, and any other
     * value, such as 3 or -1, gives ALL.
     */
    public static String volatileEventParam(int selectedVolatile) {
        switch (selectedVolatile) {
            case 0:
                return P.Volatility.HIGH;
            case 1:
                return P.Volatility.MEDIUM;
            case 2:
                return P.Volatility.LOW;
            default:
                return P.Volatility.ALL;
        }
    }

    public ECFilters readFilters() {
        if (sharedPreferences.has(KEY)) {
            ecFilters= sharedPreferences.restore(KEY, ECFilters.class);
        } else {
            ecFilters = initDefaults();
        }
        return ecFilters;
    }

    public void addUpdatesListener(FiltersUpdateListeners listener) {
        updateListener.add(listener);
    }

    public void removeUpdatesListener(FiltersUpdateListeners listener) {
        updateListener.remove(listener);
    }

    public void clearUpdatesListeners() {
        updateListener.clear();
    }

    public void applyFilters() {
        sharedPreferences.save(KEY, ecFilters);
        // Listeners run after the save, so a reload inside them sees the new values; they must not
        // add or remove listeners in onFiltersUpdate, because the loop walks the list directly.
        for (FiltersUpdateListeners listener : updateListener) {
            listener.onFiltersUpdate();
        }
    }

    public String getCountries() {
        StringBuilder sb = new StringBuilder();
        for (ECCountryFilterItem item : ecFilters.countryItems){
            if (item.hasChecked){
                sb.append(item.country).append(",");
            }
        }
        // Drops the trailing comma: checked items X and Y give "X,Y", and with none checked the
        // result is an empty string.
        if(sb.length()>0){
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }

    public String getVolatile() {
        StringBuilder sb = new StringBuilder();
        for (String item : ecFilters.volatileItems){
                // Unlike getCountries, every stored entry is joined, because there is no checked
                // flag to filter on.
                sb.append(item).append(",");
        }
        if(sb.length()>0){
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }

    private ECFilters initDefaults() {
        ECFilters defaultFilters = new ECFilters();
        // Position 3 is the same index that volatileEventParam maps to ALL.
        defaultFilters.volatileItems = ECFilters.convertVolatileFromPosition(3);
        List<Countries> countries = Arrays.asList(Countries.values());
        defaultFilters.countryItems = new ArrayList<>();
        for (Countries country : countries) {
            ECCountryFilterItem item = new ECCountryFilterItem();
            item.country = country.name();
            item.hasChecked = item.isDefault = country.isRecommended;
            defaultFilters.countryItems.add(item);
        }
        // Sorts by name with String.compareTo, so the list is alphabetical and case-sensitive,
        // independent of the enum's declaration order.
        Collections.sort(defaultFilters.countryItems,
                (obj1, obj2) -> obj1.country.compareTo(obj2.country));
        return defaultFilters;
    }
}
