/*
 * Stores the chosen country and volatility filters and converts a volatility position to a list of
 * level strings and back.
 */
package ru.alrevo.mobile.commons.model.events_calendar.filter;

import java.util.ArrayList;
import java.util.List;

import ru.alrevo.common.utils.ConvertKt;
import ru.alrevo.mobile.commons.model.Dto;

public class ECFilters implements Dto {
    public List<ECCountryFilterItem> countryItems; //для спинера "Страны" используется ECCountryFilterItem
    public List<String> volatileItems;

    private static int MAX_VOLATILE = 3;

    /**
     * Position p yields levels MAX_VOLATILE-p up to MAX_VOLATILE. For example, 1 gives levels 2
     * and 3, 0 gives only 3, and input out of range gives all four, 0 to 3.
     */
    public static List<String> convertVolatileFromPosition(int position) {
        //вне диапазона --- максимальная волатильность
        if (position<0 || position>MAX_VOLATILE)
            position = MAX_VOLATILE;

        List<String> result = new ArrayList<>();
        for (int i=position;i>=0;i--) {
            result.add(ConvertKt.stringOf(Integer.valueOf(MAX_VOLATILE-i), ""));
        }
        return result;
    }

    public static int convertVolatileFromItems(List<String> items) {
        if (items==null || items.isEmpty())
            return 0; //самый минимальный

        // Inverts by count alone: n entries give position n-1, and the entries themselves are not
        // checked.
        return items.size()-1;
    }
}
