/*
 * Names the @Named qualifiers that separate the notification and screen-parameter Retrofit
 * bindings.
 */
@file:JvmName("RetrofitModuleKt")

package ru.alrevo.mobile.di.application

const val RETROFIT_NOTIFICATION_TAG = "retrofit_notification_tag"

const val RETROFIT_SCREEN_PARAMS_TAG = "retrofit_screen_params_tag"
