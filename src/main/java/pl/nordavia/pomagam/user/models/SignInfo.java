/*
 * Builder collects the sign-in values, and build() passes itself to the private constructor, which
 * copies them, so changing the builder later leaves objects already built alone. The builder does
 * not set the device fields inherited from DeviceInfo; they must be filled afterwards with its
 * setters, as TestSupport does through ApplicationHelper.addDeviceInfo.
 */
package pl.nordavia.pomagam.user.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of sign-in and sign-up. type: 1 e-mail, 2 Facebook, 3 Google.
 */
public class SignInfo extends DeviceInfo {

    @SerializedName("type")
    private int type;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("social_token")
    private String socialToken;
    @SerializedName("social_auth_code")
    private String socialAuthCode;

    /**
     * Values never set stay null, or 0 for type; an e-mail sign-in such as TestSupport's sets type
     * 1, the e-mail and the password, leaving first name and both social fields null.
     */
    private SignInfo(Builder builder) {
        type = builder.type;
        firstName = builder.firstName;
        email = builder.email;
        password = builder.password;
        socialToken = builder.socialToken;
        socialAuthCode = builder.socialAuthCode;
    }

    public static final class Builder {
        private int type;
        private String firstName;
        private String email;
        private String password;
        private String socialToken;
        private String socialAuthCode;

        public Builder withType(int val) {
            type = val;
            return this;
        }

        public Builder withName(String val) {
            firstName = val;
            return this;
        }

        public Builder withEmail(String val) {
            email = val;
            return this;
        }

        public Builder withPassword(String val) {
            password = val;
            return this;
        }

        public Builder withSocialToken(String val) {
            socialToken = val;
            return this;
        }

        public Builder withSocialAuthCode(String val) {
            socialAuthCode = val;
            return this;
        }

        public SignInfo build() {
            return new SignInfo(this);
        }
    }
}
