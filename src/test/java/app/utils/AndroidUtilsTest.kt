/*
 * Runs AndroidUtils against Robolectric's package manager and activity tracking. The resolves
 * helper registers a fake activity that views one URI scheme, so each test chooses what resolves.
 * With a market handler, openInGooglePlay starts the store app. With only an https handler, it
 * opens the web listing. With neither, it starts nothing. A failing start is logged through
 * ErrorLogger. Flag lookup and sharing are checked separately.
 */
package app.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AndroidUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Registers an activity of [pkg] that views [scheme] links with Robolectric's package manager. */
    private fun resolves(pkg: String, scheme: String) {
        val component = ComponentName(pkg, "$pkg.View")
        val packageManager = shadowOf(app.packageManager)
        packageManager.addActivityIfNotPresent(component)
        // CATEGORY_DEFAULT is needed because implicit view intents only match filters that declare
        // it.
        packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
        })
    }

    @Test
    fun flagResources() {
        // uk and gb share one flag, and an unknown code returns 0 instead of a resource id.
        assertEquals(AndroidUtils.getFlagResource("uk"), AndroidUtils.getFlagResource("gb"))
        assertEquals("fin", app.resources.getResourceEntryName(AndroidUtils.getFlagResource("fi")))
        assertEquals(0, AndroidUtils.getFlagResource("xx"))
    }

    @Test
    fun storeAppIsOpenedWhenItResolves() {
        resolves("com.android.vending", "market")
        resolves("com.android.chrome", "https")
        AndroidUtils.openInGooglePlay(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals("market://details?id=com.airportvpn.master", started.dataString)
        assertEquals("com.android.vending", started.`package`)
        // Masking keeps the check to NEW_TASK, which a non-activity context needs, whatever other
        // flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun webListingIsOpenedWithoutStoreApp() {
        resolves("com.android.chrome", "https")
        AndroidUtils.openInGooglePlay(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=com.airportvpn.master", started.dataString)
        // With no package set, any https handler may open the web listing.
        assertNull(started.`package`)
    }

    @Test
    fun nothingStartsWhenNothingResolves() {
        AndroidUtils.openInGooglePlay(app)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun missingActivityIsLogged() {
        resolves("com.android.vending", "market")
        // The store intent resolves but starting it throws, which drives the logging path.
        val failing = object : ContextWrapper(app) {
            override fun startActivity(intent: Intent) = throw ActivityNotFoundException()
        }
        AndroidUtils.openInGooglePlay(failing)
        // single also proves that exactly one error was logged.
        assertEquals("GoogleMarket Intent not found", ShadowLog.getLogsForTag("ErrorLogger").single().msg)
    }

    @Test
    fun shareStartsChooserAroundPlainTextSend() {
        AndroidUtils.shareApp(app)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent travels inside the chooser as EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Hey! I have found a cool app. Check it out!\n https://play.google.com/store/apps/details?id=com.example.app",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
