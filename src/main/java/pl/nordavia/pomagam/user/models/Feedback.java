/*
 * Immutable request body: subject and message are set only by the constructor and written by Gson
 * under those keys.
 */
package pl.nordavia.pomagam.user.models;

import com.google.gson.annotations.SerializedName;

public class Feedback {

    @SerializedName("subject")
    private String subject;

    @SerializedName("message")
    private String message;

    public Feedback(String subject, String message) {
        this.subject = subject;
        this.message = message;
    }
}
