/*
 * Gives every grid item the same offset on all four sides.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even spacing (4dp) around each item of a grid. */
class GridSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * 4dp in whole pixels, truncated: density 2.75 gives 11px. Neighbouring items sit 2*space
     * apart.
     */
    private val space = (4 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
