// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.synchronization

import com.ixvevio.charting.visuals.IxveVioSurface

/** Surfaces stacked one above another, whose y axes the SDK keeps equally wide. */
class IxveVioVerticalGroup {
    val surfaces = ArrayList<IxveVioSurface>()

    fun addSurfaceToGroup(surface: IxveVioSurface) {
        if (surface !in surfaces) surfaces.add(surface)
    }

    fun removeSurfaceFromGroup(surface: IxveVioSurface) {
        surfaces.remove(surface)
    }
}
