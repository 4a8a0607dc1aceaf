package app.market.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共存儲
 */
public class ValueCache {
    //公共保存變量
    public static Map<String,String> entries = new HashMap<>();

}
