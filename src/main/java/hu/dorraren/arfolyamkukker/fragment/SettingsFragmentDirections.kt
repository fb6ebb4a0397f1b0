/*
 * Provides factory methods for the navigation actions that lead out of the settings screen. Each
 * one wraps a fixed action resource ID in an ActionOnlyNavDirections that carries no arguments,
 * ready to pass to a NavController's navigate call.
 */
package hu.dorraren.arfolyamkukker.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import hu.dorraren.arfolyamkukker.R

/**
 * The private constructor prevents instances, so callers use only the companion's functions.
 */
class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsFragmentToMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_mainFragment)

        fun actionSettingsFragmentToAddPairsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_addPairsFragment)

        fun actionSettingsFragmentToRemovePairFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_removePairFragment)

        fun actionSettingsFragmentToPlayStoreFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_playStoreFragment)
    }
}
