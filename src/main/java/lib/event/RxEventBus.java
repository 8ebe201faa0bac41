/*
 * Posts a UserEvent wrapping a type string on the default EventBus, so each registered subscriber
 * can check the type.
 */
package lib.event;

import org.greenrobot.eventbus.EventBus;

import app.project.lib.core.event.UserEvent;

public class RxEventBus {

    /**
     * Posts a UserEvent of this type to every registered screen.
     */
    public static void post(String type) {
        EventBus.getDefault().post(new UserEvent(type));
    }
}
