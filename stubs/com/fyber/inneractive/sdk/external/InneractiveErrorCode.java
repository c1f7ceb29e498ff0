/* Stand-in for the Inneractive SDK (not the real SDK): the errors of an ad request. The stand-in
 * never fails a request; the agents map these values. */
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode {
    UNKNOWN_APP_ID,
    INVALID_INPUT,
    SPOT_DISABLED,
    ERROR_CONFIGURATION_MISMATCH,
    ERROR_CONFIGURATION_NO_SUCH_SPOT,
    UNSUPPORTED_SPOT,
    SDK_NOT_INITIALIZED,
    SDK_NOT_INITIALIZED_OR_CONFIG_ERROR,
    LOAD_TIMEOUT,
    CONNECTION_TIMEOUT,
    IN_FLIGHT_TIMEOUT,
    CONNECTION_ERROR,
    NO_FILL,
    SERVER_INVALID_RESPONSE
}
