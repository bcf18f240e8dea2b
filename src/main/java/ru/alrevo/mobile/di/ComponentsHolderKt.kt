@file:JvmName("ComponentsHolderKt")

package ru.alrevo.mobile.di

/**
 * Lets Java reach the singleton as ComponentsHolderKt.componentsHolder.
 */
val componentsHolder: ComponentsHolder
    get() = ComponentsHolder
