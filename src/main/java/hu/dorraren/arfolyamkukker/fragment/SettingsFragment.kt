/*
 * Runs the settings screen: it reads and writes notification flags in MainActivity's shared
 * preferences, opens the add-pair, remove-pair and store screens, and offers a cleanup of data
 * older than one year. binding.settingsFragment exposes this fragment to the layout's data-binding
 * expressions. setup() pulls the saved flags into the switches, so it needs the binding to be
 * inflated first. onSwitchNotification saves both switches and then calls setup() again, which
 * keeps the detail switch's visibility tied to the main switch.
 */
package hu.dorraren.arfolyamkukker.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import hu.dorraren.arfolyamkukker.KukkerAplication
import hu.dorraren.arfolyamkukker.MainActivity
import hu.dorraren.arfolyamkukker.R
import hu.dorraren.arfolyamkukker.data.BasicMnbRepository
import hu.dorraren.arfolyamkukker.data.ZONE_ID
import hu.dorraren.arfolyamkukker.databinding.FragmentSettingsBinding
import java.time.LocalDate
import java.time.ZoneId

class SettingsFragment : Fragment() {
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(layoutInflater)
        // This is set before setup() so the binding already refers to this fragment when the
        // switches are filled.
        binding.settingsFragment = this
        setup()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast means the fragment must be hosted by MainActivity, or it throws
        // ClassCastException.
        val prefs = (requireActivity() as MainActivity).prefs
        // The default of false keeps the remove-ads button and its divider visible until the flag
        // has been stored as true.
        val adsRemoved = prefs.getBoolean(KukkerAplication.PREF_ADSREMOVED, false)
        if (adsRemoved) {
            binding.removeAdsButton.visibility = View.GONE
            binding.removeAdsDivider.visibility = View.GONE
        }

        binding.copyrightText.text = getString(R.string.version, "1.04")
    }

    /**
     * Both switches are always saved together, so turning the main switch off still keeps the
     * detailed choice. setup() then re-reads the values and hides the detail switch.
     */
    fun onSwitchNotification(){
        (requireActivity() as MainActivity).prefs.edit()
            .putBoolean(KukkerAplication.PREF_NOTIFICATION, binding.notificationSwitch.isChecked)
            .putBoolean(KukkerAplication.PREF_NOTIFICATION_DETAILED, binding.notificationDetailSwitch.isChecked)
            .apply()
        setup()
    }

    fun setup(){
        val prefs = (requireActivity() as MainActivity).prefs
        val prefNotification = prefs.getBoolean(KukkerAplication.PREF_NOTIFICATION, false)
        // The defaults differ: on a fresh install notifications are off, but once they are turned
        // on, detailed mode starts enabled.
        val prefDetailedNotification = prefs.getBoolean(KukkerAplication.PREF_NOTIFICATION_DETAILED, true)

        binding.notificationSwitch.isChecked = prefNotification
        binding.notificationDetailSwitch.isChecked = prefDetailedNotification
        if (prefNotification){
            binding.notificationDetailSwitch.visibility = View.VISIBLE
            binding.notificationDetailSwitchText.visibility = View.VISIBLE
        } else {
            binding.notificationDetailSwitch.visibility = View.GONE
            binding.notificationDetailSwitchText.visibility = View.GONE
        }
    }

    fun onAddPairs(){
        val action =
            SettingsFragmentDirections.actionSettingsFragmentToAddPairsFragment()
        findNavController().navigate(action)
    }

    fun onRemovePair(){
        // If navigate throws, for example because the action is not valid from the current
        // destination, the exception is swallowed and the tap does nothing.
        try {
            val action =
                SettingsFragmentDirections.actionSettingsFragmentToRemovePairFragment()
            findNavController().navigate(action)
        } catch (e: Exception) {
            //nothing
        }
    }

    fun onRemoveAds(){
        // Exceptions are handled the same way as in onRemovePair.
        try {
            val action =
                SettingsFragmentDirections.actionSettingsFragmentToPlayStoreFragment()
            findNavController().navigate(action)
        } catch (e: Exception) {
            //nothing
        }
    }

    fun onCleanup(){
        // On confirmation, remove stored data older than one year
        val dc = DialogInterface.OnClickListener() { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // LocalDate.toString gives an ISO yyyy-MM-dd cutoff one year before today in
                    // the ZONE_ID zone. minusYears turns February 29 into February 28.
                    val datetime: String =
                        LocalDate.now(ZoneId.of(ZONE_ID)).minusYears(1).toString()
                    // The cutoff is passed as a string. Nothing runs when the dialog is cancelled.
                    BasicMnbRepository.cleanUp(datetime)
                }
            }
        }
        AlertDialog.Builder(context).setTitle(getString(R.string.are_you_sure))
            .setMessage(getString(R.string.are_you_sure))
            .setPositiveButton(getString(R.string.yes), dc)
            .setNegativeButton(getString(R.string.cancel), dc)
            .show()
    }
}
