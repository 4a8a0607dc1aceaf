package app.decode;

/**
 * The SH stock-connect states. The streaming library keeps no store of it (the app reads it over HTTP), so, as with
 * EmptyDecoder, the list is received and counted as loaded.
 */
public class Decoder61Handler extends EmptyDecoder {
}
