/*
 * Shows a titled alert dialog with one inflated row per detail item, each row carrying the item's
 * icon, title and value, and an OK button. setData has to be called before the dialog is created,
 * because onCreateDialog reads the title and items that setData stored.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evvivan.wifisignalstrengthmeter.R

/** Lists the Wi-Fi connection details that MainActivity collects, one DetailItem per row. */
class WifiDetailsDialog : DialogFragment() {
    private var title = ""
    private var items: List<DetailItem> = emptyList()

    /**
     * Returns this so a caller can chain it before showing. Without this call the dialog has an
     * empty title and no rows.
     */
    fun setData(title: String, items: List<DetailItem>): WifiDetailsDialog {
        this.title = title
        this.items = items
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.dialog_wifi_details, null)
        val list = view.findViewById<LinearLayout>(R.id.listDetails)
        for (item in items) {
            // The list is passed as parent with attachToRoot false, so the row gets the
            // LinearLayout's layout params. addView below attaches the rows in the order of items.
            val row = inflater.inflate(R.layout.item_detail, list, false)
            row.findViewById<ImageView>(R.id.imgIcon).setImageResource(item.icon)
            row.findViewById<TextView>(R.id.txtTitle).text = item.title
            row.findViewById<TextView>(R.id.txtValue).text = item.value
            list.addView(row)
        }
        // The OK button has a null listener, so it only closes the dialog.
        return AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
            .setTitle(title)
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
