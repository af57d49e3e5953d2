/*
 * Process-wide publish-subscribe channel built on a serialized RxJava PublishProcessor. publish
 * and post both push an event to current subscribers of events(), and a subscriber sees only
 * events emitted after it subscribes.
 */
package app.events;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class EventBus {

    public static EventBus instance;

    /**
     * toSerialized lets publish be called from several threads while keeping one-at-a-time
     * delivery.
     */
    public final FlowableProcessor processor = PublishProcessor.create().toSerialized();

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null)
                    instance = new EventBus();
            }
        }
        return instance;
    }

    public void publish(Object event) {
        processor.onNext(event);
    }

    public void post(Object event) {
        publish(event);
    }

    @SuppressWarnings("unchecked")
    public Flowable<Object> events() {
        return processor;
    }
}
