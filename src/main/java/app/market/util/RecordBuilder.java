/*
 * Builds one comma-separated text line that starts with "-1" and two integers, then extends it
 * field by field. Example: new RecordBuilder(3,4) renders as "-1,3,4\n".
 */
package app.market.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RecordBuilder {
  public List<String> values;
  public RecordBuilder(final int firstValue,final int secondValue) {
     this.setValues(firstValue,secondValue);
  }
  public final void setValues(final int firstValue,final int secondValue) {
    this.values = Arrays.asList("-1", ",",String.valueOf(firstValue), ",", String.valueOf(secondValue) );
  }

  @Override
  public String toString(){
    return StringUtils.join(values,"") + "\n";
  }

  /**
   * Rebuilds values into a new list, so it works after setValues' fixed-size list. Null adds an
   * empty field: append(null).append("y") gives "-1,3,4,,y".
   */
  public RecordBuilder append(final String value) {
    List<String> stringList = new ArrayList<String>(values);
    List<String> updatedValues;
    if(value !=null) {
      if (values.size() > 0) {
       stringList.add(",");
      }
      stringList.add(value);
    }
    else{
      stringList.add(",");
    }
    updatedValues = new ArrayList<String>(stringList);
    values = updatedValues;
    return this;
  }

}
