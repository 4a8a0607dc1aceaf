/*
 * Declares one entry point that supplies dependencies to a TokenActivity.
 */
package com.dorridex.android;

public interface TokenActivity_GeneratedInjector {
    void injectTokenActivity(TokenActivity tokenActivity);
}
