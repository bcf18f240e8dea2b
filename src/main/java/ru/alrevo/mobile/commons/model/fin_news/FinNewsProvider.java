package ru.alrevo.mobile.commons.model.fin_news;

import ru.alrevo.mobile.commons.model.Dto;

/**
 * News provider. The alias goes into requests and the name is shown to the user. shouldDisplay
 * starts as true.
 */
public class FinNewsProvider implements Dto {
    
    /**
     * Код поставщика финансовых новостей, используется в запросах
     */
    public String alias;
    
    /**
     * Название поставщика финансовых новостей, для отображения пользователю
     */
    public String name;
    
    /**
     * Нужно ли отображать ресурс или нет. Если true, то нужно. Иначе, нет.
     */
    public boolean shouldDisplay = true;

}
