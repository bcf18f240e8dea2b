/*
 * Four states, pairing Waiting and Ready with Replace and Update.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.entity

enum class UpdatePointsState {
    WaitingReplace,
    ReadyReplace,
    WaitingUpdate,
    ReadyUpdate
}
