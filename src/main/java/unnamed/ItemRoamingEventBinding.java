/*
 * Holds the views of one roaming-log row, found once by id under the row's root, which stays an
 * uncast View. inflate creates the row from item_roaming_event and defers to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvivan.wifisignalstrengthmeter.R;

/**
 * View binding of item_roaming_event.xml.
 */
public final class ItemRoamingEventBinding {
    private final View rootView;
    public final ImageView imgStatus;
    public final TextView txtStatus;
    public final TextView txtTime;
    public final TextView txtSsid;
    public final TextView txtRoamPath;

    /**
     * Absent ids leave fields null. A view that is not an ImageView or TextView throws
     * ClassCastException at its assignment.
     */
    private ItemRoamingEventBinding(View rootView) {
        this.rootView = rootView;
        this.imgStatus = rootView.findViewById(R.id.imgStatus);
        this.txtStatus = rootView.findViewById(R.id.txtStatus);
        this.txtTime = rootView.findViewById(R.id.txtTime);
        this.txtSsid = rootView.findViewById(R.id.txtSsid);
        this.txtRoamPath = rootView.findViewById(R.id.txtRoamPath);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemRoamingEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached, so a given parent, such as a list, only sets layout params.
     * attachToParent true adds the view and needs a non-null parent.
     */
    public static ItemRoamingEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_roaming_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRoamingEventBinding bind(View rootView) {
        return new ItemRoamingEventBinding(rootView);
    }
}
