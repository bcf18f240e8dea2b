/*
 * Five choices: four numbered confidence levels plus a VIEW_ALL option.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

enum class Confidence {
    C_20,
    C_40,
    C_60,
    C_80,
    VIEW_ALL,
}
