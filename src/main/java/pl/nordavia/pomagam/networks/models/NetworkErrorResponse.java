package pl.nordavia.pomagam.networks.models;

/**
 * Error body of a failed request. The app reads no field of it.
 */
public class NetworkErrorResponse {
}
