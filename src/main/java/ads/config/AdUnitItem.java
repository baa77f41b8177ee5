package ads.config;

import com.google.gson.annotations.SerializedName;

/**
 * One ad unit of a placement's waterfall in the remote "ads_config" JSON.
 */
public class AdUnitItem {
    /** Network name: admob, adx, max, startio, pag or appodeal (see AdNetwork2). */
    @SerializedName("ad_network")
    public String adNetwork;
    @SerializedName("ad_unit")
    public String adUnit;
    @SerializedName("enable")
    public boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
