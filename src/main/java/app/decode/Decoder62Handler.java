package app.decode;

/**
 * The SH-share reference list 62. The streaming library keeps no store of it (the app reads it over HTTP), so, as with
 * EmptyDecoder, the list is received and counted as loaded.
 */
public class Decoder62Handler extends EmptyDecoder {
}
