/*
 * Lets the user build a currency pair from two numbered slots and store it in the
 * CurrencyListViewModel shared through MainActivity. select opens the currency list for one slot,
 * and add stores the pair and returns to the main screen only when slots 1 and 2 differ. Because
 * the view model lives on the activity, choices made on the list screen are still there when this
 * screen is shown again.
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
import hu.dorraren.arfolyamkukker.MainActivity
import hu.dorraren.arfolyamkukker.R
import hu.dorraren.arfolyamkukker.databinding.FragmentAddPairsBinding
import hu.dorraren.arfolyamkukker.vievmodel.CurrencyListViewModel

class AddPairsFragment: Fragment() {

    private lateinit var binding: FragmentAddPairsBinding
    private lateinit var currencyListViewModel: CurrencyListViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the host to be MainActivity, because the cast throws otherwise.
        currencyListViewModel = (activity as MainActivity).listViewModel
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddPairsBinding.inflate(layoutInflater)
        binding.apply {
            // Lets the binding observe LiveData used by the layout for as long as this fragment is
            // alive.
            this.lifecycleOwner = this@AddPairsFragment
            this.currencyListViewModel = this@AddPairsFragment.currencyListViewModel
            this.addPairsFragment = this@AddPairsFragment
        }

        return binding.root
    }


    /**
     * The slot number travels as the SELECTION argument. For example, select(2) puts 2 into the
     * bundle, and the list screen then writes the tapped currency into slot 2.
     */
    fun select(selection: Int) {
        val action = AddPairsFragmentDirections.actionAddPairsFragmentToCurrencySelectionListFragment(
            selection)
        findNavController().navigate(action)
    }


    fun add() {
        // Both slots must already be set, since the value is asserted non-null. Equal entries,
        // such as the same currency twice, fall through to the dialog instead.
        if (currencyListViewModel.selections.value!![1] != currencyListViewModel.selections.value!![2]) {
            currencyListViewModel.addPair()
            val action = AddPairsFragmentDirections.actionAddPairsFragmentToMainFragment()
            findNavController().navigate(action)
        }
        else {
            // Keeps the user on this screen with a message, and the OK button only closes the
            // dialog.
            AlertDialog.Builder(context)
                .setMessage(getString(R.string.please_select_diff_currency))
                .setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener {
                        di, i -> // NOP
                })
                .show()
        }
    }
}
