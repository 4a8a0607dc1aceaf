/*
 * Pulls CoroutineScopesModule's bindings into Hilt's SingletonComponent, so they are available
 * application-wide.
 */
package com.talrotia.app.utrade.datastore.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(
    includes = CoroutineScopesModule.class
)
public final class HiltWrapper_CoroutineScopesModule {
}
