/*
 * Wraps one news detail item; reading it before it is assigned throws.
 */
package ru.alrevo.mobile.commons.model.alrevo_news.responses

import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNewsDetail

class CompanyNewsDetailData {
    lateinit var item: CompanyNewsDetail
}
