package pl.nordavia.pomagam.firebase.models;

import com.google.gson.annotations.SerializedName;

/**
 * Server reply to the token post. 1 means the token was accepted.
 */
public class FirebaseResponse {

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
