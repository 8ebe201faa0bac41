/*
 * After a confirmed deletion, removes the care-people row at the activity's current position from
 * the adapter. This callback closes no dialog.
 */
package app.callback.remind;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.www.kyx.ui.remind.CarePeopleActivity;

public class CarePeopleDeleteCallback extends NetSimpleCallBack<Void> {
    public final CarePeopleActivity activity;

    public CarePeopleDeleteCallback(CarePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid, String path, String message) {
        CarePeopleActivity.getAdapter(activity).remove(CarePeopleActivity.getPosition(activity));
    }
}
