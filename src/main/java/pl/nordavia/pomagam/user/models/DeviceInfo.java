/*
 * Holds device details as write-only fields: there are only setters, and Gson reads the private
 * fields directly when it writes the body under the @SerializedName keys. Because SignInfo extends
 * this class, its sign-in and sign-up bodies carry these keys beside their own, and TestSupport
 * also sends a bare DeviceInfo when activating an account.
 */
package pl.nordavia.pomagam.user.models;

import com.google.gson.annotations.SerializedName;

/**
 * The device block of a request body, filled by ApplicationHelper.addDeviceInfo. The names are
 * those of User's device fields.
 */
public class DeviceInfo {

    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_width")
    private int deviceWidth;
    @SerializedName("device_height")
    private int deviceHeight;
    @SerializedName("device_vendor")
    private String deviceVendor;
    @SerializedName("device_model")
    private String deviceModel;
    @SerializedName("device_os")
    private String deviceOS;
    @SerializedName("phone_operator")
    private String phoneOperator;
    /**
     * Sent as a number; if it is never set it goes out as 0, because Gson writes primitive fields
     * with their default value.
     */
    @SerializedName("language")
    private int language;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceWidth(int deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    public void setDeviceHeight(int deviceHeight) {
        this.deviceHeight = deviceHeight;
    }

    public void setDeviceVendor(String deviceVendor) {
        this.deviceVendor = deviceVendor;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setPhoneOperator(String phoneOperator) {
        this.phoneOperator = phoneOperator;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
