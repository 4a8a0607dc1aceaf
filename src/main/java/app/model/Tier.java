/*
 * Mutable pair of a numeric weight and an integer level, both starting at zero.
 */
package app.model;

public class Tier {
    public double weight;
    public int level;
}
