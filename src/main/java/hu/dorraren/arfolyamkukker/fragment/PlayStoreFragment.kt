/*
 * Shows a loading screen that drives the ad-removal purchase through BillingViewModel's LiveData
 * streams. Once the product is reported available, the purchase is started with the host activity.
 * A true purchase result stores the ad-removal flag in preferences, hides ads and navigates to the
 * main fragment. Meanwhile, prepareText keeps the on-screen status text current. The fragment only
 * works when hosted by MainActivity.
 */
package hu.dorraren.arfolyamkukker.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import hu.dorraren.arfolyamkukker.KukkerAplication
import hu.dorraren.arfolyamkukker.MainActivity
import hu.dorraren.arfolyamkukker.databinding.FragmentLoadingBinding
import hu.dorraren.arfolyamkukker.vievmodel.BillingViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

const val TAG = "PlayStoreFrg"

class PlayStoreFragment : Fragment() {

    private val billingViewModel by viewModels<BillingViewModel>()

    private val removeAds: String = "hu.dorraren.arfolyamkukker.product.adremoval"

    private lateinit var binding: FragmentLoadingBinding
    private lateinit var activity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoadingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the host is any other activity; the field is set
        // before the observers below that use it.
        activity = requireActivity() as MainActivity

        // Observers are tied to the view lifecycle, so they stop with the view and are registered
        // again whenever the view is recreated.
        billingViewModel.productPurchase.observe(viewLifecycleOwner) { purchase ->
            if (purchase) {
                // The flag is written before navigating, and apply() stores it asynchronously, so
                // the ad-free state persists across restarts.
                activity.prefs.edit().putBoolean(KukkerAplication.PREF_ADSREMOVED, true).apply()
                activity.hideAdds()
                activity.navController.navigate(
                    PlayStoreFragmentDirections.actionPlayStoreFragmentToMainFragment()
                )
            }
        }
        billingViewModel.prepareText.observe(viewLifecycleOwner) { purchase ->
                binding.preparetext.text = purchase
        }
        // Start the purchase flow as soon as the product is available
        billingViewModel.productAvailable.observe(viewLifecycleOwner) { available ->
                if (available) {
                    billingViewModel.buy(activity)
                }
        }

    }


}
