package app.service

import android.app.Service

/**
 * handleCommand reports an unrecognised command by returning false rather than by throwing.
 */
interface ServiceHandler {

    /**
     * Start of handler.
     */
    fun start()

    /**
     * Handles a command.
     * @param command the command to handle.
     *
     * @return true if command is handled.
     */
    fun handleCommand(command: Int): Boolean

    /**
     * Get service.
     *
     * @return service.
     */
    fun getService(): Service

    /**
     * Release service resources.
     */
    fun release()
}
