/*
 * Android UI helpers: map a country code to a flag drawable, send the user to this app's store
 * page, and open a share chooser with fixed text. Store opening tries the store app first, then
 * falls back to a web page, and starts an activity only when something can handle the intent.
 */
package app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.annotation.DrawableRes
import com.airportvpn.master.R
import com.airportvpn.master.app.App

object AndroidUtils {
    private val TAG = "AndroidUtil"

    @DrawableRes
    fun getFlagResource(country: String) : Int {
        // Codes are matched exactly, so case matters; "uk" and "gb" give the same flag, and an
        // unknown code yields 0, which callers must treat as no image.
        return when (country) {
            "fr" -> R.drawable.fr
            "uk" -> R.drawable.uk
            "us" -> R.drawable.us
            "gb" -> R.drawable.uk
            "it" -> R.drawable.it
            "de" -> R.drawable.de
            "nl" -> R.drawable.nl
            "pl" -> R.drawable.pl
            "sg" -> R.drawable.sg
            "es" -> R.drawable.es
            "ch" -> R.drawable.ch
            "fi" -> R.drawable.fin
            "ca" -> R.drawable.ca

            else -> 0
        }
    }

    fun openInGooglePlay(context: Context) {
        try {
            var intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=" + App.getContext().packageName)
            // Pinning the store package stops the market link from going to any other handler.
            intent.setPackage("com.android.vending")
            // NEW_TASK lets the activity be started from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                Log.e(TAG, "to google play app")
            } else {
                // No store app resolved, so the same page is tried as a web URL.
                intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + App.getContext().packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
                Log.e(TAG, "to google play chrome")
            }
        } catch (ex : ActivityNotFoundException) {
            ErrorLogger.log("GoogleMarket Intent not found")
        }
    }

    fun shareApp(context: Context) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT,
            "Hey! I have found a cool app. Check it out!\n https://play.google.com/store/apps/details?id=com.example.app"
        )
        sendIntent.type = "text/plain"
        context.startActivity(
            Intent.createChooser(
                sendIntent,
                ""
            )
        )
    }
}
