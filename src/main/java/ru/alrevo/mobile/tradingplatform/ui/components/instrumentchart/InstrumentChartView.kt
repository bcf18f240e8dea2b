package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

/**
 * [MAX_ZOOM_CONSTRAINT_FACTOR] limits how much one can zoom relating to the whole data.
 */
private const val MAX_ZOOM_CONSTRAINT_FACTOR = 5

/**
 * Lower zoom constraint factor.
 */
private const val MIN_ZOOM_CONSTRAINT_FACTOR = 0.0001

/**
 * Initial number of points visible along the x axis.
 */
const val INITIAL_WINDOW_X_VISIBILITY_SIZE = 64

/**
 * For safe use of the chart zoom feature, we need to restrict min visible window width to this value
 */
private const val MAXIMUM_ZOOM_X_CONSTRAIN_LIMIT = 300.0

/**
 * Default limit of the visible range.
 */
private const val DEFAULT_MAX_VISIBLE_RANGE_LIMIT = 5.0

/**
 * Margin to the right side for the leftmost x coordinate for the visible range
 */
private const val X_VISIBLE_RANGE_RIGHT_OFFSET = 3

/**
 * Relative x coordinate of the SLTP drag annotation.
 */
private const val SLTP_DRAG_ANNOTATION_COORDINATE_X = 0.55

/**
 * Relative x coordinate of the draft orders' annotations.
 */
private const val DEFAULT_DRAFT_ORDERS_ANNOTATIONS_RELATIVE_COORDINATE_X = 0.01

/**
 * Relative x coordinate of the pending orders' annotations.
 */
private const val DEFAULT_PENDING_ORDERS_ANNOTATIONS_RELATIVE_COORDINATE_X = 0.9

/**
 * Start offset of the high/low annotations' fade-in animation.
 */
private const val HL_ANNOTATION_FADE_ANIMATION_START_OFFSET = 200L

/**
 * Duration of the high/low annotations' fade-in animation.
 */
private const val HL_ANNOTATION_FADE_ANIMATION_DURATION = 200L
