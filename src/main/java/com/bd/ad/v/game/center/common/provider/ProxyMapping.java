package com.bd.ad.v.game.center.common.provider;

import java.util.Map;

/**
 * A generated table of one module: provider name to holder class name.
 */
public interface ProxyMapping {

    void init(Map<String, String> map);
}
