package app.decode;

/**
 * The HK ADR list. The streaming library keeps no store of it (the app reads it over HTTP), so, as with
 * EmptyDecoder, the list is received and counted as loaded.
 */
public class Decoder9Handler extends EmptyDecoder {
}
