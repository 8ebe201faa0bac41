/*
 * Eager singleton holding a list of live activities; registration ignores duplicates, and
 * finishActivity closes and unregisters every instance of one exact class.
 */
package lib.navigation;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds and removes itself) so any of them can be closed
 * by class.
 */
public class AppActivityManager {

    private static final AppActivityManager INSTANCE = new AppActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of exactly this class.
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because the body removes from activities, which would throw
        // ConcurrentModificationException if done while iterating the list itself.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: subclasses of cls are left open.
            if (activity.getClass() == cls) {
                activities.remove(activity);
                // An activity that is already finishing is only unregistered, not finished twice.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
