/*
 * Static helpers that read the device's active network to report Wi-Fi, mobile data or no
 * connection, and that build query strings, request names and multipart upload bodies.
 * isInternetConnection and getConnectivityStatusString both derive from getConnectivityStatus, and
 * the string builders share no state.
 */
package pl.nordavia.pomagam.networks.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NetworkUtils {

    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;

    /**
     * True only for Wi-Fi or mobile data; any other active network type counts as not connected.
     */
    public static boolean isInternetConnection(Context context) {
        int conn = NetworkUtils.getConnectivityStatus(context);
        return conn != TYPE_NOT_CONNECTED;
    }

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active; an active network of any other type also falls through
        // to TYPE_NOT_CONNECTED.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }

    public static String getConnectivityStatusString(Context context) {
        int conn = NetworkUtils.getConnectivityStatus(context);
        String status = null;
        if (conn == TYPE_WIFI) {
            status = "Internet connection available";
        } else if (conn == TYPE_MOBILE) {
            status = "Internet connection available";
        } else if (conn == TYPE_NOT_CONNECTED) {
            status = "Not connected to Internet";
        }
        return status;
    }

    /**
     * Joins entries as key=value pairs after a "?", in the map's iteration order; e.g. a=1, b=2
     * gives "?a=1&b=2&" before the trim below.
     */
    @SuppressWarnings("rawtypes")
    public static String formQueryParams(Map<String, String> paramsMap) {
        StringBuilder queryParams = new StringBuilder();
        queryParams.append("?");
        Set set = paramsMap.entrySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            queryParams.append(entry.getKey());
            queryParams.append("=");
            queryParams.append(entry.getValue());
            queryParams.append("&");
        }
        String result = queryParams.toString();
        // Drops the trailing "&", or for an empty map the lone "?", which gives an empty string.
        return result.substring(0, result.length()-1);
    }

    /**
     * Reads keyValue as alternating keys and values; e.g. ("list", "page", "2", "size", "10")
     * gives "list?page=2&size=10". A non-null array shorter than two elements throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String createRequestName(String name, String... keyValue) {
        StringBuilder requestNameBuilder = new StringBuilder();
        requestNameBuilder.append(name);
        if(keyValue != null) {
            requestNameBuilder.append("?");
            requestNameBuilder.append(keyValue[0]);
            requestNameBuilder.append("=");
            requestNameBuilder.append(keyValue[1]);
            // From index 2 on, even indices are keys preceded by "&" and odd ones are values
            // preceded by "=".
            for(int i = 2; i < keyValue.length; i++) {
                if(i % 2 == 1) {
                    requestNameBuilder.append("=");
                } else {
                    requestNameBuilder.append("&");
                }
                requestNameBuilder.append(keyValue[i]);
            }
        }
        return requestNameBuilder.toString();
    }
    

    /**
     * Writes one multipart part header under a boundary made from the current time, then the raw
     * file bytes in chunks. Returns the boundary, for the Content-Type header and the closing
     * delimiter.
     */
    public static String buildPart(DataOutputStream dataStream, byte[] fileData, String fileName) throws IOException {
        String boundary = "apiclient-" + System.currentTimeMillis();
        dataStream.writeBytes("--" + boundary + "\r\n");
        dataStream.writeBytes("Content-Disposition: form-data; name=\"uploaded_file\"; filename=\"" + fileName + "\"\r\n");
        dataStream.writeBytes("\r\n");

        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileData);

        // create a buffer of maximum size

        int bytesAvailable = fileInputStream.available();
        int maxBufferSize = 1024 * 1024;
        // Chunks are at most 1 MiB; e.g. 2.5 MiB of data is written as 1 MiB, 1 MiB, then 0.5 MiB.
        // Empty data gives a zero-length buffer and the loop never runs.
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        // read file and write it into form...
        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

        // ByteArrayInputStream fills the requested length while bytes remain, so bufferSize equals
        // the bytes read; once nothing remains, a zero-length read returns 0 and ends the loop.
        while (bytesRead > 0) {
            dataStream.write(buffer, 0, bufferSize);
            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }
        return boundary;

    }
}
