package ru.alrevo.mobile.commons.model.fin_news;

import java.util.List;

import ru.alrevo.mobile.commons.model.Dto;

/**
 * Holds the languages in which financial news can be received.
 */
public class FinNewsLanguagesData implements Dto {
    
    /**
     * Массив языков для которых
     * могут приходить новости
     */
    public List<FinNewsLanguage> langs;
    
}
