package com.talrotia.app.shared.components

import kotlinx.coroutines.flow.Flow

/**
 * A Flow that callers can also restart through Restartable.
 */
interface RestartableFlow<T>: Restartable, Flow<T>
