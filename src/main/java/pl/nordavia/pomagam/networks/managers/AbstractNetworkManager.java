/*
 * Runs a Retrofit call asynchronously and routes its result to an INetworkListener. Subclasses
 * supply the call through getCall and may override isResponseSuccess to reject bodies, or override
 * the onSuccess and onFailed hooks to act before the listener is told.
 */
package pl.nordavia.pomagam.networks.managers;

import com.google.gson.Gson;

import java.net.UnknownHostException;

import pl.nordavia.pomagam.networks.interfaces.INetworkListener;
import pl.nordavia.pomagam.networks.models.NetworkErrorResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbstractNetworkManager<E, R> {

    public static final int STATUS_UNAUTHORIZED = 401;
    /**
     * Negative codes mark failures that have no HTTP status: -2 for a host that cannot be
     * resolved, -1 for any other transport error.
     */
    public static final int STATUS_NO_INTERNET = -2;

    public void performCall(final E entity, final INetworkListener<E, R> networkListener) {
        getCall(entity).enqueue(new Callback<R>() {
            @Override
            public void onResponse(Call<R> call, Response<R> response) {
                // A 2xx reply whose body isResponseSuccess rejects also lands in the failure
                // branch with its 2xx code; Retrofit gives no error body for 2xx replies, so
                // errorResponse stays null there.
                if(response.isSuccessful() && response.body() != null && isResponseSuccess(response.body())) {
                    onSuccess(entity, response.body(), networkListener);
                } else {
                    NetworkErrorResponse errorResponse = null;
                    if(response.errorBody() != null) {
                        try {
                            // The error body can be read only once; a body that cannot be parsed
                            // leaves errorResponse null, and onFailed still runs.
                            String errorBody = response.errorBody().string();
                            errorResponse = new Gson().fromJson(errorBody, NetworkErrorResponse.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    onFailed(response.code(), errorResponse, networkListener);
                }
            }

            @Override
            public void onFailure(Call<R> call, Throwable throwable) {
                int code = -1;
                if(throwable instanceof UnknownHostException) {
                    code = STATUS_NO_INTERNET;
                }
                onFailed(code, null, networkListener);
            }
        });
    }

    protected void onSuccess(final E entity, R body, final INetworkListener<E, R> networkListener) {
        networkListener.onSuccess(entity, body);
    }

    protected void onFailed(int code, NetworkErrorResponse errorResponse, final INetworkListener<E, R> networkListener) {
        networkListener.onFailed(code, errorResponse);
    }

    protected boolean isResponseSuccess(R body) {
        return true;
    }

    protected abstract Call<R> getCall(E entity);
}
