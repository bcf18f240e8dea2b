/*
 * Pairs a social network type, which carries the icon, with its link.
 */
package ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts

data class SocialNetworkModel(val type: SocialNetworkType,
                              val link: String)
