package ads.config;

import android.content.Context;
import android.util.Log;
import app.config.ConfigReader;
import com.google.gson.Gson;
import java.util.List;

/**
 * Holds the remote ads config of the process and the counters of the full-screen ad caps.
 */
public class AdsConfigManager {
    public static AdsConfigManager instance;

    private final Context context;
    private AdsConfigData config;
    /** Screens since the last full-screen ad; 1 right after a show. */
    private int count;
    /** Time in ms of the last full-screen ad. */
    private long lastTime;
    private int rewardedAdsCount;

    public AdsConfigManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdsConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsConfigManager(context);
        }
        return instance;
    }

    public AdsConfigData getConfig() {
        return config;
    }

    /** Ads are on when a config is loaded and its configs enable them. */
    public boolean isEnabled() {
        return config != null && config.configs != null && config.configs.enabled;
    }

    /** Ads are on and the key has at least one enabled unit. */
    public boolean isUnitEnabled(String key) {
        if (!isEnabled() || config.units == null) return false;
        List<AdUnitItem> units = config.units.get(key);
        if (units == null) return false;
        for (AdUnitItem unit : units) {
            if (unit.enable) return true;
        }
        return false;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void incrementCount() {
        count++;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void incrementRewardedAdsCount() {
        rewardedAdsCount++;
    }

    /**
     * Parses the JSON held under key (a blank or broken value leaves no config, so ads stay off);
     * a premium account turns ads off. Then runs onDone.
     */
    public void fetchAdsConfig(Context activity, ConfigReader reader, String key, Runnable onDone) {
        config = null;
        String json = reader.readString(key);
        if (json != null && !json.trim().isEmpty()) {
            try {
                config = new Gson().fromJson(json, AdsConfigData.class);
            } catch (RuntimeException e) {
                Log.e("AdsConfigManager", "Bad " + key, e);
            }
        }
        if (config != null && config.configs != null && context.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
                .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)) {
            config.configs.enabled = false;
        }
        onDone.run();
    }
}
