/*
 * Hosts the app's navigation graph and adjusts the toolbar, the last-update bar and the menu to
 * whichever destination is showing. It also displays the last-update date from MainViewModel and
 * chooses banner ads from two stored preferences, a run counter and an ads-removed flag. onCreate
 * sets up navigation, starts the date collector, may send the user to the loading screen and
 * increments the run counter. onStart then calls loadads, which reads that counter, so a fresh
 * install's first launch already sees 1.
 */
package hu.dorraren.arfolyamkukker

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import hu.dorraren.arfolyamkukker.databinding.ActivityMainBinding
import hu.dorraren.arfolyamkukker.fragment.MainFragmentDirections
import hu.dorraren.arfolyamkukker.vievmodel.BillingViewModel
import hu.dorraren.arfolyamkukker.vievmodel.CurrencyListViewModel
import hu.dorraren.arfolyamkukker.vievmodel.MainViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    val mainViewModel by viewModels<MainViewModel>()
    val listViewModel by viewModels<CurrencyListViewModel>()

    lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var mainTitle : String
    lateinit var prefs : SharedPreferences

    private var lastUpdateString: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge drawing is switched on before super.onCreate, so the window is drawn behind
        // the system bars from the start.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        mainTitle = getString(R.string.app_name)

        MobileAds.initialize(this){}

        binding = ActivityMainBinding.inflate(layoutInflater)
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        setContentView(binding.root)
        mainTitle = getString(R.string.app_name)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The app bar is hidden on the loading and Play Store screens, and the last-update bar
        // shows only on the main and details screens. invalidateOptionsMenu makes
        // onPrepareOptionsMenu recheck which menu items show for the new destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when(destination.id){
                R.id.mainFragment, R.id.detailsFragment -> {
                    binding.toolbar.title = getString(R.string.app_name)
                    binding.barRefres.visibility = View.VISIBLE
                    binding.appbar.visibility = View.VISIBLE }
                R.id.loadingFragment, R.id.playStoreFragment -> {
                    binding.appbar.visibility = View.GONE
                    binding.barRefres.visibility = View.GONE
                }
                else -> {
                    binding.appbar.visibility = View.VISIBLE
                    binding.barRefres.visibility = View.GONE
                }
            }
            invalidateOptionsMenu()
        }
        setSupportActionBar(binding.toolbar)
        // The trailing lambda is the fallback for navigating up; returning false means nothing
        // extra is done when there is no screen to go up to.
        appBarConfiguration = AppBarConfiguration(navController.graph){false}
        setupActionBarWithNavController(navController, appBarConfiguration)
        lifecycle.coroutineScope.launch {
            // Null values are skipped. Any other value must be an ISO date string; it is shown in
            // the locale's medium date style inside the last_update text.
            mainViewModel.lastBig.collect { lastUpdate ->
                lastUpdate?.let {
                    val date = LocalDate.parse(lastUpdate.value, DateTimeFormatter.ISO_DATE).format( DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                    lastUpdateString = getString(R.string.last_update, date)
                    binding.barRefres.text = lastUpdateString
                }
            }
        }
        // Every launch goes to the loading screen until the initialized flag has been stored as
        // true. A recreated activity may already be there, its destination restored.
        if (!prefs.getBoolean(KukkerAplication.PREF_INITALIZED, false) && navController.currentDestination?.id == R.id.mainFragment) {
            // not initialized yet, start loading
            navController.navigate(MainFragmentDirections.actionMainFragmentToLoadingFragment())
        }


        //decide about ads
        val noAdds = prefs.getBoolean(KukkerAplication.PREF_ADSREMOVED, false)
        var runNumber = prefs.getInt(KukkerAplication.PREF_RUNNUMBER, 0)
        if (!noAdds) {
            // The billing view model is created only while ads are still shown. A purchase is
            // saved to the ads-removed flag, so later runs of loadads hide the ads, and the
            // banners are hidden at once.
            val billingViewModel : BillingViewModel by viewModels<BillingViewModel>()
            billingViewModel.productPurchase.observe(this) { purchased ->
                if (purchased) {
                    prefs.edit().putBoolean(KukkerAplication.PREF_ADSREMOVED, true).apply()
                    hideAdds()
                }
            }
        }
        // apply writes the new count to memory right away, so loadads in onStart already reads the
        // increased value.
        runNumber++
        prefs.edit().putInt(KukkerAplication.PREF_RUNNUMBER, runNumber).apply()
     }

    override fun onStart()
    {
        super.onStart()
        loadads()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val settings = menu?.findItem(R.id.action_settings)
        val refres = menu?.findItem(R.id.action_refresh)

        // Settings can be opened only from the main fragment, and the refresh item stays hidden on
        // every screen.
        when(navController.currentDestination?.id){
            R.id.mainFragment -> {
                settings?.isVisible = true
                refres?.isVisible = false
            }
            else -> {
                settings?.isVisible = false
                refres?.isVisible = false
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_settings -> {
                // The action belongs to the main fragment, so navigating from any other
                // destination throws; the exception is swallowed and the tap does nothing.
                try {
                    navController.navigate(R.id.action_mainFragment_to_settingsFragment)
                } catch (_ : Exception) {}
            }
            R.id.action_refresh -> mainViewModel.updateBig()
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            else -> super.onOptionsItemSelected(item)
        }
        // The menu is rebuilt after every selection, and true is returned even for items passed to
        // super.
        this.invalidateOptionsMenu()
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // If the nav controller cannot go up, the default up behaviour of the activity is used.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    fun loadads()
    {
        val noAdds = prefs.getBoolean(KukkerAplication.PREF_ADSREMOVED, false)
        val runNumber = prefs.getInt(KukkerAplication.PREF_RUNNUMBER, 0)
        if (!noAdds) {
            // For example, with a count of 5 neither banner's visibility is changed, a count of 10
            // loads the small banner, and a count of 20 loads the large one. Each branch hides the
            // other banner.
            if (runNumber in 7..16) {
                binding.adView.visibility = View.VISIBLE
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
                binding.adViewLarge.visibility = View.GONE
            } else if (runNumber > 16) {
                binding.adViewLarge.visibility = View.VISIBLE
                val adRequest = AdRequest.Builder().build()
                binding.adViewLarge.loadAd(adRequest)
                binding.adView.visibility = View.GONE
            }
        } else {
            hideAdds()
        }
    }
    /**
     * Called both when loadads finds the ads-removed flag and when a purchase arrives.
     */
    fun hideAdds()
    {
        binding.adView.visibility =View.GONE
        binding.adViewLarge.visibility =View.GONE
    }
}
