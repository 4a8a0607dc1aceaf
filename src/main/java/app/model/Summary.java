/*
 * Mutable text holder for title, subtitle, body and footer, all starting null.
 */
package app.model;

public class Summary {
    public String title;
    public String subtitle;
    public String body;
    public String footer;
}
