/*
 * Navigates by an action only when the current destination defines it and its target lies in the
 * enclosing graph. In every other case it silently does nothing.
 */
package ru.alrevo.common.extensions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph

fun NavController.navigateSafe(
    navDirections: NavDirections,
    args: Bundle? = null
) {
    val action = navDirections.actionId
    // Zero stands for no such action on the current destination.
    val destinationIdByActionId = currentDestination?.getAction(action)?.destinationId ?: 0
    val source = currentDestination ?: return

    // A graph destination is searched directly; any other node uses its parent graph.
    val parentNavigationGraph = if (source is NavGraph) source else source.parent

    if (destinationIdByActionId == 0 || parentNavigationGraph == null) return

    // Navigate only when the action's target is reachable from the current graph
    (args ?: navDirections.arguments)
        .takeIf { parentNavigationGraph.findNode(destinationIdByActionId) != null }
        ?.let { navigate(action, it) }
}
