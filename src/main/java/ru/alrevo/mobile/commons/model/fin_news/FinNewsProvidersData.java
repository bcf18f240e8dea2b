/*
 * Wraps the list of financial news providers in one Dto container.
 */
package ru.alrevo.mobile.commons.model.fin_news;

import java.util.List;

import ru.alrevo.mobile.commons.model.Dto;

/**
 * Массив поставщиков финнвостей
 */
public class FinNewsProvidersData implements Dto {
    
    public List<FinNewsProvider> providers;
    
}
