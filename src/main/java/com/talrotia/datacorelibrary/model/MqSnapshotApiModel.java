/*
 * Carries the seven string settings of one snapshot request. Instances are built from JSON text or
 * a string map through Jackson, or from a constructor and setters, and isEqual compares two
 * instances field by field.
 */
package com.talrotia.datacorelibrary.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

public class MqSnapshotApiModel {
    /**
     * Fields default to empty strings, so a fresh instance passes isEqual without null errors;
     * JSON nulls, null map values or null constructor arguments still store null.
     */
    public String type = "";
    public String market = "";
    public String domain = "";
    public String path = "";
    public String fieldIds = "";
    public String url = "";
    public String bmpToken = "";

    private static final String TAG = "MqSnapshotApiData";

    /**
     * Each call builds its own ObjectMapper. Any IOException from readValue, which covers
     * malformed JSON, is rethrown as an unchecked IllegalArgumentException with the original as
     * its cause.
     */
    public static MqSnapshotApiModel fromJson(String json){
        ObjectMapper objectMapper = new ObjectMapper();
        MqSnapshotApiModel mqSnapshotApiModel;
        try {
            mqSnapshotApiModel = objectMapper.readValue(json, MqSnapshotApiModel.class);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return mqSnapshotApiModel;
    }
    public MqSnapshotApiModel() {
    }

    /**
     * Both arguments and every field of source must be non-null, or this throws
     * NullPointerException; a null field in dest only makes the result false.
     */
    public static boolean isEqual(MqSnapshotApiModel source , MqSnapshotApiModel  dest){
        return source.type.equals(dest.type)
                && source.market.equals(dest.market)
                && source.domain.equals(dest.domain)
                && source.path.equals(dest.path)
                && source.fieldIds.equals(dest.fieldIds)
                && source.url.equals(dest.url)
                && source.bmpToken.equals(dest.bmpToken)
                ;
    }
    /**
     * Keys must match the field names. With Jackson's default settings an unknown key makes
     * convertValue throw IllegalArgumentException, and missing keys keep the empty-string
     * defaults.
     */
    public static MqSnapshotApiModel map2pojo(Map<String,String> map) {
        ObjectMapper mapper = new ObjectMapper();
        MqSnapshotApiModel pojo = mapper.convertValue(map, MqSnapshotApiModel.class);
        return pojo;
    }
    public MqSnapshotApiModel(String type, String market, String domain, String path, String fieldIds, String url, String bmpToken) {
        this.type = type;
        this.market = market;
        this.domain = domain;
        this.path = path;
        this.fieldIds = fieldIds;
        this.url = url;
        this.bmpToken = bmpToken;
    }

    public String getBmpToken() {
        return bmpToken;
    }

    public String getDomain() {
        return domain;
    }

    public String getFieldIds() {
        return fieldIds;
    }

    public String getMarket() {
        return market;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBmpToken(String bmpToken) {
        this.bmpToken = bmpToken;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setFieldIds(String fieldIds) {
        this.fieldIds = fieldIds;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
