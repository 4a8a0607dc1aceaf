/*
 * Holds no fields: the constructor receives five session settings and keeps none of them.
 */
package app.datastream;

public class SessionOptions {
    
    public SessionOptions(boolean useUAT, boolean useLive, String market, boolean keepLogin,
                   String accountExpected) {
        
    }
    
}
