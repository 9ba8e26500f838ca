package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The BaseDesign that builds a widget's design pages. */
@Retention(RetentionPolicy.RUNTIME)
public @interface WidgetDesign {
    Class<?> value();
}
