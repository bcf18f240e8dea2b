/*
 * Gives the version-check path, which differs by build type, and the app's store page address.
 */
package ru.alrevo.mobile.extensions

import extensions.isForChinaBuild

val checkVersionPath: String
    get() = if (isForChinaBuild()) "mobile/version" else "mobile/check-version"

val googlePlayLink: String
    get() = "https://play.google.com/store/apps/details?id=ru.alrevo.mobile"
