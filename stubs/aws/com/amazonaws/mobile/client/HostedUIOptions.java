/*
 * Stand-in for the AWS Mobile Client's HostedUIOptions (see AWSMobileClient): which identity
 * provider and OAuth scopes the Cognito hosted sign-in page asks for.
 */
package com.amazonaws.mobile.client;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builder gathers scopes and an identity provider; AWSMobileClient.showSignIn reads only the
 * provider, using "Cognito" when none is set.
 */
public final class HostedUIOptions {

    private final List<String> scopes;
    private final String identityProvider;

    private HostedUIOptions(Builder builder) {
        scopes = builder.scopes;
        identityProvider = builder.identityProvider;
    }

    String getIdentityProvider() {
        return identityProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> scopes = Collections.emptyList();
        private String identityProvider;

        private Builder() {
        }

        public Builder scopes(String... scopes) {
            this.scopes = Collections.unmodifiableList(Arrays.asList(scopes.clone()));
            return this;
        }

        public Builder identityProvider(String identityProvider) {
            this.identityProvider = identityProvider;
            return this;
        }

        public HostedUIOptions build() {
            return new HostedUIOptions(this);
        }
    }
}
