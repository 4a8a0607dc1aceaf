/*
 * Holds shared state streams that replay their latest value to each new subscriber, starting from
 * false, false and an empty string.
 */
package app.datastream;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class StateSubjects {
    public BehaviorSubject<Boolean> flagSubject = BehaviorSubject.createDefault(false);

    public BehaviorSubject<Boolean> secondFlagSubject = BehaviorSubject.createDefault(false);
    public BehaviorSubject<String> textSubject = BehaviorSubject.createDefault("");

}
