/*
 * Wraps a single FinancialNewsDetail, which is a news item with its full text, in one Dto.
 */
package ru.alrevo.mobile.commons.model.fin_news;

import ru.alrevo.mobile.commons.model.Dto;

public class FinancialNewsDetailData implements Dto {
    
    /**
     * Полный текст финансовой новости
     */
    public FinancialNewsDetail item;
}
