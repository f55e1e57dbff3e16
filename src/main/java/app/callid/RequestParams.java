/*
 * Collects a caller-ID request's fields from a ClientConfig and a UserSettings into one map, then
 * wraps that map in a JSONObject. Each put writes fixed keys, so calling it again replaces the
 * earlier values instead of adding entries.
 */
package app.callid;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters that a caller-ID request carries, given out as JSON.
 */
public class RequestParams {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void put(ClientConfig clientConfig) {
        params.put("packageName", clientConfig.packageName);
        params.put("versionName", clientConfig.versionName);
        params.put("versionCode", clientConfig.versionCode);
    }

    public void put(UserSettings userSettings) {
        params.put("missedCall", userSettings.missedCall);
        params.put("completedCall", userSettings.completedCall);
        params.put("noResponse", userSettings.noResponse);
        params.put("unknownCall", userSettings.unknownCall);
    }

    public static JSONObject toJson(RequestParams requestParams) {
        return new JSONObject(requestParams.params);
    }
}
