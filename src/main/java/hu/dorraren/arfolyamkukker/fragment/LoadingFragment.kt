/*
 * Shows a pulsing image while the view model initializes, then records success in preferences and
 * moves to the main screen. tryInitialize runs initialize on the IO dispatcher inside the
 * fragment's lifecycle scope. A failure switches to the main thread and shows a dialog whose
 * buttons either close the task or call tryInitialize again. Success is seen only through the
 * initialized LiveData, which onViewCreated observes after the first attempt has started.
 */
package hu.dorraren.arfolyamkukker.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.preference.PreferenceManager
import hu.dorraren.arfolyamkukker.KukkerAplication
import hu.dorraren.arfolyamkukker.MainActivity
import hu.dorraren.arfolyamkukker.R
import hu.dorraren.arfolyamkukker.databinding.FragmentLoadingBinding
import hu.dorraren.arfolyamkukker.vievmodel.LoadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This fragment acts as a fist screen on app sturtup
 * Definitions should be loaded and a connection to the server established
 */
class LoadingFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentLoadingBinding
    private val loadViewModel: LoadViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLoadingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse))
        // The observer is attached after the first attempt starts; LiveData still delivers its
        // current value on observe, so an early result is not missed.
        tryInitialize()

        loadViewModel.initialized.observe(viewLifecycleOwner) {
            // A false value is ignored, leaving the loading view in place.
            if (it) {
                Log.i("LOADINGFRAG", "Result OK")
                // The flag is stored before navigating; apply writes it to disk asynchronously.
                PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                    .edit().putBoolean(KukkerAplication.PREF_INITALIZED, true).apply()
                (requireActivity() as MainActivity).navController.navigate(
                    LoadingFragmentDirections.actionLoadingFragmentToMainFragment()
                )
            }
        }
    }

    /**
     * Try to connect to the server and retry/exit on failure
     */
    fun tryInitialize() {
        // Tied to the fragment lifecycle, so the coroutine is cancelled when the fragment is
        // destroyed.
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            try {
                loadViewModel.initialize()
            } catch (e: Exception) {
                // negative -> exit, positive -> retry
                val dialogClickListener = DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE ->
                            requireActivity().finishAndRemoveTask() // exit
                        // Retry starts a fresh coroutine, so each new failure shows a new dialog.
                        DialogInterface.BUTTON_POSITIVE ->
                            tryInitialize() // retry
                    }
                }
                // The dialog has to be built on the main thread; this child coroutine stays in the
                // same lifecycle scope.
                launch(Dispatchers.Main) {
                    AlertDialog.Builder(context)
                        .setMessage(getString(R.string.error_connecting_server))
                        .setPositiveButton(getString(R.string.retry), dialogClickListener)
                        .setNegativeButton(getString(R.string.exit), dialogClickListener)
                        .show()
                }
            }
        }
    }
}
