package ru.alrevo.mobile.commons.model.fin_news;

/**
 * The list item extended with the full text of the news in memo.
 */
public class FinancialNewsDetail extends FinancialNews {
    
    /**
     * Полный текст финансовой новости
     */
    public String memo;
}
