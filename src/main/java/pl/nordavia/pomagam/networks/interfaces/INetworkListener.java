/*
 * Receives a call's outcome: the request and response, or a status code and parsed error.
 */
package pl.nordavia.pomagam.networks.interfaces;

import pl.nordavia.pomagam.networks.models.NetworkErrorResponse;

public interface INetworkListener<E, R> {
    void onSuccess(E request, R response);
    void onFailed(int code, NetworkErrorResponse errorResponse);
}
