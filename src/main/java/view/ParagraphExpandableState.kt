package view

/**
 * States of ParagraphExpandableView with the number of body lines each shows: collapsed
 * (SHOW_MORE) shows three, the others the whole body.
 */
enum class ParagraphExpandableState(val maxLines: Int) {
    NONE(Int.MAX_VALUE),
    SHOW_MORE(3),
    SHOW_LESS(Int.MAX_VALUE)
}
