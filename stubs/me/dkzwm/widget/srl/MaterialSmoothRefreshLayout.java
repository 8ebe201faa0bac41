// Replacement for MaterialSmoothRefreshLayout (me.dkzwm.widget.srl, not served): the layout used in
// the app's XML; all behaviour is in SmoothRefreshLayout.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialSmoothRefreshLayout extends SmoothRefreshLayout {

    public MaterialSmoothRefreshLayout(Context context) {
        super(context);
    }

    public MaterialSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
