/*
 * Holds four counts of securities (up, unchanged, down and not traded) as doubles. They are set
 * together in the constructor and can be changed one by one through setters. Nothing checks that
 * they add up to any total.
 */
package com.talrotia.nsscore.context.storage.model;

/**
 * How many securities of a market or industry went up, stayed, went down or did not trade.
 */
public class PriceUpdown {
    private double up;
    private double noChange;
    private double down;
    private double noTurnover;

    /**
     * The order is up, noChange, down, noTurnover, and all four are doubles, so swapped arguments
     * compile.
     */
    public PriceUpdown(double up, double noChange, double down, double noTurnover) {
        this.up = up;
        this.noChange = noChange;
        this.down = down;
        this.noTurnover = noTurnover;
    }

    public double getUp() { return up; }
    public void setUp(double up) { this.up = up; }
    public double getNoChange() { return noChange; }
    public void setNoChange(double noChange) { this.noChange = noChange; }
    public double getDown() { return down; }
    public void setDown(double down) { this.down = down; }
    public double getNoTurnover() { return noTurnover; }
    public void setNoTurnover(double noTurnover) { this.noTurnover = noTurnover; }
}
