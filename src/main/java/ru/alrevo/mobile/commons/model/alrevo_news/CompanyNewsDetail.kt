/*
 * Holds one company news item in full: its text, language, right-to-left flag, URL, and section
 * and category id lists.
 */
package ru.alrevo.mobile.commons.model.alrevo_news

import ru.alrevo.mobile.commons.model.Dto

data class CompanyNewsDetail(
    val id: Int,
    val publicationDate: String,
    val urlAlias: String,
    val originalLang: String,
    val title: String,
    val introduction: String,
    val text: String,
    val isRtl: Boolean,
    val sectionId: List<Int>,
    val categoryIds: List<Int>,
    val sectionIds: List<Int>,
    val prioritySection: Any? = null,
    val url: String,
) : Dto
