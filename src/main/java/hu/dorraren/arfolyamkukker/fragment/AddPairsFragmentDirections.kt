/*
 * Builds the navigation requests that leave the add-pairs screen. One goes to the currency list
 * and carries a slot number, and the other returns to the main screen with no arguments.
 */
package hu.dorraren.arfolyamkukker.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.dorraren.arfolyamkukker.R

class AddPairsFragmentDirections private constructor() {
  /**
   * Writes the slot under the "SELECTION" key that CurrencySelectionListFragment reads, building a
   * new Bundle on each access.
   */
  private data class ActionAddPairsFragmentToCurrencySelectionListFragment(
    val SELECTION: Int = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_addPairsFragment_to_currencySelectionListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("SELECTION", this.SELECTION)
        return result
      }
  }

  companion object {
    public fun actionAddPairsFragmentToCurrencySelectionListFragment(SELECTION: Int = 0): NavDirections =
        ActionAddPairsFragmentToCurrencySelectionListFragment(SELECTION)

    public fun actionAddPairsFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addPairsFragment_to_mainFragment)
  }
}
