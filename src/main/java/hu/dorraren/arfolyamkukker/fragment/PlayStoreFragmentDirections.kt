/*
 * Supplies NavDirections for the two actions leaving the play store screen; each carries only an
 * action id with no arguments, and the class cannot be instantiated.
 */
package hu.dorraren.arfolyamkukker.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.dorraren.arfolyamkukker.R

class PlayStoreFragmentDirections private constructor() {
  companion object {
    fun actionPlayStoreFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_playStoreFragment_to_settingsFragment)

    fun actionPlayStoreFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_playStoreFragment_to_mainFragment)
  }
}
