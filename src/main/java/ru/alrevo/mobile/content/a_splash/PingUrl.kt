package ru.alrevo.mobile.content.a_splash

/**
 * Built by RemoteBackendUrls: host ends in one slash and url is the full ping address.
 */
data class PingUrl(
  val host: String,
  val url: String,
  val protocol: String,
  val version: String
)
