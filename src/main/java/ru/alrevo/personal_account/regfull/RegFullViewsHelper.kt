package ru.alrevo.personal_account.regfull

/**
 * Ages are whole years; every value here is private to this file.
 */
private const val REGFULL_CLIENT_MINIMUM_AGE = 18
private const val REGFULL_CLIENT_SUPPOSED_AGE = 25
private const val REGFULL_DATE_FORMAT = "yyyy-MM-dd"
private const val REGFULL_LINK_SYMBOL_TO_REPLACE = "%@"
