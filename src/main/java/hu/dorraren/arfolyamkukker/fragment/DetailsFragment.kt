/*
 * Shows a two-way currency converter for one exchange pair, plus a horizontally snapping list of
 * graphs, with DetailsViewModel holding the values. The navigation argument pair seeds the view
 * model in onCreate, and onViewCreated then wires the spinners, text fields, tab strip and the
 * collectors and observers that carry view-model changes back into the views. Text edits and
 * spinner choices go to the view model, and the updateViewClock and updateGraphClock signals make
 * the fragment reread sourceValue, destinationValue and graphs. The suspendSpiners flag marks
 * spinner changes made in code, so onItemSelected does not send them back to the view model.
 */
package hu.dorraren.arfolyamkukker.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import hu.dorraren.arfolyamkukker.KukkerAplication
import hu.dorraren.arfolyamkukker.MainActivity
import hu.dorraren.arfolyamkukker.R
import hu.dorraren.arfolyamkukker.adapter.CurrencySpinnerAdapter
import hu.dorraren.arfolyamkukker.adapter.GraphAdapter
import hu.dorraren.arfolyamkukker.data.BasicMnbRepository
import hu.dorraren.arfolyamkukker.databinding.FragmentDetailsBinding
import hu.dorraren.arfolyamkukker.vievmodel.DetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailsFragment : Fragment(), AdapterView.OnItemSelectedListener {

    private lateinit var binding: FragmentDetailsBinding
    private val detailsViewModel: DetailsViewModel by viewModels()
    private lateinit var imm: InputMethodManager
    internal lateinit var sourceAdapter: ArrayAdapter<String>
    internal lateinit var destinationAdapter: ArrayAdapter<String>
    /**
     * Both spinner adapters are built over this same list instance.
     */
    internal  val currencyList: List<String> = ArrayList()
    /**
     * True only while spinner selections are being set in code; onItemSelected ignores events
     * while it is set.
     */
    private var suspendSpiners = false

    val args: DetailsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the view model already holds the pair when onViewCreated
        // first reads the values.
        detailsViewModel.setExchangePair(args.pair)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDetailsBinding.inflate(layoutInflater)
        binding.detailsViewModel = detailsViewModel
        // Exposes the fragment to the layout's binding expressions alongside the view model.
        binding.detailsFragment = this
        binding.lifecycleOwner = this

        return binding.root
    }

    private fun updateSourceText() {
        // Formats with the default locale, so 1234.5 shows as "1234.50" or "1234,50"; the editor
        // listeners turn commas back into dots before parsing.
        binding.sourceText.setText(
            String.format("%.2f",detailsViewModel.sourceValue.value)
        )
    }

    private fun updateDestinationText() {
        binding.destinationText.setText(
            String.format("%.2f",detailsViewModel.destinationValue.value)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        updateSourceText()
        updateDestinationText()

        val sourceSpinner = binding.sourceSpinner
        val destinationSpinner = binding.destinationSpinner
        sourceAdapter = CurrencySpinnerAdapter(requireContext(), currencyList)
        destinationAdapter = CurrencySpinnerAdapter(requireContext(), currencyList)
        sourceSpinner.adapter = sourceAdapter
        destinationSpinner.adapter = destinationAdapter

        // Collect currencies from model and if change populate spinners
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            detailsViewModel.currencies
                .collect { currencies ->
                    suspendSpiners = true
                    // Only the source adapter is refilled; the destination adapter is just
                    // notified, because both adapters were constructed with the same currencyList
                    // instance.
                    sourceAdapter.clear()
                    sourceAdapter.addAll(currencies.map { it.name })
                    destinationAdapter.notifyDataSetChanged()
                    // getPosition returns -1 when the name is not in the list.
                    sourceSpinner.setSelection(sourceAdapter.getPosition(args.pair.source))
                    destinationSpinner.setSelection(destinationAdapter.getPosition(args.pair.destination))
                    suspendSpiners = false
                }
        }

        binding.sourceText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    // "1,5" becomes "1.5" and parses as 1.5. On a NumberFormatException nothing
                    // changes: the text stays as typed and the keyboard stays open.
                    detailsViewModel.changeSourceValue(
                        binding.sourceText.text.toString().replace(",", ".").toDouble()
                    )
                    updateDestinationText()
                    binding.sourceText.clearFocus()
                    imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                } catch (e: NumberFormatException) {
                }
            }
            // Consumes every editor action, not only Done.
            true
        }
        binding.destinationText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    val dValue = String.format(
                        binding.destinationText.text.toString(),
                        "%2.f"
                    ).replace(",", ".").toDouble()
                    detailsViewModel.changeDestinationValue(dValue)
                    updateSourceText()
                    binding.destinationText.clearFocus()
                    imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                } catch (e: NumberFormatException) {
                }
                true
            } else {
                // Actions other than Done are left to the default handling.
                false
            }
        }
        sourceSpinner.onItemSelectedListener = this
        destinationSpinner.onItemSelectedListener = this

        // Each tick from the view model refreshes both text fields from the current values.
        detailsViewModel.updateViewClock.observe(viewLifecycleOwner) {
            updateSourceText()
            updateDestinationText()
        }

        // Forwards every pairs list from the repository to the view model, collecting on the IO
        // dispatcher for as long as the view lifecycle lasts.
        viewLifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            BasicMnbRepository.pairs
                .collect { pairs ->
                    detailsViewModel.onPairsChanged(pairs)
                }
        }

        // Setup graph recycler and gradient colors are supplied by the theme.
        val gradientColors = ArrayList<Int>()
        // One TypedValue is reused, so its data is read right after each resolveAttribute, before
        // the next call overwrites it.
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(
            com.google.android.material.R.attr.colorSurfaceVariant,
            typedValue,
            true
        )
        gradientColors.add(typedValue.data)
        requireContext().theme.resolveAttribute(
            androidx.appcompat.R.attr.colorPrimary,
            typedValue,
            true
        )
        gradientColors.add(typedValue.data)
        requireContext().theme.resolveAttribute(
            com.google.android.material.R.attr.colorSecondary,
            typedValue,
            true
        )
        gradientColors.add(typedValue.data)
        requireContext().theme.resolveAttribute(
            com.google.android.material.R.attr.colorOnPrimaryContainer,
            typedValue,
            true
        )
        gradientColors.add(typedValue.data)

        // The four colors go to GraphAdapter in this order: surface variant, primary, secondary,
        // on-primary-container.
        val graphRecycler = binding.graphRecycler
        graphRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        graphRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                // This is NO_POSITION (-1) while no item is fully visible; getTabAt then returns
                // null, and no tab is selected.
                val pos = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Selecting the tab also fires onTabSelected, which smooth-scrolls to the same
                // position the list is already heading to.
                binding.tabLayout.getTabAt(pos)?.select()
            }
        })
        val graphAdapter = GraphAdapter(gradientColors)
        graphRecycler.adapter = graphAdapter
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(graphRecycler)
        // A change duration of zero turns off the change animation when setGraphs replaces the
        // graphs.
        graphRecycler.itemAnimator?.changeDuration = 0
        detailsViewModel.updateGraphClock.observe(viewLifecycleOwner) {
            // The graphs are read from the view model on each tick; the emitted value itself is
            // not used.
            graphAdapter.setGraphs(detailsViewModel.graphs)
        }
        // Selecting a tab scrolls the graph recycler to the matching graph.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { graphRecycler.smoothScrollToPosition(it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The welcome dialog keeps appearing on each view creation until the positive button is
        // pressed; closing it any other way leaves the flag false.
        if (!(requireActivity() as MainActivity).prefs.getBoolean(
                KukkerAplication.PREF_DETAILS_WELCOME_SHOWN, false)) {

            AlertDialog.Builder(context)
                .setTitle(getString(R.string.welcome_to_details))
                .setMessage(getString(R.string.details_welcome_speech))
                .setPositiveButton(
                    getString(R.string.got_it),
                    DialogInterface.OnClickListener { _, which ->
                    if (which == AlertDialog.BUTTON_POSITIVE) {
                        (requireActivity() as MainActivity).prefs.edit().putBoolean(
                            KukkerAplication.PREF_DETAILS_WELCOME_SHOWN,true
                        ).apply()
                    }
                })
                .show()
        }
    }

    /**
     * The spinner is told apart by its view id, and its selected item is sent to the view model as
     * a currency name.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View, pos: Int, id: Long) {
        if (!suspendSpiners) {
            when (parent?.id) {
                R.id.source_spinner -> detailsViewModel.setSource(parent.selectedItem as String)
                R.id.destination_spinner -> detailsViewModel.setDestination(parent.selectedItem as String)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Not needed, but has to be here
    }

    /**
     * Exchanges the two selected currencies in the view model and in both spinners.
     */
    fun onSwap() {
        // Both names are saved before the swap, so each spinner can be moved to the other's former
        // currency.
        val lastSource = binding.sourceSpinner.selectedItem as String
        val lastDestination =  binding.destinationSpinner.selectedItem as String
        if (lastSource == lastDestination) return  // No point to swap.

        // Keeps the two setSelection calls below from being reported back as user choices, since
        // the view model has already swapped the pair.
        suspendSpiners = true
        detailsViewModel.swap()
        binding.sourceSpinner.setSelection(sourceAdapter.getPosition(lastDestination))
        binding.destinationSpinner.setSelection(destinationAdapter.getPosition(lastSource))
        suspendSpiners = false
    }
}
