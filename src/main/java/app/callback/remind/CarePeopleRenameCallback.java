/*
 * After a confirmed rename, writes the stored name into the adapter's data item at the activity's
 * current position, then refreshes the whole list.
 */
package app.callback.remind;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.www.kyx.ui.remind.CarePeopleActivity;

public class CarePeopleRenameCallback extends NetSimpleCallBack<Void> {
    public final CarePeopleActivity activity;
    public final String name;

    public CarePeopleRenameCallback(CarePeopleActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }
    @Override
    public void onSuccess(Void aVoid, String path, String message) {

        // The position must still point at the renamed row when the response arrives.
        CarePeopleActivity.getAdapter(activity).getData().get(CarePeopleActivity.getPosition(activity)).setName(name);
        CarePeopleActivity.getAdapter(activity).notifyDataSetChanged();

    }
}
