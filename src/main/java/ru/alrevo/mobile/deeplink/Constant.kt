/*
 * String keys for deep-link handling, including the key for a link's URL.
 */
package ru.alrevo.mobile.deeplink

const val REMOTE_DEEP_LINK = "remote_deep_link"

const val REMOTE_DEEP_LINK_IF_AUTHORIZED = "remote_deep_link_if_authorized"

const val KEY_URL = "url"
