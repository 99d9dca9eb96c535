/*
 * Stand-in for the AWS Mobile Client's SignInUIOptions (see AWSMobileClient): the options of the
 * sign-in screen; here only the hosted-UI options.
 */
package com.amazonaws.mobile.client;

public final class SignInUIOptions {

    private final HostedUIOptions hostedUIOptions;

    private SignInUIOptions(Builder builder) {
        hostedUIOptions = builder.hostedUIOptions;
    }

    HostedUIOptions getHostedUIOptions() {
        return hostedUIOptions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private HostedUIOptions hostedUIOptions;

        private Builder() {
        }

        public Builder hostedUIOptions(HostedUIOptions hostedUIOptions) {
            this.hostedUIOptions = hostedUIOptions;
            return this;
        }

        public SignInUIOptions build() {
            return new SignInUIOptions(this);
        }
    }
}
