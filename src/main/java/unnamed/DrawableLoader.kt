package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Loads a drawable (vectors included) by resource id; null if it cannot be had. */
object DrawableLoader {
    fun load(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
