/*
 * Groups TransitoryAcc lists by a string key, along with the section's display state, which starts
 * at LOADING; the map may be null.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models

import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.transitory.TransitoryAcc

data class TransitoryVModel(
    val map: Map<String, ArrayList<TransitoryAcc>>? = emptyMap(),
    var state: MainViewState = MainViewState.LOADING,
)
