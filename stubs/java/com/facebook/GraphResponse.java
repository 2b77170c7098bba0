// Stand-in for the Facebook SDK's GraphResponse: the stand-in me-request never fails.
package com.facebook;

public class GraphResponse {
    public FacebookException getError() {
        return null;
    }
}
