package ru.alrevo.mobile.presentation.profile

/**
 * Public top-level key for a Bundle argument, usable from any file in the module.
 */
const val ARG_SHOULD_UPDATE_PAGE = "arg_should_update_page"
