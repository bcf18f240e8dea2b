package ru.alrevo.mobile.commons.model.mt_accounts

import ru.alrevo.mobile.commons.model.Dto

/**
 * items defaults to an empty list; pageCount is the only nullable count.
 */
class MtAccountsData(
    val itemCount: Int,
    val page: Int, //page number
    val pageCount: Int?, //how many pages in total
    val perPage: Int,
    val totalCount: Int, //total count live + demo
    val totalLiveCount: Int,
    val totalDemoCount: Int,
    val items: List<MtAccount> = ArrayList()
) : Dto
