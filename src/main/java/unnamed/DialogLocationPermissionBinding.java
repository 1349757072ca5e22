/*
 * Holds the location-permission dialog's views, found by id once under the given root, which is
 * kept uncast. Row and header views are typed as plain View, so any view class fits them. The
 * check boxes and buttons must be CheckBox and Button or their subclasses, or the constructor
 * throws ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.evvivan.wifisignalstrengthmeter.R;

/**
 * View binding of dialog_location_permission.xml.
 */
public final class DialogLocationPermissionBinding {
    private final View rootView;
    /**
     * Typed as View, so only View members such as visibility are reachable through these fields.
     */
    public final View extraPermissionHeader;
    public final View extraPermissionHint;
    public final View extraPermissionRow;
    public final View rowLocationPermission;
    public final View rowLocationService;
    public final CheckBox cbLocationPermission;
    public final CheckBox cbLocationService;
    public final Button btnGrant;
    public final Button btnCancel;

    /**
     * An id absent from the layout leaves its field null; a null root throws NullPointerException
     * here.
     */
    private DialogLocationPermissionBinding(View rootView) {
        this.rootView = rootView;
        this.extraPermissionHeader = rootView.findViewById(R.id.extraPermissionHeader);
        this.extraPermissionHint = rootView.findViewById(R.id.extraPermissionHint);
        this.extraPermissionRow = rootView.findViewById(R.id.extraPermissionRow);
        this.rowLocationPermission = rootView.findViewById(R.id.rowLocationPermission);
        this.rowLocationService = rootView.findViewById(R.id.rowLocationService);
        this.cbLocationPermission = rootView.findViewById(R.id.cbLocationPermission);
        this.cbLocationService = rootView.findViewById(R.id.cbLocationService);
        this.btnGrant = rootView.findViewById(R.id.btnGrant);
        this.btnCancel = rootView.findViewById(R.id.btnCancel);
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogLocationPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLocationPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params at inflation; it is added below when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_location_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLocationPermissionBinding bind(View rootView) {
        return new DialogLocationPermissionBinding(rootView);
    }
}
