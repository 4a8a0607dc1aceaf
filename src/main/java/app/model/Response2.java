/*
 * Response holder whose status starts as "0" and whose message, remark and reason start empty.
 */
package app.model;

import java.util.ArrayList;

public class Response2 {
    public String status = "0";
    public String message = "";
    public String remark = "";
    public String reason = "";

    public Response2() {
        new ArrayList<>();
    }
}
