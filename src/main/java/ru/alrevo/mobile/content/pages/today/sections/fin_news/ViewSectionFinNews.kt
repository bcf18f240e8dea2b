/*
 * Section-specific view contract that adds nothing to the financial-news view interface.
 */
package ru.alrevo.mobile.content.pages.today.sections.fin_news

import ru.alrevo.mobile.content.pages.today.fin_news.ViewFinNews

internal interface ViewSectionFinNews : ViewFinNews
