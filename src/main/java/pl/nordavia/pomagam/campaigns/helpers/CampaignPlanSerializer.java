/*
 * Gson serializer that writes a CampaignPlan as a flat JSON object holding only its id, first and
 * last times and its two counters; the plan date, campaign, prices and minimum targets are left
 * out.
 */
package pl.nordavia.pomagam.campaigns.helpers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import pl.nordavia.pomagam.campaigns.models.CampaignPlan;

public class CampaignPlanSerializer implements JsonSerializer<CampaignPlan> {

    @Override
    public JsonElement serialize(CampaignPlan src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();

        // Keys match the @SerializedName names of the model's fields.
        object.addProperty("id", src.getId());
        object.addProperty("first_time", src.getFirstTime());
        object.addProperty("last_time", src.getLastTime());
        object.addProperty("unlocks_count", src.getUnlocksCount());
        object.addProperty("lock_visits_count", src.getLockVisitsCount());

        return object;
    }
}
