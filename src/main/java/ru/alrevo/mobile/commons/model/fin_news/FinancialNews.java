package ru.alrevo.mobile.commons.model.fin_news;

import ru.alrevo.mobile.commons.model.Dto;

/**
 * One news item in a list. Its full text comes separately in FinancialNewsDetail, and the isBody
 * flag tells whether that text exists.
 */
public class FinancialNews implements Dto {
    
    /**
     * Идентификатор новости
     */
    public long id;
    
    /**
     * Наименование
     */
    public String name;
    
    /**
     * Данные о поставщике финансовых новостей
     */
    public FinNewsProvider provider;
    
    /**
     * Данные о категории финансовых новостей
     */
    public FinNewsCategory category;
    
    /**
     * Дата публикации статьи по Гринвичу
     * @format string "YYYY-MM-DD HH:mm:ss"
     */
    public String date;
    
    /**
     * Язык, на котором написана новость, используется в запросах
     */
    public String lang;
    
    /**
     * Флаг, указывает читается ли текст справа-налево
     */
    public boolean isRtl;
    
    /**
     * Признак наличия полного текста
     * 0 - нет полного текста;
     * 1 - есть полный текст.
     */
    public int isBody;
    
    /**
     * Ссылка на оригинал полного текста новости на странице поставщика финансовых новостей
     * @format URL string
     */
    public String link;

    /**
     * Дата публикации по локальному времени
     */
    public String dateLocal;

    /**
     * Время публикации по локальному времени
     */
    public String timeLocal;
    
    /**
     * True only when the flag equals exactly 1. Zero and any other number both mean there is no
     * full text.
     */
    public boolean isBody() {
        return isBody == 1;
    }
}
