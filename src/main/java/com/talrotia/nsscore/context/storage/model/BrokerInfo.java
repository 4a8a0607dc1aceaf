/*
 * Holds one broker's number and its Tc, Sc and En names, all set by the constructor. The fields
 * stay public and writable even though only getters are offered.
 */
package com.talrotia.nsscore.context.storage.model;

/**
 * A broker of the broker queue: its number and names.
 */
public class BrokerInfo {
    public String no;
    public String brokerTcName;
    public String brokerScName;
    public String brokerEnName;

    /**
     * All four arguments are strings, so swapping two of them still compiles.
     */
    public BrokerInfo(String no, String brokerTcName, String brokerScName, String brokerEnName) {
        this.no = no;
        this.brokerTcName = brokerTcName;
        this.brokerScName = brokerScName;
        this.brokerEnName = brokerEnName;
    }

    public String getNo() { return no; }
    public String getBrokerTcName() { return brokerTcName; }
    public String getBrokerScName() { return brokerScName; }
    public String getBrokerEnName() { return brokerEnName; }
}
