package app.quote.decode2;

/**
 * The special flow blocks (B3, B4, B6, B7): per time, the flows. Decoded as records of values, like every "#" and "|" table.
 */
public class SpeFlowDecoder extends RecordsDecoder {
}
