/*
 * Fills a TokenActivity's login2faHandler field under Dagger's MembersInjector contract, pulling
 * the value from a Provider each time injectMembers runs.
 */
package com.dorridex.android;

import com.talrotia.app.utrade.util.login.tfa.Login2faHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TokenActivity_MembersInjector implements MembersInjector<TokenActivity> {
    private final Provider<Login2faHandler> login2faHandlerProvider;

    public TokenActivity_MembersInjector(Provider<Login2faHandler> login2faHandlerProvider) {
        this.login2faHandlerProvider = login2faHandlerProvider;
    }

    public static MembersInjector<TokenActivity> create(Provider<Login2faHandler> login2faHandlerProvider) {
        return new TokenActivity_MembersInjector(login2faHandlerProvider);
    }

    @Override
    public void injectMembers(TokenActivity instance) {
        // The provider is asked on every call, so each activity receives whatever instance the
        // provider returns at that moment.
        injectLogin2faHandler(instance, login2faHandlerProvider.get());
    }

    public static void injectLogin2faHandler(TokenActivity instance, Login2faHandler login2faHandler) {
        // Writes the field directly, so it must not be private and must be reachable from this
        // package.
        instance.login2faHandler = login2faHandler;
    }
}
