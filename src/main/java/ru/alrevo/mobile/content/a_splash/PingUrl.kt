package ru.alrevo.mobile.content.a_splash

/**
 * host is written as it is into the BACK_HOST setting, so it has no trailing slash; url is the
 * full ping address.
 */
data class PingUrl(
  val host: String,
  val url: String,
  val protocol: String,
  val version: String
)
