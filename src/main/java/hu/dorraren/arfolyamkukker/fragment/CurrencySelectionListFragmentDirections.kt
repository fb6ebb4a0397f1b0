/*
 * Provides the one argument-free action from the currency list back to the add-pairs screen,
 * created only through the companion factory.
 */
package hu.dorraren.arfolyamkukker.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.dorraren.arfolyamkukker.R

class CurrencySelectionListFragmentDirections private constructor() {
  companion object {
    public fun actionCurrencySelectionListFragmentToAddPairsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_currencySelectionListFragment_to_addPairsFragment)
  }
}
