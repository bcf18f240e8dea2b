/*
 * Wraps the list of financial news categories in one Dto container.
 */
package ru.alrevo.mobile.commons.model.fin_news;

import java.util.List;

import ru.alrevo.mobile.commons.model.Dto;

public class FinNewsCategoriesData implements Dto {
    
    /**
     * Массив доступных категорий
     */
    public List<FinNewsCategory> categories;
    
}
