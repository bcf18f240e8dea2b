/*
 * Contract for objects that turn a ToolbarBuilder into a ToolbarManager.
 */
package ru.alrevo.mobile.arch.components.toolbar

interface ToolbarHolder {
    fun createToolbarManager(builder: ToolbarBuilder): ToolbarManager
}
