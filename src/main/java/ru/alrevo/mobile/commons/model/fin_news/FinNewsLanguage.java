package ru.alrevo.mobile.commons.model.fin_news;

import ru.alrevo.mobile.commons.model.Dto;

/**
 * Language of financial news. A new instance starts unchecked and rendered; hasNews stays false
 * unless it is set.
 */
public class FinNewsLanguage implements Dto {
    
    /**
     * Код языка, используется в запросах
     */
    public String code;
    
    /**
     * Показывает выбранный ли язык нужно отображать или нет.
     */
    public boolean isChecked = false;
    
    /**
     * Есть ли фин нвоости для данного языка
     */
    public boolean hasNews;
    
    /**
     * Нужно ли отображать язык или нет. Если true, то нужно. Иначе, нет.
     */
    public boolean shouldRender = true;
    
}
