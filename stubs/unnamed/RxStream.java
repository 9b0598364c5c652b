package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Replacement of RxJava's Observable (io.reactivex, not among the app's libraries) for the one
 * use the weighing popup makes of it: a single value passed through doOnNext and map steps, with
 * subscribeOn choosing the thread the value starts on and observeOn moving the following steps
 * to another. A disposed subscription stops the value at the next step.
 */
public final class RxStream<T> {
    private final Object value;
    private final List<Object> steps;
    private final Executor subscribeExecutor;

    private RxStream(Object value, List<Object> steps, Executor subscribeExecutor) {
        this.value = value;
        this.steps = steps;
        this.subscribeExecutor = subscribeExecutor;
    }

    public static <T> RxStream<T> of(T value) {
        return new RxStream<>(value, new ArrayList<>(), null);
    }

    public RxStream<T> subscribeOn(Executor executor) {
        return new RxStream<>(value, steps, executor);
    }

    /**
     * Disposing only sets a flag here, so there is no unsubscribe work to move.
     */
    public RxStream<T> unsubscribeOn(Executor executor) {
        return this;
    }

    public RxStream<T> doOnNext(Consumer<? super T> action) {
        return map(t -> {
            action.accept(t);
            return t;
        });
    }

    public <R> RxStream<R> map(Function<? super T, ? extends R> mapper) {
        return new RxStream<>(value, with(mapper), subscribeExecutor);
    }

    public RxStream<T> observeOn(Executor executor) {
        return new RxStream<>(value, with(executor), subscribeExecutor);
    }

    public RxSubscription subscribe(Consumer<? super T> onNext) {
        RxSubscription subscription = new RxSubscription();
        List<Object> all = with(onNext);
        Runnable start = () -> run(value, all, 0, subscription);
        if (subscribeExecutor != null) {
            subscribeExecutor.execute(start);
        } else {
            start.run();
        }
        return subscription;
    }

    private List<Object> with(Object step) {
        List<Object> list = new ArrayList<>(steps);
        list.add(step);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static void run(Object current, List<Object> steps, int index, RxSubscription subscription) {
        for (int i = index; i < steps.size(); i++) {
            if (subscription.isDisposed()) {
                return;
            }
            Object step = steps.get(i);
            if (step instanceof Executor) {
                final Object value = current;
                final int next = i + 1;
                ((Executor) step).execute(() -> run(value, steps, next, subscription));
                return;
            } else if (step instanceof Function) {
                current = ((Function<Object, Object>) step).apply(current);
            } else {
                ((Consumer<Object>) step).accept(current);
            }
        }
    }
}
