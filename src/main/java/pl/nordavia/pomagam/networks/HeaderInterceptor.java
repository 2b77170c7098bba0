package pl.nordavia.pomagam.networks;

import android.provider.Settings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import pl.nordavia.pomagam.ElpisApplication;

/**
 * Adds the Device-Id header to every request. The server finds the signed-in account by it: it is
 * the ANDROID_ID that sign-in sends as device_id (ApplicationHelper.addDeviceInfo).
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String deviceId = Settings.Secure.getString(ElpisApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        Request request = chain.request().newBuilder()
                .addHeader("Device-Id", deviceId)
                .build();
        return chain.proceed(request);
    }
}
