// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.rendering

/** Sent to the modifiers after the surface has rendered a frame. */
class RenderedMessage
