/*
 * Pulls DispatchersModule's bindings into Hilt's SingletonComponent, so they are available
 * application-wide.
 */
package com.talrotia.app.utrade.datastore.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(
    includes = DispatchersModule.class
)
public final class HiltWrapper_DispatchersModule {
}
