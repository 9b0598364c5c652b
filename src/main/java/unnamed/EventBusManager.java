package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's event bus: one greenrobot EventBus shared by every screen. Screens mark their
 * receiving methods with the app's own annotations (Subscribe, SubscribeEvent, EventSubscribe,
 * ky1), which the bus learns through the index below; a class with none of them is left to the
 * bus's own search for greenrobot's annotation.
 */
public class EventBusManager {
    private static final EventBus BUS = EventBus.builder().addIndex(new AnnotationIndex()).build();

    public static EventBus getInstance() {
        return BUS;
    }

    public static EventBus getDefault() {
        return BUS;
    }

    private static class AnnotationIndex implements SubscriberInfoIndex {

        @Override
        public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
            List<SubscriberMethod> methods = new ArrayList<>();
            for (Method method : subscriberClass.getDeclaredMethods()) {
                ThreadMode threadMode = threadModeOf(method);
                if (threadMode == null) {
                    continue;
                }
                Class<?>[] parameterTypes = method.getParameterTypes();
                // As with greenrobot's own annotation, only public instance methods of one
                // argument receive events.
                if (!Modifier.isPublic(method.getModifiers()) || Modifier.isStatic(method.getModifiers())
                        || parameterTypes.length != 1) {
                    continue;
                }
                methods.add(new SubscriberMethod(method, parameterTypes[0], threadMode, 0, false));
            }
            if (methods.isEmpty()) {
                return null;
            }
            SubscriberMethod[] array = methods.toArray(new SubscriberMethod[0]);
            return new SubscriberInfo() {
                @Override
                public Class<?> getSubscriberClass() {
                    return subscriberClass;
                }

                @Override
                public SubscriberMethod[] getSubscriberMethods() {
                    return array;
                }

                @Override
                public SubscriberInfo getSuperSubscriberInfo() {
                    return null;
                }

                @Override
                public boolean shouldCheckSuperclass() {
                    return true;
                }
            };
        }

        private static ThreadMode threadModeOf(Method method) {
            for (Annotation annotation : method.getDeclaredAnnotations()) {
                if (annotation instanceof Subscribe) {
                    return ((Subscribe) annotation).threadMode();
                } else if (annotation instanceof SubscribeEvent) {
                    return ((SubscribeEvent) annotation).threadMode();
                } else if (annotation instanceof EventSubscribe) {
                    return ((EventSubscribe) annotation).threadMode();
                } else if (annotation instanceof ky1) {
                    return ((ky1) annotation).threadMode();
                }
            }
            return null;
        }
    }
}
