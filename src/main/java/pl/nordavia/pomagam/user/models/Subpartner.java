/*
 * Gson fills the private fields from one entry of a partner's subpartners array, and Realm stores
 * the object inside that partner's list. As in Partner, the public getters read through the
 * realmGet$ accessors, so managed copies answer from the database while plain instances return the
 * fields.
 */
package pl.nordavia.pomagam.user.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.SubpartnerRealmProxyInterface;

/**
 * A partner's local branch stored in Realm. No primary key: the Realm migration creates none.
 */
public class Subpartner extends RealmObject implements SubpartnerRealmProxyInterface {

    /**
     * Without a primary key, Realm accepts two stored rows with the same id.
     */
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * The owning Partner's id as the server sends it; the forward link is Partner's subpartners
     * list.
     */
    @SerializedName("partner_id")
    @Expose
    private long partnerId;

    /**
     * Only id, name, url and description have public getters; logo, address, phone number, email
     * and partner id are reached only through the realmGet$ accessors.
     */
    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public String getDescription() {
        return realmGet$description();
    }

    /**
     * Each accessor just reads or writes its field; on a managed object Realm's proxy overrides
     * them, and writes need an open write transaction.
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
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String value) {
        address = value;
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
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        url = value;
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
    public long realmGet$partnerId() {
        return partnerId;
    }

    @Override
    public void realmSet$partnerId(long value) {
        partnerId = value;
    }
}
