/*
 * A Gson-mapped server reply for user requests: a numeric status plus whichever of user, partner,
 * partner list and subpartner the reply carries. Fields have getters only, so an instance is
 * filled by deserialization.
 */
package pl.nordavia.pomagam.user.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserResponse implements Serializable {

    /**
     * Compare getStatus() against these codes. A reply without a "status" key leaves the int at 0,
     * which reads as STATUS_INCORRECT_REQUEST.
     */
    public static final int STATUS_INCORRECT_REQUEST = 0;
    public static final int STATUS_SIGNED = 1;
    public static final int STATUS_WRONG_CREDENTIALS = 2;
    public static final int STATUS_USER_EXIST = 3;
    public static final int STATUS_EMAIL_CONFIRM = 4;

    @SerializedName("status")
    private int status;

    @SerializedName("user")
    private User user;

    @SerializedName("partner")
    private Partner partner;

    /**
     * Stays null, not empty, when the reply has no "partners" key.
     */
    @SerializedName("partners")
    private List<Partner> partners;

    @SerializedName("subpartner")
    private Subpartner subpartner;

    public int getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    public Partner getPartner() {
        return partner;
    }

    public Subpartner getSubpartner() {
        return subpartner;
    }

    public List<Partner> getPartners() {
        return partners;
    }
}
