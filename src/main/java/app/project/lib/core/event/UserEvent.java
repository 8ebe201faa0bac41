/*
 * An immutable event that carries only a type string; receivers compare getType to tell events
 * apart.
 */
package app.project.lib.core.event;

/**
 * A string-typed app event, posted by RxEventBus and received in the screens' onUserEvent.
 */
public class UserEvent {

    private final String type;

    public UserEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
