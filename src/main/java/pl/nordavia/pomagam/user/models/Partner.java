/*
 * Gson builds an instance from the server's JSON by setting the private fields, including the
 * nested subpartners list; Realm then stores it and hands back managed copies. The public getters
 * go through the realmGet$ accessors instead of reading fields. On a managed copy, whose Realm
 * proxy overrides those accessors, values therefore come from the database, while on a plain
 * instance they return the fields as Gson set them.
 */
package pl.nordavia.pomagam.user.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.PartnerRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A charity partner stored in Realm; Gson fills it from the server's snake_case JSON.
 */
public class Partner extends RealmObject implements PartnerRealmProxyInterface {

    /**
     * Realm keeps this unique among stored partners; TestSupport takes it from the first partner
     * of a response to subscribe the account.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("dark_color")
    @Expose
    private String darkColor;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Each Subpartner also carries partner_id back to this partner's id; the list keeps the order
     * of the JSON array and stays null when the key is absent.
     */
    @SerializedName("subpartners")
    @Expose
    private RealmList<Subpartner> subpartners;

    /**
     * A missing is_dark key leaves it false, the field's default.
     */
    @SerializedName("is_dark")
    @Expose
    private boolean isDark;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Only id, name, logo and subpartners have public getters; the other fields are reached only
     * through the realmGet$ accessors below.
     */
    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getLogo() {
        return realmGet$logo();
    }

    public RealmList<Subpartner> getSubpartners() {
        return realmGet$subpartners();
    }

    /**
     * Each accessor only touches its field; for a managed object Realm's proxy overrides it, so
     * writes there need an open write transaction.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        id = value;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$color(String value) {
        color = value;
    }

    @Override
    public String realmGet$darkColor() {
        return darkColor;
    }

    @Override
    public void realmSet$darkColor(String value) {
        darkColor = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public void realmSet$logo(String value) {
        logo = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }

    @Override
    public RealmList<Subpartner> realmGet$subpartners() {
        return subpartners;
    }

    @Override
    public void realmSet$subpartners(RealmList<Subpartner> value) {
        subpartners = value;
    }

    @Override
    public boolean realmGet$isDark() {
        return isDark;
    }

    @Override
    public void realmSet$isDark(boolean value) {
        isDark = value;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String value) {
        address = value;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        phoneNumber = value;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String value) {
        email = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        url = value;
    }
}
