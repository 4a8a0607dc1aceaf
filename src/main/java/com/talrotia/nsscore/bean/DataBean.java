package com.talrotia.nsscore.bean;

import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

/**
 * Event record whose payload is stored as a JSON string, not as the original map.
 */
public class DataBean {
    private String event;
    private String name;
    private String market;
    private String data;
    private int logIndex;

    private static final String TAG = "DataBean";

    /**
     * Instantiates a new data bean.
     */
    public DataBean(){

    }

    /**
     * Instantiates a new data bean.
     *
     * @param event    the event
     * @param name     the name
     * @param market   the market
     * @param data     the data
     * @param logIndex the log index
     */
    public DataBean(String event, String name, String market, Object data, int logIndex) {
        this.event = event;
        this.name = name;
        this.market = market;
        this.data = mapToJson(data);
        this.logIndex = logIndex;
    }


    /**
     * Gets the log index.
     *
     * @return the log index
     */
    public int getLogIndex() {
        return logIndex;
    }

    /**
     * Sets the log index.
     *
     * @param logIndex the new log index
     */
    public void setLogIndex(int logIndex) {
        this.logIndex = logIndex;
    }

    /**
     * Gets the market.
     *
     * @return the market
     */
    public String getMarket() {
        return market;
    }

    /**
     * Sets the market.
     *
     * @param market the new market
     */
    public void setMarket(String market) {
        this.market = market;
    }


    /**
     * Gets the event.
     *
     * @return the event
     */
    public String getEvent() {
        return event;
    }

    /**
     * Sets the event.
     *
     * @param event the new event
     */
    public void setEvent(String event) {
        this.event = event;
    }


    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name.
     *
     * @param name the new name
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Gets the data.
     *
     * @return the data
     */
    public String getData() {
        return data;
    }

    /**
     * Sets the data.
     *
     * @param data the data
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * Sets the data map.
     *
     * @param dataMap the data map
     */
    public void setData(Object dataMap) {
        // A String argument resolves to the other overload at compile time and is stored as is.
        // Any other type is converted here.
        this.data = mapToJson(dataMap);
    }

    /**
     * Map to json.
     *
     * @param dataMap the data map
     * @return the string
     */
    public final String mapToJson(Object dataMap) {

        // The cast sits outside the try, so a non-Map argument throws ClassCastException to the
        // caller. A null argument passes the cast.
        Map<String, String> map = (Map<String, String>) dataMap;
        ObjectMapper mapper = new ObjectMapper();
        try {
            String jsonString = mapper.writeValueAsString(map);
            return jsonString;
        } catch (Exception e) {

            String errorMessage = "*** convertObj2String error!! data: " + dataMap;
            e.printStackTrace();
        }
        // This is reached only when Jackson fails to write the map, so the stored data becomes
        // null.
        return null;
    }

    /**
     * To json string.
     *
     * @return the string
     */
    public String toJsonString() {
        String jsonStr = "";
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            ObjectNode objectNode = objectMapper.createObjectNode();
            objectNode.put("event", event);
            objectNode.put("name", name);
            objectNode.put("market", market);
            // Data goes in as a text field, so the payload appears as an escaped string inside the
            // result, not as a nested object.
            objectNode.put("data", data);
            objectNode.put("logIndex", logIndex);
            jsonStr = objectMapper.writeValueAsString(objectNode);
        } catch (Exception e) {
            Log.e("AppEventBean", "to Json String Error!!", e);
            e.printStackTrace();
        }
        // Returns an empty string when serialization fails.
        return jsonStr;
    }


}
