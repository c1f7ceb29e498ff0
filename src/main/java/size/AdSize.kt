/*
 * Describes a banner size in dp, picks the largest standard size that fits within it, and converts
 * either side to pixels for the screen's density.
 */
package size

import android.content.Context

/**
 * Banner size in dp; an adaptive size takes the height that fits its width, an inline one may
 * grow up to its height.
 */
data class AdSize(val width: Int, val height: Int, val isAdaptive: Boolean = false,
                   val isInline: Boolean = false) {

    /**
     * The standard size that fits in this one: LARGE, MEDIUM, SMALL or this size itself.
     */
    fun getBaseSize(): AdSize = when {
        // Sizes are checked from the largest area down. 728x250 gives LARGE, 728x100 gives MEDIUM
        // and 320x100 gives SMALL. 300x50 stays itself, since no standard width fits.
        height >= LARGE.height && width >= LARGE.width -> LARGE
        height >= MEDIUM.height && width >= MEDIUM.width -> MEDIUM
        height >= SMALL.height && width >= SMALL.width -> SMALL
        else -> this
    }

    fun getWidthPixels(context: Context): Int = toPixels(context, width)

    fun getHeightPixels(context: Context): Int = toPixels(context, height)

    private fun toPixels(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        /** Standard banner 320x50. */
        @JvmField
        val SMALL = AdSize(320, 50)

        /** Leaderboard 728x90. */
        @JvmField
        val MEDIUM = AdSize(728, 90)

        /** Medium rectangle 300x250. */
        @JvmField
        val LARGE = AdSize(300, 250)
    }
}
