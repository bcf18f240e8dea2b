@file:JvmName("ComponentsHolderKt")

package ru.alrevo.mobile.di

/**
 * Lets Java reach the singleton as ComponentsHolderKt.getComponentsHolder().
 */
fun getComponentsHolder(): ComponentsHolder = ComponentsHolder
