package net.pellara.proto.auth;

/**
 * Possible values for OAuth flows.
 */
public enum OAuthFlow {
    accessCode, implicit, password, application
}
