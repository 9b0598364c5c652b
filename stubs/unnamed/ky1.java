package unnamed;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for greenrobot EventBus's subscriber annotation as the app names it (ky1): marks a
 * public one-argument method that receives the posted events of its argument's type. The served
 * EventBus finds these methods through EventBusManager's index.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ky1 {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
