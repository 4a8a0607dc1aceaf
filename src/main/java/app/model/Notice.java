/*
 * Notice with public heading, text and link fields, filled from the constructor arguments of the
 * same names.
 */
package app.model;

public class Notice {
    public String heading;
    public String text;
    public String link;

    public Notice(String type, String heading, String text, String link, String icon, String linkExternal) {
        this.heading = heading;
        this.text = text;
        this.link = link;
    }
}
