/*
 * Wraps one payment order whose fields come from one of two sources chosen by type: with type 0
 * they are read from the params map, otherwise from a CloudPayInfo turned into a map. Each getter
 * branches on type and maps its source key to one common meaning, e.g. the order id is "order_id"
 * in params but "out_order_no" in the trade map. Trade fields for type 0 come from parsing the
 * JSON string under "trade_info". getTradeParams caches its map on first success, so changing type
 * afterwards does not rebuild it.
 */
package com.bytedance.xplay.openplatform;

import android.text.TextUtils;

import com.bytedance.cloudplay.bussiness.pay.CloudPayInfo;
import com.bytedance.xplay.common.model.JsonInfo;
import com.bytedance.xplay.common.util.MapValueUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付订单
 */
public class PaymentOrder {
    /**
     * Raw order fields used when type is 0; like the other fields but type, it is transient, so
     * serializers that honor the modifier skip it.
     */
    private transient Map<String, ?> params;

    /**
     * type = 0 时订单数据取自 params，否则取自 cloudInfo
     */
    private int type = 0;

    private transient CloudPayInfo cloudInfo;

    /**
     * Lazily filled cache; it stays null when parsing fails or cloudInfo is null, so every later
     * call tries to build it again.
     */
    private transient Map<String, String> tradeParams;

    public PaymentOrder() {}

    public PaymentOrder(Map<String, ?> params) {
        this.type = 0;
        this.params = params;
    }

    public String getCpAppId() {
        if (type == 0) {
            return MapValueUtils.getString(params, "cp_app_id");
        } else {
            return MapValueUtils.getString(getTradeParams(), "app_id");
        }
    }

    public String getUniqueOrderId() {
        if (type == 0) {
            return MapValueUtils.getString(params, "unique_order_id");
        } else {
            // The cloud source has no unique order id, so non-zero types give an empty string
            // rather than a looked-up value.
            return "";
        }
    }

    public String getOrderId() {
        if (type == 0) {
            return MapValueUtils.getString(params, "order_id");
        } else {
            return MapValueUtils.getString(getTradeParams(), "out_order_no");
        }
    }

    public long getOrderAmount() {
        if (type == 0) {
            return MapValueUtils.getLong(params, "order_amount");
        } else {
            // The cloud amount is text: empty or missing gives 0, "1500" gives 1500, and
            // non-numeric text makes parseLong throw NumberFormatException.
            String amount = MapValueUtils.getString(getTradeParams(), "total_amount");
            if (TextUtils.isEmpty(amount)) {
                return 0;
            }
            return Long.parseLong(amount);
        }
    }

    public String getGoodsName() {
        if (type == 0) {
            return MapValueUtils.getString(params, "goods_name");
        } else {
            return MapValueUtils.getString(getTradeParams(), "subject");
        }
    }

    public String getMerchantId() {
        // Unlike the other getters this does not branch on type; for type 0 the merchant id is
        // read from the parsed trade_info JSON.
        return MapValueUtils.getString(getTradeParams(), "merchant_id");
    }

    public Map<String, String> getTradeParams() {
        if (tradeParams == null) {
            if (type == 0) {
                tradeParams = parseTradeInfo(getTradeInfo());
            } else {
                tradeParams = cloudInfo == null ? null : cloudInfo.toMap();
            }
        }
        return tradeParams;
    }

    public String getTradeInfo() {
        return type == 0 ? MapValueUtils.getString(params, "trade_info") : "";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Map<String, ? extends Object> getParams() {
        if (type == 0) {
            return params;
        }
        return cloudInfo == null ? null : cloudInfo.toMap();
    }

    /**
     * Flattens a JSON object string into a string map; getString turns each value into text, e.g.
     * {"total_amount":100} yields "100". An empty or malformed string is printed and yields null.
     */
    private static Map<String, String> parseTradeInfo(String tradeInfo) {
        Map<String, String> tradeParams;
        try {
            JSONObject jsonObject = new JSONObject(tradeInfo);
            tradeParams = new HashMap<>();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                tradeParams.put(key, jsonObject.getString(key));
            }
            return tradeParams;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serializes getParams, so for type 0 the trade data stays a single trade_info string instead
     * of expanded fields.
     */
    public JSONObject toJson() {
        return JsonInfo.create().putAll(this.getParams())
                .toJsonObj();
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
