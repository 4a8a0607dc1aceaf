package app.quote.decode2;

/**
 * The money flow chart (Data4MoneyFlow): per time, the inflow and outflow. Decoded as records of values, like every "#" and "|" table.
 */
public class MoneyFlowDecoder extends RecordsDecoder {
}
