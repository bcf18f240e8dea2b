/*
 * String values, not keys, for analytics parameters: yes/no flags, account kinds such as demo or
 * real, a block state and Pamm.
 */
package ru.alrevo.mobile.content.pages.personalAccount.analytics

object ProfileMeanings {
    const val YES = "Yes"
    const val NO = "No"


    const val BINARY = "Binary"
    const val FOREX = "Forex"
    const val MAIN = "Main"
    const val DEMO = "Demo"
    const val REAL = "Real"

    const val TEMPORARY_BLOCK = "Temporary block"

    // PAMM ACCOUNT
    const val PAMM = "Pamm"
}
