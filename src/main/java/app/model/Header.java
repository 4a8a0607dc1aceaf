/*
 * Type constructed from icon, question, link and action text; declares no fields.
 */
package app.model;

public class Header {
    public Header(String icon, String question, String link, String action) {
    }
}
