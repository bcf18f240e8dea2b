package ru.alrevo.mobile.commons.model.fin_news;

import ru.alrevo.mobile.commons.model.Dto;

/**
 * Category of financial news. A new instance starts unchecked and rendered: isChecked is false and
 * shouldRender is true.
 */
public class FinNewsCategory implements Dto {
    
    /**
     * Идентификатор категории финансовых новостей
     */
    public int id;
    
    /**
     * Название категории финансовых новостей
     */
    public String name;
    
    /**
     * Показывает выбранную ли категорию нужно отображать или нет.
     */
    public boolean isChecked = false;
    
    /**
     * Нужно ли отображать категорию или нет. Если true, то нужно. Иначе, нет.
     */
    public boolean shouldRender = true;
    
}
