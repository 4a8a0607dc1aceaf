package app.quote.decode2;

/**
 * The turnover of the warrants on an underlying: "call|put", read as CbbcTurnoverDecoder reads
 * bull and bear (calls in the bull slots, puts in the bear ones).
 */
public class WarrantTurnoverDecoder extends CbbcTurnoverDecoder {
}
