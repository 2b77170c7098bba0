/*
 * Gson model for one dashboard feed entry: an id, a type code, a date, a title, and two each of
 * descriptions, image URLs and link URLs. It has getters only, so its values come from
 * deserialization.
 */
package pl.nordavia.pomagam.mainscreen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedItem {

    /**
     * Type codes as they arrive in the JSON type field. FeedAdapter uses them directly as
     * RecyclerView view types and shows any other value with the horizontal message layout.
     */
    public static final int TYPE_MESSAGE_HORIZONTAL = 1;
    public static final int TYPE_CAMPAIGN = 2;
    public static final int TYPE_MESSAGE_VERTICAL = 3;

    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("type")
    private int type;
    /**
     * Kept as the text the JSON carried, not parsed into a date type.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description1")
    private String description1;
    @Expose
    @SerializedName("description2")
    private String description2;
    /**
     * The JSON key names differ from the field names here; getImage1, getLink1 and similar return
     * these URL strings unchanged.
     */
    @Expose
    @SerializedName("image1_url")
    private String image1;
    @Expose
    @SerializedName("image2_url")
    private String image2;
    @Expose
    @SerializedName("link1_url")
    private String link1;
    @Expose
    @SerializedName("link2_url")
    private String link2;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription1() {
        return description1;
    }

    public String getDescription2() {
        return description2;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getLink1() {
        return link1;
    }

    public String getLink2() {
        return link2;
    }
}
