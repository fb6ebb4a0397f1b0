/*
 * Shows the exchange pairs from the activity's MainViewModel in a drag-reorderable list and opens
 * the details screen when a row is tapped. onCreate takes the view model from MainActivity, so
 * this fragment only works hosted there. onCreateView builds the list, adapter and touch helper,
 * then starts a coroutine bound to the view lifecycle that pushes each emitted list into the
 * adapter. Each resume, once default shared preferences mark the app initialized, it calls
 * updateBig, may show a one-time welcome dialog or review prompt, and schedules a broadcast alarm
 * if none is pending.
 */
package hu.dorraren.arfolyamkukker.fragment

import android.app.AlertDialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.ReviewManagerFactory
import hu.dorraren.arfolyamkukker.KukkerAplication
import hu.dorraren.arfolyamkukker.MainActivity
import hu.dorraren.arfolyamkukker.R
import hu.dorraren.arfolyamkukker.adapter.RateAdapter
import hu.dorraren.arfolyamkukker.alarmmanager.Reciever
import hu.dorraren.arfolyamkukker.alarmmanager.throwAlarm
import hu.dorraren.arfolyamkukker.data.database.ExchangePair
import hu.dorraren.arfolyamkukker.databinding.FragmentMainBinding
import hu.dorraren.arfolyamkukker.util.PairMoveCallback
import hu.dorraren.arfolyamkukker.vievmodel.MainViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

class MainFragment : Fragment() {

    private lateinit var binding: FragmentMainBinding
    lateinit var mainViewModel: MainViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var prefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host is not a MainActivity.
        mainViewModel = (activity as MainActivity).mainViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(layoutInflater)
        recyclerView = binding.rateListView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The adapter starts empty and is filled only by the coroutine below; the click lambda
        // receives the tapped ExchangePair.
        val rateAdapter =
            RateAdapter(mutableListOf<ExchangePair>()) {
                val action = MainFragmentDirections.actionMainFragmentToDetailsFragment(it)
                try {
                    findNavController().navigate(action)
                } catch (e: Exception) {
                    // Navigation failures are ignored.
                }
            }
        // The touch callback wraps the same adapter instance that the list displays, so drags act
        // on the rows shown.
        val callBack = PairMoveCallback(rateAdapter)
        val touchHelper = ItemTouchHelper(callBack)
        touchHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = rateAdapter

        // This scope is cancelled when the fragment's view is destroyed, so an adapter from a
        // discarded view is never updated.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Each emission replaces the adapter's contents with a mutable copy. collect suspends
            // while pairs keeps emitting, and the lastBig collection starts only after it returns.
            mainViewModel.pairs.collect {
                rateAdapter.changeList(it.toMutableList())
                rateAdapter.notifyDataSetChanged()
            }
            mainViewModel.lastBig.collect {
                // toList gathers every list that pairs emits until it completes. first() then
                // picks the earliest one and throws if nothing was emitted.
                val list = mainViewModel.pairs.toList().first()
                rateAdapter.changeList(list.toMutableList())
                rateAdapter.notifyDataSetChanged()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Nothing below runs until PREF_INITALIZED is stored as true; a missing value counts as
        // false.
        if (prefs.getBoolean(KukkerAplication.PREF_INITALIZED, false)) {
            mainViewModel.updateBig()
            if (!prefs.getBoolean(KukkerAplication.PREF_WELCOME_SHOWN, false)) showWelcome()
            // With the default of 1, a missing count never triggers the prompt; only a stored
            // value of 21 or more does.
            val runNumber = prefs.getInt(KukkerAplication.PREF_RUNNUMBER, 1)
            if (runNumber > 20) {
                if (!prefs.getBoolean(KukkerAplication.PREF_RATE_SHOWN, false)) showRateIt()
            }
            checkOnAlarmManager()
        }
    }

    fun checkOnAlarmManager() {
        val testIntent = Intent(requireContext(), Reciever::class.java)
        // FLAG_NO_CREATE makes this a lookup only: it returns a matching PendingIntent (request
        // code 0, same Reciever intent) or null, and creates nothing.
        val alarm =
            PendingIntent.getBroadcast(
                requireContext(),
                0,
                testIntent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )
        if (alarm == null) {
            val now = System.currentTimeMillis()
            // For example, now = 1,000,000 ms gives 15 × 60 × 1000 = 900,000, so the alarm time is
            // 1,900,000 ms.
            val futureInMs = 15L * 60L * 1000L // 15min
            val alarmTime = now + futureInMs
            throwAlarm(requireContext(), alarmTime)
        }
    }

    fun showWelcome() {
        val listener =
            DialogInterface.OnClickListener { _, o ->
                if (o == DialogInterface.BUTTON_POSITIVE) {
                    // Only the positive button saves the flag; closing the dialog any other way
                    // leaves it false, so it shows again on the next resume.
                    prefs.edit().putBoolean(KukkerAplication.PREF_WELCOME_SHOWN, true).apply()
                }
            }
        val builder = AlertDialog.Builder(context)
        builder
            .setTitle(getString(R.string.welcome_to_kukker))
            .setMessage(getString(R.string.welcome_speech))
            .setPositiveButton(getString(R.string.got_it), listener)
            .show()
    }

    fun showRateIt() {
        val manager =
            ReviewManagerFactory.create(requireActivity())
        val request = manager.requestReviewFlow()
        // The flag is saved only when requestReviewFlow succeeds and the launched flow completes;
        // a failed request leaves it false, so the prompt is tried again on a later resume.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                reviewInfo?.let { info ->
                    val flow = manager.launchReviewFlow(requireActivity(), info)
                    flow.addOnCompleteListener {
                        // Marked as shown once the review flow has finished
                        prefs.edit().putBoolean(KukkerAplication.PREF_RATE_SHOWN, true).apply()
                    }
                }
            }
        }
    }
}
