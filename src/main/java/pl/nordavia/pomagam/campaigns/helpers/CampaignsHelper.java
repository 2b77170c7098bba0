/*
 * Static helpers over the Realm store of CampaignPlan records: find today's plan by its date text,
 * list all plans, stamp first and last activity times, and render a millisecond span as
 * hours:minutes.
 */
package pl.nordavia.pomagam.campaigns.helpers;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.nordavia.pomagam.campaigns.models.CampaignPlan;

public class CampaignsHelper {

    public static CampaignPlan getCurrentCampaignPlan(final Realm realm) {
        String todayString = getCurrentDayString();

        // A contains match rather than equality, so a planDate with extra text around the date
        // still counts as today; findFirst gives null when no plan matches.
        return realm.where(CampaignPlan.class)
                .contains("planDate", todayString)
                .findFirst();
    }

    public static void updateCampaignPlanTime(CampaignPlan campaignPlan) {
        long currentTime = new Date().getTime();

        // Zero means never stamped, so firstTime is set once and then kept while lastTime moves on
        // every call; on a managed plan the caller must hold a Realm write transaction.
        if(campaignPlan.getFirstTime() == 0) {
            campaignPlan.setFirstTime(currentTime);
        }

        campaignPlan.setLastTime(currentTime);
    }

    public static String getCurrentDayString() {
        // Uses the device's default time zone, so "today" follows local time.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();

        return dateFormat.format(date);
    }

    public static List<CampaignPlan> getCampaignPlans(Realm realm) {
        return realm.where(CampaignPlan.class)
                .findAll();
    }

    public static String formatTime(long ms) {
        // Example: 5,400,000 ms is 90 minutes, giving 1:30; seconds are dropped and hours are not
        // capped at 24.
        int minutesAll = (int) (ms / (1000 * 60));
        int hours = minutesAll / 60;
        int minutes = minutesAll % 60;

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(Integer.toString(hours));
        stringBuilder.append(":");

        if(minutes < 10)
            stringBuilder.append("0");

        stringBuilder.append(Integer.toString(minutes));

        return stringBuilder.toString();
    }
}
