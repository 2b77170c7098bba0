// Stand-in for Reprint's AuthenticationResult: the status of one fingerprint reading.
package com.github.ajalt.reprint.core;

public class AuthenticationResult {
    public enum Status { SUCCESS, NONFATAL_FAILURE, FATAL_FAILURE }

    public final Status status;

    public AuthenticationResult(Status status) {
        this.status = status;
    }
}
