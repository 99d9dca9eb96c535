/*
 * Stand-in for MSAL's IAccount (see PublicClientApplication): a signed-in Microsoft account.
 */
package com.microsoft.identity.client;

public interface IAccount {
}
