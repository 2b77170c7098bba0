package pl.nordavia.pomagam.firebase.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that sends the messaging token to the server.
 */
public class FirebaseMessaging {

    @SerializedName("token")
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
