// Stands in for the low-memory strategy resolver of the catower device-strategy SDK.
package com.bytedance.catower;

import com.bytedance.catower.cloudstrategy.g;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picks the "low_system_memory_v2" value of the cloud config: the first entry of "conditionDatas"
 * whose condition holds for the latest memory reading, else "defaultValue". A condition is
 * comparisons such as "avail_mb < 800" joined by "&&".
 */
public class d {
    private static final String KEY = "low_system_memory_v2";
    private static final Pattern COMPARISON = Pattern.compile("\\s*(\\w+)\\s*(<=|>=|==|!=|<|>)\\s*(-?[\\d.]+)\\s*");
    private static final d INSTANCE = new d();
    private volatile ci latest;

    public static final class a {
        /** Starts keeping the latest memory reading. */
        public static void c() {
            h.a().a(factor -> {
                if (factor instanceof ci) {
                    INSTANCE.latest = (ci) factor;
                }
            });
        }

        public static d a() {
            return INSTANCE;
        }
    }

    public l a() {
        JSONObject data = g.strategy(KEY);
        if (data == null) {
            return l.from(null);
        }
        JSONArray conditions = data.optJSONArray("conditionDatas");
        ci reading = latest;
        if (conditions != null && reading != null) {
            for (int index = 0; index < conditions.length(); index++) {
                JSONObject item = conditions.optJSONObject(index);
                if (item != null && holds(item.optString("condition"), reading)) {
                    return l.from(item.optJSONObject("value"));
                }
            }
        }
        return l.from(data.optJSONObject("defaultValue"));
    }

    private static boolean holds(String condition, ci reading) {
        if (condition == null || condition.trim().isEmpty()) {
            return false;
        }
        for (String part : condition.split("&&")) {
            Matcher matcher = COMPARISON.matcher(part);
            if (!matcher.matches()) {
                return false;
            }
            double left = reading.value(matcher.group(1));
            double right = Double.parseDouble(matcher.group(3));
            boolean ok;
            switch (matcher.group(2)) {
                case "<": ok = left < right; break;
                case "<=": ok = left <= right; break;
                case ">": ok = left > right; break;
                case ">=": ok = left >= right; break;
                case "==": ok = left == right; break;
                default: ok = left != right; break;
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }
}
