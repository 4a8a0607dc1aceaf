/*
 * A StateFlow that also offers Restartable's suspending restart operation.
 */
package com.talrotia.app.shared.components

import kotlinx.coroutines.flow.StateFlow

interface RestartableStateFlow<T>: Restartable, StateFlow<T>
