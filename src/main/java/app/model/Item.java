/*
 * Mutable holder of a named value and its unit, all as text.
 */
package app.model;

public class Item {
    public String name;
    public String value;
    public String unit;
}
