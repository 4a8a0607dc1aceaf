package app.decode;

/**
 * The risk-free rate list (RFR). The streaming library keeps no store of it (the app reads it over HTTP), so, as with
 * EmptyDecoder, the list is received and counted as loaded.
 */
public class RfrDecoder extends EmptyDecoder {
}
