/*
 * The four display states a personal account main screen section can be in.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models

enum class MainViewState { ERROR, LOADING, COMPLETE, EMPTY }
