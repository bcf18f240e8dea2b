/*
 * Joins the financial-news presenter contract with the section presenter contract, both typed to
 * FinancialNews, for the today-page news section.
 */
package ru.alrevo.mobile.content.pages.today.sections.fin_news

import ru.alrevo.mobile.commons.model.fin_news.FinancialNews
import ru.alrevo.mobile.content.pages.today.fin_news.PresenterFinNews
import ru.alrevo.mobile.content.pages.today.sections.SectionPresenter

internal interface PresenterSectionFinNews : PresenterFinNews,
    SectionPresenter<FinancialNews>
