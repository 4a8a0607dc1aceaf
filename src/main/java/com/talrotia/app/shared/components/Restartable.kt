/*
 * Declares a suspending restart operation shared by the restartable flow types.
 */
package com.talrotia.app.shared.components

interface Restartable {
    suspend fun restart()
}
