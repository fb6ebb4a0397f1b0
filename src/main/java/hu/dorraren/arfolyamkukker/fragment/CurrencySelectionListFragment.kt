/*
 * Shows the view model's currencies and writes the tapped currency's name into the slot given by
 * the SELECTION argument, then navigates back to the add-pairs screen. The slot number comes from
 * AddPairsFragment.select. The list refreshes from the currencies flow while the view exists, and
 * the shared view model from MainActivity carries the choice back.
 */
package hu.dorraren.arfolyamkukker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import hu.dorraren.arfolyamkukker.MainActivity
import hu.dorraren.arfolyamkukker.adapter.CurrencyAdapter
import hu.dorraren.arfolyamkukker.databinding.FragmentCurrencySelectionListBinding
import hu.dorraren.arfolyamkukker.vievmodel.CurrencyListViewModel
import kotlinx.coroutines.launch

class CurrencySelectionListFragment : Fragment() {

    private lateinit var binding: FragmentCurrencySelectionListBinding
    private lateinit var currencyListViewModel: CurrencyListViewModel
    /**
     * Stays 0 when the fragment has no arguments, and getInt also yields 0 when the key is absent.
     */
    private var selection: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selection = it.getInt(SELECTION)
        }
        currencyListViewModel = (activity as MainActivity).listViewModel
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCurrencySelectionListBinding.inflate(layoutInflater)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listView = binding.currencyListView
        listView.layoutManager = LinearLayoutManager(requireContext())

        // The tap handler stores the selection before navigating, so the add-pairs screen already
        // finds it in the shared view model.
        val adapter =
            CurrencyAdapter(
                { currencyListViewModel.setSelection(selection,
                                                     it.name)
                    // navigate throws when the current destination has no matching action, for
                    // instance after a second quick tap once this screen has already been left.
                    // Such failures are ignored, and the stored selection is kept.
                    try {
                        val action =
                            CurrencySelectionListFragmentDirections
                                .actionCurrencySelectionListFragmentToAddPairsFragment()
                        view.findNavController().navigate(action)
                    }
                    catch (e: Exception) {
                        // NOP
                    }
                }
            )

        listView.adapter = adapter

        // Collection is tied to the view lifecycle. Each emission replaces the whole adapter list.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            currencyListViewModel.currencies.collect {
                adapter.submitList(it)
            }
        }
    }

    companion object {
        /**
         * Must equal the "SELECTION" key written by AddPairsFragmentDirections.
         */
        val SELECTION = "SELECTION"
    }
}
