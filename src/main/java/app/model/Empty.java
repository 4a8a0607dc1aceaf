/*
 * Type with no fields or methods, for objects that carry no data.
 */
package app.model;

public class Empty {
}
