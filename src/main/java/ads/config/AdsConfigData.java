package ads.config;

import ads.AdNetwork2;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The parsed remote "ads_config" JSON: the waterfall of each placement key and the global settings.
 */
public class AdsConfigData {
    @SerializedName("units")
    public Map<String, List<AdUnitItem>> units;
    @SerializedName("configs")
    public Configs configs;

    public static class Configs {
        @SerializedName("enabled")
        public boolean enabled;
        @SerializedName("enable_full_exit")
        public boolean enableFullExit;
        /** Enum constant names, e.g. ["APP_LOVIN"]. */
        @SerializedName("disabled_networks")
        public Set<AdNetwork2> disabledNetworks;
        /** Screens between two full-screen ads. */
        @SerializedName("screen_interval")
        public Integer screenInterval;
        /** Seconds between two full-screen ads. */
        @SerializedName("interval")
        public Integer interval;
        /** Seconds a unit may take to load. */
        @SerializedName("timeout")
        public Integer timeout;
    }
}
