/*
 * Checks under Robolectric that the manifest's Application is App with its context set, and that
 * each appcompat string id names a string resource of the field's own name.
 */
package com.airportvpn.master.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun hostCreatesAppFromManifest() {
        assertTrue(app is App)
        assertEquals("com.airportvpn.master", App.getContext().packageName)
    }

    @Test
    fun appcompatStringIdsNameStringsOfTheirOwnName() {
        val fields = Class.forName("androidx.appcompat.R\$string").fields
        // The exact count ties the test to the appcompat string set, so adding or removing strings
        // fails it.
        assertEquals(28, fields.size)
        for (field in fields) {
            val id = field.getInt(null)
            assertEquals(field.name, app.resources.getResourceEntryName(id))
            assertEquals("string", app.resources.getResourceTypeName(id))
        }
        assertEquals("Navigate home", app.getString(androidx.appcompat.`R$string`.abc_action_bar_home_description))
    }
}
