/*
 * Public, initially empty map from string keys to DataState values.
 */
package app.quote.request;

import com.talrotia.nsscore.context.model.DataState;

import java.util.HashMap;
import java.util.Map;

public class DataStateMap {

    public Map<String, DataState> states = new HashMap<>();

}
