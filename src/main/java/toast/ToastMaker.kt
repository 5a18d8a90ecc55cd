/*
 * Creates a toast for a string resource without showing it.
 */
package toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastMaker {
    fun makeText(context: Context, @StringRes id: Int, duration: Int): Toast = Toast.makeText(context, id, duration)
}
