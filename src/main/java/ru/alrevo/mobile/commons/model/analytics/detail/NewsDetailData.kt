/*
 * Wraps one analytic post detail; reading it before it is assigned throws.
 */
package ru.alrevo.mobile.commons.model.analytics.detail

import ru.alrevo.mobile.commons.model.Dto

class NewsDetailData : Dto {
    lateinit var item: AnalyticPostDetail
}
