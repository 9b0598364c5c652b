/*
 * Event listener that receives openbeans PropertyChangeEvent objects through vetoableChange.
 */
package unnamed;

import com.googlecode.openbeans.PropertyChangeEvent;

import java.util.EventListener;

public interface VetoableListener extends EventListener {
    void vetoableChange(PropertyChangeEvent event);
}
