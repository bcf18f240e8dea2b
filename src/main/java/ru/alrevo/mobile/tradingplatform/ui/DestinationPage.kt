/*
 * Names the two destination pages, registration and login, as enum constants.
 */
package ru.alrevo.mobile.tradingplatform.ui

enum class DestinationPage { REGISTRATION, LOGIN }
