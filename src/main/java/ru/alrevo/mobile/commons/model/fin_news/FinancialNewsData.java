/*
 * Pairs one set of financial news items with the Pagination data that describes that list, all in
 * one Dto.
 */
package ru.alrevo.mobile.commons.model.fin_news;

import java.util.List;

import ru.alrevo.mobile.commons.model.Dto;
import ru.alrevo.mobile.commons.model.Pagination;

public class FinancialNewsData implements Dto {
    /**
     * Список новостей
     */
    public List<FinancialNews> news;
    
    /**
     * Данные о пагинации списка новостей
     */
    public Pagination pagination;
}
