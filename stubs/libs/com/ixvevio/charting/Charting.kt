// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting

enum class ClipMode { None, ClipAtMin, ClipAtMax, ClipAtExtents, StretchAtExtents }

enum class ClipModeTarget { MaximumRange, DataRange, VisibleRangeLimit }

enum class Direction2D { XDirection, YDirection, XyDirection }
