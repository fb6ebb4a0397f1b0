/*
 * Lists the stored currency pairs and lets the user delete one after confirming in a dialog. The
 * adapter starts empty and is filled only by emissions of mainViewModel.pairs, which are collected
 * for as long as the view exists. A confirmed removal goes to mainViewModel.removePair; the list
 * on screen changes only when pairs emits again.
 */
package hu.dorraren.arfolyamkukker.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import hu.dorraren.arfolyamkukker.R
import hu.dorraren.arfolyamkukker.adapter.RateAdapter
import hu.dorraren.arfolyamkukker.databinding.FragmentRemovePairBinding
import hu.dorraren.arfolyamkukker.vievmodel.MainViewModel
import kotlinx.coroutines.launch

class RemovePairFragment : Fragment() {

    private lateinit var binding: FragmentRemovePairBinding
    /**
     * viewModels() scopes this instance to the fragment, so it is not shared with the activity or
     * with other fragments.
     */
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here and must exist before onViewCreated reads it.
        binding = FragmentRemovePairBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.removeListView.layoutManager = LinearLayoutManager(requireContext())
        // Clicking a pair asks for confirmation before removing it
        val pairAdapter = RateAdapter(mutableListOf()) {pair ->
            val rm = DialogInterface.OnClickListener() { dialog, which ->
                when (which) {
                    // Only the positive button removes the pair. Cancel uses the same listener but
                    // falls through the when, so the dialog just closes.
                    DialogInterface.BUTTON_POSITIVE -> mainViewModel.removePair(pair)
                }
            }
            AlertDialog.Builder(context)
                .setMessage(getString(R.string.are_you_sure))
                .setPositiveButton(getString(R.string.yes), rm)
                .setNegativeButton(getString(R.string.cancel), rm)
                .show()
        }
        binding.removeListView.adapter = pairAdapter

        // The view lifecycle scope cancels collection when the view is destroyed. A recreated view
        // starts a new collection with a new adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.pairs.collect {
                // toMutableList hands the adapter a new list, and notifyDataSetChanged redraws
                // every row because the whole list is replaced.
                pairAdapter.changeList(it.toMutableList())
                pairAdapter.notifyDataSetChanged()
            }
        }
    }
}
