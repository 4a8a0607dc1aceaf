/*
 * Type constructed from cap, floor and rate values; declares no fields.
 */
package app.model;

public class Bounds {
    public Bounds(Double cap, Double floor, Double rate) {}
}
