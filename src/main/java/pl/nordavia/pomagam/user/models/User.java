/*
 * A Realm-persisted, Serializable model of a user that groups device details, account details and
 * optional Partner/Subpartner links. Each field is mapped to a snake_case JSON key by Gson
 * annotations, and its accessors read or write it directly. Only getTypeAsString and getUsername
 * derive values: the first turns the numeric login type into a label, and the second joins the
 * name parts.
 */
package pl.nordavia.pomagam.user.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

import pl.nordavia.pomagam.user.activities.AbstractSignActivity;

public class User extends RealmObject implements Serializable {

    @Expose
    @SerializedName("partner")
    Partner partner;

    @Expose
    @SerializedName("subpartner")
    Subpartner subpartner;

    //DEVICE INFO
    @Expose
    @SerializedName("device_id")
    String device_id;
    @Expose
    @SerializedName("device_width")
    int device_width;
    @Expose
    @SerializedName("device_height")
    int device_height;
    @Expose
    @SerializedName("device_vendor")
    String device_vendor;
    @Expose
    @SerializedName("device_model")
    String device_model;
    @Expose
    @SerializedName("device_os")
    String device_os;
    /**
     * The Java name differs from the JSON key: this is sent as "phone_operator" but reached
     * through getOperator/setOperator.
     */
    @Expose
    @SerializedName("phone_operator")
    String operator;
    /**
     * Kept as a numeric code rather than a locale string; an unset value stays 0.
     */
    @Expose
    @SerializedName("language")
    int language;

    //USER INFO
    @Expose
    @SerializedName("type")
    int type;
    @Expose
    @SerializedName("first_name")
    String first_name;
    @Expose
    @SerializedName("last_name")
    String last_name;
    @Expose
    @SerializedName("email")
    String email;
    @Expose
    @SerializedName("password")
    String password;
    @Expose
    @SerializedName("social_id")
    String social_id;
    @Expose
    @SerializedName("avatar")
    String avatar;

    /**
     * Realm builds managed instances through a public no-argument constructor, so it must stay
     * even though it does nothing.
     */
    public User() {
    }

    public String getDeviceId() {
        return device_id;
    }

    public void setDeviceId(String DeviceId) {
        this.device_id = DeviceId;
    }

    public int getDeviceWidth() {
        return device_width;
    }

    public void setDeviceWidth(int DeviceWidth) {
        this.device_width = DeviceWidth;
    }

    public int getDeviceHeight() {
        return device_height;
    }

    public void setDeviceHeight(int DeviceHeight) {
        this.device_height = DeviceHeight;
    }

    public String getDeviceVendor() {
        return device_vendor;
    }

    public void setDeviceVendor(String DeviceVendor) {
        this.device_vendor = DeviceVendor;
    }

    public String getDeviceModel() {
        return device_model;
    }

    public void setDeviceModel(String DeviceModel) {
        this.device_model = DeviceModel;
    }

    public String getDeviceOS() {
        return device_os;
    }

    public void setDeviceOS(String DeviceOS) {
        this.device_os = DeviceOS;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String Operator) {
        this.operator = Operator;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int Language) {
        this.language = Language;
    }

    public int getType() {
        return type;
    }

    /**
     * Switch case labels must be compile-time constants, so the LOGIN_TYPE_* values have to remain
     * static final. Unmatched codes fall to "Email", so a new login type also needs its own case
     * here, or it will be labelled as email.
     */
    public String getTypeAsString() {
        switch (type) {
            case AbstractSignActivity.LOGIN_TYPE_FACEBOOK:
                return "Facebook";

            case AbstractSignActivity.LOGIN_TYPE_GOOGLE:
                return "Google";

            default:
                return "Email";
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFirstName() {
        return first_name;
    }

    public void setFirstName(String FirstName) {
        this.first_name = FirstName;
    }

    public String getLastName() {
        return last_name;
    }

    public void setLastName(String LastName) {
        this.last_name = LastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String Email) {
        this.email = Email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String Password) {
        this.password = Password;
    }

    public String getSocialId() {
        return social_id;
    }

    public void setSocialId(String SocialId) {
        this.social_id = SocialId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String Avatar) {
        this.avatar = Avatar;
    }

    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public Subpartner getSubpartner() {
        return subpartner;
    }

    public void setSubpartner(Subpartner subpartner) {
        this.subpartner = subpartner;
    }

    /**
     * Builds "first last" and skips null parts. For example, first "A" with last "B" gives "A B".
     * First "A" with last null gives "A " with a trailing space, and both null give an empty
     * string, never null.
     */
    public String getUsername() {
        StringBuilder builder = new StringBuilder();

        if(first_name != null) {
            builder.append(first_name);
            builder.append(" ");
        }

        if(last_name != null) {
            builder.append(last_name);
        }

        return builder.toString();
    }
}
