package ru.alrevo.mobile.commons

/**
 * HH:mm
 */
const val HH_mm = "HH:mm"

/**
 * HH:mm dd MMMM yyyy
 */
const val HH_mm_dd_MMMM_yyyy = "HH:mm dd MMMM yyyy"

/**
 * HH:mm:ss
 * */
const val HH_mm_ss = "HH:mm:ss"

/**
 * dd MMMM yyyy
 * */
const val dd_MMMM_yyyy = "dd MMMM yyyy"

/**
 * dd MMMM yyyy HH:mm
 * */
const val dd_MMMM_yyyy_HH_mm = "dd MMMM yyyy HH:mm"

/**
 * dd.MM.yy
 */
const val dd_MM_yy = "dd.MM.yy"

/**
 * dd.MM.yyyy
 */
const val dd_MM_yyyy = "dd.MM.yyyy"

/**
 * yyyy-MM-dd HH:mm:ss
 */
const val yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss"
