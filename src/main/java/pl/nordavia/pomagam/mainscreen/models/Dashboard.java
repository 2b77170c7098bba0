/*
 * Gson model of the dashboard response: the account balance and a list of feed items, read from
 * the JSON keys named in the annotations. A missing balance key leaves 0 and a missing messages
 * key leaves null, so callers must handle a null list.
 */
package pl.nordavia.pomagam.mainscreen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dashboard {

    @Expose
    @SerializedName("balance")
    private float balance;
    @Expose
    @SerializedName("messages")
    private List<FeedItem> messages;

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public List<FeedItem> getMessages() {
        return messages;
    }

    public void setMessages(List<FeedItem> messages) {
        this.messages = messages;
    }
}
