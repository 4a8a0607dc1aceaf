package app.bus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public class EventBus {

    /**
     * PublishSubject keeps no history; subscribers see only events posted after they subscribe.
     */
    public final Subject<Object> subject = PublishSubject.create();

    /**
     * This method returns an observable
     * but only of a specified type.
     */
    public <T> Observable<T> filterByType(Class<T> type) {
        // ofType also passes subclasses, so AppEvent.class delivers LoginEvents too.
        return subject.ofType(type);
    }

    /**
     * Instantiates a new instance when the class is first referenced,
     * but each subsequent request will have that same instance
     *
     * @return the event bus
     */
    public static EventBus getInstance() {
        // Only this instance is shared; new EventBus() gets a separate subject.
        return SingletonHolder.INSTANCE;
    }

    // For thread-safety through an initializer
    public static class SingletonHolder {
        public static final EventBus INSTANCE = new EventBus();
    }
}
