/*
 * Runs a settings screen that shows the saved background, a version line and buttons that hand off
 * to store helpers or to other apps. onActivityCreated must run before any click: it loads the
 * default SharedPreferences into pref and builds storeUtils, and the listeners and the background
 * dialog rely on both. The background dialog shows the items from buildBackgroundList in a grid.
 * The background field is shared between the dialog and BackgroundAdapter: a tap writes the chosen
 * drawable id into it, the positive button saves it under Prefs.key and repaints the layout, and
 * cancel puts back the earlier value.
 */
package com.evvivan.wifisignalstrengthmeter.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.evvivan.wifisignalstrengthmeter.R
import com.evvivan.wifisignalstrengthmeter.ui.AutofitRecyclerView
import kotlinx.android.synthetic.main.fragment_settings.*
import unnamed.BackgroundItem
import unnamed.GridSpacingDecoration
import unnamed.Prefs
import unnamed.StoreUtils

class SettingsFragment : Fragment() {
    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    private lateinit var pref: SharedPreferences
    private lateinit var storeUtils: StoreUtils

    /**
     * Holds a drawable resource id for the choice currently highlighted in the dialog, which is
     * not necessarily the saved one; BackgroundAdapter compares each item's full-size id against
     * it.
     */
    var background = R.drawable.bg_0

    // Pairs each background's thumbnail drawable with its full-size drawable.
    private fun buildBackgroundList(): List<BackgroundItem> {
        val list = ArrayList<BackgroundItem>()
        // The range covers indices 1 through 39, so the list has 39 items and never includes bg_0.
        // getIdentifier returns 0 when no drawable has the built name, so a missing thumbnail or
        // image gives an item holding id 0.
        for (i in 1 until 40) {
            list.add(BackgroundItem(resources.getIdentifier("bg_" + i + "_thumb", "drawable", requireActivity().packageName),
                    resources.getIdentifier("bg_" + i, "drawable", requireActivity().packageName)))
        }
        return list
    }

    private fun showBackgroundDialog(view: View) {
        val mBuilder = AlertDialog.Builder(view.context, R.style.MyAlertDialogStyle)
        val mView = layoutInflater.inflate(R.layout.dialog_background_layout, null)
        mBuilder.setView(mView)

        // Reloading from preferences makes the grid open with the stored choice highlighted. The
        // copy kept next lets cancel undo taps made while the dialog was open.
        background = pref.getInt(Prefs.key, Prefs.defaultValue)
        val previousBackground = background

        val rvBackground = mView.findViewById(R.id.rv_background) as AutofitRecyclerView
        val itemList = ArrayList<BackgroundItem>()
        itemList.addAll(buildBackgroundList())

        // The adapter reads and writes the fragment's background field, so taps in the grid change
        // it at once, before any button is pressed.
        val backgroundAdapter = BackgroundAdapter(itemList)
        rvBackground.setHasFixedSize(true)
        rvBackground.addItemDecoration(GridSpacingDecoration(requireContext()))
        rvBackground.adapter = backgroundAdapter

        mBuilder.setTitle(getString(R.string.pref_title_background))
        mBuilder.setPositiveButton(R.string.set) { dialog, which ->
            try {
                // apply() writes the value asynchronously. The same id is then set on the layout
                // so the change shows without reopening the screen.
                pref.edit().putInt(Prefs.key, background).apply()
                parentSettingsLayout.setBackgroundResource(background)
            } catch (ignore: Exception) {

            }
        }
        // Only the in-memory field is reset; nothing is written, so the stored preference keeps
        // its earlier value.
        mBuilder.setNegativeButton(R.string.cancel) { dialog, which ->
            background = previousBackground
        }

        mBuilder.create().show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    // Launches the app if it is installed, otherwise opens its store page.
    private fun openPackage(packageName: String) {
        // This returns null when the package is not installed or has no launcher activity, and
        // that case falls through to the store page intent.
        var intent: Intent? = requireContext().packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
        }
        // The flag is added to both the launch intent and the store intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Raised when no store app can open the fallback page either.
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pref = PreferenceManager.getDefaultSharedPreferences(activity)
        this.storeUtils = StoreUtils(requireContext(), true)

        // On the first run nothing is stored yet, so Prefs.defaultValue is used as the background.
        val bg = pref.getInt(Prefs.key, Prefs.defaultValue)
        try {
            parentSettingsLayout.setBackgroundResource(bg)
        } catch (e: Exception) {
        }

        try {
            tvVersion.text = getString(R.string.pref_version, "1.3.6")
        } catch (ignore: Exception) {
        }

        tvBackground.setOnClickListener { view ->
            showBackgroundDialog(view)
        }

        // The rate and upgrade handlers show the exception message in a toast when no activity can
        // handle the request.
        btnRate.setOnClickListener {
            try {
                storeUtils.rateApp()
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }

        btnUpgrade.setOnClickListener {
            try {
                storeUtils.openUpgrade()
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }

        // Unlike the rate and upgrade handlers, this one catches every exception and only prints
        // the stack trace, so nothing is shown to the user.
        btnOther.setOnClickListener {
            try {
                storeUtils.openOtherApps()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        btnShare.setOnClickListener {
            try {
                storeUtils.shareApp()
            } catch (ignore: Exception) {
            }
        }

        btnWhoUseWiFi.setOnClickListener {
            openPackage("com.example.whousemywifi.networkscanner")
        }

        btnWiFiPasswordShow.setOnClickListener {
            openPackage("com.example.wifipassword")
        }

    }

    /**
     * Binds BackgroundItem thumbnails into the dialog grid and marks the row whose full-size id
     * equals the fragment's background.
     */
    private inner class BackgroundAdapter internal constructor(private val bgList: List<BackgroundItem>) : RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>() {
        inner class BackgroundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val frame: FrameLayout = view.findViewById(R.id.item_row_outter) as FrameLayout
            val image: ImageView = view.findViewById(R.id.item_image) as ImageView
        }

        override fun getItemCount(): Int {
            return bgList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.item_settings_bg, parent, false)
            return BackgroundViewHolder(view)
        }

        override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
            val item = bgList[position]
            // Selection comes from comparing ids. For example, if background holds bg_5's id, only
            // the row built for index 5 is selected.
            holder.frame.isSelected = item.background == background
            holder.image.setImageResource(item.thumb)
            holder.itemView.setOnClickListener {
                try {
                    background = item.background
                    holder.frame.isSelected = true
                    // Rebinding every row makes the row that was selected before check its id
                    // against the new background, so it loses its selected state.
                    notifyDataSetChanged()
                } catch (ignore: Exception) {}
            }
        }
    }
}
